package com.ralririo.goles.commons.constants;

/**
 * Bet
 *
 */
public interface Bet {

	public interface PointCalculation {
		
		/**
		 * Both multipliers are boxed Integer constants. Compare them with equals() or unbox them,
		 * because == on Integer compares references.
		 */
		public Integer MULTIPLER_DOBLETE = 2;
		public Integer MULTIPLER_TRIPLETE = 3;
		
		/**
		 * These aliases share the multiplier values, so DOBLETE is 2 and TRIPLETE is 3. Changing a
		 * multiplier changes its alias too.
		 */
		public Integer DOBLETE = MULTIPLER_DOBLETE;
		public Integer TRIPLETE = MULTIPLER_TRIPLETE;
		
	}
	
	public interface Result {
		/**
		 * Result codes run from 0 to 5. EXACT_RESULT and the three 1/X/2 outcomes are separate
		 * values, not flags that can be combined.
		 */
		public Integer PENDING = 0;
		public Integer LOST = 1;
		public Integer EXACT_RESULT = 2;
		public Integer RESULT_1 = 3;
		public Integer RESULT_X = 4;
		public Integer RESULT_2 = 5;
		
	}
	public interface SentPush {
	    /**
	     * Stored as a plain int flag where 0 means no and 1 means yes.
	     */
	    public int NO = 0;
	    public int YES = 1;
	}
	/**
	 * Status of the bet point calculation
	 */
	public interface Status {
		/**
		 * Status to acknowledge that a bet has not been revised yet.
		 */
		int NOT_CALCULATED = 0;
		/**
		 * Status to acknowledge that the match score has been calculated.
		 * Means that the match score has been calculated but not the fixture score.
		 */
		int CALCULATED_MATCH_POINTS = NOT_CALCULATED + 1;
		/**
		 * Status to acknowledge that the bet has been fully revised.
		 * Means that the fixture score has been successfully calculated.
		 */
		int CALCULATED_FIXTURE_POINTS = CALCULATED_MATCH_POINTS + 1;
	}
	
	/**
	 * Upper bound on the rows fetched by one friend bet notification query.
	 */
	static final int NOTIFY_BETS_TO_FRIENDS_QUERY_LIMIT = 5000;
}
