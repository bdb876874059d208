package com.ralririo.goles.rackservices.to;

/**
 * A text in one language; lists of them are indexed by the app language id.
 */
public class MultilangMessageTO extends BaseTO {

	private static final long serialVersionUID = 3283504794315334565L;

	public String description;

	public String getDescription() {
		return description;
	}
}
