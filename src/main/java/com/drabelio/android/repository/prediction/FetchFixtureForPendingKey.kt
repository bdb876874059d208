/*
 * Loads the fixture for a pending prediction key through getFixture, passing failures to error; a
 * null idFixture throws NullPointerException first.
 */
package com.drabelio.android.repository.prediction

internal suspend fun PredictionRepositoryImpl.fetchFixtureForPendingKey(key: PredictionRepositoryImpl.PendingPredictionKey,
                                                               error: (Throwable) -> Unit) =
    getFixture(key.fixtureEntity.idFixture!!, error)
