/*
 * Plain data holder for a promoted game, filled by FeaturedGameParser and ordered by priority.
 */
package com.evnetia.star;

public class FeaturedGame implements Comparable {
	
	public String name = "Featured Game";
	public String imageUrl;
	public String iconUrl;
	public String actionUrl;
	public String packageName;
	public int rating;
	public int duration;
	public int priority = 0;
	public String[] filters;
	public String[] okKeywords;
	public String[] closeKeywords;
	public String[] tags;
	public String includeLocales;
	public String excludeLocales;
	
	/**
	 * Orders ascending by priority: priorities 2 and 5 give -3, so the lower priority sorts first.
	 */
	public int compareWith(FeaturedGame another) {
		return priority - another.priority;
	}
	
	@Override
	public int compareTo(Object another) {
		return compareWith((FeaturedGame) another);
	}
}
