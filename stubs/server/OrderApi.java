package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import server.FakeServer.ApiError;
import server.FakeServer.Handler;
import server.FakeServer.Req;
import server.Store.CartLine;
import server.Store.Customer;
import server.Store.Order;
import server.Store.OrderLine;
import server.Store.Sku;

/**
 * Stand-in for the backend's shopping-cart and sell-order paths: carts kept per customer, paying
 * builds an order from the cart lines by the pay way's rules and empties them, orders are listed,
 * changed in price and pay way.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void routes(Map<String, Handler> routes) {
        routes.put("tenant/t/shopping-cart/list", OrderApi::cart);
        routes.put("tenant/t/shopping-cart/saveAndUpdate", req -> save(req, fromParams(req)));
        routes.put("tenant/t/shopping-cart/saveAndUpdateBatch", OrderApi::saveBatch);
        routes.put("tenant/t/shopping-cart/delete", OrderApi::delete);
        routes.put("tenant/t/order/savePayByCheckstand", OrderApi::pay);
        routes.put("tenant/t/order/get", OrderApi::get);
        routes.put("tenant/t/order/listAndStat", OrderApi::listAndStat);
        routes.put("tenant/t/order/update", OrderApi::update);
        routes.put("tenant/t/order/changePayWay", OrderApi::changePayWay);
    }

    /** The fields of ShoppingCartSaveAndUpdateParam, by form field or from itemsJson. */
    static final class CartParam {
        String shoppingCartId, customerId, productSkuId;
        BigDecimal skuCount, skuAddedPrice, manualProductDiscount;
    }

    private static CartParam fromParams(Req req) {
        CartParam param = new CartParam();
        param.shoppingCartId = req.str("shoppingCartId");
        param.customerId = req.str("customerId");
        param.productSkuId = req.str("productSkuId");
        param.skuCount = req.dec("skuCount");
        param.skuAddedPrice = req.dec("skuAddedPrice");
        param.manualProductDiscount = req.dec("remark");
        return param;
    }

    private static Object saveBatch(Req req) {
        List<CartParam> items = req.jsonList("itemsJson", CartParam[].class);
        List<String> ids = new ArrayList<>();
        for (CartParam item : items) {
            ids.add(save(req, item));
        }
        return ids;
    }

    /** Adds a line, or changes the one named by id or holding the same SKU; answers the line id. */
    private static String save(Req req, CartParam param) {
        Store store = req.store;
        if (param.customerId == null || param.productSkuId == null || param.skuCount == null) {
            throw ApiError.bad("缺少参数: customerId, productSkuId, skuCount");
        }
        if (param.skuCount.signum() <= 0) {
            throw ApiError.bad("数量必须大于0");
        }
        checkCustomer(store, param.customerId);
        store.sku(param.productSkuId);
        CartLine line = cartLine(store, param.customerId, param.shoppingCartId, param.productSkuId);
        if (line == null && param.shoppingCartId != null) {
            throw ApiError.bad("购物车记录不存在");
        }
        if (line == null) {
            line = new CartLine();
            line.shoppingCartId = store.nextId("SC");
            line.customerId = param.customerId;
            line.creationTime = Store.now();
            line.skuCount = param.skuCount;
            store.carts.add(line);
        } else {
            line.skuCount = param.shoppingCartId != null ? param.skuCount : line.skuCount.add(param.skuCount);
        }
        line.productSkuId = param.productSkuId;
        line.skuAddedPrice = param.skuAddedPrice;
        if (param.manualProductDiscount != null) {
            line.manualProductDiscount = param.manualProductDiscount;
        }
        return line.shoppingCartId;
    }

    /** The customer's cart line with this id, or, when no id is given, the one holding this SKU; null when none. */
    private static CartLine cartLine(Store store, String customerId, String shoppingCartId, String productSkuId) {
        CartLine line = null;
        for (CartLine each : store.carts) {
            if (each.customerId.equals(customerId) && (shoppingCartId != null
                    ? each.shoppingCartId.equals(shoppingCartId) : each.productSkuId.equals(productSkuId))) {
                line = each;
            }
        }
        return line;
    }

    private static void checkCustomer(Store store, String customerId) {
        if (!store.walkInId().equals(customerId)) {
            store.needCustomer(customerId);
        }
    }

    private static Object delete(Req req) {
        List<String> ids = req.ids("shoppingCartIds");
        if (ids == null) {
            throw ApiError.bad("缺少参数: shoppingCartIds");
        }
        int removed = 0;
        for (Iterator<CartLine> it = req.store.carts.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().shoppingCartId)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    private static Object cart(Req req) {
        String customerId = req.need("customerId");
        List<JsonObject> rows = new ArrayList<>();
        for (CartLine line : req.store.carts) {
            if (line.customerId.equals(customerId)) {
                JsonObject json = FakeServer.GSON.toJsonTree(line).getAsJsonObject();
                Sku sku = req.store.sku(line.productSkuId);
                JsonObject productSku = CatalogApi.sku(req.store, sku);
                productSku.remove("skuSellPrice"); // an int in ShoppingCartBean.ProductSkuBean
                json.addProperty("productId", sku.product.productId);
                json.add("productSku", productSku);
                rows.add(json);
            }
        }
        return req.pageInfo(rows);
    }

    /** PayParam.Item as HomeFragment writes it into itemsJson. */
    static class PayItem {
        String shoppingCartId, productSkuId;
        BigDecimal skuCount, specialSkuPrice;
    }

    /** Builds an order from the paid cart lines, pays it by {@link #payBy}, takes the lines out of the cart and the stock. */
    private static Object pay(Req req) {
        Store store = req.store;
        String customerId = req.need("customerId");
        List<PayItem> items = req.jsonList("itemsJson", PayItem[].class);
        if (items.isEmpty()) {
            throw ApiError.bad("购物车为空");
        }
        checkCustomer(store, customerId);
        Customer customer = store.customer(customerId);
        Order order = new Order();
        order.customerId = customerId;
        List<CartLine> paid = new ArrayList<>();
        for (PayItem item : items) {
            Sku sku = store.sku(item.productSkuId);
            CartLine cartLine = cartLine(store, customerId, item.shoppingCartId, item.productSkuId);
            if (cartLine == null) {
                throw ApiError.bad("购物车已变更，请刷新后再支付");
            }
            paid.add(cartLine);
            if (item.skuCount == null || item.skuCount.signum() <= 0) {
                throw ApiError.bad(sku.product.productName + "数量必须大于0");
            }
            OrderLine line = new OrderLine();
            line.sellOrderProductId = store.nextId("SOP");
            line.productSkuId = item.productSkuId;
            line.skuCount = item.skuCount;
            line.skuSellPrice = Store.nz(item.specialSkuPrice);
            order.products.add(line);
        }
        order.total();
        order.discountAmount = Store.nz(req.dec("discountForceAmount"));
        if (order.discountAmount.compareTo(order.payableAmount) > 0 || order.discountAmount.signum() < 0) {
            throw ApiError.bad("折让不能大于应收");
        }
        order.sellOrderId = store.nextId("SO");
        order.serialNumber = store.orders.size() + 1;
        order.warehouseId = req.str("warehouseId") != null ? req.str("warehouseId") : req.employee.warehouseIds.get(0);
        order.submitterEmployeeId = req.employee.tenantEmployeeId;
        order.creationTime = Store.now();
        order.deliveryDate = order.creationTime.substring(0, 10);
        order.orderRemark = "收银台下单";
        payBy(store, order, customer, req.integer("payWay"));
        for (PayItem item : items) {
            Sku sku = store.sku(item.productSkuId);
            sku.product.stock.merge(order.warehouseId, item.skuCount.multiply(sku.matrixingMultiple).negate(), BigDecimal::add);
        }
        store.carts.removeAll(paid);
        store.orders.add(order);
        JsonObject result = new JsonObject();
        result.addProperty("sellOrderId", order.sellOrderId);
        result.addProperty("successPay", true);
        result.addProperty("needInputPwd", false);
        return result;
    }

    /**
     * The pay way's rules: account period (within the customer's limit) and cash on delivery leave
     * what is due owing; balance takes it from the wallet; every other pay way pays it at once.
     * The walk-in customer (null) has neither credit nor wallet.
     */
    private static void payBy(Store store, Order order, Customer customer, Integer payWay) {
        int way = payWay == null ? 0 : payWay;
        BigDecimal due = order.debtAmount();
        if (Store.payWayText(way).isEmpty()) {
            throw ApiError.bad("支付方式不存在");
        }
        boolean credit = way == Store.COD || way == Store.ACCOUNT_PERIOD;
        if (customer == null && (credit || way == Store.BALANCE)) {
            throw ApiError.bad("临时客户不支持" + Store.payWayText(way));
        }
        if (customer != null) {
            if (customer.statusId != 1) {
                throw ApiError.bad("客户已停用");
            }
            if (customer.forbiddenSubmit) {
                throw ApiError.bad("该客户已禁止下单");
            }
            if (way == Store.ACCOUNT_PERIOD && (!customer.accountPeriodPay
                    || store.debt(customer.customerId, Store.ACCOUNT_PERIOD).add(due).compareTo(customer.allowDebtAmount) > 0)) {
                throw ApiError.bad(customer.accountPeriodPay ? "超出账期额度" : "客户未开通账期支付");
            }
            if (way == Store.COD && !customer.deliveryPay) {
                throw ApiError.bad("客户未开通货到付款");
            }
            if (way == Store.BALANCE && (!customer.balancePay || customer.balance.compareTo(due) < 0)) {
                throw ApiError.bad(customer.balancePay ? "余额不足" : "客户未开通余额支付");
            }
        }
        order.payWayId = way;
        if (!credit) {
            order.payedAmount = order.payedAmount.add(due);
        }
        if (way == Store.BALANCE) {
            customer.balance = customer.balance.subtract(due);
            FinanceApi.wallet(store, customer.customerId, order.sellOrderId, "余额扣款", due.negate());
        }
    }

    private static Object get(Req req) {
        Order order = req.store.order(req.need("sellOrderId"));
        JsonObject json = row(req.store, order);
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", order.customerId);
        customer.addProperty("customerName", req.store.customerName(order.customerId));
        json.add("customer", customer);
        return json;
    }

    /** Orders by ids or customer, newest first, with their totals (SellOrderListStatBean). */
    private static Object listAndStat(Req req) {
        List<String> ids = req.ids("sellOrderIds");
        String customerId = req.str("customerId");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO, debt = BigDecimal.ZERO;
        for (int i = req.store.orders.size() - 1; i >= 0; i--) {
            Order order = req.store.orders.get(i);
            if ((ids == null || ids.contains(order.sellOrderId)) && (customerId == null || customerId.equals(order.customerId))) {
                rows.add(row(req.store, order));
                amount = amount.add(order.actualAmount());
                debt = debt.add(order.debtAmount());
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("amount", amount);
        json.addProperty("debtAmount", debt);
        json.addProperty("orderCount", rows.size());
        json.add("sellOrder", req.pageInfo(rows));
        return json;
    }

    /** One order as the sell-order rows of the list, debt and detail beans read it. */
    static JsonObject row(Store store, Order order) {
        JsonObject json = new JsonObject();
        json.addProperty("sellOrderId", order.sellOrderId);
        json.addProperty("serialNumber", order.serialNumber);
        json.addProperty("customerId", order.customerId);
        json.addProperty("warehouseId", order.warehouseId);
        json.addProperty("creationTime", order.creationTime);
        json.addProperty("deliveryDate", order.deliveryDate);
        json.addProperty("deliveryTime", order.deliveryDate);
        json.addProperty("orderRemark", order.orderRemark);
        json.addProperty("submitterEmployeeId", order.submitterEmployeeId);
        json.addProperty("payWayId", order.payWayId);
        json.addProperty("payWayText", Store.payWayText(order.payWayId));
        json.addProperty("orderStatusId", order.orderStatusId);
        json.addProperty("orderPayStatusId", order.payStatusId());
        json.addProperty("payableAmount", order.payableAmount);
        json.addProperty("discountAmount", order.discountAmount);
        json.addProperty("actualAmount", order.actualAmount());
        json.addProperty("actualSettleAmount", order.actualAmount());
        json.addProperty("payedAmount", order.payedAmount);
        json.addProperty("debtAmount", order.debtAmount());
        json.addProperty("unpaidAmount", order.debtAmount());
        json.addProperty("returnAmount", 0);
        Customer customer = store.customer(order.customerId);
        JsonObject buyer = new JsonObject();
        buyer.addProperty("customerId", order.customerId);
        buyer.addProperty("customerName", store.customerName(order.customerId));
        buyer.addProperty("principalMobile", customer == null ? null : customer.principalMobile);
        json.add("customer", buyer);
        if (customer != null) {
            JsonObject detail = new JsonObject();
            detail.addProperty("consignee", customer.customerName);
            detail.addProperty("consigneeMobile", customer.principalMobile);
            json.add("sellOrderDetail", detail);
        }
        if (customer != null && order.payWayId == Store.ACCOUNT_PERIOD) {
            JsonObject period = new JsonObject();
            period.addProperty("amount", customer.allowDebtAmount);
            period.addProperty("daysLimit", customer.allowDebtDay);
            period.addProperty("accountDebtAmount", store.debt(customer.customerId, Store.ACCOUNT_PERIOD));
            period.addProperty("accountPeriodArrearsDays", store.periodDebtDays(customer.customerId));
            json.add("period", period);
        }
        JsonArray products = new JsonArray();
        for (OrderLine line : order.products) {
            Sku sku = store.sku(line.productSkuId);
            JsonObject product = FakeServer.GSON.toJsonTree(line).getAsJsonObject();
            product.addProperty("productName", sku.product.productName);
            product.addProperty("skuName", sku.skuName);
            product.addProperty("skuUnitName", sku.skuTypeId == 1 ? store.unitName(sku.product) : sku.skuName);
            product.addProperty("basisSkuUnitName", store.unitName(sku.product));
            product.addProperty("skuUnitMatrixingMultiple", sku.matrixingMultiple);
            product.addProperty("skuPayableAmount", Store.money(line.skuCount.multiply(line.skuSellPrice)));
            products.add(product);
        }
        json.add("products", products);
        return json;
    }

    /** Changes line prices and counts, the delivery date and the discount of an order (改价). */
    private static Object update(Req req) {
        Order order = req.store.order(req.need("sellOrderId"));
        for (SellOrderItem changed : req.jsonList("itemsJson", SellOrderItem[].class)) {
            OrderLine line = null;
            for (OrderLine each : order.products) {
                if (each.sellOrderProductId.equals(changed.sellOrderProductId)) {
                    line = each;
                }
            }
            if (line == null) {
                throw ApiError.bad("订单商品不存在: " + changed.sellOrderProductId);
            }
            if (changed.skuCount != null) {
                line.skuCount = changed.skuCount;
            }
            if (changed.specialSkuPrice != null) {
                line.skuSellPrice = changed.specialSkuPrice;
            }
        }
        if (req.str("deliveryDate") != null) {
            order.deliveryDate = req.str("deliveryDate");
        }
        if (req.dec("discountAmount") != null) {
            order.discountAmount = req.dec("discountAmount");
        }
        order.total();
        return order.sellOrderId;
    }

    /** SellOrderUpdateParamItem as written into itemsJson. */
    static final class SellOrderItem extends PayItem {
        String sellOrderProductId;
    }

    /** 再次收银: a cash-on-delivery order gets its discount and another pay way, paid by that way's rules. */
    private static Object changePayWay(Req req) {
        Order order = req.store.order(req.need("sellOrderId"));
        if (order.payWayId != Store.COD) {
            throw ApiError.bad("只有货到付款订单可以再次收银");
        }
        BigDecimal discount = Store.nz(req.dec("discountAmount"));
        BigDecimal before = order.discountAmount;
        order.discountAmount = discount;
        try {
            if (discount.signum() < 0 || order.debtAmount().signum() < 0) {
                throw ApiError.bad("优惠金额不能大于欠款");
            }
            payBy(req.store, order, req.store.customer(order.customerId), req.integer("payWay"));
        } catch (ApiError e) {
            order.discountAmount = before;
            throw e;
        }
        return order.sellOrderId;
    }
}
