package com.drabelio.android.callback.event;

/**
 * Event posted when a call to the server fails.
 */
public class ServiceRequestError {

	/**
	 * Final primitive, so the code cannot change once the event exists.
	 */
	public final int errorCode;

	public ServiceRequestError(int errorCode) {
		this.errorCode = errorCode;
	}
}
