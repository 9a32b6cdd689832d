/*
 * Bundles a creation time string, one customer and a list of cart lines into one object with plain
 * getters and setters. Because it implements Serializable, writing it out needs the customer and
 * every line in the list to be serializable as well.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;

import java.io.Serializable;
import java.util.List;

public class HangUpData implements Serializable {

    private String creationTime;
    private CustomerBean.ResultListBean customer;
    /**
     * Stored and returned as the same list reference, not a copy, so a caller's later edits show
     * here.
     */
    private List<ShoppingCartBean.ResultListBean> shoppingCarts;

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public CustomerBean.ResultListBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean.ResultListBean customer) {
        this.customer = customer;
    }

    public List<ShoppingCartBean.ResultListBean> getShoppingCarts() {
        return shoppingCarts;
    }

    public void setShoppingCarts(List<ShoppingCartBean.ResultListBean> shoppingCarts) {
        this.shoppingCarts = shoppingCarts;
    }
}
