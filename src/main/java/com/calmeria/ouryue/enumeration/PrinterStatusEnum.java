/*
 * Maps status strings from a printer to printer states, each carrying a numeric id and a Chinese
 * display label.
 */
package com.calmeria.ouryue.enumeration;

public enum PrinterStatusEnum {
    DISCONNECT(0,"未连接"),
    CONNECTED(1,"已连接"),
    NOT_INK(2,"无碳带"),
    PAUSE(3,"暂停"),
    PRINTING(4,"打印中"),
    OPEN_COVER_HAS_PAPER(5,"开盖有纸"),
    OPEN_COVER_NOT_PAPER(6,"开盖缺纸"),
    TOO_HOT(7,"太热了"),
    LACK_OF_PAPER(8,"缺纸"),
    LABEL_CHECK_ERROR(9,"标签检测错误"),
    CONNECTING(10,"连接中..."),
    CONNECT_FAIL(11,"连接失败");



    private int id;
    private String text;

    PrinterStatusEnum(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * Exact string match: for example "[4]" returns LACK_OF_PAPER, whose own id is 8. So the
     * bracketed number is not the constant's id. Any string not listed, null included, returns
     * DISCONNECT.
     */
    public static PrinterStatusEnum convert(String value) {
        if ("[0]".equals(value)) {
            return CONNECTED;
        } else if ("[4]".equals(value)) {
            return LACK_OF_PAPER;
        } else if ("[2]".equals(value)) {
            return LABEL_CHECK_ERROR;
        } else if ("[8]".equals(value)) {
            return NOT_INK;
        } else if ("[16]".equals(value)) {
            return PAUSE;
        } else if ("[32]".equals(value)) {
            return PRINTING;
        } else if("[65]".equals(value)){
            return OPEN_COVER_HAS_PAPER;
        }else if("[69]".equals(value)){
            return OPEN_COVER_NOT_PAPER;
        }else if("[128]".equals(value)){
            return TOO_HOT;
        }
        if ("PRINTER_STATUS_DISCONNECT".equals(value)){
            return DISCONNECT;
        }
        return DISCONNECT;
    }

}
