package com.hz.sdk.core.json;

import org.json.JSONArray;

/**
 * JSON to objects through fastjson (public fields or bean properties).
 */
public class JSON {

    public static <T> T parseObject(String text, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(text, clazz);
    }

    public static <T> JList<T> parseList(JSONArray array, Class<T> clazz) {
        JList<T> list = new JList<>();
        list.addAll(com.alibaba.fastjson.JSON.parseArray(array.toString(), clazz));
        return list;
    }
}
