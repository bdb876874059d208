/*
 * Defines an exception type with no message, cause or fields of its own.
 */
package com.drabelio.android.repository.prediction

class NoPredictionAvailableException : Exception() {
}
