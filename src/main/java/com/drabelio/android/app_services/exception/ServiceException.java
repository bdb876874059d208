package com.drabelio.android.app_services.exception;

/**
 * Class to represent an exception within services
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 919339118803016238L;

	/** Response Code */
	protected int messageCode = -666;
	
	/** default constructor */
	public ServiceException() {
		super();
	}
	
	/**
	 * Create an instance with a message code
	 * 
	 * @param int messageCode The code
	 */
	public ServiceException(int messageCode) {
		// The code is also the message text, for example 503 gives message "503".
		super(messageCode + "");
		this.messageCode = messageCode;
	}

	/**
	 * Create an instance with a message code and a cause exception
	 * 
	 * @param int messageCode The code
	 * @param Throwable e The original cause of this exception
	 */
	public ServiceException(int messageCode, Throwable e) {
		super(messageCode + "", e);
		this.messageCode = messageCode;
	}
	
	/**
	 * Create an instance with a throwable cause
	 * 
	 * @param Throwable e The original cause of this exception
	 */	
	public ServiceException(Throwable e) {
		super(e);
	}
		
	/**
	 * @return The messageCode attribute
	 */
	public int getMessageCode() {
		return messageCode;
	}

}
