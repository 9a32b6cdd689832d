/*
 * Connects the home screen's view to the remote data source. Each presenter method starts one
 * request on ModelRemote, subscribes a SubscriberToast to it and passes the result to a matching
 * HomeContract.View callback. Most requests also override onEmptyError to call the same callback
 * with null, so the view gets a reply either way and must treat null as "no data". The two product
 * list requests drop items that are not on sale or have no stock before the view sees them. Calls
 * share no state beyond the three fields set in the constructor, and start does nothing.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;

import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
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
import java.util.ArrayList;
import java.util.List;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Remote data source built from the fragment's context; every request in this class goes
     * through it.
     */
    private ModelRemote modelRemote;
    private HomeContract.View view;
    /**
     * Hosting activity, passed to most SubscriberToast instances. It is read from the fragment
     * once, at construction, and getActivity returns null before the fragment is attached, so the
     * presenter should be created after attachment.
     */
    private Activity context;

    public HomePresenter(BaseFragment context, HomeContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void getProductCategory() {
        modelRemote.getProductCategory()
                .subscribe(new SubscriberToast<List<ProductCategoryBean>>(context) {
                    @Override
                    public void onNext(List<ProductCategoryBean> productCategory) {
                        view.onGetProductCategory(productCategory);
                    }

                    // A null list tells the view that the category request came back empty.
                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetProductCategory(null);
                    }
                });
    }

    @Override
    public void getProductList(final HomeContract.ProductParam param) {
        // Sends warehouse, both category levels, keyword and paging. The same param object is
        // passed back to the view so it can match the response to the page and filters it asked
        // for.
        modelRemote.getProductList(param.warehouseId, param.firstCategoryId, param.secondCategoryId, param.keyword, param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<ProductBean>(context) {
                    @Override
                    public void onNext(ProductBean product) {
                        // A null body produces no view callback at all, unlike an empty-error
                        // response, which calls back with null.
                        if (product != null) {
                            // Collects the items that pass the sale filter; this list then
                            // replaces the server's list on the same bean before it reaches the
                            // view.
                            List<ProductBean.ResultListBean> resultList = new ArrayList<>();
                            for (ProductBean.ResultListBean bean : product.getResultList()) {
                                // 是否有商品库存
                                BigDecimal totalStock = NumberUtil.changeDefaultZero(bean.getTotalStock());
                                // 是否有售卖批次库存
                                boolean hasBatchStock = false;
                                ProductBean.ResultListBean.BasisSkuBean basisSku = bean.getBasisSku();
                                // An item counts as having batch stock when its basis SKU exists
                                // and NumberUtil.isGtZero holds for either its sales inventory or
                                // its checkstand price; a missing basis SKU leaves the flag false.
                                if (basisSku != null &&
                                        (NumberUtil.isGtZero(basisSku.getSkuSalesInventory())
                                                || NumberUtil.isGtZero(basisSku.getCheckstandPrice()))) {
                                    hasBatchStock = true;
                                }
                                // 有商品库存或存在售卖批次库存的商品显示
                                if ((NumberUtil.isGtZero(totalStock) || hasBatchStock) &&
                                        bean.getStatusId() == 1) {
                                    resultList.add(bean);
                                }
                            }
                            product.setResultList(resultList);
                            view.onGetProductList(param, product);
                        }
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        // An empty response still reaches the view, with the original param and a
                        // null product.
                        view.onGetProductList(param, null);
                    }
                });
    }

    @Override
    public void search(final HomeContract.ProductParam param) {
        // Searches by param.keywordJc alone; warehouse, categories and paging are not sent.
        modelRemote.search(param.keywordJc)
                .subscribe(new SubscriberToast<ProductBean>(context) {
                    @Override
                    public void onNext(ProductBean product) {
                        // Applies the same statusId and stock filter as getProductList, so a
                        // change to the sale rule must be made in both places.
                        List<ProductBean.ResultListBean> resultList = new ArrayList<>();
                        for (ProductBean.ResultListBean bean : product.getResultList()) {
                            // 是否有商品库存
                            BigDecimal totalStock = NumberUtil.changeDefaultZero(bean.getTotalStock());
                            // 是否有售卖批次库存
                            boolean hasBatchStock = false;
                            ProductBean.ResultListBean.BasisSkuBean basisSku = bean.getBasisSku();
                            if (basisSku != null &&
                                    (NumberUtil.isGtZero(basisSku.getSkuSalesInventory())
                                            || NumberUtil.isGtZero(basisSku.getCheckstandPrice()))) {
                                hasBatchStock = true;
                            }
                            // 有商品库存或存在售卖批次库存的商品显示
                            if ((NumberUtil.isGtZero(totalStock) || hasBatchStock) &&
                                    bean.getStatusId() == 1) {
                                resultList.add(bean);
                            }
                        }
                        product.setResultList(resultList);
                        // Unlike getProductList, the param is not passed back; onSearch receives
                        // only the filtered bean.
                        view.onSearch(product);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onSearch(null);
                    }
                });
    }

    @Override
    public void getAllProductList(HomeContract.ProductParam param) {
        // Same endpoint as getProductList, but both category ids are sent as null and the result
        // reaches the view without the stock filter.
        modelRemote.getProductList(param.warehouseId, null, null, param.keyword, param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<ProductBean>(context) {
                    @Override
                    public void onNext(ProductBean product) {
                        // 此接口不需要判断库存
                        if (product != null) {
                            view.onGetAllProductList(product);
                        }
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetAllProductList(null);
                    }
                });
    }

    @Override
    public void getShoppingCartList(String customerId, final ClearShoppingCartTypeEnum clearShoppingCartType) {
        // The clear type is not sent to the server; it is carried through to the callback so the
        // view receives it alongside the cart.
        modelRemote.getShoppingCartList(customerId)
                .subscribe(new SubscriberToast<ShoppingCartBean>(context) {
                    @Override
                    public void onNext(ShoppingCartBean shoppingCart) {
                        view.onGetShoppingCartList(shoppingCart, clearShoppingCartType);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetShoppingCartList(null, clearShoppingCartType);
                    }
                });
    }

    @Override
    public void saveAndUpdate(ShoppingCartSaveAndUpdateParam param) {
        // Success and an empty response both call onSaveAndUpdate, so the view's follow-up runs in
        // either case; the server's reply object is discarded.
        modelRemote.saveAndUpdate(param)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object message) {
                        view.onSaveAndUpdate();
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onSaveAndUpdate();
                    }
                });
    }

    @Override
    public void saveAndUpdateBatch(List<ShoppingCartSaveAndUpdateParam> param) {
        //param的JSON数组参数
        final String shoppingCartJson = JsonUtil.beanToJson(param);
        // ModelRemote receives the whole list as one JSON string from JsonUtil.beanToJson; the
        // callbacks behave the same as in saveAndUpdate.
        modelRemote.saveAndUpdateBatch(shoppingCartJson)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object message) {
                        view.onSaveAndUpdate();
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onSaveAndUpdate();
                    }
                });
    }

    @Override
    public void delete(final String shoppingCartIds  ,final ClearShoppingCartTypeEnum clearShoppingCartType) {
        // shoppingCartIds is passed as one string, in whatever joined form the view built it. On
        // success and on an empty response, the same string and the clear type are handed back
        // through onDelete.
        modelRemote.deleteShoppingCart(shoppingCartIds)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object message) {
                        view.onDelete(shoppingCartIds,clearShoppingCartType);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onDelete(shoppingCartIds,clearShoppingCartType);
                    }
                });
    }

    @Override
    public void getPrice(final int type, String customerId, String skuIdsJson) {
        // Requests page 1 with page size Integer.MAX_VALUE, so every price for the given SKU ids
        // comes back in a single page. type is not sent; it only tags the callback.
        modelRemote.getCheckstandPrice(customerId, skuIdsJson, 1, Integer.MAX_VALUE)
                .subscribe(new SubscriberToast<CheckstandPriceBean>(context) {
                    @Override
                    public void onNext(CheckstandPriceBean checkstandPrice) {
                        view.onGetCheckstandPrice(type, checkstandPrice);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetCheckstandPrice(type, null);
                    }
                });
    }

    @Override
    public void orderPay(final PayParam payParam) {
        // Success ends with onOrderPay(payParam, result), while failures are reported as
        // onOrderPay(null, null), so the view must check for the null pair.
        modelRemote.orderPay(payParam)
                .subscribe(new SubscriberToast<PayResultBean>(context) {
                    @Override
                    public void onNext(PayResultBean payResult) {
                        // A null result produces no callback.
                        if (payResult != null) {
                            view.onOrderPay(payParam, payResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the view is told the payment did
                        // not go through.
                        super.onError(e);
                        view.onOrderPay(null, null);
                    }

                    @Override
                    public boolean isNormalError(int status) {
                        // Notifies the view before the base class judges the status; the base
                        // class's return value is passed on unchanged.
                        view.onOrderPay(null, null);
                        return super.isNormalError(status);
                    }
                });
    }

    @Override
    public void orderQuery(String sellOrderId) {
        // Uses the no-argument SubscriberToast constructor, unlike the activity-bound requests
        // above, and forwards whatever bean arrives, null included.
        modelRemote.getSellOrder(sellOrderId)
                .subscribe(new SubscriberToast<SellOrderBean>() {
                    @Override
                    public void onNext(SellOrderBean sellOrder) {
                        view.onOrderQuery(sellOrder);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onOrderQuery(null);
                    }
                });
    }

    @Override
    public void getSellOrder(String sellOrderId) {
        // Same endpoint as orderQuery but delivered to onGetSellOrder, and a null bean from onNext
        // is dropped instead of forwarded.
        modelRemote.getSellOrder(sellOrderId)
                .subscribe(new SubscriberToast<SellOrderBean>() {
                    @Override
                    public void onNext(SellOrderBean sellOrderBean) {
                        if (sellOrderBean != null) {
                            view.onGetSellOrder(sellOrderBean);
                        }
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetSellOrder(null);
                    }
                });
    }

    @Override
    public void getSellOrderList(final boolean onPay, String sellOrderIds) {
        // Filters only by the given order ids; the four other filters are sent as null. onPay is
        // not sent and is handed back with the result so the view can tell which flow asked.
        modelRemote.getSellOrderList(sellOrderIds, null, null, null, null)
                .subscribe(new SubscriberToast<SellOrderListStatBean>() {
                    @Override
                    public void onNext(SellOrderListStatBean sellOrderList) {
                        view.onGetSellOrderList(onPay, sellOrderList);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetSellOrderList(onPay, null);
                    }
                });
    }

    @Override
    public void getWeightList() {
        modelRemote.getWeightList()
                .subscribe(new SubscriberToast<List<WeightBean>>(context) {
                    @Override
                    public void onNext(List<WeightBean> data) {
                        view.onGetWeightList(data);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetWeightList(null);
                    }
                });
    }

    @Override
    public void getCompanyInfo() {
        modelRemote.getCompanyInfo()
                .subscribe(new SubscriberToast<TenantSimpleBean>() {
                    @Override
                    public void onNext(TenantSimpleBean tenantSimple) {
                        view.onGetCompanyInfo(tenantSimple);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetCompanyInfo(null);
                    }
                });
    }

    @Override
    public void getCurrentEmployeeWarehouseList() {
        // Only onNext is overridden, so unlike the other requests here, an empty response produces
        // no view callback.
        modelRemote.getCurrentEmployeeWarehouseList()
                .subscribe(new SubscriberToast<List<WarehouseBean>>(context) {
                    @Override
                    public void onNext(List<WarehouseBean> data) {
                        view.onGetCurrentEmployeeWarehouseList(data);
                    }
                });
    }

    @Override
    public void start() {

    }
}
