/*
 * Plain holder of one promoted app's package, image, page url, title and description.
 */
package com.evnetia.star.data;

/**
 * A promoted app from config.json.
 */
public class AdItem {
    public String packageName;
    public String imageUrl;
    public String url;
    public String title;
    public String description;
}
