/*
 * Holds one shared string constant whose value matches its own field name.
 */
package com.drabelio.android.constants;

public class PreferenceConstants {
    public static final String numberOfLeagues = "numberOfLeagues";
}
