/*
 * Plain data holder with public fields and no checks of its own.
 */
package com.evnetia.star.model;

/**
 * A download server of the server_ctrl list: its url, weight and the region it serves.
 */
public class ServerEntry {
    public String url;
    public int weight;
    public String region;
}
