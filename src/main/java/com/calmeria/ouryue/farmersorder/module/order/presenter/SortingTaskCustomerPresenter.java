/*
 * Implements the customer sorting-task presenter by turning each contract request into a
 * ModelRemote call and subscribing with a SubscriberToast bound to the activity. Results reach the
 * view only through the matching View callback, invoked inside the subscriber, so nothing is
 * returned to the caller. The view, activity and ModelRemote are fixed at construction and shared
 * by every request. Many handlers treat an empty-error or an EmptyException the same as success,
 * so the view is still notified, while other errors go to the SubscriberToast default handling.
 */
package com.calmeria.ouryue.farmersorder.module.order.presenter;

import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.ChangePriceParam;
import com.geekdroid.common.componet.retrofit.EmptyException;

import java.math.BigDecimal;
import java.util.List;

public class SortingTaskCustomerPresenter implements SortingTaskCustomerContract.Presenter {
    private SortingTaskCustomerContract.View view;
    private ModelRemote modelRemote;
    private BaseActivity context;

    /**
     * The ModelRemote is built from the same activity that each SubscriberToast receives, and view
     * must be non-null before any request finishes because every callback calls it directly.
     */
    public SortingTaskCustomerPresenter(BaseActivity context, SortingTaskCustomerContract.View view) {
        this.context = context;
        this.view = view;
        modelRemote = new ModelRemote(context);
    }


    @Override
    public void infoByCustomerToApp(SortingTaskCustomerParam param) {
        modelRemote.infoByCustomerToApp(param).subscribe(new SubscriberToast<SortingTaskDetailBean>(context) {
            @Override
            public void onNext(SortingTaskDetailBean data) {
                view.onGetInfoByCustomer(param, data);
            }

            // Every error, not only empty ones, becomes a null detail for the view, and
            // super.onError is not called, so the SubscriberToast default error handling is
            // skipped here.
            @Override
            public void onError(Throwable e) {
                view.onGetInfoByCustomer(param, null);
            }
        });
    }

    @Override
    public void getCustomerGroups() {
        modelRemote.getCustomerGroup().subscribe(new SubscriberToast<CustomerGroupBean>(context) {
            @Override
            public void onNext(CustomerGroupBean data) {
                view.onGetCustomerGroup(data);
            }

            // An empty-error result is reported as a null group.
            @Override
            public void onEmptyError(int code, String message) {
                view.onGetCustomerGroup(null);
            }
        });
    }

    @Override
    public void reset(String sortingProdId) {
        modelRemote.reset(sortingProdId).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object o) {
                view.onReset(sortingProdId);
            }

            // An empty-error result counts as a finished reset and reports the same id that
            // success does.
            @Override
            public void onEmptyError(int code, String message) {
                view.onReset(sortingProdId);
            }
        });

    }

    @Override
    public void getSortingBasket(boolean isAdd) {
        modelRemote.getSortingBasket().subscribe(new SubscriberToast<List<WarehouseSortingBasketBean>>(context) {
            @Override
            public void onNext(List<WarehouseSortingBasketBean> warehouseSortingBaskets) {
                view.onGetSortingBasket(warehouseSortingBaskets, isAdd);
            }

            // EmptyException yields a null list rather than an error; isAdd is passed back
            // unchanged in both branches.
            @Override
            public void onError(Throwable e) {
                if (e instanceof EmptyException) {
                    view.onGetSortingBasket(null, isAdd);
                } else {
                    super.onError(e);
                }
            }
        });
    }

    @Override
    public void saveSortingBasket(WarehouseSortingBasketBean warehouseSortingBasket) {
        // Only name, weight and weight type are sent, and warehouseSortingBasket must be non-null
        // because its getters are called before the request starts.
        modelRemote.saveSortingBasket(warehouseSortingBasket.getName(), warehouseSortingBasket.getWeight(), warehouseSortingBasket.getWeightTypeId()).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object o) {
                view.onSaveSortingBasket();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is skipped on this path, so the inherited waitingDialog is
                // dismissed here before the view is told the save finished.
                if (e instanceof EmptyException) {
                    waitingDialog.dismiss();
                    view.onSaveSortingBasket();
                } else {
                    super.onError(e);
                }
            }
        });
    }

    @Override
    public void deleteSortingBasket(String sortingBasketId) {
        modelRemote.deleteSortingBasket(sortingBasketId).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object o) {
                view.onDeleteSortingBasket();
            }

            @Override
            public void onError(Throwable e) {
                // As in saveSortingBasket, EmptyException counts as success, with the dialog
                // dismissed here because super.onError is not called.
                if (e instanceof EmptyException) {
                    waitingDialog.dismiss();
                    view.onDeleteSortingBasket();
                } else {
                    super.onError(e);
                }
            }

        });
    }

    @Override
    public void updateSortingBasket(WarehouseSortingBasketBean warehouseSortingBasket) {
        // Unlike the save, this also sends the basket id as the first argument.
        modelRemote.updateSortingBasket(warehouseSortingBasket.getSortingBasketId(),
                warehouseSortingBasket.getName(), warehouseSortingBasket.getWeight(),
                warehouseSortingBasket.getWeightTypeId()).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object o) {
                view.onUpdateSortingBasket();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof EmptyException) {
                    waitingDialog.dismiss();
                    view.onUpdateSortingBasket();
                } else {
                    super.onError(e);
                }
            }

        });
    }

    @Override
    public void listSortingProdCategory(List<String> sortingProdId, Boolean isWeight, List<String> skuId, List<String> sellOrderId, String customer) {
        // The three id lists each pass through ListUtil.sqilt before the call, while isWeight and
        // customer are passed as given.
        modelRemote.listSortingProdCategorys(ListUtil.sqilt(sortingProdId),
                isWeight, ListUtil.sqilt(skuId),
                ListUtil.sqilt(sellOrderId), customer)
                .subscribe(new SubscriberToast<List<SortingProdCategoryBean>>(context) {
                    @Override
                    public void onNext(List<SortingProdCategoryBean> data) {
                        view.onListSortingProdCategorys(data);
                    }

                    // Empty-error results are delivered as a null category list.
                    @Override
                    public void onEmptyError(int code, String message) {
                        view.onListSortingProdCategorys(null);
                    }
                });
    }

    @Override
    public void changePrice(SortingTaskDetailBean.ProductsBean detailBean, ChangePriceParam param) {
        // On success or empty-error the view gets the original detailBean plus the sorting product
        // id and special SKU price read back from param; the server's response object is ignored.
        modelRemote.changePrice(param).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object data) {
                view.onChangePrice(detailBean, param.getSortingProdId(), param.getSpecialSkuPrice());
            }

            @Override
            public void onEmptyError(int code, String message) {
                view.onChangePrice(detailBean, param.getSortingProdId(), param.getSpecialSkuPrice());
            }
        });
    }

    @Override
    public void updateSellOrder(String sellOrderId, BigDecimal discountAmount, PayWayEnum payWay) {
        // payWay must be non-null since getId() is called on it, and only that id is sent.
        modelRemote.updateSellOrder(sellOrderId, discountAmount, payWay.getId()).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object data) {
                view.onUpdateSellOrder();
            }

            @Override
            public void onEmptyError(int code, String message) {
                view.onUpdateSellOrder();
            }
        });
    }

    /**
     * Required by IBasePresenter but does nothing here; every load is started by an explicit
     * request method.
     */
    @Override
    public void start() {
    }

    /**
     * Mutable holder of filter values for infoByCustomerToApp; the same instance is handed back in
     * onGetInfoByCustomer, so values set before the call, such as isRefresh, can still be read
     * when the result arrives.
     */
    public static class SortingTaskCustomerParam {

        public boolean isRefresh;

        public String customerId;
        public String keyword;
        public String firstCategoryId;
        public String subCategoryId;
        public String thirdCategoryId;
        public List<String> sortingIds;
        public boolean onlyLookOutOfRange;
        public SortingStatusEnum status;
        public String sellOrderId;
        public String basket;
        public String customerGroupId;
        public boolean needSellOrderDetail;
        public String customerEmployeeId;
        /**
         * needZero is a boxed Boolean, so unlike the primitive flags above it can be left null.
         */
        public Boolean needZero;
    }
}
