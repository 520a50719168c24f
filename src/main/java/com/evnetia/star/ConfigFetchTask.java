/*
 * Runnable that downloads the config zip and unpacks it into the app's files directory. If
 * config.json results, it records the version and unpacked names in prefs and starts loading that
 * file; otherwise, or on any exception, it falls back to loadAdConfig.
 */
package com.evnetia.star;

import android.text.TextUtils;

import com.evnetia.star.util.AppUtils;

import java.io.File;

class ConfigFetchTask implements Runnable {
	final AdConfigApplication owner;
	private final String url;
	private final String version;

	ConfigFetchTask(AdConfigApplication owner, String url, String version) {
		this.owner = owner;
		this.url = url;
		this.version = version;
	}
	
	@Override
	public void run() {
		try {
			// A null target path selects zip mode, in which download saves to private app storage
			// and returns only a file name, hence getFileStreamPath below.
			String zipPath = ServerSelector.getInstance().download(url, null);
			if (!TextUtils.isEmpty(zipPath)) {
				File file = owner.getFileStreamPath(zipPath);
				if (file.length() > 0) {
					// Old cached files are cleared only when the new archive has content, so an
					// empty download keeps the previous files.
					owner.deleteCachedFiles();
				}
				String names = AppUtils.extractZip(file, owner.getFilesDir());
				file.delete();
				if (new File(owner.getFilesDir(), "config.json").exists()) {
					owner.getPrefs().setLastVersion(version);
					owner.getPrefs().setLastPackage(names);
					owner.downloadConfig("config.json", true);
				} else {
					owner.loadAdConfig(AdConfigApplication.getInstance());
				}
			}
		} catch (Exception e) {
			owner.loadAdConfig(AdConfigApplication.getInstance());
		}
	}
}
