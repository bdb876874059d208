/*
 * Event that carries a list of locally stored subscriptions. The public final field keeps the
 * exact list passed in, not a copy, so later changes to that list are visible to every receiver.
 */
package com.drabelio.android.callback.event;

import com.drabelio.android.dao.Subscription;

import java.util.List;

/**
 * Event carrying the subscriptions stored locally.
 */
public class GetSubscriptionsEvent {

	public final List<Subscription> subscriptions;

	public GetSubscriptionsEvent(List<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
	}
}
