package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Bet provider of a result.
 */
public class ProviderResultTO extends BaseTO {

	private static final long serialVersionUID = -6921692654056874783L;
}
