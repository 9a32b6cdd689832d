package com.calmeria.ouryue.domain;

import com.calmeria.ouryue.farmersorder.module.home.domain.FarmerOrderToSalesReportBean;

/**
 * A sales report to print, parsed from the JSON the bill H5 page sends: the report figures of
 * FarmerOrderToSalesReportBean, plus the tenant and employee names that the app fills in from the
 * signed-in user.
 */
public class FarmerOrderSalesReportPrintData extends FarmerOrderToSalesReportBean {

    private String tenantName;
    private String employeeName;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
