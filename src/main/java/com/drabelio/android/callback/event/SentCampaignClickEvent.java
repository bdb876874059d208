package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

public class SentCampaignClickEvent {

	/**
	 * Campaign click result 
	 */
	private ResultBaseTO campaignClickResult;
	
	/**
	 * Initializes a new instance of the SentCampaignClickEvent class.
	 * 
	 * @param campaignClickResult - Result of sending the click.
	 */
	public SentCampaignClickEvent(ResultBaseTO campaignClickResult){
		// The click result is stored as returned by the service.
		setCampaignClickResult(campaignClickResult);
	}
	
	/**
	 * Returns the retrieved result.
	 * 
	 * @return result - Result retrieved from services.
	 */
	public ResultBaseTO getCampaignClickResult() {
		// Returns the stored result, which may be null.
		return campaignClickResult;
	}

	/**
	 * Sets result, campaign click  result object.
	 * 
	 * @param campaignClickResult - campaign click  result object.
	 */
	public void setCampaignClickResult(ResultBaseTO campaignClickResult) {
		this.campaignClickResult = campaignClickResult;
	}
}
