/*
 * Sleeps one second, then posts message 120 to AdManager's handler.
 */
package com.evnetia.star;

class AdSwitchOnTask implements Runnable {
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch (Exception e) { }
		AdManager.messageHandler.sendEmptyMessage(120);
	}
}
