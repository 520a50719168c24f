/*
 * Parses one JSON object into a FeaturedGame that the constructor creates. parse fills its fields
 * through getInt, getString and getStringArray. Each helper returns the given default when the
 * object or key is missing or the value can't be read. getGame returns that same instance whether
 * or not parse ran or succeeded.
 */
package com.evnetia.star;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeaturedGameParser {
	
	private FeaturedGame game;
	private String json;
	
	public FeaturedGameParser(String json) {
		this.json = json;
		game = new FeaturedGame();
	}
	
	public int getInt(JSONObject object, String key, int defaultValue) {
		int result = defaultValue;
		if (object != null && object.has(key)) {
			try {
				// Reads any value through its text form, so both 7 and "7 " give 7, while a
				// non-numeric value is logged and the default is kept.
				result = Integer.parseInt(object.get(key).toString().trim());
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public FeaturedGame getGame() {
		return game;
	}
	
	public String getString(JSONObject object, String key, String defaultValue) {
		String result = defaultValue;
		if (object != null && object.has(key)) {
			try {
				result = object.get(key).toString().trim();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public String[] getStringArray(JSONObject object, String key, String[] defaultValue) {
		String[] result = defaultValue;
		if (object != null && object.has(key)) {
			try {
				JSONArray arr = object.getJSONArray(key);
				List list = new ArrayList();
				int count = arr.length();
				for (int i = 0; i < count; i++) {
					// Concatenating with an empty string makes each element a String. An exception
					// at any element drops the whole list and keeps the default.
					list.add("" + arr.getString(i));
				}
				result = (String[]) list.toArray(new String[0]);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public void parse() {
		try {
			// Malformed JSON throws here and leaves the game with only its field defaults, such as
			// the name Featured Game and priority 0.
			JSONObject object = new JSONObject(json);
			if (object != null) {
				game.imageUrl = getString(object, "img", "");
				game.actionUrl = getString(object, "action", "");
				game.packageName = getString(object, "pname", "");
				// A missing or unreadable duration becomes 5.
				game.duration = getInt(object, "duration", 5);
				game.filters = getStringArray(object, "filters", new String[0]);
				game.okKeywords = getStringArray(object, "ok", new String[0]);
				game.closeKeywords = getStringArray(object, "close", new String[0]);
				// Splitting always yields at least one element: a missing tag gives an array
				// holding one empty string, and "a,b" gives two tags.
				game.tags = getString(object, "tag", "").split(",");
				// rating, priority, iconUrl and the locale fields are not set by parse.
				game.name = getString(object, "name", "Featured Game");
			}
		} catch (JSONException e) {
		} catch (Exception e) {
		}
	}
}
