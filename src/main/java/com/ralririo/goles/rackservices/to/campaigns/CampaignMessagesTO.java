package com.ralririo.goles.rackservices.to.campaigns;

import com.ralririo.goles.rackservices.to.BaseTO;

/**
 * Text of a campaign in one language and the screen it shows on.
 */
public class CampaignMessagesTO extends BaseTO {

	private static final long serialVersionUID = -1566622676683807415L;

	private Long idCampaign;
	private Integer screen;
	private String description;
	private String descriptionExt;

	public Long getIdCampaign() {
		return idCampaign;
	}

	public void setIdCampaign(Long idCampaign) {
		this.idCampaign = idCampaign;
	}

	public Integer getScreen() {
		return screen;
	}

	public void setScreen(Integer screen) {
		this.screen = screen;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescriptionExt() {
		return descriptionExt;
	}

	public void setDescriptionExt(String descriptionExt) {
		this.descriptionExt = descriptionExt;
	}
}
