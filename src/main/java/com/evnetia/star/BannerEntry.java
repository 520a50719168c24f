/*
 * ConfigInfo fills one of these for each banners item, keeping the include and exclude locale
 * strings unparsed.
 */
package com.evnetia.star;

/**
 * A promoted game's banner from config.json: its image and the url it opens.
 */
public class BannerEntry {
	public String packageName;
	public String includeLocales;
	public String excludeLocales;
	public String imageUrl;
	public String actionUrl;
}
