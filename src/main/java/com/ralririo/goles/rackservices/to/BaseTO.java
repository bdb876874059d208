package com.ralririo.goles.rackservices.to;

import java.io.Serializable;

/**
 * Base of the transfer objects; serializable so they travel in intents and caches.
 */
public class BaseTO implements Serializable {

	private static final long serialVersionUID = 6733131366023003391L;
}
