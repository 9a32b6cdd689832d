package com.calmeria.ouryue.farmersorder.module.home.domain;

/**
 * Result type of ApiInterface.getOrderInfo, which nothing calls; no field is read.
 */
public class OrderInfoBean {
}
