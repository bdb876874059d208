package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Fixture of a bet.
 */
public class BetFixtureTO extends BaseTO {

	private static final long serialVersionUID = 1876632572181650306L;
}
