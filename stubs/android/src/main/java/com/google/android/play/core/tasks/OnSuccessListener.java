// Stands in for Play Core's OnSuccessListener (com.google.android.play:core, not served here).
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
