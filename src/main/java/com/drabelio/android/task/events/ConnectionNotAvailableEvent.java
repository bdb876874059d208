/*
 * Declares an empty marker class; only the type itself carries meaning.
 */
package com.drabelio.android.task.events;

public class ConnectionNotAvailableEvent {
}
