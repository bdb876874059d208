package com.drabelio.android.repository.exception

/**
 * Thrown when an action reserved for subscribers is asked by a user without subscriptions.
 */
class NonSubscriberException : Exception()
