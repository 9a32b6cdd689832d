/*
 * Implements the product sorting-task presenter by mapping each request onto a ModelRemote call
 * and forwarding the result to the view from a SubscriberToast bound to the activity. The product
 * list request does the most work: it translates the sort order and first-category filter, passes
 * id lists through ListUtil.sqilt, reports progress through setRequestSuccess, and turns network
 * and parsing failures into a null list. The basket, reset, customer group and category requests
 * follow the same pattern as SortingTaskCustomerPresenter and treat empty results as success. The
 * view, activity and ModelRemote are set once in the constructor and shared by all requests.
 */
package com.calmeria.ouryue.farmersorder.module.order.presenter;

import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.param.InfoByProductToAppParam;
import com.geekdroid.common.componet.retrofit.EmptyException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class SortingTaskProductPresenter implements SortingTaskProductContract.Presenter {
    private SortingTaskProductContract.View view;
    private ModelRemote modelRemote;
    private BaseActivity context;

    public SortingTaskProductPresenter(BaseActivity context, SortingTaskProductContract.View view) {
        this.view = view;
        modelRemote = new ModelRemote(context);
        this.context = context;
    }

    @Override
    public void infoByProductToApp(InfoByProductToAppParam param) {
        // sortord 1 maps to sortWeightId 3 and sortord 2 maps to 4; any other value leaves it at
        // 0. For example, sortord 2 sends 4 as the sort argument.
        int sortWeightId = 0;
        if (param.sortord == 1) {
            sortWeightId = 3;
        } else if (param.sortord == 2) {
            sortWeightId = 4;
        }

        // A firstCategoryId equal to "1" is sent as null, and any other value, including null, is
        // sent as is. The argument order must match ModelRemote.infoByProductToApp exactly,
        // because many neighbouring parameters share a type and a swap would still compile.
        modelRemote.infoByProductToApp(
                ListUtil.sqilt(param.sortingIds),
                "1".equals(param.firstCategoryId) ? null : param.firstCategoryId,
                param.subCategoryId,
                param.thirdCategoryId,
                param.keyword,
                param.isWeigh,
                param.groupId,
                ListUtil.sqilt(param.productSkuIds),
                ListUtil.sqilt(param.customerIds),
                param.status,
                param.needSellOrderDetail,
                sortWeightId,
                param.onlyLookOutOfRange,
                param.needZero,
                param.getLineIds(),
                ListUtil.sqilt(param.sellOrderIds),
                param.customerGroupId,
                param.orderAttributeId,
                param.getPageNum(),
                param.getPageSize())
                .subscribe(new SubscriberToast<List<SortingTaskProductBean>>(context) {
                    @Override
                    public void onNext(List<SortingTaskProductBean> data) {
                        view.onInfoByProduct(param, data);
                    }

                    // An empty-error result reaches the view as a null list, the same outcome as
                    // the recoverable failures below.
                    @Override
                    public void onEmptyError(int code, String message) {
                        view.onInfoByProduct(param, null);
                    }

                    // HTTP, timeout, connection and JSON syntax failures are absorbed: the dialog
                    // is dismissed here because super.onError is skipped, and the view receives
                    // null with the original param. Any other throwable goes to the
                    // SubscriberToast default handling.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException
                                || e instanceof SocketTimeoutException
                                || e instanceof ConnectException
                                || e instanceof JsonSyntaxException) {
                            waitingDialog.dismiss();
                            view.onInfoByProduct(param, null);
                        } else {
                            super.onError(e);

                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        view.setRequestSuccess(false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.setRequestSuccess(true);
                    }
                });
    }


    @Override
    public void reset(String sortingProdId) {
        // Empty-error counts as a finished reset and reports the same id as success.
        modelRemote.reset(sortingProdId).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object o) {
                view.onReset(sortingProdId);
            }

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

            // EmptyException yields a null list, and isAdd is returned unchanged.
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
        // Only name, weight and weight type are sent; the basket must be non-null because its
        // getters run before subscribing.
        modelRemote.saveSortingBasket(warehouseSortingBasket.getName(), warehouseSortingBasket.getWeight(), warehouseSortingBasket.getWeightTypeId()).subscribe(new SubscriberToast<Object>(context) {
            @Override
            public void onNext(Object o) {
                view.onSaveSortingBasket();
            }

            @Override
            public void onError(Throwable e) {
                // EmptyException counts as a successful save, and the dialog is dismissed here
                // because super.onError is not called on this path.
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
                // Same EmptyException-as-success rule as the save.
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
        // Sends the basket id first, then the same three fields the save uses.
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
    public void getCustomerGroups() {
        modelRemote.getCustomerGroup().subscribe(new SubscriberToast<CustomerGroupBean>(context) {
            @Override
            public void onNext(CustomerGroupBean data) {
                view.onGetCustomerGroup(data);
            }

            // Empty-error gives the view a null group.
            @Override
            public void onEmptyError(int code, String message) {
                view.onGetCustomerGroup(null);
            }
        });
    }

    @Override
    public void listSortingProdCategory(List<String> sortingProdId, Boolean isWeight, List<String> skuId, List<String> sellOrderId, String customer) {
        // Id lists go through ListUtil.sqilt, while isWeight and customer pass through unchanged.
        modelRemote.listSortingProdCategorys(ListUtil.sqilt(sortingProdId),
                isWeight, ListUtil.sqilt(skuId),
                ListUtil.sqilt(sellOrderId), customer)
                .subscribe(new SubscriberToast<List<SortingProdCategoryBean>>(context) {
                    @Override
                    public void onNext(List<SortingProdCategoryBean> data) {
                        view.onListSortingProdCategorys(data);
                    }

                    // Empty-error becomes a null category list.
                    @Override
                    public void onEmptyError(int code, String message) {
                        view.onListSortingProdCategorys(null);
                    }
                });
    }

    @Override
    public void start() {
    }
}
