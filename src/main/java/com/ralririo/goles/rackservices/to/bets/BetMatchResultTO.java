package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Bet result of one match.
 */
public class BetMatchResultTO extends BaseTO {

	private static final long serialVersionUID = 4590918294016240934L;
}
