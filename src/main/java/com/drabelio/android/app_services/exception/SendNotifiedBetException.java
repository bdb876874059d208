package com.drabelio.android.app_services.exception;

/**
 * Checked exception, so callers must catch or declare it, unlike ServiceException.
 */
public class SendNotifiedBetException extends Exception {

	private static final long serialVersionUID = 5647529425720217538L;

	
	
	/**
	 * default constructor
	 * 
	 */
	public SendNotifiedBetException() {
		super();
	}
	
	/**
	 * Create an instance with a message text
	 * 
	 * @param message The message text
	 */
	public SendNotifiedBetException(String message) {
		super(message);
	}

}
