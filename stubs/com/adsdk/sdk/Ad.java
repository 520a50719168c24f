// Stand-in for the MobFox SDK (com.adsdk.sdk), which can't be had here: an ad it delivered.
package com.adsdk.sdk;

public class Ad {
}
