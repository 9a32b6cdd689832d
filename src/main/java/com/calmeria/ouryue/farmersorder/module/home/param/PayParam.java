package com.calmeria.ouryue.farmersorder.module.home.param;

import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderAmountIgnoreRuleEnum;

import java.math.BigDecimal;
import java.util.List;

/**
 * Fields of one pay request. Each field is null until set, except remoteAddr, printTicket and
 * Item.specialSkuPrice, which start with defaults.
 */
public class PayParam {

	private static final long serialVersionUID = 1L;
	/** The amount ignore rule of sell order amount ignore rule enum */
	private SellOrderAmountIgnoreRuleEnum amountIgnoreRule;

	/** The warehouse id of sell order ops partial */
	private String warehouseId;
	private String ccrId;
	private String specialOfferId;
	private String customerId;
	private String orderRemark;
	/** The sell order item of sell order item partial list */
	private List<Item> items  ;

	/** The pay way enum of finance pay way enum */
	private PayWayEnum payWay;
	private String wxPayCode;
	/**
	 * This value is sent unless setRemoteAddr replaces it before the request is used.
	 */
	private String remoteAddr = "203.0.113.10";
	/** The cash money of finance pay way partial */
	private BigDecimal cashMoney;

	private BigDecimal discountForceAmount;
	/**
	 * Defaults to true, so a caller has to set false explicitly to turn printing off.
	 */
	private boolean printTicket = true;

	public SellOrderAmountIgnoreRuleEnum getAmountIgnoreRule() {
		return amountIgnoreRule;
	}

	public void setAmountIgnoreRule(SellOrderAmountIgnoreRuleEnum amountIgnoreRule) {
		this.amountIgnoreRule = amountIgnoreRule;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getCcrId() {
		return ccrId;
	}

	public void setCcrId(String ccrId) {
		this.ccrId = ccrId;
	}

	public String getSpecialOfferId() {
		return specialOfferId;
	}

	public void setSpecialOfferId(String specialOfferId) {
		this.specialOfferId = specialOfferId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getOrderRemark() {
		return orderRemark;
	}

	public void setOrderRemark(String orderRemark) {
		this.orderRemark = orderRemark;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public PayWayEnum getPayWay() {
		return payWay;
	}

	public void setPayWay(PayWayEnum payWay) {
		this.payWay = payWay;
	}

	public String getWxPayCode() {
		return wxPayCode;
	}

	public void setWxPayCode(String wxPayCode) {
		this.wxPayCode = wxPayCode;
	}

	public String getRemoteAddr() {
		return remoteAddr;
	}

	public void setRemoteAddr(String remoteAddr) {
		this.remoteAddr = remoteAddr;
	}

	public BigDecimal getCashMoney() {
		return cashMoney;
	}

	public void setCashMoney(BigDecimal cashMoney) {
		this.cashMoney = cashMoney;
	}

	public BigDecimal getDiscountForceAmount() {
		return discountForceAmount;
	}

	public void setDiscountForceAmount(BigDecimal discountForceAmount) {
		this.discountForceAmount = discountForceAmount;
	}

	public boolean isPrintTicket() {
		return printTicket;
	}

	public void setPrintTicket(boolean printTicket) {
		this.printTicket = printTicket;
	}

	/**  SellOrderItemPartial of Payment for biz */
	public static class Item {

		/**
		 * One line of the order. Every field except specialSkuPrice is null until set.
		 */
		private static final long serialVersionUID = 1L;
		/** The sell order item sale price of sell order item partial */
		private BigDecimal  manualProductDiscount;
		/** The shopping cart item partial partial */
		private String shoppingCartId;
		/** The product sku id of order item partial */
		private String productSkuId;
		/** The sku count of order item partial */
		private BigDecimal skuCount;
		/** The special sku price of order item partial */
		private BigDecimal specialSkuPrice = BigDecimal.ZERO;

		public BigDecimal getManualProductDiscount() {
			return manualProductDiscount;
		}

		public void setManualProductDiscount(BigDecimal manualProductDiscount) {
			this.manualProductDiscount = manualProductDiscount;
		}

		public String getShoppingCartId() {
			return shoppingCartId;
		}

		public void setShoppingCartId(String shoppingCartId) {
			this.shoppingCartId = shoppingCartId;
		}

		public String getProductSkuId() {
			return productSkuId;
		}

		public void setProductSkuId(String productSkuId) {
			this.productSkuId = productSkuId;
		}

		public BigDecimal getSkuCount() {
			return skuCount;
		}

		public void setSkuCount(BigDecimal skuCount) {
			this.skuCount = skuCount;
		}

		public BigDecimal getSpecialSkuPrice() {
			return specialSkuPrice;
		}

		public void setSpecialSkuPrice(BigDecimal specialSkuPrice) {
			this.specialSkuPrice = specialSkuPrice;
		}
	}

}
