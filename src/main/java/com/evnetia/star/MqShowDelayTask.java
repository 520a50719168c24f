/*
 * Sleeps 300 milliseconds, then posts message 124 to AdManager's handler.
 */
package com.evnetia.star;

class MqShowDelayTask implements Runnable {
	@Override
	public void run() {
		try {
			Thread.sleep(300);
		} catch (Exception e) { }
		AdManager.messageHandler.sendEmptyMessage(124);
	}
}
