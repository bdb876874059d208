/*
 * Reply type for a settings update that declares no fields beyond those it inherits from
 * ResultBaseTO.
 */
package com.ralririo.goles.rackservices.to.settings;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * Answer to a settings update.
 */
public class SettingsInfoResultTO extends ResultBaseTO {

	private static final long serialVersionUID = -7908305574789156559L;
}
