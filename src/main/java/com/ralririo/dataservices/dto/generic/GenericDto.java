package com.ralririo.dataservices.dto.generic;

import com.ralririo.dataservices.dto.RequestorDto;

/**
 * A data-services request or response: its operations, who asks, an alias and, in a response,
 * the status (statusCode "OK" on success).
 */
public class GenericDto {

	private OperationDto[] ops;
	private RequestorDto requestor;
	private String alias;
	private String statusCode;
	private String statusMessage;

	public OperationDto[] getOps() {
		return ops;
	}

	public void setOps(OperationDto[] ops) {
		this.ops = ops;
	}

	public RequestorDto getRequestor() {
		return requestor;
	}

	public void setRequestor(RequestorDto requestor) {
		this.requestor = requestor;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
}
