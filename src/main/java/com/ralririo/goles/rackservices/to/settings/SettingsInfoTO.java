/*
 * Device settings payload that declares no fields of its own beyond what BaseTO carries.
 */
package com.ralririo.goles.rackservices.to.settings;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Settings of a device.
 */
public class SettingsInfoTO extends BaseTO {

	private static final long serialVersionUID = 8363584407979485942L;
}
