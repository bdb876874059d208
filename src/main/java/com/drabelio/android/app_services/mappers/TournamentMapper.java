/*
 * Holds only the column-name constants for tournament data; the class is abstract and declares no
 * methods.
 */
package com.drabelio.android.app_services.mappers;

/**
 * Column names used for tournament data mapping.
 */
public abstract class TournamentMapper {


	/**
	 * Each value is the key text used for that column.
	 */
	public static final String TOURNAMENT_ID = "idTournament";
	public static final String LEAGUE_ID = "idLeague";
	public static final String LEAGUE_TOURNAMENT_ID = "idLeagueTournament";
	public static final String REVISION = "revision";
	public static final String BIRTH = "birth";
	public static final String MODIFIED = "modified";
	public static final String DELETED = "deleted";

}
