/*
 * Wraps a list of PredictionTO objects behind a getter and setter; the class is annotated
 * deprecated.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.domain.PredictionTO;
import com.ralririo.goles.rackservices.to.BaseTO;

import java.util.List;

@Deprecated
public class PredictionResultTO extends BaseTO {

	private static final long serialVersionUID = -8319838101751133874L;
	/**
	 * The setter stores the caller's list reference as is, so later changes made through either
	 * reference show in both.
	 */
	private List<PredictionTO> predictionList;

	public List<PredictionTO> getPredictionList() {
		return predictionList;
	}

	public void setPredictionList(List<PredictionTO> predictionList) {
		this.predictionList = predictionList;
	}

	@Override
	public String toString() {
		return "PredictionResultTO [predictionList=" + predictionList + "]";
	}

}
