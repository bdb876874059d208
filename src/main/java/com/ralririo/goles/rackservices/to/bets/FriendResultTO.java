/*
 * Deprecated result object that bundles a device id, a player id, a player list, a list of bet
 * match results, a fixture, a provider result, campaign messages and an alert message. Callers set
 * the fields one by one and read them back; nothing here validates or links them. The class
 * defines no equals or hashCode of its own and overrides only toString.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.domain.PlayerTO;
import com.ralririo.goles.rackservices.to.ResultBaseTO;
import com.ralririo.goles.rackservices.to.campaigns.CampaignMessagesTO;

import java.util.List;

@Deprecated
public class FriendResultTO extends ResultBaseTO{

	/** Serial Version UID. */
	private static final long serialVersionUID = 1271903505863051981L;
	
	private Long deviceId;
	private Long playerId;
	private List<PlayerTO> playerList;
	private List<BetMatchResultTO> matchList;
	private BetFixtureTO fixture;
	private ProviderResultTO provider;
	/**
	 * Set explicitly to null, which is also a reference field's default value, so a result built
	 * without campaign data or an alert reports null for both.
	 */
	private CampaignMessagesTO campaignMessagesTO = null;
	private String alertMessage = null;
	
	public Long getDeviceId() {
		return deviceId;
	}

	public Long getPlayerId() {
		return playerId;
	}

	public List<PlayerTO> getPlayerList() {
		return playerList;
	}

	public CampaignMessagesTO getCampaignMessagesTO() {
		return campaignMessagesTO;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public void setPlayerId(Long playerId) {
		this.playerId = playerId;
	}

	public void setPlayerList(List<PlayerTO> playerList) {
		this.playerList = playerList;
	}

	public void setCampaignMessagesTO(CampaignMessagesTO campaignMessagesTO) {
		this.campaignMessagesTO = campaignMessagesTO;
	}

	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public List<BetMatchResultTO> getMatchList() {
		return matchList;
	}

	public void setMatchList(List<BetMatchResultTO> matchList) {
		this.matchList = matchList;
	}

	public BetFixtureTO getFixture() {
		return fixture;
	}

	public void setFixture(BetFixtureTO fixture) {
		this.fixture = fixture;
	}

	public ProviderResultTO getProvider() {
		return provider;
	}

	public void setProvider(ProviderResultTO provider) {
		this.provider = provider;
	}

	/**
	 * Concatenates every field, so each null prints as "null", and the two lists and the nested
	 * objects print through their own toString methods, making the output grow with the list
	 * sizes.
	 */
	@Override
	public String toString() {
		return "FriendResultTO [deviceId=" + deviceId + ", playerId="
				+ playerId + ", playerList=" + playerList + ", matchList="
				+ matchList + ", fixture=" + fixture + ", provider=" + provider
				+ ", campaignMessagesTO=" + campaignMessagesTO
				+ ", alertMessage=" + alertMessage + "]";
	}
	
}
