/*
 * Groups the matches of one fixture under its fixture and tournament ids, with the fixture and
 * tournament titles held as lists of MultilangMessageTO. All five fields are public as well as
 * exposed through getters and setters, so callers may use either path. Equality and hashing cover
 * all five fields, and because DrawMatchTO defines its own equality, two fixtures are equal only
 * when their matches are equal in the same order.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;
import com.ralririo.goles.rackservices.to.MultilangMessageTO;

import java.util.List;

public class FixtureBetTO extends BaseTO{

	private static final long serialVersionUID = 74003918838321570L;
	/**
	 * Public, so the setter is not the only way to change it; any change made after the object
	 * goes into a hash-based collection changes its hash.
	 */
	public Long idFixture;
	public Long idTournament;
	/**
	 * Compared with List.equals, so two title lists holding the same entries in a different order
	 * make the fixtures unequal.
	 */
	public List<MultilangMessageTO> fixtureTitle;
	public List<MultilangMessageTO> tournamentTitle;
	public List<DrawMatchTO> matches;
	
	public Long getIdFixture() {
		return idFixture;
	}
	public void setIdFixture(Long idFixture) {
		this.idFixture = idFixture;
	}
	public Long getIdTournament() {
		return idTournament;
	}
	public void setIdTournament(Long idTournament) {
		this.idTournament = idTournament;
	}
	
	public List<MultilangMessageTO> getFixtureTitle() {
		return fixtureTitle;
	}
	public void setFixtureTitle(List<MultilangMessageTO> fixtureTitle) {
		this.fixtureTitle = fixtureTitle;
	}
	public List<MultilangMessageTO> getTournamentTitle() {
		return tournamentTitle;
	}
	public void setTournamentTitle(List<MultilangMessageTO> tournamentTitle) {
		this.tournamentTitle = tournamentTitle;
	}
	
	public List<DrawMatchTO> getMatches() {
		return matches;
	}
	public void setMatches(List<DrawMatchTO> matches) {
		this.matches = matches;
	}
	
	
	/**
	 * With every field null this yields 31^5 = 28629151, the same value as an empty
	 * DrawMatchResultTO, since both fold five null fields from a seed of 1.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fixtureTitle == null) ? 0 : fixtureTitle.hashCode());
		result = prime * result + ((idFixture == null) ? 0 : idFixture.hashCode());
		result = prime * result + ((idTournament == null) ? 0 : idTournament.hashCode());
		result = prime * result + ((matches == null) ? 0 : matches.hashCode());
		result = prime * result + ((tournamentTitle == null) ? 0 : tournamentTitle.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FixtureBetTO other = (FixtureBetTO) obj;
		if (fixtureTitle == null) {
			if (other.fixtureTitle != null)
				return false;
		} else if (!fixtureTitle.equals(other.fixtureTitle))
			return false;
		if (idFixture == null) {
			if (other.idFixture != null)
				return false;
		} else if (!idFixture.equals(other.idFixture))
			return false;
		if (idTournament == null) {
			if (other.idTournament != null)
				return false;
		} else if (!idTournament.equals(other.idTournament))
			return false;
		if (matches == null) {
			if (other.matches != null)
				return false;
		} else if (!matches.equals(other.matches))
			return false;
		if (tournamentTitle == null) {
			if (other.tournamentTitle != null)
				return false;
		} else if (!tournamentTitle.equals(other.tournamentTitle))
			return false;
		return true;
	}
	
	
	
}
