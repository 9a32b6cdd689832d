/*
 * Declares the Retrofit service contract for the tenant backend. Each method maps to one HTTP
 * endpoint under the tenant path and returns an RxJava 1 Observable of a Response wrapper around
 * the decoded bean, list, String or Object. Callers get an implementation from RetrofitSingleton,
 * which builds it against BaseApplication.DEV_HOST, and the request is sent when they subscribe.
 * The endpoints cover login and logout, catalogue and shopping cart, customers, checkout and order
 * editing, receipts and account-period billing, finance statistics, and warehouse sorting with
 * basket groups. Nothing here enforces a call order, but requests made through the token service
 * carry the cached token as a header.
 */
package com.calmeria.ouryue.farmersorder.component.datasource;

import android.util.ArrayMap;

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
import com.calmeria.ouryue.farmersorder.module.home.domain.OrderInfoBean;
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
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderAmountIgnoreRuleEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderPayStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SettlementStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ShoppingCartSourceEnum;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingResultBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {
    /**
     * Relative path used only by getOrderInfo, which posts to the bare tenant path. Every other
     * endpoint writes out its full path beginning with the same tenant segment. None of the paths
     * has a leading slash, so Retrofit appends them to the path of the base URL instead of
     * resolving them from the host root. Boxed parameters such as Integer and Boolean can be null
     * and are then omitted. Primitive int and boolean parameters, such as payWay or sortord, are
     * always sent.
     */
    String CONTEXTPATH = "tenant";

    /**
     * 登录
     *
     * @param tenantCode
     * @param employeeAccount 员工账号
     * @param password
     * @param businessType
     * @param platformType    登录平台类型
     * @param deviceType
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/guest/login")
    Observable<Response<LoginBean>> login(@Field("tenantCode") String tenantCode,
                                          @Field("employeeAccount") String employeeAccount,
                                          @Field("passWord") String password,
                                          @Field("businessType") BusinessTypeEnum businessType,
                                          @Field("platformType") String platformType,
                                          @Field("deviceType") String deviceType);

    /**
     * @param i
     * @param r
     * @param token
     * @param uid
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST(CONTEXTPATH)
    Observable<Response<OrderInfoBean>> getOrderInfo(@Field("i") String i,
                                                     @Field("r") String r,
                                                     @Field("token") String token,
                                                     @Field("uid") String uid,
                                                     @Field("id") String id);

    /**
     * 注销接口
     *
     * @return
     */
    @POST("tenant/t/user/logout")
    Observable<Response<Object>> logout();

    /**
     * @param status 商品分类状态
     * @return
     */
    @GET("tenant/t/product/category/tree")
    Observable<Response<List<ProductCategoryBean>>> getProductCategory(@Query("status") int status);

    /**
     * 获取商品列表 分页
     */
    @GET("tenant/t/product/checkstand/list")
    Observable<Response<ProductBean>> getProductList(@Query("warehouseId") String warehouseId,
                                                     @Query("firstCategoryId") String firstCategoryId,
                                                     @Query("secondCategoryId") String secondCategoryId,
                                                     @Query("keyword") String keyword,
                                                     @Query("checkstandStatuses") Integer checkstandStatuses,
                                                     @Query("order") Integer order,
                                                     @Query("pageNum") Integer pageNum,
                                                     @Query("pageSize") Integer pageSize);

    /**
     * Returns the same ProductBean wrapper as getProductList but takes only keywordJc and no
     * warehouse, category or paging arguments. A null keywordJc is dropped from the query string,
     * so the request then carries no filter at all. Any paging of the result is decided entirely
     * by the server.
     */
    @GET("tenant/t/product/checkstand/sku/search")
    Observable<Response<ProductBean>> search(@Query("keywordJc") String keywordJc);

    /**
     * 获取购物车列表
     */
    @GET("tenant/t/shopping-cart/list")
    Observable<Response<ShoppingCartBean>> getShoppingCartList(@Query("customerId") String customerId,
                                                               @Query("source") Integer source,
                                                               @Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize);

    /**
     * 购物车编辑时的接口
     *
     * @param shoppingCartId     购物车记录Id
     * @param productSkuId       待加入/修改的skuId
     * @param skuCount           数量
     * @param source             来源
     * @param skuAddedPrice      增价
     * @param customerId         顾客id
     * @param remark
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/shopping-cart/saveAndUpdate")
    Observable<Response<Object>> saveAndUpdate(@Field("shoppingCartId") String shoppingCartId,
                                               @Field("productSkuId") String productSkuId,
                                               @Field("skuCount") BigDecimal skuCount,
                                               @Field("source") ShoppingCartSourceEnum source,
                                               @Field("skuAddedPrice") BigDecimal skuAddedPrice,
                                               @Field("customerId") String customerId,
                                               @Field("remark") BigDecimal remark);

    /**
     * 批量添加
     *
     * @param itemsJson
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/shopping-cart/saveAndUpdateBatch")
    Observable<Response<Object>> saveAndUpdateBatch(@Field("itemsJson") String itemsJson);

    /**
     * 删除购物车（批量）
     *
     * @param shoppingCartIds
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/shopping-cart/delete")
    Observable<Response<Object>> deleteShoppingCart(@Field("shoppingCartIds") String shoppingCartIds);

    /**
     * 获取VIP列表 分页
     */
    @GET("tenant/t/customer/listCheckstand")
    Observable<Response<CustomerBean>> getCustomerList(@Query("keyword") String keyword,
                                                       @Query("businessType") BusinessTypeEnum businessType,
                                                       @Query("pageNum") Integer pageNum,
                                                       @Query("pageSize") Integer pageSize,
                                                       @Query("desc") Boolean desc);

    /**
     * 获取VIP搜索列表 分页
     */
    @GET("tenant/t/customer/list")
    Observable<Response<CustomerBean>> getCustomerSearch(@Query("customerName") String customerName,
                                                         @Query("pageNum") Integer pageNum,
                                                         @Query("pageSize") Integer pageSize);

    /**
     * 收银台注册会员
     * @param customerName
     * @param customerPhone
     * @param password
     * @param authCode
     */
    @FormUrlEncoded
    @POST("tenant/t/customer/saveByCheckstand")
    Observable<Response<Object>> saveVip(@Field("customerName") String customerName,
                                                            @Field("customerPhone") String customerPhone,
                                                            @Field("password") String password,
                                                            @Field("authCode") String authCode);

    /**
     * 获取出纳员列表 分页
     */
    @GET("tenant/t/employee/cashierList")
    Observable<Response<CashierBean>> getCashierList(@Query("pageNum") Integer pageNum,
                                                    @Query("pageSize") Integer pageSize);

    /*===================================================销售单===================================================*/

    /**
     * 订单收款
     *
     * @param payeeName 收款人
     * @param payerName 付款人
     * @param receivedAmount 实收金额
     * @param discountAmount 优惠金额
     * @param customerId 顾客 id
     * @param ordersJson  订单Ids json String类型
     * @param remark 备注
     */
    @POST("tenant/t/financePayment/orderReceipt")
    Observable<Response<Object>> orderReceipt(@Query("payeeName") String payeeName,
                                                     @Query("payerName") String payerName,
                                                     @Query("receivedAmount") BigDecimal receivedAmount,
                                                     @Query("discountAmount") BigDecimal discountAmount,
                                                     @Query("customerId") String customerId,
                                                     @Query("ordersJson") String ordersJson,
                                                     @Query("remark") String remark);


    /**
     * 订单清账（还账期）
     *
     * @param paymentRecordId 账期 记录id
     * @param receivedAmount 实收款金额
     * @param discountAmount 优惠金额
     * @param ordersJson  销售单Id json String类型
     */
    @POST("tenant/t/financePayment/accountPeriodOrderBillPay")
    Observable<Response<Object>> accountPeriodOrderBillPay(@Query("financePaymentRecordId") String paymentRecordId,
                                                             @Query("receivedAmount") BigDecimal receivedAmount,
                                                             @Query("discountAmount") BigDecimal discountAmount,
                                                             @Query("ordersJson") String ordersJson);

    /**
     * 销售单账期记账接口
     * 
     * @param payeeName 收款人
     * @param payerName 付款人
     * @param receivedAmount 实收金额
     * @param discountAmount 优惠金额
     * @param customerId 顾客Id
     * @param ordersJson  订单Ids json String类型
     * @param billType  账单类型
     * @param paymentMethod  支付方式
     * @param title  账单标题
     * @param remark  备注
     * @param billDate  账单日期
     */
    @POST("tenant/t/financePayment/accountPeriodOrderBillReceipt")
    Observable<Response<Object>> accountPeriodOrderBillReceipt(@Query("payeeName") String payeeName,
                                                                      @Query("payerName") String payerName,
                                                                      @Query("receivedAmount") BigDecimal receivedAmount,
                                                                      @Query("discountAmount") BigDecimal discountAmount,
                                                                      @Query("customerId") String customerId,
                                                                      @Query("ordersJson") String ordersJson,
                                                                      @Query("billType") Integer billType,
                                                                      @Query("paymentMethod") Integer paymentMethod,
                                                                      @Query("title") String title,
                                                                      @Query("remark") String remark,
                                                                      @Query("billDate") String billDate);
    /**
     * 获取账期顾客的订单列表 分页
     * @param customerId
     * @param orderPayStatus
     * @param sellOrderIds
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("tenant/t/receipt/listAccountPeriodCustomerOrder")
    Observable<Response<AccountPeriodCustomerOrderBean>> getListAccountPeriodCustomerOrder(@Query("customerId") String customerId,
                                                                                           @Query("orderPayStatus") String orderPayStatus,
                                                                                           @Query("sellOrderIds") String sellOrderIds,
                                                                                           @Query("pageNum") Integer pageNum,
                                                                                           @Query("pageSize") Integer pageSize);

    /**
     * 获取待对账顾客列表
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("tenant/t/receipt/listDebtCustomer")
    Observable<Response<CustomerDebtBean>> getListDebtCustomer(@Query("keyword") String keyword,
                                                               @Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize);
    /**
     * 获取待对账单成员List 分页
     *
     * @param keyword
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("tenant/t/receipt/listDebtSellOrder")
    Observable<Response<CustomerDebtDetailBean>> getListDebtCustomerDetail(@Query("orderStatus") OrderStatusEnum orderStatus,
                                                                           @Query("orderPayStatus") SellOrderPayStatusEnum orderPayStatus,
                                                                           @Query("customerId") String customerId,
                                                                           @Query("keyword") String keyword,
                                                                           @Query("payWay") PayWayEnum payWay,
                                                                           @Query("creationBeginTime") String creationBeginTime,
                                                                           @Query("creationEndTime") String creationEndTime,
                                                                           @Query("deliveryBeginDate") String deliveryBeginDate,
                                                                           @Query("deliveryEndDate") String deliveryEndDate,
                                                                           @Query("pageNum") Integer pageNum,
                                                                           @Query("pageSize") Integer pageSize);

    /**
     * 获取顾客下单/结算信息
     *
     * @param customerId
     * @return
     */
    @GET("tenant/t/order/getSaveOrderDataByCustomer")
    Observable<Response<CustomerOrderBean>> getSaveOrderDataByCustomer(@Query("customerId") String customerId);

    /**
     * 获取最新租户信息
     *
     * @return
     */
    @GET("tenant/t/company/info")
    Observable<Response<TenantSimpleBean>> getCompanyInfo();

    /**
     * 下单接口
     *
     * @param warehouseId         订单所属仓库Id
     * @param customerId          购买用户Id
     * @param payWay              支付方式
     * @param wxPayCode           微信支付码
     * @param remoteAddr          支付操作地址
     * @param amountIgnoreRule    订单金额舍入规则
     * @param itemsJson           商品列表
     * @param ccrId               选中的优惠券Id
     * @param specialOfferId
     * @param discountForceAmount
     * @param ordersn
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/order/savePayByCheckstand")
    Observable<Response<PayResultBean>> orderPay(@Field("warehouseId") String warehouseId,
                                                 @Field("customerId") String customerId,
                                                 @Field("payWay") int payWay,
                                                 @Field("wxPayCode") String wxPayCode,
                                                 @Field("remoteAddr") String remoteAddr,
                                                 @Field("amountIgnoreRule") SellOrderAmountIgnoreRuleEnum amountIgnoreRule,
                                                 @Field("itemsJson") String itemsJson,
                                                 @Field("ccrId") String ccrId,
                                                 @Field("specialOfferId") String specialOfferId,
                                                 @Field("discountForceAmount") BigDecimal discountForceAmount,
                                                 @Field("ordersn") String ordersn);

    /**
     * 订单修改接口
     *
     * @param sellOrderId    订单Id
     * @param deliveryDate   要求送货时间
     * @param discountAmount 订单优惠金额
     * @param itemsJson      订单商品列表json
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/order/update")
    Observable<Response<Object>> changePrice(@Field("sellOrderId") String sellOrderId,
                                             @Field("deliveryDate") String deliveryDate,
                                             @Field("discountAmount") BigDecimal discountAmount,
                                             @Field("itemsJson") String itemsJson);

    /**
     * 获取已下单订单详情接口
     *
     * @param sellOrderId
     * @return
     */
    @GET("tenant/t/order/get")
    Observable<Response<SellOrderBean>> getSellOrder(@Query("sellOrderId") String sellOrderId);

    /**
     * 订单改变支付方式
     * @param sellOrderId 订单Id
     * @param discountAmount 优惠金额
     * @param payWay 支付方式
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/order/changePayWay")
    Observable<Response<Object>> updateSellOrder(@Field("sellOrderId") String sellOrderId,
                                                 @Field("discountAmount") BigDecimal discountAmount,
                                                 @Field("payWay") int payWay);
    /**
     * 获取订单列表及统计
     *
     * @param sellOrderIds
     * @return
     */
    @GET("tenant/t/order/listAndStat")
    Observable<Response<SellOrderListStatBean>> getSellOrderList(@Query("sellOrderIds") String sellOrderIds,
                                                                 @Query("customerId") String customerId,
                                                                 @Query("pageNum") Integer pageNum,
                                                                 @Query("pageSize") Integer pageSize);
    /**
     * 启用停用VIP
     *
     * @param customerId
     * @param status
     * @return
     */
    @POST("tenant/t/customer/updateStatus")
    Observable<Response<Object>> customerUpdateStatus(@Query("customerId") String customerId,
                                                      @Query("status") CommonStatusEnum status);

    /*===================================================账户明细===================================================*/

    /**
     * 收款记录明细
     *
     * @param recordId 记录Id
     * @return
     */
    @GET("tenant/t/financePayment/financePaymentRecordDetail")
    Observable<Response<List<FinancePaymentRecordDetailBean>>> financePaymentRecordDetail(@Query("recordId") String recordId);

    /**
     * 获取账户明细统计信息
     *
     * @param paymentTypes 交易类型
     * @param statues      订单状态
     * @param customerId   顾客ID
     * @param beginDate    查询起始日(minDate)
     * @param endDate      查询结束日(maxDate)
     * @return
     */
    @GET("tenant/t/financePayment/stat")
    Observable<Response<FinancePaymentStatBean>> getFinancePaymentStat(@Query("paymentTypes") FinancePaymentTypeEnum paymentTypes,
                                                                       @Query("statues") SettlementStatusEnum statues,
                                                                       @Query("customerId") String customerId,
                                                                       @Query("beginDate") String beginDate,
                                                                       @Query("endDate") String endDate);
    /**
     * 获取交易记录
     *
     * @param paymentTypes 交易类型
     * @param statues      订单状态
     * @param customerId   顾客ID
     * @param beginDate    查询起始日(minDate)
     * @param endDate      查询结束日(maxDate)
     * @return
     */
    @GET("tenant/t/financePayment/infoList")
    Observable<Response<SettleHistoryBean>> getSettleHistory(@Query("paymentTypes") FinancePaymentTypeEnum paymentTypes,
                                                             @Query("statues") SettlementStatusEnum statues,
                                                             @Query("customerId") String customerId,
                                                             @Query("beginDate") String beginDate,
                                                             @Query("endDate") String endDate,
                                                             @Query("pageNum") Integer pageNum,
                                                             @Query("pageSize") Integer pageSize);
    /**
     * 按顾客获取收银台商品计算价格 分页
     * @return
     */
    @GET("tenant/t/product/checkstand/sku/listByCalPrice")
    Observable<Response<CheckstandPriceBean>> getCheckstandPrice(@Query("customerId") String customerId,
                                                                 @Query("skuIdsJson") String skuIdsJson,
                                                                 @Query("skuCheckstandStatus") Integer skuCheckstandStatus,
                                                                 @Query("pageNum") Integer pageNum,
                                                                 @Query("pageSize") Integer pageSize);
    /**
     * 重量接口
     */
    @GET("tenant/t/product/unit/weightList")
    Observable<Response<List<WeightBean>>> getWeightList();

    /* 交易记录 */
    @GET("tenant/t/tradeRecord/list")
    Observable<Response<TradeRecordBean>> getTradeRecordList();

    /* 顾客分组列表 */
    @GET("tenant/t/customer/group/list")
    Observable<Response<CustomerGroupBean>> getCustomerGroup();

    /**
     * 查询当前员工所在租户的在用有效仓库列表信息
     */
    @GET("tenant/t/warehouse/currentEmployeeWarehouseList")
    Observable<Response<List<WarehouseBean>>> getCurrentEmployeeWarehouseList();

    /**
     * 客户付款信息接口
     */
    @GET("tenant/t/setting/customer/get")
    Observable<Response<CustomerPayDataBean>> getCustomerPayData(@Query("customerId") String customerId);
    /**
     * Sends every entry of the map as a form field, so the caller chooses which settings to send
     * and under which keys. Retrofit converts each value to a string. It throws
     * IllegalArgumentException when building the request if the map itself is null or any key or
     * value in it is null, so absent settings must be left out of the map rather than mapped to
     * null. The reply is decoded as a String inside the Response wrapper. getCustomerPayData reads
     * from the same setting/customer resource that this method updates.
     */
    @FormUrlEncoded
    @POST("tenant/t/setting/customer/update")
    Observable<Response<String>> updateCustomerPay(@FieldMap ArrayMap<String, Object> parameters);
    /**
     * Uses the same map-driven form encoding and the same null-entry rule as updateCustomerPay,
     * but posts to the customer update path, so the keys must match the fields that endpoint
     * accepts. Fields appear in the body in the ArrayMap's iteration order, which follows its
     * key-hash sorting rather than insertion order.
     */
    @FormUrlEncoded
    @POST("tenant/t/customer/update")
    Observable<Response<String>> updateCustomerDefaultPay(@FieldMap ArrayMap<String, Object> parameters);

    /**
     * 根据顾客id 更新顾客账期额度
     * @param customerId 顾客id
     * @param amount 金额
     * @param adjustableAmount
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/customer/wallet/saveOrUpdateAccountPeriod")
    Observable<Response<String>> updateCustomerAccountPeriod(@Field("customerId") String customerId,
                                                             @Field("amount") String amount,
                                                             @Field("adjustableAmount") String adjustableAmount);


     /*应用中心>> 分拣 相关接口*/

    /**
     * 按顾客获取分拣任务信息
     *
     * @param sortingIds         分拣计划号(多个，分隔)
     * @param firstCategoryIds   一级品类id(多个 分隔)
     * @param secondCategoryIds  二级品类id(多个，分隔)
     * @param thirdCategoryId    三级品类id
     * @param productName        商品名称模糊匹配
     * @param basket
     * @param status             子状态
     * @param needSellOrderDetail 是否需要订单明细
     * @param sortord            排序方式
     * @param onlyLookOutOfRange 是否只查询超出订货范围的
     * @param needZero
     * @param customerEmployeeId
     * @param customerGroupId    客户分组Id
     * @param sellOrderId
     *
     * @return
     */
    @GET("tenant/t/w/sortingProd/infoByCustomerToApp")
    Observable<Response<SortingTaskDetailBean>> infoByCustomerToApp(@Query("firstCategoryIds") String firstCategoryIds,
                                                                    @Query("secondCategoryIds") String secondCategoryIds,
                                                                    @Query("thirdCategoryId") String thirdCategoryId,
                                                                    @Query("customerId") String customerId,
                                                                    @Query("sortingIds") String sortingIds,
                                                                    @Query("productName") String productName,
                                                                    @Query("basket") String basket,
                                                                    @Query("status") SortingStatusEnum status,
                                                                    @Query("needSellOrderDetail") boolean needSellOrderDetail,
                                                                    @Query("sortord") int sortord,
                                                                    @Query("onlyLookOutOfRange") boolean onlyLookOutOfRange,
                                                                    @Query("needZero") Boolean needZero,
                                                                    @Query("customerEmployeeId") String customerEmployeeId,
                                                                    @Query("customerGroupId") String customerGroupId,
                                                                    @Query("sellOrderId") String sellOrderId);

    /**
     * 获取分拣商品信息 根据品类等可获取产品列表信息 分页展示
     *
     * @param sortingIds         分拣计划号(多个，分隔)
     * @param firstCategoryIds   一级品类id(多个 分隔)
     * @param secondCategoryIds  二级品类id(多个，分隔)
     * @param thirdCategoryId    三级品类id
     * @param productName        商品名称模糊匹配
     * @param isWeigh            是否计重
     * @param groupId            母筐编号组(多个，分隔)
     * @param productSkuIds      产品skuId(多个，分隔)
     * @param customerIds        客户ids(多个，分隔)
     * @param status             子状态
     * @param needSellOrderDetail 是否需要订单明细
     * @param sortord            排序方式
     * @param lineId             路线号(多个，分隔)
     * @param sellOrderIds       订单Ids(多个，分隔)
     * @param needPage           是否分页返回
     * @param pageNum            页码
     * @param pageSize           分页查询行数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tenant/t/w/sortingProd/infoByProductToApp")
    Observable<Response<List<SortingTaskProductBean>>> infoByProductToApp(@Field("sortingIds") String sortingIds,
                                                                          @Field("firstCategoryIds") String firstCategoryIds,
                                                                          @Field("secondCategoryIds") String secondCategoryIds,
                                                                          @Field("thirdCategoryId") String thirdCategoryId,
                                                                          @Field("productName") String productName,
                                                                          @Query("isWeigh") Boolean isWeigh,
                                                                          @Field("groupId") String groupId,
                                                                          @Field("productSkuIds") String productSkuIds,
                                                                          @Field("customerIds") String customerIds,
                                                                          @Field("status") SortingStatusEnum status,
                                                                          @Field("needSellOrderDetail") boolean needSellOrderDetail,
                                                                          @Field("sortord") int sortord,
                                                                          @Field("onlyLookOutOfRange") boolean onlyLookOutOfRange,
                                                                          @Field("needZero") Boolean needZero,
                                                                          @Field("lineId") String lineId,
                                                                          @Field("sellOrderIds") String sellOrderIds,
                                                                          @Field("needPage") Boolean needPage,
                                                                          @Field("customerGroupId") String customerGroupId,
                                                                          @Field("orderAttributeId") String orderAttributeId,
                                                                          @Field("pageNum") Integer pageNum,
                                                                          @Field("pageSize") Integer pageSize);


    /**
     * 获取订单列表及商品
     *
     * @param sellOrderIds
     * @return
     */
    @GET("tenant/t/order/listAndProducts")

    Observable<Response<SellOrderListStatBean>> listAndProducts(@Query("sellOrderIds") String sellOrderIds,
                                                                @Query("pageNum") Integer pageNum,
                                                                @Query("pageSize") Integer pageSize);

    /**
     * 获取分拣商品对应品类数据
     */
    @GET("tenant/t/w/sortingProd/listSortingProdFullCategorys")
    Observable<Response<List<SortingProdCategoryBean>>> listSortingProdCategorys(@Query("sortingIds") String sortingIds,
                                                                                 @Query("isWeigh") Boolean isWeigh,
                                                                                 @Query("productSkuIds") String productSkuIds,
                                                                                 @Query("customerIds") String customerIds,
                                                                                 @Query("groupId") String groupId);

    /**
     * 依据【分拣任务明细Id】批量重置分拣状态
     *
     * @param sortingProdIds
     * @return
     */
    @POST("tenant/t/w/sortingProd/resetBatch")
    Observable<Response<Object>> reset(@Query("sortingProdIds") String sortingProdIds);

    /**
     * 保存分拣数据接口
     *
     * @param sortingProdId        sortingProdId
     * @param realActualQualityKg  重量kg
     * @param sortingWay           分拣方式
     * @param sortingComplete      true 分拣完成 false 分拣未完成
     * @param uncompletedQuantity: 分拣未完成的 数量kg
     * @return
     */
    @POST("tenant/t/w/sortingData/save")
    Observable<Response<SortingResultBean>> save(@Query("sortingProdId") String sortingProdId,
                                                         @Query("actualQuantity") BigDecimal realActualQualityKg,
                                                         @Query("sortingWay") int sortingWay,
                                                         @Query("sortingComplete") Boolean sortingComplete,
                                                         @Query("uncompletedQuantity") BigDecimal uncompletedQuantity);

    /**
     * 获取分筐组列表
     */
    @GET("tenant/t/w/sortingBasket/list")
    Observable<Response<List<WarehouseSortingBasketBean>>> getSortingBasket();

    /*
    每日业务统计
     */
    @GET("tenant/t/report/getToDayFarmerOrderSalesReport")
    Observable<Response<ToDayFarmerOrderToSalesReportBean>> getToDayFarmerOrderSalesReport(@Query("submitterEmployeeId") String submitterEmployeeId,
                                                                                           @Query("beginDate") String beginDate,
                                                                                           @Query("endDate") String endDate);

    /*
    保存分筐组
     */
    @FormUrlEncoded
    @POST("tenant/t/w/sortingBasket/save")
    Observable<Response<Object>> saveSortingBasket(@Field("name") String name,
                                                   @Field("weight") String weight,
                                                   @Field("weightType") int weightType);

    /*
    更新分筐组
     */
    @FormUrlEncoded
    @POST("tenant/t/w/sortingBasket/update")
    Observable<Response<Object>> updateSortingBasket(@Field("sortingBasketId") String id,
                                                     @Field("name") String name,
                                                     @Field("weight") String weight,
                                                     @Field("weightType") int weightType);
    /*
    删除分筐组
     */
    @FormUrlEncoded
    @POST("tenant/t/w/sortingBasket/delete")
    Observable<Response<Object>> deleteSortingBasket(@Field("sortingBasketId") String sortingBasketId);
}
