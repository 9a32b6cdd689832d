/*
 * Declares the request methods a presenter offers and the callbacks its view receives for sorting
 * work grouped by customer; SortingTaskCustomerPresenter implements the Presenter side. Each
 * request returns nothing and answers later through the matching View callback, called from the
 * network subscriber. Request arguments such as the param object, sortingProdId and isAdd are
 * handed back unchanged with the results.
 */
package com.calmeria.ouryue.farmersorder.module.order.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.param.ChangePriceParam;

import java.math.BigDecimal;
import java.util.List;

public interface SortingTaskCustomerContract {
    interface Presenter extends IBasePresenter {
        void infoByCustomerToApp(SortingTaskCustomerPresenter.SortingTaskCustomerParam param);

        void getCustomerGroups();

        void reset(String sortingProdId);

        /**
         * isAdd is never sent to the server; the presenter returns it with the basket list so the
         * view can tell the two kinds of call apart.
         */
        void getSortingBasket(boolean isAdd);

        void saveSortingBasket(WarehouseSortingBasketBean warehouseSortingBasket);

        void deleteSortingBasket(String sortingBasketId);

        void updateSortingBasket(WarehouseSortingBasketBean warehouseSortingBasket);

        void listSortingProdCategory(List<String> sortingProdId, Boolean isWeight, List<String> skuId, List<String> sellOrderId, String customer);

        void changePrice(SortingTaskDetailBean.ProductsBean detailBean, ChangePriceParam param);

        void updateSellOrder(String sellOrderId, BigDecimal discountAmount, PayWayEnum payWay);
    }

    interface View extends IBaseView {
        /**
         * sortingTaskDetail is null whenever SortingTaskCustomerPresenter's request fails,
         * whatever the error.
         */
        void onGetInfoByCustomer(SortingTaskCustomerPresenter.SortingTaskCustomerParam param, SortingTaskDetailBean sortingTaskDetail);

        void onGetCustomerGroup(CustomerGroupBean customerGroup);

        void onReset(String sortingProdId);

        /**
         * The list is null when the presenter receives an EmptyException instead of data.
         */
        void onGetSortingBasket(List<WarehouseSortingBasketBean> warehouseSortingBaskets, boolean isAdd);

        void onSaveSortingBasket();

        void onDeleteSortingBasket();

        void onUpdateSortingBasket();

        void onListSortingProdCategorys(List<SortingProdCategoryBean> categorys);

        void onChangePrice(SortingTaskDetailBean.ProductsBean detailBean, String changePriceType, BigDecimal realPrice);

        void onUpdateSellOrder();
    }
}
