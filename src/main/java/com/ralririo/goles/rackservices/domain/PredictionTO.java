package com.ralririo.goles.rackservices.domain;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * A prediction.
 */
public class PredictionTO extends BaseTO {

	private static final long serialVersionUID = -3692030070762553288L;
}
