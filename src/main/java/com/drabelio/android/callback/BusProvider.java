package com.drabelio.android.callback;

import com.squareup.otto.Bus;

/**
 * 
 * Event Bus for Otto
 *
 */
public class BusProvider {
    /**
     * Lazily created on first request and then shared by every caller for the life of the process.
     */
    private static Bus bus;

    /**
     * Return instance of the Otto Event Bus
     *
     * @return Bus instance
     */
    public static synchronized Bus getEventBus() {
        if(bus == null) {
            bus = new Bus();
        }
        return bus;
    }

    /**
     * Initializes a new Instance of BusProvider
     */
    private BusProvider() {
    }
}
