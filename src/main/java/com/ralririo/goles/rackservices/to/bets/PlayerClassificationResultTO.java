/*
 * Wraps a list of PlayerClassificationRowTO as a ResultBaseTO response. The list is stored and
 * returned by reference, and the class defines no equality or hashing of its own.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

import java.util.List;

public class PlayerClassificationResultTO extends ResultBaseTO {
	private static final long serialVersionUID = -370834777704787932L;
	
	private List<PlayerClassificationRowTO> classification;

	public List<PlayerClassificationRowTO> getClassification() {
		return classification;
	}

	public void setClassification(List<PlayerClassificationRowTO> classification) {
		this.classification = classification;
	}
	

	

}
