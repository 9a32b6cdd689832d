/*
 * Turns each app action into a server request and reduces the reply to its payload, so callers
 * subscribe to plain beans. Every public method builds its call on the service from api() and
 * wraps it with data(), which checks the reply and moves the work off the main thread; several
 * fill the parameters the app does not use with fixed values or null. Basket weights go through
 * plain() before sending, and loose parameter maps go through withoutNulls(). The class has no
 * fields, so the methods carry no state between them and can be called in any order.
 */
package com.calmeria.ouryue.farmersorder.component.datasource;

import android.content.Context;
import android.util.ArrayMap;

import com.calmeria.ouryue.commonlibrary.model.Constant;
import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.component.enumeration.BusinessTypeEnum;
import com.calmeria.ouryue.farmersorder.component.net.Response;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerPayDataBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CashierBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CheckstandPriceBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentRecordDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayResultBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductCategoryBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleHistoryBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ShoppingCartBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.TenantSimpleBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ToDayFarmerOrderToSalesReportBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.TradeRecordBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WarehouseBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WeightBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.FinancePaymentTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.OrderStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SettlementStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ShoppingCartSourceEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.PayParam;
import com.calmeria.ouryue.farmersorder.module.home.param.ShoppingCartSaveAndUpdateParam;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingResultBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.ChangePriceParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingResultParam;
import com.calmeria.ouryue.farmersorder.module.order.presenter.SortingTaskCustomerPresenter;
import com.geekdroid.common.componet.retrofit.EmptyException;
import com.geekdroid.common.componet.retrofit.ServerException;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's requests to the server. Each method calls the ApiInterface method of the same name on
 * the token service and hands back the reply's data: a reply whose code is not a success fails
 * with ServerException(code, msg), a success without data with EmptyException. Requests run on
 * the io scheduler and results arrive on the main thread.
 */
public class ModelRemote {

    /**
     * The context is not needed: the service comes from RetrofitSingleton.
     */
    public ModelRemote(Context context) {
    }

    /**
     * The service is fetched on each call rather than held in a field, so each request uses
     * whatever service RetrofitSingleton holds at that moment.
     */
    private ApiInterface api() {
        return RetrofitSingleton.getInstance().getTokenApiService();
    }

    /**
     * The Retrofit call runs on an io thread, and the checked payload or the error is delivered on
     * the main thread, so subscribers may update views directly. The success check comes first, so
     * a failed reply that also has no content reports ServerException with the server's code and
     * message, not EmptyException.
     */
    private static <T> Observable<T> data(Observable<Response<T>> request) {
        return request.map(response -> {
            if (!response.isSuccess()) {
                // Because it is thrown inside map, the exception reaches the subscriber's onError
                // rather than the caller of the public method.
                throw new ServerException(response.getCode(), response.getMessage());
            }
            if (response.getContent() == null) {
                throw new EmptyException(response.getCode(), response.getMessage());
            }
            return response.getContent();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String plain(BigDecimal value) {
        // toPlainString avoids exponent form: new BigDecimal("1E+1") is sent as "10", not "1E+1",
        // and null stays null.
        return value == null ? null : value.toPlainString();
    }

    /**
     * Retrofit refuses a field map holding a null value, so the entries without a value are left
     * out of the copy that is sent.
     */
    private static ArrayMap<String, Object> withoutNulls(ArrayMap<String, Object> parameters) {
        // The map is copied first so the caller's map keeps its null entries. Removing through
        // values() drops the whole entry, so customerId=7, payWay=null becomes customerId=7 alone.
        ArrayMap<String, Object> fields = new ArrayMap<>(parameters);
        fields.values().removeIf(Objects::isNull);
        return fields;
    }

    /**
     * platformType and deviceType are not sent: the app names neither.
     */
    public Observable<LoginBean> login(String tenantCode, String employeeAccount, String password, BusinessTypeEnum businessType) {
        // No hashing happens here, and the password goes out exactly as passed.
        return data(api().login(tenantCode, employeeAccount, password, businessType, null, null));
    }

    /**
     * This resolves with whatever data object the server returns, and a success with no data still
     * fails with EmptyException.
     */
    public Observable<Object> logout() {
        return data(api().logout());
    }

    /**
     * Only the categories in normal status.
     */
    public Observable<List<ProductCategoryBean>> getProductCategory() {
        // The filter goes as the id of the normal status, not as the enum itself.
        return data(api().getProductCategory(CommonStatusEnum.NORMAL.getId()));
    }

    /**
     * No checkstand status or order filter is sent; the presenter filters the products itself.
     */
    public Observable<ProductBean> getProductList(String warehouseId, String firstCategoryId, String secondCategoryId,
                                                  String keyword, Integer pageNum, Integer pageSize) {
        return data(api().getProductList(warehouseId, firstCategoryId, secondCategoryId, keyword, null, null, pageNum, pageSize));
    }

    public Observable<ProductBean> search(String keywordJc) {
        return data(api().search(keywordJc));
    }

    /**
     * The checkstand cart of the customer, first page of the default size.
     */
    public Observable<ShoppingCartBean> getShoppingCartList(String customerId) {
        // Page and size are fixed from Constant, so the caller cannot ask for a later page of the
        // cart.
        return data(api().getShoppingCartList(customerId, ShoppingCartSourceEnum.CHECKSTAND.getId(),
                Constant.DEFAULT_PAGE, Constant.DEFAULT_PSIZE));
    }

    /**
     * The manual discount of the line travels in the API's BigDecimal remark field.
     */
    public Observable<Object> saveAndUpdate(ShoppingCartSaveAndUpdateParam param) {
        // The param's fields are read when this method runs, so reassigning them afterwards does
        // not change the request.
        return data(api().saveAndUpdate(param.shoppingCartId, param.productSkuId, param.skuCount, param.source,
                param.skuAddedPrice, param.customerId, param.manualProductDiscount));
    }

    /**
     * itemsJson goes out unchanged, and building the JSON is left to the caller.
     */
    public Observable<Object> saveAndUpdateBatch(String itemsJson) {
        return data(api().saveAndUpdateBatch(itemsJson));
    }

    /**
     * The ids go in one string as the caller formed it; nothing is split or joined here.
     */
    public Observable<Object> deleteShoppingCart(String shoppingCartIds) {
        return data(api().deleteShoppingCart(shoppingCartIds));
    }

    /**
     * skuIds is sent as given in skuIdsJson; no sku checkstand status filter is sent.
     */
    public Observable<CheckstandPriceBean> getCheckstandPrice(String customerId, String skuIds, Integer pageNum, Integer pageSize) {
        // Paging comes from the caller here, unlike getShoppingCartList.
        return data(api().getCheckstandPrice(customerId, skuIds, null, pageNum, pageSize));
    }

    /**
     * The items go as a JSON list. The order number is left to the server.
     */
    public Observable<PayResultBean> orderPay(PayParam param) {
        // getPayWay() must be set, because its id is read when this method runs; a missing pay way
        // throws NullPointerException here, before any request exists.
        return data(api().orderPay(param.getWarehouseId(), param.getCustomerId(), param.getPayWay().getId(),
                param.getWxPayCode(), param.getRemoteAddr(), param.getAmountIgnoreRule(),
                JsonUtil.listToJson(param.getItems()), param.getCcrId(), param.getSpecialOfferId(),
                param.getDiscountForceAmount(), null));
    }

    public Observable<TenantSimpleBean> getCompanyInfo() {
        return data(api().getCompanyInfo());
    }

    public Observable<List<WeightBean>> getWeightList() {
        return data(api().getWeightList());
    }

    public Observable<List<WarehouseBean>> getCurrentEmployeeWarehouseList() {
        return data(api().getCurrentEmployeeWarehouseList());
    }

    /**
     * The API takes no keyword, so it is not sent.
     */
    public Observable<SellOrderListStatBean> getSellOrderList(String sellOrderIds, String customerId, String keyword,
                                                              Integer pageNum, Integer pageSize) {
        return data(api().getSellOrderList(sellOrderIds, customerId, pageNum, pageSize));
    }

    public Observable<SellOrderBean> getSellOrder(String sellOrderId) {
        return data(api().getSellOrder(sellOrderId));
    }

    /**
     * No sort direction is sent.
     */
    public Observable<CustomerBean> getCustomerList(String keyword, BusinessTypeEnum businessType, Integer pageNum, Integer pageSize) {
        return data(api().getCustomerList(keyword, businessType, pageNum, pageSize, null));
    }

    public Observable<CustomerBean> getCustomerSearch(String customerName, Integer pageNum, Integer pageSize) {
        return data(api().getCustomerSearch(customerName, pageNum, pageSize));
    }

    /**
     * The password is passed on as given, the same as in login.
     */
    public Observable<Object> saveVip(String customerName, String customerPhone, String password, String authCode) {
        return data(api().saveVip(customerName, customerPhone, password, authCode));
    }

    public Observable<Object> customerUpdateStatus(String customerId, CommonStatusEnum status) {
        return data(api().customerUpdateStatus(customerId, status));
    }

    public Observable<CustomerPayDataBean> getCustomerPayData(String customerId) {
        return data(api().getCustomerPayData(customerId));
    }

    public Observable<CustomerOrderBean> getSaveOrderDataByCustomer(String customerId) {
        return data(api().getSaveOrderDataByCustomer(customerId));
    }

    public Observable<String> updateCustomerPay(ArrayMap<String, Object> parameters) {
        // Callers can put every field into the map and leave unused ones null, since those entries
        // are dropped before sending.
        return data(api().updateCustomerPay(withoutNulls(parameters)));
    }

    public Observable<String> updateCustomerDefaultPay(ArrayMap<String, Object> parameters) {
        return data(api().updateCustomerDefaultPay(withoutNulls(parameters)));
    }

    /**
     * The amounts arrive here as strings and go out unchanged, while orderReceipt takes its
     * amounts as BigDecimal.
     */
    public Observable<String> updateCustomerAccountPeriod(String customerId, String amount, String adjustableAmount) {
        return data(api().updateCustomerAccountPeriod(customerId, amount, adjustableAmount));
    }

    public Observable<CustomerDebtBean> getListDebtCustomer(String keyword, Integer pageNum, Integer pageSize) {
        return data(api().getListDebtCustomer(keyword, pageNum, pageSize));
    }

    /**
     * No pay status filter is sent: the list holds the debt orders already.
     */
    public Observable<CustomerDebtDetailBean> getListDebtCustomerDetail(OrderStatusEnum orderStatus, String customerId, String keyword,
                                                                        PayWayEnum payWay, String creationBeginTime, String creationEndTime,
                                                                        String deliveryBeginDate, String deliveryEndDate,
                                                                        Integer pageNum, Integer pageSize) {
        return data(api().getListDebtCustomerDetail(orderStatus, null, customerId, keyword, payWay, creationBeginTime,
                creationEndTime, deliveryBeginDate, deliveryEndDate, pageNum, pageSize));
    }

    public Observable<AccountPeriodCustomerOrderBean> getListAccountPeriodCustomerOrder(String customerId, String orderPayStatus,
                                                                                       String sellOrderIds, Integer pageNum, Integer pageSize) {
        return data(api().getListAccountPeriodCustomerOrder(customerId, orderPayStatus, sellOrderIds, pageNum, pageSize));
    }

    public Observable<Object> orderReceipt(String payeeName, String payerName, BigDecimal receivedAmount, BigDecimal discountAmount,
                                           String customerId, String ordersJson, String remark) {
        // ordersJson is passed through as given, and the amounts go as BigDecimal objects without
        // going through plain().
        return data(api().orderReceipt(payeeName, payerName, receivedAmount, discountAmount, customerId, ordersJson, remark));
    }

    public Observable<Object> accountPeriodOrderBillReceipt(String payeeName, String payerName, BigDecimal receivedAmount,
                                                            BigDecimal discountAmount, String customerId, String ordersJson,
                                                            Integer billType, Integer paymentMethod, String title, String remark,
                                                            String billDate) {
        // billType and paymentMethod are plain integers here, not enums, and billDate is a string
        // in whatever form the caller chose.
        return data(api().accountPeriodOrderBillReceipt(payeeName, payerName, receivedAmount, discountAmount, customerId,
                ordersJson, billType, paymentMethod, title, remark, billDate));
    }

    public Observable<Object> accountPeriodOrderBillPay(String financePaymentRecordId, BigDecimal receivedAmount,
                                                        BigDecimal discountAmount, String ordersJson) {
        // The payment record is named by financePaymentRecordId, and the amount fields are the
        // same ones the receipt calls send.
        return data(api().accountPeriodOrderBillPay(financePaymentRecordId, receivedAmount, discountAmount, ordersJson));
    }

    public Observable<List<FinancePaymentRecordDetailBean>> financePaymentRecordDetail(String recordId) {
        return data(api().financePaymentRecordDetail(recordId));
    }

    public Observable<FinancePaymentStatBean> getFinancePaymentStat(FinancePaymentTypeEnum paymentTypes, SettlementStatusEnum statues,
                                                                    String customerId, String beginDate, String endDate) {
        // Both filters go as enums, and a null filter is passed on as null.
        return data(api().getFinancePaymentStat(paymentTypes, statues, customerId, beginDate, endDate));
    }

    public Observable<SettleHistoryBean> getSettleHistory(FinancePaymentTypeEnum paymentTypes, SettlementStatusEnum statues,
                                                          String customerId, String beginDate, String endDate,
                                                          Integer pageNum, Integer pageSize) {
        return data(api().getSettleHistory(paymentTypes, statues, customerId, beginDate, endDate, pageNum, pageSize));
    }

    /**
     * First page of the default size.
     */
    public Observable<CashierBean> getCashierList() {
        return data(api().getCashierList(Constant.DEFAULT_PAGE, Constant.DEFAULT_PSIZE));
    }

    public Observable<ToDayFarmerOrderToSalesReportBean> getToDayFarmerOrderSalesReport(String submitterEmployeeId, String beginDate,
                                                                                        String endDate) {
        return data(api().getToDayFarmerOrderSalesReport(submitterEmployeeId, beginDate, endDate));
    }

    public Observable<TradeRecordBean> getTradeRecordList() {
        return data(api().getTradeRecordList());
    }

    /**
     * The sorting ids are joined with commas; rows come in the default order (sortord 0).
     */
    public Observable<SortingTaskDetailBean> infoByCustomerToApp(SortingTaskCustomerPresenter.SortingTaskCustomerParam param) {
        // ListUtil.sqilt gives null for a null or empty sortingIds list and "a,b" for the list a,
        // b. Every other field of the param is passed as it stands.
        return data(api().infoByCustomerToApp(param.firstCategoryId, param.subCategoryId, param.thirdCategoryId,
                param.customerId, ListUtil.sqilt(param.sortingIds), param.keyword, param.basket, param.status,
                param.needSellOrderDetail, 0, param.onlyLookOutOfRange, param.needZero, param.customerEmployeeId,
                param.customerGroupId, param.sellOrderId));
    }

    /**
     * Asks for the given page (needPage true).
     */
    public Observable<List<SortingTaskProductBean>> infoByProductToApp(String sortingIds, String firstCategoryIds,
                                                                       String secondCategoryIds, String thirdCategoryId,
                                                                       String productName, Boolean isWeigh, String groupId,
                                                                       String productSkuIds, String customerIds,
                                                                       SortingStatusEnum status, boolean needSellOrderDetail,
                                                                       int sortord, boolean onlyLookOutOfRange, Boolean needZero,
                                                                       String lineId, String sellOrderIds, String customerGroupId,
                                                                       String orderAttributeId, Integer pageNum, Integer pageSize) {
        // sortord comes from the caller here, where infoByCustomerToApp fixes it at 0.
        return data(api().infoByProductToApp(sortingIds, firstCategoryIds, secondCategoryIds, thirdCategoryId, productName,
                isWeigh, groupId, productSkuIds, customerIds, status, needSellOrderDetail, sortord, onlyLookOutOfRange,
                needZero, lineId, sellOrderIds, true, customerGroupId, orderAttributeId, pageNum, pageSize));
    }

    public Observable<List<SortingProdCategoryBean>> listSortingProdCategorys(String sortingIds, Boolean isWeigh, String productSkuIds,
                                                                            String customerIds, String groupId) {
        return data(api().listSortingProdCategorys(sortingIds, isWeigh, productSkuIds, customerIds, groupId));
    }

    public Observable<Object> reset(String sortingProdIds) {
        return data(api().reset(sortingProdIds));
    }

    public Observable<List<WarehouseSortingBasketBean>> getSortingBasket() {
        return data(api().getSortingBasket());
    }

    public Observable<Object> saveSortingBasket(String name, BigDecimal weight, int weightType) {
        // The weight goes through plain(), so its text never uses exponent form, and a null weight
        // stays null.
        return data(api().saveSortingBasket(name, plain(weight), weightType));
    }

    public Observable<Object> updateSortingBasket(String sortingBasketId, String name, BigDecimal weight, int weightType) {
        // The conversion is the same as in saveSortingBasket, and sortingBasketId names the basket
        // to change.
        return data(api().updateSortingBasket(sortingBasketId, name, plain(weight), weightType));
    }

    public Observable<Object> deleteSortingBasket(String sortingBasketId) {
        return data(api().deleteSortingBasket(sortingBasketId));
    }

    public Observable<CustomerGroupBean> getCustomerGroup() {
        return data(api().getCustomerGroup());
    }

    /**
     * The items go as a JSON list.
     */
    public Observable<Object> changePrice(ChangePriceParam param) {
        // getItems() is serialised with JsonUtil's shared Gson, so the JSON field names follow the
        // item class's fields.
        return data(api().changePrice(param.getSellOrderId(), param.getDeliveryDate(), param.getDiscountAmount(),
                JsonUtil.listToJson(param.getItems())));
    }

    public Observable<Object> updateSellOrder(String sellOrderId, BigDecimal discountAmount, int payWay) {
        // payWay is the raw integer id here, where orderPay reads it from a PayWayEnum.
        return data(api().updateSellOrder(sellOrderId, discountAmount, payWay));
    }

    /**
     * One sorting result: the quantity weighed this time and the sorting way's id.
     */
    public Observable<SortingResultBean> save(SortingResultParam param) {
        // param.sortingWay must be non-null, since its id is read here before any request is made.
        return data(api().save(param.sortingProdId, param.quantity, param.sortingWay.getId(), param.sortingComplete,
                param.uncompletedQuantity));
    }
}
