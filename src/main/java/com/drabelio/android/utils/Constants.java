package com.drabelio.android.utils;

/**
 * Default values of the notification preferences: vibration 0-3 (off, default, short, long) and
 * LED 0-7 (none, white, red, yellow, green, cyan, blue, purple).
 */
public class Constants {

	public static final int PREF_VIBRE_DEFAULT = 1;
	public static final int PREF_EMERG_NONE = 0;
	public static final int PREF_LUZ_BLUE = 6;
}
