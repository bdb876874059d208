package com.drabelio.android.repository;

/**
 * Result of a repository call: onSuccess with the value (null when there is none) or onError.
 */
public interface RepositoryCallback<T, E> {

    void onSuccess(T result);

    /**
     * The default does nothing, so an implementer that does not override it drops errors silently.
     */
    default void onError(E error) {
    }
}
