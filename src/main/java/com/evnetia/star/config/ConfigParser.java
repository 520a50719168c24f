/*
 * Turns JSON text from the online parameters into a flat string map or an ordered list of AdEntry
 * networks, swallowing any parse error.
 */
package com.evnetia.star.config;

import com.evnetia.star.model.AdEntry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the online parameters, each a JSON object.
 */
public class ConfigParser {
    /** The object's top-level values as strings; empty for blank or broken text. */
    public static Map parse(String json) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values become strings: {"a":1,"b":{"c":true}} gives a="1" and b="{\"c\":true}",
                // and a JSON null gives "null".
                map.put(key, object.get(key).toString());
            }
        } catch (Exception e) {
            // Clearing makes any failure return an empty map, never part of one.
            map.clear();
        }
        return map;
    }

    /** The networks of the object's "list", in order; empty when there is none. */
    public List parseAds(String json) {
        List<AdEntry> list = new ArrayList<AdEntry>();
        try {
            JSONArray array = new JSONObject(json).getJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                AdEntry entry = new AdEntry();
                // An item without "network" throws and ends the loop; the items read before it
                // stay in the list.
                entry.network = array.getJSONObject(i).getString("network");
                // A missing or unreadable weight becomes 0, so
                // [{"network":"x","weight":3},{"network":"y"}] gives x 3 and y 0.
                entry.weight = array.getJSONObject(i).optInt("weight", 0);
                list.add(entry);
            }
        } catch (Exception e) {
            // Ignore
        }
        return list;
    }
}
