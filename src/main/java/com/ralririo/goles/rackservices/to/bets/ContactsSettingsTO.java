package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * A contact's alert settings for posts and bets.
 */
public class ContactsSettingsTO extends BaseTO {

	private static final long serialVersionUID = -8302193421795284035L;

	private Long idContact;
	private Integer alertPost;
	private Integer alertBet;

	public Long getIdContact() {
		return idContact;
	}

	public void setIdContact(Long idContact) {
		this.idContact = idContact;
	}

	public Integer getAlertPost() {
		return alertPost;
	}

	public void setAlertPost(Integer alertPost) {
		this.alertPost = alertPost;
	}

	public Integer getAlertBet() {
		return alertBet;
	}

	public void setAlertBet(Integer alertBet) {
		this.alertBet = alertBet;
	}
}
