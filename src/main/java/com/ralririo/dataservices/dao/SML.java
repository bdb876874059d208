/*
 * Holds a combination of sound, message and language ids under its own idSML, as a mutable bean.
 * Its equals and hashCode compare objects by the three content ids. idSML can only tell two
 * objects apart when both carry one, so an SML without an id equals any SML holding the same three
 * values.
 */
package com.ralririo.dataservices.dao;

public class SML {
	private Long idSML;
	private Long sound;
	private Long message;
	private Long language;
	
	
	public Long getIdSML() {
		return idSML;
	}




	public Long getSound() {
		return sound;
	}




	public Long getMessage() {
		return message;
	}




	public Long getLanguage() {
		return language;
	}

	

	public void setIdSML(Long idSML) {
		this.idSML = idSML;
	}




	public void setSound(Long sound) {
		this.sound = sound;
	}




	public void setMessage(Long message) {
		this.message = message;
	}




	public void setLanguage(Long language) {
		this.language = language;
	}




	@Override
	public String toString() {
		return "SML [idSML=" + idSML + ", sound=" + sound + ", message=" + message + ", language=" + language + "]";
	}




	/**
	 * Mixes language, message and sound, using multiplier 31 from a start of 1. Nulls add 0.
	 * idSML is left out, since equals ignores it when either side has none.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// This step multiplies by 31 with nothing added, so with all three fields null the result
		// runs 1, 31, 961, 29791, 923521.
		result = prime * result;
		result = prime * result + ((language == null) ? 0 : language.hashCode());
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + ((sound == null) ? 0 : sound.hashCode());
		return result;
	}




	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance never compares equal to an SML.
		if (getClass() != obj.getClass())
			return false;
		SML other = (SML) obj;
		// ids are only compared when both sides have one
		if (idSML != null && other.idSML != null && !idSML.equals(other.idSML))
			return false;
		if (language == null) {
			if (other.language != null)
				return false;
		} else if (!language.equals(other.language))
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (sound == null) {
			if (other.sound != null)
				return false;
		} else if (!sound.equals(other.sound))
			return false;
		return true;
	}
	
	
	
	
	
}
