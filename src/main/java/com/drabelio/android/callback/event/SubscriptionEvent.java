/*
 * Wraps one Subscription, set through the constructor or replaced later by the setter.
 */
package com.drabelio.android.callback.event;

import com.drabelio.android.dao.Subscription;

public class SubscriptionEvent {
	
	/**
	 * With package access, classes in this package can read it without the getter.
	 */
	Subscription subscription;
	
	public SubscriptionEvent(Subscription subscription){
		this.subscription = subscription;
	}

	public Subscription getSubscription() {
		return subscription;
	}

	public void setSubscription(Subscription subscription) {
		this.subscription = subscription;
	}
}
