/*
 * After a five-second sleep, if AdManager.started is still false, this sets it, logs a timeout and
 * sends message 120 to AdManager.messageHandler.
 */
package com.evnetia.star;

import com.evnetia.star.ads.log.AdLog;

class AdTimeoutTask implements Runnable {
	@Override
	public void run() {
		try {
			Thread.sleep(5000);
		} catch (Exception e) { }
		if (!AdManager.started) {
			AdManager.started = true;
			AdLog.log("AD_TIME_OUT", "skill:");
			AdManager.messageHandler.sendEmptyMessage(120);
		}
	}
}
