package com.ralririo.goles.rackservices.to.device;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * Whether the app version is the last one (updated not 0), with a message to show otherwise.
 */
public class AppLastVersionResultTO extends ResultBaseTO {

	private static final long serialVersionUID = -2391255910322615627L;

	private Long updated;

	public Long getUpdated() {
		return updated;
	}

	public void setUpdated(Long updated) {
		this.updated = updated;
	}

	public String getMessage() {
		return message;
	}
}
