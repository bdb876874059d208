/*
 * Carries one int size in a public final field, fixed at construction.
 */
package com.drabelio.android.callback.event;

public class ServicesRequestsQueueSizeEvent {
	public final int size;

	public ServicesRequestsQueueSizeEvent(int size) {
		this.size = size;
	}
}
