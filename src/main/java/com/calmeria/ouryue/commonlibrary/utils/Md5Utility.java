package com.calmeria.ouryue.commonlibrary.utils;

public class Md5Utility {

    /**
     * Lower-case hex MD5 of the UTF-8 text, the same form as the login password.
     */
    public static String getStringMD5(String text) {
        return MD5Util.getPassoword(text);
    }
}
