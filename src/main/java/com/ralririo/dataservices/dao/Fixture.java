/*
 * Mutable holder describing a fixture within a tournament: ids, titles for the fixture and its
 * tournament, a start and end date, and a list of league ids. equals and hashCode cover six
 * fields: idFixture, idTournament, both titles and both dates. They leave out idLeagues, so two
 * fixtures that differ only in their league list are equal and share a hash code. toString
 * likewise omits idLeagues.
 */
package com.ralririo.dataservices.dao;

import java.util.Date;
import java.util.List;

public class Fixture {

	private Long idFixture;
	private Long idTournament;
	private String fixtureTitle;
	private String tournamentTitle;
	private Date startDate;
	private Date endDate;
	/**
	 * The list is stored and returned by reference, so changes a caller makes through setIdLeagues
	 * or getIdLeagues show up in this object.
	 */
	private List<Long> idLeagues;

	

	/**
	 * @return the idFixture
	 */
	public Long getIdFixture() {
		return idFixture;
	}

	/**
	 * @param idFixture the idFixture to set
	 */
	public void setIdFixture(Long idFixture) {
		this.idFixture = idFixture;
	}

	
	

	/**
	 * @return the idTournament
	 */
	public Long getIdTournament() {
		return idTournament;
	}

	/**
	 * @param idTournament the idTournament to set
	 */
	public void setIdTournament(Long idTournament) {
		this.idTournament = idTournament;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the startDate
	 */
	public Date getStartDate() {
		return startDate;
	}

	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	/**
	 * @return the fixtureTitle
	 */
	public String getFixtureTitle() {
		return fixtureTitle;
	}

	/**
	 * @param fixtureTitle the fixtureTitle to set
	 */
	public void setFixtureTitle(String fixtureTitle) {
		this.fixtureTitle = fixtureTitle;
	}
	
	
	

	/**
	 * @return the tournamentTitle
	 */
	public String getTournamentTitle() {
		return tournamentTitle;
	}

	/**
	 * @param tournamentTitle the tournamentTitle to set
	 */
	public void setTournamentTitle(String tournamentTitle) {
		this.tournamentTitle = tournamentTitle;
	}

	/**
	 * @return the idLeagues
	 */
	public List<Long> getIdLeagues() {
		return idLeagues;
	}

	/**
	 * @param idLeagues the idLeagues to set
	 */
	public void setIdLeagues(List<Long> idLeagues) {
		this.idLeagues = idLeagues;
	}

	

	/**
	 * Folds six fields in the order endDate, fixtureTitle, idFixture, idTournament, startDate,
	 * tournamentTitle, multiplying by 31 at each step with null as 0. Changing one of these fields
	 * while the object is a HashSet member or HashMap key leaves it filed under the old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((endDate == null) ? 0 : endDate.hashCode());
		result = prime * result
				+ ((fixtureTitle == null) ? 0 : fixtureTitle.hashCode());
		result = prime * result
				+ ((idFixture == null) ? 0 : idFixture.hashCode());
		result = prime * result
				+ ((idTournament == null) ? 0 : idTournament.hashCode());
		result = prime * result
				+ ((startDate == null) ? 0 : startDate.hashCode());
		result = prime
				* result
				+ ((tournamentTitle == null) ? 0 : tournamentTitle.hashCode());
		return result;
	}

	/**
	 * Rejects null and any other runtime class, then compares the same six fields as hashCode,
	 * with null matching only null. The two methods must keep the same field list, or equal
	 * objects could hash differently.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Fixture other = (Fixture) obj;
		if (endDate == null) {
			if (other.endDate != null)
				return false;
		} else if (!endDate.equals(other.endDate))
			return false;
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
		if (startDate == null) {
			if (other.startDate != null)
				return false;
		} else if (!startDate.equals(other.startDate))
			return false;
		if (tournamentTitle == null) {
			if (other.tournamentTitle != null)
				return false;
		} else if (!tournamentTitle.equals(other.tournamentTitle))
			return false;
		return true;
	}

	/**
	 * idLeagues does not appear in this output.
	 */
	@Override
	public String toString() {
		return "Fixture [idFixture=" + idFixture + ", idTournament="
				+ idTournament + ", fixtureTitle=" + fixtureTitle
				+ ", tournamentTitle=" + tournamentTitle + ", startDate="
				+ startDate + ", endDate=" + endDate + "]";
	}

	
	

}
