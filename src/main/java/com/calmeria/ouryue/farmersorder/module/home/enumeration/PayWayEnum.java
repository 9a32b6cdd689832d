/*
 * Enumerates the payment methods an order can use, pairing each with a numeric code and display
 * label through BaseEnum. A stored code is turned back into a constant by convertEnum. Codes 1 to
 * 11 run in sequence, and the barcode WeChat payment jumps to 51, so the code is not the ordinal.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

public enum PayWayEnum implements BaseEnum {

    /**
     * 货到付款
     */
    COD(1, "货到付款"),

    /**
     * 余额
     */
    BALANCE(2, "余额"),

    /**
     * 微信支付
     */
    WX_PAY(3, "微信支付"),

    /**
     * 账期
     */
    ACCOUNT_PERIOD(4, "账期"),

    /**
     * 现金
     */
    CASH(5, "现金"),

    /**
     * 支付宝支付
     */
    ALIPAY(6, "支付宝支付"),

    /**
     * 收钱吧
     */
    SHOUQIANBA(7, "收钱吧"),

    /**
     * 标记收款-微信
     */
    SIGN_WEIXIN(8, "标记收款-微信"),

    /**
     * 标记收款-支付宝
     */
    SIGN_ALIPAY(9, "标记收款-支付宝"),

    /**
     * 标记收款-银联
     */
    SIGN_UNION_PAY(10, "标记收款-银联"),

    /**
     * 标记收款-其他
     */
    SIGN_OTHER(11, "标记收款-其他"),

    /**
     * 微信付款码(条码)
     */
    WX_MICRO_PAY(51, "微信付款码");

    private int id;
    private String text;

    /**
     * Stores the code and label given in the constant list. Nothing else writes these fields.
     */
    PayWayEnum(int id, String text) {

        this.id = id;
        this.text = text;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Resolves a stored payment code with one case per constant. Every defined code maps back to
     * its own constant, so a round trip through getId then convertEnum is lossless for known
     * values.
     */
    public static PayWayEnum convertEnum(int code) {

        switch (code) {
            case 1:
                return PayWayEnum.COD;
            case 2:
                return PayWayEnum.BALANCE;
            case 3:
                return PayWayEnum.WX_PAY;
            case 4:
                return PayWayEnum.ACCOUNT_PERIOD;
            case 5:
                return PayWayEnum.CASH;
            case 6:
                return PayWayEnum.ALIPAY;
            case 7:
                return PayWayEnum.SHOUQIANBA;
            case 8:
                return PayWayEnum.SIGN_WEIXIN;
            case 9:
                return PayWayEnum.SIGN_ALIPAY;
            case 10:
                return PayWayEnum.SIGN_UNION_PAY;
            case 11:
                return PayWayEnum.SIGN_OTHER;
            case 51:
                return PayWayEnum.WX_MICRO_PAY;
            default:
                break;
        }

        // Unrecognised codes fall back to SHOUQIANBA rather than null or an exception. For
        // example, convertEnum(12) or convertEnum(0) yields SHOUQIANBA, the same result as
        // convertEnum(7). Callers never receive null from this method.
        return PayWayEnum.SHOUQIANBA;
    }
}
