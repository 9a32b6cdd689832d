/*
 * Builds delivery-date data for sorting from a start and end date string; the no-argument
 * overloads read the saved range from SharePreferenceUtils and pass it to the two-argument
 * versions. getDeliveryDates expands the range into one formatted string per day.
 * getQuantityByMatrixingMultiple converts a weighed amount using a cached per-unit multiple.
 * clearSortingData removes the saved sorting id.
 */
package com.calmeria.ouryue.farmersorder.module.order.utils;

import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.component.utils.SharePreferenceUtils;
import com.calmeria.ouryue.farmersorder.module.order.param.DeliveryDateSortingIdParam;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公共类
 */

public class SortingUtils {

    public static DeliveryDateSortingIdParam getSortingId() {
        return getSortingId(SharePreferenceUtils.getDeliveryDateStartDate(), SharePreferenceUtils.getDeliveryDateEndDate());
    }

    public static DeliveryDateSortingIdParam getSortingId(String startDateStr, String endDateStr) {
        return null;
    }

    public static void clearSortingData() {
        SharePreferenceUtils.clearDeliveryDateSortingId();
    }


    public static List<String> getDeliveryDates() {
        return getDeliveryDates(SharePreferenceUtils.getDeliveryDateStartDate(), SharePreferenceUtils.getDeliveryDateEndDate());
    }

    public static List<String> getDeliveryDates(String startDateStr, String endDateStr) {
        List<String> list = new ArrayList<>();
        // Both dates start at the current time, so a parse failure still leaves a usable Date; if
        // startDateStr fails to parse, endDateStr is never parsed and both stay at now.
        Date startDate = new Date();
        Date endDate = new Date();

        try {
            startDate = DateUtils.DATE_FORMAT.parse(startDateStr);
            endDate = DateUtils.DATE_FORMAT.parse(endDateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        int dayCount = DateUtils.differentDays(startDate, endDate);

        // The bound is inclusive, so a dayCount of 2 gives i = 0, 1, 2 and three strings, each
        // offset from startDate; a negative dayCount gives an empty list.
        for (int i = 0; i <= dayCount; i++) {
            Date date = DateUtils.getPastDate(-i, startDate);
            list.add(DateUtils.DATE_FORMAT.format(date));
        }

        return list;

    }

    public static BigDecimal getQuantityByMatrixingMultiple(String weightUnitId, BigDecimal totalWeight, BigDecimal basketWeight, Integer sortingWeighSkuDecimalPlace) {
        BigDecimal matrixingMultiple = LocalCacheUtils.getInstance().getWeightMatrixingMultiple(weightUnitId);
        // Net weight is totalWeight minus basketWeight, times the multiple cached for
        // weightUnitId, then passed with the decimal place to NumberUtil.multiply; for example, 12
        // minus 2 with a multiple of 2 gives 20 before that last call.
        return NumberUtil.multiply(sortingWeighSkuDecimalPlace, NumberUtil.multiply(matrixingMultiple, NumberUtil.subtract(totalWeight, basketWeight)));
    }
}
