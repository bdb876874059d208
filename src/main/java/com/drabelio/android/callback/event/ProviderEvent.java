/*
 * An empty class with no fields or methods.
 */
package com.drabelio.android.callback.event;

public class ProviderEvent {
}
