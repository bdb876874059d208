package com.ralririo.goles.commons.constants;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * HallOfFame
 *
 */
public interface HallOfFame {
	public interface Month {
		/**
		 * Points given to the winners of a month. First winner, second winner and third winner
		 */
		Map<Integer, Integer> MONTH_WINNERS_POINTS = Collections.unmodifiableMap(new HashMap<Integer, Integer>() {
			// The anonymous HashMap subclass is Serializable, so it declares its own
			// serialVersionUID.
			private static final long serialVersionUID = 1550231791487360277L;
			
			{
			    // The key is the final position and the value is the points awarded. Positions
			    // outside 1 to 3 have no entry, so get() returns null for them.
			    put(1, 30);
			    put(2, 20);
			    put(3, 10);
			}
		});
	}
}
