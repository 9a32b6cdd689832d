/*
 * Opens a two-level category picker as a drop-down under an anchor view. Both tap handlers change
 * the beans in the caller's sortingProdCategoryList in place, refresh the popup's adapters, and
 * then fire the optional CallBack, so the caller reads the new state from its own list. A
 * top-level tap makes that category the only chosen one and swaps the sub list to its children. A
 * sub-level tap recomputes the parent's check flag from its children.
 */
package com.calmeria.ouryue.farmersorder.module.order.helper;

import android.content.Context;
import android.view.View;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.dialog.ProductCategoryPopWindow;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;

import java.util.List;

public class CategoryPopWindowHelper {

    public interface CallBack {
        void callBack();
    }

    public static void show(final Context context, final View showAsView, final List<SortingProdCategoryBean> sortingProdCategoryList, CategoryPopWindowHelper.CallBack callBack){
        View popView = View.inflate(context, R.layout.layout_product_category_pop, null);

        // The width is the anchor's width times 1.2, truncated by the int cast: a 301 px anchor
        // gives 361.2, so the popup is 361 px wide.
        final ProductCategoryPopWindow categoryPopWindow = new ProductCategoryPopWindow(context, popView, (int) (showAsView.getWidth() * 1.2), sortingProdCategoryList);

        categoryPopWindow.setFirstItemOnClickListener(bean -> {
            updateChoose(bean, sortingProdCategoryList);
            categoryPopWindow.getFirstCategoryAdapter().notifyDataSetChanged();


            // Cleared before adding the tapped category's children, so entries from the previously
            // chosen category do not linger.
            categoryPopWindow.getSubCategory().clear();
            categoryPopWindow.getSubCategory().addAll(bean.getChildren());
            categoryPopWindow.getSubCategoryAdapter().notifyDataSetChanged();

            if (callBack != null) callBack.callBack();

        });

        categoryPopWindow.setSubItemOnClickListener(bean -> {
            // Matches the sub bean to its parent by comparing parentId with each top-level
            // productCategoryId. If nothing matches, nothing is refreshed and the callback is not
            // fired.
            SortingProdCategoryBean firstCategoryBean =  getFirstCategoryById(bean.getParentId(), sortingProdCategoryList);
            if (firstCategoryBean == null) return;
            updateSubChoose(firstCategoryBean, firstCategoryBean.getChildren());
            categoryPopWindow.getFirstCategoryAdapter().notifyDataSetChanged();
            categoryPopWindow.getSubCategoryAdapter().notifyDataSetChanged();

            if (callBack != null) callBack.callBack();

        });
        // Shown 10 px below the anchor, with no horizontal offset.
        categoryPopWindow.showAsDropDown(showAsView, 0, 10);
    }




    /**
     * Copies the category's check flag down to its direct children. It then clears chosen on every
     * list entry before setting it on the given one, so exactly one entry ends up chosen. An empty
     * list returns first, which leaves even the tapped category unchanged.
     */
    private static void updateChoose(final SortingProdCategoryBean category, List<SortingProdCategoryBean> categorys) {
        if (CollectionUtil.isEmpty(categorys)) return;

        if (CollectionUtil.isNotEmpty(category.getChildren())) {
            for (SortingProdCategoryBean bean : category.getChildren()) {
                bean.setCheck(category.isCheck());
            }
        }

        for (SortingProdCategoryBean bean : categorys) {
            bean.setChoose(false);
        }

        category.setChoose(true);
    }

    private static void updateSubChoose(final SortingProdCategoryBean firstCategory, List<SortingProdCategoryBean> categorys) {
        if (CollectionUtil.isEmpty(categorys)) return;

        // Example: children checked true, true, false leave the parent unchecked; once the third
        // child is checked, the parent becomes checked.
        firstCategory.setCheck(isAllChoose(categorys));
    }

    private static boolean isAllChoose(List<SortingProdCategoryBean> categorys) {
        // An empty list counts as all checked, although updateSubChoose returns before calling
        // this in that case.
        if (CollectionUtil.isEmpty(categorys)) return true;
        for (SortingProdCategoryBean bean : categorys) {
            if (!bean.isCheck()) return false;
        }
        return true;
    }

    /**
     * Sets the check flag on every category and on up to two levels of its descendants. Anything
     * deeper than the third level is left as it was.
     */
    private static void updateSelect(List<SortingProdCategoryBean> categorys,  boolean isSelect) {
        for (SortingProdCategoryBean bean : categorys) {
            bean.setCheck(isSelect);

            if (CollectionUtil.isEmpty(bean.getChildren())) continue;

            for (SortingProdCategoryBean bean1 : bean.getChildren()) {
                bean1.setCheck(isSelect);

                if (CollectionUtil.isEmpty(bean1.getChildren())) continue;

                for (SortingProdCategoryBean bean2 : bean1.getChildren()) {
                    bean2.setCheck(isSelect);
                }
            }
        }
    }

    /**
     * Linear scan that returns the first match, so with duplicate ids the earlier entry wins.
     * equals is called on firstCategoryId, so that id must not be null.
     */
    private static SortingProdCategoryBean getFirstCategoryById(String firstCategoryId, List<SortingProdCategoryBean> sortingProdCategoryList) {
        for (SortingProdCategoryBean sortingProdCategoryBean : sortingProdCategoryList) {
            if (firstCategoryId.equals(sortingProdCategoryBean.getProductCategoryId())) return sortingProdCategoryBean;
        }
        return null;
    }

    /**
     * Holds one chosen category per level (first, sub and third) as public fields with matching
     * accessors.
     */
    public static class CallBackParam {
        public SortingProdCategoryBean firstCategory;
        public SortingProdCategoryBean subCategory;
        public SortingProdCategoryBean thirdCategory;

        public SortingProdCategoryBean getFirstCategory() {
            return firstCategory;
        }

        public void setFirstCategory(SortingProdCategoryBean firstCategory) {
            this.firstCategory = firstCategory;
        }

        public SortingProdCategoryBean getSubCategory() {
            return subCategory;
        }

        public void setSubCategory(SortingProdCategoryBean subCategory) {
            this.subCategory = subCategory;
        }

        public SortingProdCategoryBean getThirdCategory() {
            return thirdCategory;
        }

        public void setThirdCategory(SortingProdCategoryBean thirdCategory) {
            this.thirdCategory = thirdCategory;
        }
    }


}
