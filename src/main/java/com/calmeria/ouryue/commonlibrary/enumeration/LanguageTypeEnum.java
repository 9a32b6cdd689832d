/*
 * Defines the selectable app languages, each a language code plus an optional country code, with
 * xt meaning follow the system. Two convertEnum overloads map either separate lang and country
 * strings or one joined lang_country string back to a constant, and both fall back to xt when
 * nothing matches.
 */
package com.calmeria.ouryue.commonlibrary.enumeration;

import java.io.Serializable;

/**
 * 功能描述：语言类型
 */
public enum LanguageTypeEnum implements Serializable {

    xt(0, "xt", "", "跟随系统"),
    en(1, "en", "", "英文"),
    zh_CN(2, "zh", "CN", "简体中文"),
    zh_TW(3, "zh", "TW", "繁体中文"),

    ;

    private int id;
    private String lang;
    private String country;
    private String text;

    LanguageTypeEnum(int id, String lang, String country, String text) {
        this.id = id;
        this.lang = lang;
        this.country = country;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static LanguageTypeEnum convertEnum(String lang, String country) {
        // Both parts must match exactly; null or unknown input fails every equals and falls
        // through to xt, e.g. ("zh", "HK") gives xt.
        if (xt.lang.equals(lang) && xt.country.equals(country)) {
            return xt;
        } else if (en.lang.equals(lang) && en.country.equals(country)) {
            return en;
        } else if (zh_CN.lang.equals(lang) && zh_CN.country.equals(country)) {
            return zh_CN;
        } else if (zh_TW.lang.equals(lang) && zh_TW.country.equals(country)) {
            return zh_TW;
        }
        return xt;
    }

    public static LanguageTypeEnum convertEnum(String langCountry) {
        // Keys are built as lang + "_" + country, so en only matches "en_" with a trailing
        // underscore; plain "en" falls back to xt, while "zh_TW" gives zh_TW.
        if ((xt.lang + "_" + xt.country).equals(langCountry)) {
            return xt;
        } else if ((en.lang + "_" + en.country).equals(langCountry)) {
            return en;
        } else if ((zh_CN.lang + "_" + zh_CN.country).equals(langCountry)) {
            return zh_CN;
        } else if ((zh_TW.lang + "_" + zh_TW.country).equals(langCountry)) {
            return zh_TW;
        }
        return xt;
    }
}
