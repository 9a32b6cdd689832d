/*
 * Carries one customer employee's data as plain fields with getters and setters. These cover ids,
 * contact and login details, status and business type with their text labels, school, grade and
 * class ids, allergy notes and the state of automatic ordering. Nothing is derived or checked, so
 * paired values such as statusId and statusText agree only if callers set both.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks; every field is a String, a primitive or an
 * Integer, so default Java serialization writes all of them.
 */
public class TenantCustomerEmployeeBean implements Serializable {

    private String customerEmployeeId;
    private String customerId;
    private String employeeAccount;
    private String headImg;
    private String mobile;
    /**
     * Primitive int, so an unset status reads as 0 and cannot be told apart from a real 0;
     * statusText is never filled from it.
     */
    private int statusId;
    private String statusText;
    private String realName;
    private String creationTime;
    private String openId;
    /**
     * Also a primitive defaulting to 0, with its text label stored separately in businessTypeText.
     */
    private int businessTypeId;
    private String businessTypeText;
    private String cerId;
    private String schoolId;
    private String gradeId;
    private String classId;
    /**
     * A String, not a boolean; this class never parses it, so callers decide which text means yes.
     */
    private String isAutoOrder;  //是否自动下单
    private String customerRegionId;

    private String customAllergy;//自定义过敏原

    /**
     * The last, next and operation times for automatic ordering are strings kept as given; nothing
     * here computes the next time from the last.
     */
    private String lastAutoOrderTime;//上次自动下单操作时间

    /**
     * Boxed Integer that stays null until set, unlike the int fields, so unboxing it early throws
     * NullPointerException.
     */
    private Integer autoEachMealQuantity;//每餐均值

    private String nextAutoOrderTime;//下次自动下单操作时间

    private String autoOrderOperationTime;//自动下单操作时间

    private String autoOrderFailureCause;//自动下单失败原因

    /**
     * Selection flag read through isChoose and written through setChoose; it starts false.
     */
    private  boolean isChoose;


    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCustomerEmployeeId() {
        return customerEmployeeId;
    }

    public void setCustomerEmployeeId(String customerEmployeeId) {
        this.customerEmployeeId = customerEmployeeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEmployeeAccount() {
        return employeeAccount;
    }

    public void setEmployeeAccount(String employeeAccount) {
        this.employeeAccount = employeeAccount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public String getCerId() {
        return cerId;
    }

    public void setCerId(String cerId) {
        this.cerId = cerId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getIsAutoOrder() {
        return isAutoOrder;
    }

    public void setIsAutoOrder(String isAutoOrder) {
        this.isAutoOrder = isAutoOrder;
    }

    public String getCustomerRegionId() {
        return customerRegionId;
    }

    public void setCustomerRegionId(String customerRegionId) {
        this.customerRegionId = customerRegionId;
    }

    public String getCustomAllergy() {
        return customAllergy;
    }

    public void setCustomAllergy(String customAllergy) {
        this.customAllergy = customAllergy;
    }

    public String getLastAutoOrderTime() {
        return lastAutoOrderTime;
    }

    public void setLastAutoOrderTime(String lastAutoOrderTime) {
        this.lastAutoOrderTime = lastAutoOrderTime;
    }

    public Integer getAutoEachMealQuantity() {
        return autoEachMealQuantity;
    }

    public void setAutoEachMealQuantity(Integer autoEachMealQuantity) {
        this.autoEachMealQuantity = autoEachMealQuantity;
    }

    public String getNextAutoOrderTime() {
        return nextAutoOrderTime;
    }

    public void setNextAutoOrderTime(String nextAutoOrderTime) {
        this.nextAutoOrderTime = nextAutoOrderTime;
    }

    public String getAutoOrderOperationTime() {
        return autoOrderOperationTime;
    }

    public void setAutoOrderOperationTime(String autoOrderOperationTime) {
        this.autoOrderOperationTime = autoOrderOperationTime;
    }

    public String getAutoOrderFailureCause() {
        return autoOrderFailureCause;
    }

    public void setAutoOrderFailureCause(String autoOrderFailureCause) {
        this.autoOrderFailureCause = autoOrderFailureCause;
    }
}
