package com.ralririo.goles.rackservices.to.device;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * Answer to a device registration.
 */
public class RegistrationResultTO extends ResultBaseTO {

	private static final long serialVersionUID = 3889521338961411446L;

	public Long idDevice;
}
