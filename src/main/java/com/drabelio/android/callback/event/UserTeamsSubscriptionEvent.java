package com.drabelio.android.callback.event;

import com.drabelio.android.dao.Subscription;

/**
 * 
 * Event carrying a subscription to the user teams
 *
 */
public class UserTeamsSubscriptionEvent {

	/**
	 * Has no setter, so it can only be set through the constructor.
	 */
	private Subscription subscription;
	
	/**
	 * Initializes a new instance of the UserTeamsSubscriptionEvent class.
	 * 
	 * @param subscription.
	 */
	public UserTeamsSubscriptionEvent(Subscription subscription){
		this.subscription = subscription;
	}
	
	/**
	 * Returns the subscription
	 * 
	 * @return subscription
	 */
	public Subscription getSubscription() {
		return subscription;
	}
}
