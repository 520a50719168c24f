/*
 * Plain data holder used for weighted picking; ConfigParser.parseAds fills only network and
 * weight, leaving the other fields at their Java defaults.
 */
package com.evnetia.star.model;

/**
 * The weight and filters of one ad: a network of an online ad list, or a game or banner of
 * config.json. A weight of -1 drops the entry.
 */
public class AdEntry {
    public String network;
    public String packageName;
    public int weight;
    public int oldWeight;
    /** The number of the game's tags that match the configured tags. */
    public int ratio;
    public String[] filters;
    public String includeLocales;
    public String excludeLocales;
}
