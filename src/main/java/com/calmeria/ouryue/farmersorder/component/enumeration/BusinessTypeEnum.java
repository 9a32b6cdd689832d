package com.calmeria.ouryue.farmersorder.component.enumeration;

/**
 * 业务类型. The login and customer-list requests carry it, but the app never sets one, so it is
 * always sent as null and names no constant.
 */
public enum BusinessTypeEnum {
}
