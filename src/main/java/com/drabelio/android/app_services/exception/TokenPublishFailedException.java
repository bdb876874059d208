package com.drabelio.android.app_services.exception;

/**
 * Checked exception with no serialVersionUID, so the serialized form depends on the class shape.
 */
public class TokenPublishFailedException extends Exception {

	
	
	/**
	 * default constructor
	 * 
	 */
	public TokenPublishFailedException() {
		super();
	}
	
	/**
	 * Create an instance with a message text
	 * 
	 * @param message The message text
	 */
	public TokenPublishFailedException(String message) {
		super(message);
	}

}
