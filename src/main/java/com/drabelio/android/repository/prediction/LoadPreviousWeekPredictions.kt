package com.drabelio.android.repository.prediction

import com.drabelio.android.repository.RepositoryCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun PredictionRepositoryImpl.loadPreviousWeekPredictions(repositoryScope: CoroutineScope, callback: RepositoryCallback, idUser: String) {
    // Obtém os dados locais da semana anterior (dependente do tipo da semana)
    val localPreviousWeekPredictions =
        localPredictionDataSource.getLocalPredictions("previous")

    // Processa os dados locais encontrados relacionados à semana anterior
    callback.onSuccess(mapper.mapPredictionEntities(localPreviousWeekPredictions))

    // Local data is already shown; the remote result follows as a second onSuccess, so the
    // callback may be invoked twice.
    val previousWeek = repositoryScope.async {
        getPredictionsFromRemote(idUser, "previous") { callback.onError(it) }
    }

    // Processa os dados remotos relacionados à semana anterior
    val previousWeekPredictionsFromRemote = previousWeek.await()
    callback.onSuccess(mapper.mapPredictionEntities(previousWeekPredictionsFromRemote))
}
