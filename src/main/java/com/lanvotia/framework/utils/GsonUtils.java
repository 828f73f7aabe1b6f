/*
 * Wraps one Gson instance for reading and writing JSON.
 */
package com.lanvotia.framework.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;

/**
 * One shared Gson. Empty json gives null. A number read into an untyped value stays a Long when
 * it is whole, so it is written back unchanged.
 */
public class GsonUtils {
    /**
     * Without LONG_OR_DOUBLE an untyped number such as 5 would read as the Double 5.0 and be
     * written back as 5.0.
     */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Takes a Type so that generic targets, such as a list of beans, keep their element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
