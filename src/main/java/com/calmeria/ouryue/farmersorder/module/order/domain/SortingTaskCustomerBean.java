package com.calmeria.ouryue.farmersorder.module.order.domain;

/**
 * Holder of the customer that SortingTaskCustomerProductAdapter shows; no field of it is read.
 */
public class SortingTaskCustomerBean {

    public static class ResultListBean {
    }
}
