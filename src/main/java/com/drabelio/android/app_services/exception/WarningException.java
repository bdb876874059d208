package com.drabelio.android.app_services.exception;

/**
 * Class to represent an warning exception within services
 */
public class WarningException extends ServiceException {

	private static final long serialVersionUID = -1499886143826530922L;

	/**
	 * Create an instance with a message code
	 * 
	 * @param int messageCode The code
	 */
	public WarningException(int messageCode) {
		super(messageCode);
	}

}
