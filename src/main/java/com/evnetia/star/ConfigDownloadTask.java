/*
 * Runnable that downloads url through ServerSelector into a temporary file. It moves the file to
 * targetPath only when it is non-empty and deletes an empty result.
 */
package com.evnetia.star;

import android.text.TextUtils;

import java.io.File;

class ConfigDownloadTask implements Runnable {
	final AdConfigApplication owner;
	private final String url;
	private final String targetPath;
	
	ConfigDownloadTask(AdConfigApplication owner, String url, String targetPath) {
		this.owner = owner;
		this.url = url;
		this.targetPath = targetPath;
	}
	
	@Override
	public void run() {
		try {
			// download returns targetPath plus _tmp, or null on failure; a non-null targetPath
			// makes it fetch in image mode.
			String path = ServerSelector.getInstance().download(url, targetPath);
			if (!TextUtils.isEmpty(path)) {
				File file = new File(path);
				// A zero-length file means nothing usable came back, so it is removed rather than
				// replacing the existing target.
				if (file.length() != 0) {
					file.renameTo(new File(targetPath));
				} else if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
			// Ignore
		}
	}
}
