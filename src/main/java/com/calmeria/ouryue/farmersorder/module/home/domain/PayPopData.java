/*
 * Pairs one customer with a BigDecimal total amount in public fields, both null until set.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;

import java.math.BigDecimal;

public class PayPopData {
    public CustomerBean.ResultListBean customer;
    public BigDecimal allAmount;
}
