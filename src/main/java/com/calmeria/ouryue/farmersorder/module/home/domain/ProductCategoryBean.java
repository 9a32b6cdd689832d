/*
 * Models the two-level product category tree: each instance is a first-level category holding its
 * second-level children, and both levels carry a search flag the app sets. The first level has no
 * id field, so a child's parentId cannot be matched against this bean; the nesting in children is
 * the only link between the levels here.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.util.List;

/**
 * One first-level category of product/category/tree (a JSON list) with its second-level children.
 * search is set by the app while search results are shown.
 */
public class ProductCategoryBean {

    private String categoryName;
    private List<ChildrenBean> children;
    /**
     * Not in the JSON, so it is false after parsing until the app sets it.
     */
    private boolean search;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    /**
     * A second-level category; parentId is the id of its first-level category.
     */
    public static class ChildrenBean {

        /**
         * Id of this second-level category; the first level has no such field.
         */
        private String productCategoryId;
        private String parentId;
        private String categoryName;
        /**
         * Separate from the parent's flag, so setting one does not change the other.
         */
        private boolean search;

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

        public boolean isSearch() {
            return search;
        }

        public void setSearch(boolean search) {
            this.search = search;
        }
    }
}
