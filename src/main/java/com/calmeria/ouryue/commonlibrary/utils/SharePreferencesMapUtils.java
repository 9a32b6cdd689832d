/*
 * Saves a String-to-String map as a JSON array in the private preference file "map" under the
 * single key deliveryDateAndSortingId, and reads it back into a HashMap. Each entry becomes an
 * object whose deliveryDate field holds the map key and sortingId the value, so the writer and
 * reader must agree on these field names, the file and the key.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class SharePreferencesMapUtils {

    /**
     * A null map writes nothing, and an empty map stores "[]", which reads back as an empty map.
     * Each call replaces the whole stored list rather than merging; for example {"a"="1"} is
     * stored as [{"deliveryDate":"a","sortingId":"1"}].
     */
    public static void putHashMapData(Context context, Map<String, String> map) {
        if (null != map) {
            JSONStringer jsonStringer = new JSONStringer();
            try {
                jsonStringer.array();
                for (String deliveryDate : map.keySet()) {
                    jsonStringer.object();
                    jsonStringer.key("deliveryDate");
                    jsonStringer.value(deliveryDate);
                    jsonStringer.key("sortingId");
                    jsonStringer.value(map.get(deliveryDate));
                    jsonStringer.endObject();
                }
                jsonStringer.endArray();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SharedPreferences sp = context.getSharedPreferences("map", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("deliveryDateAndSortingId", jsonStringer.toString());
            // apply saves asynchronously, so this returns before the value reaches disk, though
            // reads through SharedPreferences in the same process see it at once.
            editor.apply();
        }
    }

    /**
     * Returns an empty map when nothing has been saved.
     */
    public static Map<String, String> getHashMapData(Context context) {
        Map<String, String> map = new HashMap<>();
        SharedPreferences sp = context.getSharedPreferences("map", Context.MODE_PRIVATE);
        //读取String
        String jsonStr = sp.getString("deliveryDateAndSortingId", "");
        if (jsonStr.length() > 0) {
            //生成JSONTokener对象
            JSONTokener jsonTokener = new JSONTokener(jsonStr);
            JSONArray jsonArray;
            try {
                // A parse error stops the loop, but entries read before it stay in the returned
                // map.
                jsonArray = (JSONArray) jsonTokener.nextValue();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    map.put(jsonObject.getString("deliveryDate"), jsonObject.getString("sortingId"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
