package com.calmeria.ouryue.farmersorder.module.home.domain;

/**
 * The tenant's contact details from company/info, kept as Gson JSON by LocalCacheUtils and
 * printed on tickets.
 */
public class TenantSimpleBean {

    private String principal;
    private String principalMobile;
    private String address;

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getPrincipalMobile() {
        return principalMobile;
    }

    public void setPrincipalMobile(String principalMobile) {
        this.principalMobile = principalMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
