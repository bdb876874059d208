package com.ralririo.goles.rackservices.to;

/**
 * Base of the service results; errorCode and message stay null when the call succeeded.
 */
public class ResultBaseTO extends BaseTO {

	private static final long serialVersionUID = -8907186339906318643L;

	public String errorCode;
	public String message;
}
