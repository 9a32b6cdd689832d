/*
 * Singleton that turns raw scale text into a broadcast with the action
 * "STEELYARD_BROADCAST_ACTION". matchValue extracts the first decimal number, and validData
 * decides whether that number is also sent as "VALUE". lastData keeps the previous match so
 * validData can compare against it.
 */
package com.calmeria.ouryue.steelyardlibrary.utils;

import android.content.Context;
import android.content.Intent;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SteelyardUtils {

    /**
     * Starts at "0" and is overwritten after every broadcast, even with "matcher_error".
     */
    private String lastData = "0";
    private static int SEND_DATA_INTERVAL = 1000; // 发送数据时间间隔 单位ms

    private static long lastSendDataTime;
    private static SteelyardUtils instance;

    private SteelyardUtils() {
    }

    /**
     * Lazy creation without synchronization; callers on different threads could each create an
     * instance.
     */
    public static SteelyardUtils getInstance() {
        if (instance == null) {
            instance = new SteelyardUtils();
        }
        return instance;
    }

    /**
     * 字符串提取
     */
    private String matchValue(String readMessage) {
        // 倒序
        if (readMessage.contains("=")) {
            // Text containing "=" is read backwards before matching; for example "12.30=" becomes
            // "=03.21" and the match is "03.21".
            readMessage = new StringBuilder(readMessage).reverse().toString();
        }
        // 正则提取数字
        Pattern pattern = Pattern.compile("\\d+\\.\\d+");
        Matcher matcher = pattern.matcher(readMessage);
        // If nothing matches, group() throws IllegalStateException and the result is
        // "matcher_error".
        matcher.find();
        try {
            return matcher.group();
        } catch (IllegalStateException e) {
            return "matcher_error";
        }
    }

    public void sendDataBroadcast(Context context, SteelyardTypeEnum steelyardType, String originData) {
        Intent steelyardBroadcast = new Intent();
        steelyardBroadcast.setAction("STEELYARD_BROADCAST_ACTION");
        steelyardBroadcast.putExtra("ORIGIN_DATA", originData);
        String value = matchValue(originData);
        steelyardBroadcast.putExtra("MATCH_DATA", value);
        steelyardBroadcast.putExtra("STEELYARD_TYPE", steelyardType);

        // "ORIGIN_DATA", "MATCH_DATA" and "STEELYARD_TYPE" are always sent; "VALUE" is added only
        // when validData accepts the match.
        if (validData(value)) {
            steelyardBroadcast.putExtra("VALUE", value);
        }
        context.sendBroadcast(steelyardBroadcast);
        lastData = value;
    }

    private boolean isCanSendData(String value) {
        if (validData(value)) {
            return true;
        }
        return false;
    }

    /**
     * Rejects "matcher_error" and rejects a value when NumberUtil.divide of lastData and value
     * gives at least ten. A NumberFormatException from either BigDecimal, for example when
     * lastData is "matcher_error", means the value is accepted.
     */
    private boolean validData(String value) {
        if ("matcher_error".equals(value)) {
            return false;
        }
        try {
            BigDecimal divide = NumberUtil.divide(new BigDecimal(lastData), new BigDecimal(value));
            if (NumberUtil.isGtOrEq(divide, BigDecimal.TEN)) {
                return false;
            }
        } catch (NumberFormatException e) {
            //ignore表示文本类型
        }
        return true;
    }

    private boolean validTime() {
        long millis = Calendar.getInstance().getTimeInMillis();
        if (millis - lastSendDataTime > SEND_DATA_INTERVAL) {
            lastSendDataTime = millis;
            return true;
        }
        return false;
    }

}
