package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the category tree of w/sortingProd/listSortingProdFullCategorys (a JSON list);
 * children holds the next level and is empty on a leaf. check and choose are set by the app's
 * category picker.
 */
public class SortingProdCategoryBean {

    private String productCategoryId;
    private String parentId;
    private String categoryName;
    private List<SortingProdCategoryBean> children = new ArrayList<>();
    private boolean check;
    private boolean choose;

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SortingProdCategoryBean> getChildren() {
        return children;
    }

    public void setChildren(List<SortingProdCategoryBean> children) {
        this.children = children;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
