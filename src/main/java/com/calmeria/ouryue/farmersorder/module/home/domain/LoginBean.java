/*
 * Holds the signed-in employee's session: the token and tenant keys from login, display fields
 * such as company and real name, the identity names, and three values the app adds afterwards.
 * Because the whole object is stored as JSON and read back, any field added here is saved with it,
 * and a renamed field reads back as null from a copy stored before the rename.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.util.List;

/**
 * The signed-in employee from guest/login, kept as Gson JSON by LocalCacheUtils. identitys holds
 * Constant.IDENTITY_* names and must be a list, never null. pwd, anonymousCustomerId and
 * amountSkuId are set by the app after login.
 */
public class LoginBean {

    /**
     * Null until a login response has filled it.
     */
    private String token;
    /**
     * tenantId and tenantCode are separate keys; neither is derived from the other here.
     */
    private String tenantId;
    private String tenantCode;
    private String companyName;
    private String employeeAccount;
    private String realName;
    private String employeeBusinessTypeText;
    /**
     * Test membership with contains() against the Constant.IDENTITY_* values; a null list would
     * make such a call throw NullPointerException.
     */
    private List<String> identitys;
    /**
     * Not part of the login JSON; whatever the app stores here is saved by LocalCacheUtils with
     * the rest of the bean.
     */
    private String pwd;
    private String anonymousCustomerId;
    private String amountSkuId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEmployeeAccount() {
        return employeeAccount;
    }

    public void setEmployeeAccount(String employeeAccount) {
        this.employeeAccount = employeeAccount;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getEmployeeBusinessTypeText() {
        return employeeBusinessTypeText;
    }

    public void setEmployeeBusinessTypeText(String employeeBusinessTypeText) {
        this.employeeBusinessTypeText = employeeBusinessTypeText;
    }

    public List<String> getIdentitys() {
        return identitys;
    }

    public void setIdentitys(List<String> identitys) {
        this.identitys = identitys;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAnonymousCustomerId() {
        return anonymousCustomerId;
    }

    public void setAnonymousCustomerId(String anonymousCustomerId) {
        this.anonymousCustomerId = anonymousCustomerId;
    }

    public String getAmountSkuId() {
        return amountSkuId;
    }

    public void setAmountSkuId(String amountSkuId) {
        this.amountSkuId = amountSkuId;
    }
}
