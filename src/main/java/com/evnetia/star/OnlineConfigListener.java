/*
 * Reacts to online config data by comparing the stored config version with the server's. It
 * triggers a zip download when the stored version is 0.0 or the two versions differ.
 */
package com.evnetia.star;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {
	final AdConfigApplication owner;
	
	OnlineConfigListener(AdConfigApplication owner) {
		this.owner = owner;
	}

	@Override
	public void onDataReceived(JSONObject data) {
		if (AdConfig.debugMode) {
			AdManager.messageHandler.sendEmptyMessage(121);
		}
		String currentVersion = owner.getPrefs().getLastVersion();
		// cacheEnabled is reset on every callback and set only when an existing version is
		// replaced; a stored version of 0.0 downloads with it left false.
		owner.cacheEnabled = false;
		boolean needUpgrade = false;
		if ("0.0".equals(currentVersion)) {
			needUpgrade = true;
		} else {
			String serverVersion = owner.getServerVersion();
			// A null server version means no upgrade, so the cached config stays.
			if (serverVersion != null && !currentVersion.equals(serverVersion)) {
				owner.cacheEnabled = true;
				needUpgrade = true;
			}
		}
		if (needUpgrade) {
			owner.downloadZipUpdate();
		}
	}
}
