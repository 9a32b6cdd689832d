package com.calmeria.ouryue.commonlibrary.model.constant;

/**
 * 首页Fragment相关的Tag常量
 */
public class FragmentTagConstant {

    /**
     * 首页
     */
    public static final String FRAGMENT_HOME_TAG = "FRAGMENT_HOME_TAG";

    /**
     * 我的
     */
    public static final String FRAGMENT_MINE_TAG = "FRAGMENT_MINE_TAG";
    /**
     * 订单
     */
    public static final String FRAGMENT_ORDER_TAG = "FRAGMENT_ORDER_TAG";
    /**
     * 客户
     */
    public static final String FRAGMENT_CUSTOMER_TAG = "FRAGMENT_CUSTOMER_TAG";
    /**
     * 货源
     */
    public static final String FRAGMENT_PRODUCT_TAG = "FRAGMENT_PRODUCT_TAG";
    /**
     * 账单
     */
    public static final String FRAGMENT_BILL_TAG = "FRAGMENT_BILL_TAG";

}
