/*
 * Declares the request methods and view callbacks for sorting tasks listed by product, implemented
 * by SortingTaskProductPresenter. Each request answers through a matching View callback rather
 * than a return value, and arguments such as param, sortingProdId and isAdd come back unchanged.
 */
package com.calmeria.ouryue.farmersorder.module.order.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.param.InfoByProductToAppParam;

import java.util.List;

public interface SortingTaskProductContract {
    interface Presenter extends IBasePresenter {

        void infoByProductToApp(InfoByProductToAppParam param);

        void reset(String sortingProdId);

        void getSortingBasket(boolean isAdd);

        void saveSortingBasket(WarehouseSortingBasketBean warehouseSortingBasket);

        void deleteSortingBasket(String sortingBasketId);

        void updateSortingBasket(WarehouseSortingBasketBean warehouseSortingBasket);

        void getCustomerGroups();

        void listSortingProdCategory(List<String> sortingProdId, Boolean isWeight, List<String> skuId, List<String> sellOrderId, String customer);

    }

    interface View extends IBaseView {

        /**
         * sortingTaskProducts is null when the result is empty or when an HTTP, timeout,
         * connection or JSON syntax error occurs.
         */
        void onInfoByProduct(InfoByProductToAppParam param, List<SortingTaskProductBean> sortingTaskProducts);

        /**
         * Called with false when the product request starts and with true only when it completes
         * normally.
         */
        void setRequestSuccess(Boolean requestSuccess);

        void onReset(String sortingProdId);

        void onGetSortingBasket(List<WarehouseSortingBasketBean> warehouseSortingBaskets, boolean isAdd);

        void onSaveSortingBasket();

        void onDeleteSortingBasket();

        void onUpdateSortingBasket();

        void onGetCustomerGroup(CustomerGroupBean customerGroup);

        void onListSortingProdCategorys(List<SortingProdCategoryBean> categorys);
    }
}
