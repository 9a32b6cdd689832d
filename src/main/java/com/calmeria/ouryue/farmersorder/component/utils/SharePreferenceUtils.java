/*
 * Static accessors for app settings: customer and product sort types, scale connection type,
 * delivery date range and times, remember-password, and two feature switches. Each method reads or
 * writes one fixed key through the shared CommonSharePreferenceUtils instance. The keys are inline
 * string literals, so each setter and getter in a pair must spell its key the same way. The
 * integer getters default to 0, remember-password defaults to true, and the two switches default
 * to false.
 */
package com.calmeria.ouryue.farmersorder.component.utils;

public class SharePreferenceUtils {
    public static void setCustomerSortType(int customerSortType) {
        // Uses the same key literal as getCustomerSortType. Renaming one without the other would
        // make the getter return its default.
        CommonSharePreferenceUtils.getInstance().setIntValue("CUSTOMER_SORT_TYPE", customerSortType);
    }

    public static int getCustomerSortType() {
        return CommonSharePreferenceUtils.getInstance().getIntValue("CUSTOMER_SORT_TYPE", 0);
    }

    public static void setProductCustomerSortType(int productCustomerSortType) {
        CommonSharePreferenceUtils.getInstance().setIntValue("PRODUCT_CUSTOMER_SORT_TYPE", productCustomerSortType);
    }

    public static int getProductCustomerSortType() {
        return CommonSharePreferenceUtils.getInstance().getIntValue("PRODUCT_CUSTOMER_SORT_TYPE", 0);
    }

    public static void setSteelyardConnectType(int steelyardConnectType) {
        // The class attaches no meaning to the number and stores whatever int callers pass.
        CommonSharePreferenceUtils.getInstance().setIntValue("STEELYARD_CONNECT_TYPE", steelyardConnectType);
    }

    public static int getSteelyardConnectType() {
        return CommonSharePreferenceUtils.getInstance().getIntValue("STEELYARD_CONNECT_TYPE", 0);
    }
    public static void setDeliveryDateStartDate(String startDate){
        // Dates are kept as strings exactly as passed, and no format is checked here.
        CommonSharePreferenceUtils.getInstance().setStringValue("DELIVERY_DATE_START_DATE", startDate);
    }
    public static String getDeliveryDateStartDate() {
        return CommonSharePreferenceUtils.getInstance().getStringValue("DELIVERY_DATE_START_DATE");
    }

    public static void setDeliveryDateEndDate(String date) {
        CommonSharePreferenceUtils.getInstance().setStringValue("DELIVERY_DATE_END_DATE",date);
    }
    public static String getDeliveryDateEndDate() {
        return CommonSharePreferenceUtils.getInstance().getStringValue("DELIVERY_DATE_END_DATE");
    }

    /**
     * 设置开始时间
     */
    public static void setDeliveryDateStartTime(String startTime) {
        // The start time has its own key, separate from DELIVERY_DATE_START_DATE, so removing one
        // leaves the other in place.
        CommonSharePreferenceUtils.getInstance().setStringValue("DELIVERY_DATE_START_TIME", startTime);
    }

    /**
     * 获取开始时间
     */
    public static String getDeliveryDateStartTime() {
        return CommonSharePreferenceUtils.getInstance().getStringValue("DELIVERY_DATE_START_TIME");
    }
    /**
     * 删除开始时间
     */
    public static void removeDeliveryDateStartTime() {
        // Only the time key is removed, and the stored start date stays.
        CommonSharePreferenceUtils.getInstance().remove("DELIVERY_DATE_START_TIME");
    }



    /**
     * 设置结束时间
     */
    public static void setDeliveryDateEndTime(String endTime) {
        CommonSharePreferenceUtils.getInstance().setStringValue("DELIVERY_DATE_END_TIME", endTime);
    }

    /**
     * 获取结束时间
     */
    public static String getDeliveryDateEndTime() {
        return CommonSharePreferenceUtils.getInstance().getStringValue("DELIVERY_DATE_END_TIME");
    }
    /**
     * 删除结束时间
     */
    public static void removeDeliveryDateEndTime() {
        CommonSharePreferenceUtils.getInstance().remove("DELIVERY_DATE_END_TIME");
    }
    /**
     * 清除配送拣率单维度ID
     */
    public static void clearDeliveryDateSortingId() {
        // Removes a key that none of the setters in this class write.
        CommonSharePreferenceUtils.getInstance().remove("DELIVERY_DATE_SORTING_ID");
    }
    /**
     * 设置记住密码
     */
    public static void setRememberPwd(Boolean ischech) {
        CommonSharePreferenceUtils.getInstance().setBooleanValue("SP_REMEMBER_PWD",ischech);
    }
    public static Boolean getRememberPwd() {
        // Defaults to true, so remember-password stays on until it is explicitly set to false.
        return CommonSharePreferenceUtils.getInstance().getBooleanValue("SP_REMEMBER_PWD",true);
    }

    public static void setOpenNewSortingTask(Boolean isCheck) {
        CommonSharePreferenceUtils.getInstance().setBooleanValue("CB_OPEN_NEW_SORTING_TASK", isCheck);
    }

    public static Boolean getOpenNewSortingTask() {
        // If the key holds a value of another type, the read throws ClassCastException. The bad
        // entry is then removed and false is returned, so the next read finds no key and uses the
        // default.
        Boolean isCheck = false;
        try {
            isCheck = CommonSharePreferenceUtils.getInstance().getBooleanValue("CB_OPEN_NEW_SORTING_TASK", false);
        } catch (ClassCastException e) {
            CommonSharePreferenceUtils.getInstance().remove("CB_OPEN_NEW_SORTING_TASK");
        }
        return isCheck;
    }
    public static void setOpenDeliveryBasket(Boolean isCheck) {
        CommonSharePreferenceUtils.getInstance().setBooleanValue("CB_OPEN_DELIVERY_BASKET", isCheck);
    }

    public static Boolean getOpenDeliveryBasket() {
        // Uses the same recovery as getOpenNewSortingTask, applied to the basket switch key.
        Boolean isCheck = false;
        try {
            isCheck = CommonSharePreferenceUtils.getInstance().getBooleanValue("CB_OPEN_DELIVERY_BASKET", false);
        } catch (ClassCastException e) {
            CommonSharePreferenceUtils.getInstance().remove("CB_OPEN_DELIVERY_BASKET");
        }
        return isCheck;
    }
}
