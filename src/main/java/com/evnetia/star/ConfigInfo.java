/*
 * Parses one config JSON string into five lists. load reads the games, banners and apps arrays in
 * turn. Each game yields a FeaturedGame and an AdEntry whose filters are the game's tags; each
 * banner yields a BannerEntry and an AdEntry; each app yields an AdItem. A missing array simply
 * skips its loop, and the lists should be read only after load returns.
 */
package com.evnetia.star;

import com.evnetia.star.data.AdItem;
import com.evnetia.star.model.AdEntry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of config.json: featured games with their ad entries, banners with theirs, and the
 * promoted apps. Each pair of lists is parallel, entry i of one for entry i of the other.
 */
class ConfigInfo {
	private final String json;
	final List<AdEntry> adItems = new ArrayList<AdEntry>();
	final List<FeaturedGame> gameItems = new ArrayList<FeaturedGame>();
	final List<AdEntry> bannerAds = new ArrayList<AdEntry>();
	final List<BannerEntry> bannerEntries = new ArrayList<BannerEntry>();
	final List<AdItem> promoApps = new ArrayList<AdItem>();

	ConfigInfo(String json) {
		this.json = json;
	}

	/**
	 * Builds the entry shared by games and banners from the pname, include and exclude strings and
	 * the weight, which defaults to 1 when absent.
	 */
	private static AdEntry entry(JSONObject o) {
		AdEntry entry = new AdEntry();
		entry.packageName = o.optString("pname");
		entry.weight = o.optInt("weight", 1);
		entry.includeLocales = o.optString("include");
		entry.excludeLocales = o.optString("exclude");
		return entry;
	}

	/** Missing or broken content leaves the lists empty. */
	void load() {
		// A single try covers all three arrays, so an error partway keeps what was already added
		// and drops the rest: for example, a broken third game leaves two games and no banners or
		// apps.
		try {
			JSONObject root = new JSONObject(json);
			JSONArray games = root.optJSONArray("games");
			// The null check inside the loop condition lets a missing array skip its loop without
			// failing.
			for (int i = 0; games != null && i < games.length(); i++) {
				JSONObject o = games.getJSONObject(i);
				FeaturedGameParser parser = new FeaturedGameParser(o.toString());
				parser.parse();
				FeaturedGame game = parser.getGame();
				// The locale strings are taken from the raw object after parsing and overwrite
				// whatever the game held before.
				game.includeLocales = o.optString("include");
				game.excludeLocales = o.optString("exclude");
				AdEntry entry = entry(o);
				// The entry shares the game's tags array as its filters rather than a copy of it.
				entry.filters = game.tags;
				// Added in the same step as the game, so index i of adItems matches index i of
				// gameItems.
				adItems.add(entry);
				gameItems.add(game);
			}
			JSONArray banners = root.optJSONArray("banners");
			for (int i = 0; banners != null && i < banners.length(); i++) {
				JSONObject o = banners.getJSONObject(i);
				BannerEntry banner = new BannerEntry();
				banner.packageName = o.optString("pname");
				banner.imageUrl = o.optString("img");
				banner.actionUrl = o.optString("action");
				banner.includeLocales = o.optString("include");
				banner.excludeLocales = o.optString("exclude");
				bannerAds.add(entry(o));
				bannerEntries.add(banner);
			}
			JSONArray apps = root.optJSONArray("apps");
			for (int i = 0; apps != null && i < apps.length(); i++) {
				JSONObject o = apps.getJSONObject(i);
				AdItem app = new AdItem();
				app.packageName = o.optString("pname");
				app.imageUrl = o.optString("img");
				app.url = o.optString("url");
				app.title = o.optString("title");
				app.description = o.optString("desc");
				promoApps.add(app);
			}
		} catch (Exception e) {
			// Ignore
		}
	}
}
