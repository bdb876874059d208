package com.developer.shootrtvsdk.utils;

/**
 * Interface that notify sdk is ready to run.
 */
public interface ShootrListener {
    /**
     * Called when the sdk is ready.
     */
    void onReady();
}
