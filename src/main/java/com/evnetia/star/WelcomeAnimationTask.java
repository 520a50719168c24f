/*
 * Delayed trigger meant for a worker thread: it blocks for two seconds, then hands message 109 to
 * AdManager's handler, which delivers it on the handler's own thread.
 */
package com.evnetia.star;

/**
 * Waits two seconds off the main thread, then posts 109. An interruption only shortens the wait.
 */
class WelcomeAnimationTask implements Runnable {
    WelcomeAnimationTask() {
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
        } catch (Exception e) {
        }

        // Reached whether or not the sleep was interrupted.
        AdManager.messageHandler.sendEmptyMessage(109);
    }
}
