/*
 * Builds model objects from server JSON with Gson: one object from a JSON object, or a list from a
 * JSON array by converting each element in order with a single Gson instance.
 */
package cn.evvatra.fenxiangbei.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 由服务器返回的JSON生成对象
 */
public class BaseModel implements Serializable {

    public static <T> T createByJSON(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    public static <T> List<T> createByJSONArray(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // getAsJsonArray throws IllegalStateException when the text is not a JSON array; an empty
        // array gives an empty list.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

}
