/*
 * Defines the main ordering screen's contract, covering products and categories, the shopping
 * cart, prices, payment, company info, the scale list, warehouses, sell orders and search.
 * Presenter methods are requests and View methods are the matching replies. Several replies echo a
 * request argument, such as the ProductParam, price type, PayParam, cart clearing type or
 * isRefresh flag, so the view can match a reply to the request that caused it. ProductParam and
 * ProductSkuParam are plain field holders filled by callers.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.CheckstandPriceBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayResultBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductCategoryBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ShoppingCartBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.TenantSimpleBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WarehouseBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WeightBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ClearShoppingCartTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.PayParam;
import com.calmeria.ouryue.farmersorder.module.home.param.ShoppingCartSaveAndUpdateParam;

import java.math.BigDecimal;
import java.util.List;

public interface HomeContract {
    /**
     * Replies from the presenter; each on-method pairs with the same-named request in Presenter.
     */
    interface View extends IBaseView {
        /**
         * 获取商品列表
         */
        void onGetProductList(ProductParam param, ProductBean productBean);

        /**
         * 获取商品分类
         */
        void onGetProductCategory(List<ProductCategoryBean> list);

        /**
         * 获取购物车列表
         */
        void onGetShoppingCartList(ShoppingCartBean bean, ClearShoppingCartTypeEnum type);

        /**
         * 保存或更新购物车
         */
        void onSaveAndUpdate();

        /**
         * 删除购物车商品
         */
        void onDelete(String productSkuId, ClearShoppingCartTypeEnum type);

        /**
         * 获取单个商品价格红牌
         */
        void onGetCheckstandPrice(int type, CheckstandPriceBean bean);

        /**
         * 支付
         */
        void onOrderPay(PayParam payParam, PayResultBean result);

        /**
         * 获取公司名称和logo
         */
        void onGetCompanyInfo(TenantSimpleBean bean);

        /**
         * 获取称列表
         */
        void onGetWeightList(List<WeightBean> list);

        /**
         * 获取仓库列表
         */
        void onGetCurrentEmployeeWarehouseList(List<WarehouseBean> list);

        /**
         * 获取订单列表
         */
        void onGetSellOrderList(boolean isRefresh, SellOrderListStatBean bean);

        /**
         * 获取销售订单
         */
        void onGetSellOrder(SellOrderBean bean);

        /**
         * 搜索
         */
        void onSearch(ProductBean bean);

        /**
         * 主管权限扫码获取单个商品信息
         */
        void onGetAllProductList(ProductBean bean);


        /**
         * Reply paired with orderQuery(payNo), delivering a SellOrderBean.
         */
        void onOrderQuery(SellOrderBean sellOrder);
    }

    /**
     * Requests issued by the screen; none returns a value, and results come back through View.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取商品列表
         */
        void getProductList(ProductParam param);

        /**
         * 获取商品分类
         */
        void getProductCategory();

        /**
         * 获取购物车列表
         */
        void getShoppingCartList(String customerId, ClearShoppingCartTypeEnum type);

        /**
         * 保存或更新购物车
         */
        void saveAndUpdate(ShoppingCartSaveAndUpdateParam param);

        /**
         * 删除购物车商品
         */
        void delete(String productSkuId, ClearShoppingCartTypeEnum type);

        /**
         * 获取单个商品价格红牌
         */
        void getPrice(int type, String productSkuId, String customerId);

     /**
     * 支付
     */
    void orderPay(PayParam param);

    /**
     * 获取公司名称和logo
     */
    void getCompanyInfo();

    /**
     * 获取称列表
     */
    void getWeightList();

    /**
     * 获取仓库列表
     */
    void getCurrentEmployeeWarehouseList();

    /**
     * 获取订单列表
     */
    void getSellOrderList(boolean isRefresh, String customerId);

    /**
     * 获取销售订单
     */
    void getSellOrder(String invoiceId);

    /**
     * 搜索
     */
    void search(ProductParam param);

    /**
     * 主管权限扫码获取单个商品信息
     */
    void getAllProductList(ProductParam param);

    /**
     * Looks up an order by payment number; the answer arrives through onOrderQuery.
     */
    void orderQuery(String payNo);

    /**
     * Batch form of saveAndUpdate that takes a list of cart items; View declares no separate batch
     * callback.
     */
    void saveAndUpdateBatch(List<ShoppingCartSaveAndUpdateParam> param);
}

    /**
     * Query holder shared by getProductList, search and getAllProductList; unset fields stay null,
     * and the boolean flags stay false.
     */
    class ProductParam extends PageParam {
        public String firstCategoryId;
        public String secondCategoryId;
        public String warehouseId;
        public String keyword;
        /** 简码 **/
        public String keywordJc;
        public boolean isScan;
        /**
         * Flag kept alongside warehouseId; it is false unless the caller sets it.
         */
        public boolean isSwitchWarehouse;
        public BigDecimal quantity;
    }

    /**
     * Sku-level request holder. Unlike ProductParam, isScan starts as true, so a new instance
     * counts as a scan unless the caller clears it.
     */
    class ProductSkuParam {
        public String productSkuId;
        public boolean isScan = true;
        public BigDecimal quantity;
        public String skuBarCode;
    }

}
