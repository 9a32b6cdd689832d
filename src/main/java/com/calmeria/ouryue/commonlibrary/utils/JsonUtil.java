package com.calmeria.ouryue.commonlibrary.utils;

import com.google.gson.Gson;

import java.util.List;

/**
 * JSON through Gson, so what is written here reads back with a plain new Gson().
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    /**
     * Null for null or empty text; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String listToJson(List<?> list) {
        return GSON.toJson(list);
    }
}
