/*
 * Fetches tournament data over the network and wraps each outcome in ApiResult. Each overriding
 * method awaits a deferred call on the injected service, then maps a successful HTTP response to
 * Success holding its body and any other response to Error holding an IOException built from the
 * response message. Each body runs inside safeApiCall with the message "error". The
 * today's-matches call first builds its date argument through the private formatter.
 */
package com.drabelio.android.dataSource.tournament

import com.drabelio.android.api.ApiResult
import com.drabelio.android.api.TournamentApiService
import com.drabelio.android.dataSource.safeApiCall
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class RemoteTournamentDataSource @Inject constructor(
    private val tournamentApiService: TournamentApiService
) : TournamentDataSource {
    /**
     * Sends today's date, not a caller-supplied one, so results change when the device's local day
     * changes.
     */
    override suspend fun getMatchesForToday() = safeApiCall(
        call = {
            val getMatchesForToday = tournamentApiService.getMatchesForTodayAsync(getFormattedCurrentDate()).await()

            if (getMatchesForToday.isSuccessful) {
                // isSuccessful covers status codes 200 to 299; a successful response whose body is
                // null makes the not-null assertion throw inside the safeApiCall block.
                ApiResult.Success(getMatchesForToday.body()!!)
            } else {
                // message() is the HTTP status reason text, which can be empty, so the resulting
                // exception may carry no readable message.
                ApiResult.Error(java.io.IOException(getMatchesForToday.message()))
            }
        }, errorMessage = "error"
    )
    override suspend fun getTournament(id: String) = safeApiCall(
        call = {
            val getTournament = tournamentApiService.getTournamentAsync(id).await()

            if (getTournament.isSuccessful) {
                ApiResult.Success(getTournament.body()!!)
            } else {
                ApiResult.Error(java.io.IOException(getTournament.message()))
            }
        }, errorMessage = "error"
    )
    override suspend fun getFixture(id: String) = safeApiCall(
        call = {
            val getFixture = tournamentApiService.getFixtureAsync(id).await()

            if (getFixture.isSuccessful) {
                ApiResult.Success(getFixture.body()!!)
            } else {
                ApiResult.Error(java.io.IOException(getFixture.message()))
            }
        }, errorMessage = "error"
    )

    /**
     * Returns eight zero-padded digits: four for the year, then two for the month, then two for
     * the day.
     */
    private fun getFormattedCurrentDate(): String {
        // Uses the device's default time zone, so near midnight the day sent can differ
        // from the server's day.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // this runs from coroutines.
        return dateFormat.format(Date())
    }

    /**
     * Follows the same success and error mapping as the other fetches, keyed by the tournament id.
     */
    override suspend fun getTournamentPlayOffs(idTournament: String) = safeApiCall(
        call = {
            val getTournamentPlayOffs =
                tournamentApiService.getPlayOffsAsync(idTournament).await()

            if (getTournamentPlayOffs.isSuccessful) {
                ApiResult.Success(getTournamentPlayOffs.body()!!)
            } else {
                ApiResult.Error(java.io.IOException(getTournamentPlayOffs.message()))
            }
        }, errorMessage = "error"
    )
}
