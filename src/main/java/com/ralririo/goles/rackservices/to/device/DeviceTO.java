package com.ralririo.goles.rackservices.to.device;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * A device known to the server.
 */
public class DeviceTO extends BaseTO {

	private static final long serialVersionUID = 3017375220482498139L;
}
