/*
 * Holds one match together with a single bet on it as a serializable transfer object: match and
 * team ids, team names, actual scores as strings, bet scores as Longs, two dates, a state code and
 * localized title lists. Apart from accessors it has no logic. hashCode and equals build value
 * equality from the same sixteen fields, so the two always agree. PlayerBetsTO compares lists of
 * these objects, and that comparison relies on the equals defined here.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;
import com.ralririo.goles.rackservices.to.MultilangMessageTO;

import java.util.Date;
import java.util.List;

public class MatchBetTO extends BaseTO {
	private static final long serialVersionUID = 4177022716075581873L;
	
	private Long idMatch;
	private String teamLocal;
	private String teamVisitor;
	/**
	 * The match scores are kept as text, unlike the Long bet scores below, and equality compares
	 * the strings exactly, so "2" and "02" are different values.
	 */
	private String scoreLocal;
	private String scoreVisitor;
	private Long idBet;
	private Long idTeamLocal;
	private Long idTeamVisitor;
	private Long betScoreLocal;
	private Long betScoreVisitor;
	private String matchName;
	/**
	 * DayTimeMatch and ReferenceDate begin with a capital letter, so their setters assign them
	 * without this and equals reads them as other.DayTimeMatch. A rename has to change hashCode,
	 * equals and the accessors together.
	 */
	private Date DayTimeMatch;
	private Date ReferenceDate;
	private String minutes;
	private Long stateMatch;
	/**
	 * These three fields are public and also have accessors, so callers can change them without
	 * the setters. The two title lists take no part in hashCode or equals.
	 */
	public boolean dateMatchNotConfirmed;
	public List<MultilangMessageTO> fixtureTitle;
	public List<MultilangMessageTO> tournamentTitle;
	
	public Long getIdMatch() {
		return idMatch;
	}
	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}
	public String getTeamLocal() {
		return teamLocal;
	}
	public void setTeamLocal(String teamLocal) {
		this.teamLocal = teamLocal;
	}
	public String getTeamVisitor() {
		return teamVisitor;
	}
	public void setTeamVisitor(String teamVisitor) {
		this.teamVisitor = teamVisitor;
	}
	public Long getIdTeamVisitor() {
		return idTeamVisitor;
	}
	public void setIdTeamVisitor(Long idTeamVisitor) {
		this.idTeamVisitor = idTeamVisitor;
	}
	public String getScoreLocal() {
		return scoreLocal;
	}
	public void setScoreLocal(String scoreLocal) {
		this.scoreLocal = scoreLocal;
	}
	public String getScoreVisitor() {
		return scoreVisitor;
	}
	public void setScoreVisitor(String scoreVisitor) {
		this.scoreVisitor = scoreVisitor;
	}
	public Long getIdBet() {
		return idBet;
	}
	public void setIdBet(Long idBet) {
		this.idBet = idBet;
	}
	public Long getBetScoreLocal() {
		return betScoreLocal;
	}
	public void setBetScoreLocal(Long betScoreLocal) {
		this.betScoreLocal = betScoreLocal;
	}
	public Long getBetScoreVisitor() {
		return betScoreVisitor;
	}
	public void setBetScoreVisitor(Long betScoreVisitor) {
		this.betScoreVisitor = betScoreVisitor;
	}
	public String getMatchName() {
		return matchName;
	}
	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}
	public Date getDayTimeMatch() {
		return DayTimeMatch;
	}
	public void setDayTimeMatch(Date dayTimeMatch) {
		DayTimeMatch = dayTimeMatch;
	}
	public Date getReferenceDate() {
		return ReferenceDate;
	}
	public void setReferenceDate(Date referenceDate) {
		ReferenceDate = referenceDate;
	}
	public String getMinutes() {
		return minutes;
	}
	public void setMinutes(String minutes) {
		this.minutes = minutes;
	}
	public Long getIdTeamLocal() {
		return idTeamLocal;
	}
	public void setIdTeamLocal(Long idTeamLocal) {
		this.idTeamLocal = idTeamLocal;
	}
	public Long getStateMatch() {
		return stateMatch;
	}
	public void setStateMatch(Long stateMatch) {
		this.stateMatch = stateMatch;
	}
	
	public boolean isDateMatchNotConfirmed() {
		return dateMatchNotConfirmed;
	}
	public void setDateMatchNotConfirmed(boolean dateMatchNotConfirmed) {
		this.dateMatchNotConfirmed = dateMatchNotConfirmed;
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
	
	/**
	 * Starts from 1 and, for each field in a fixed order, multiplies the running result by 31 and
	 * adds the field's hash, using 0 when the field is null. If the first four fields are null,
	 * the result goes 31, 961, 29791, 923521 before the flag is added. Later steps overflow int
	 * and wrap silently, which is harmless for a hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((DayTimeMatch == null) ? 0 : DayTimeMatch.hashCode());
		result = prime * result + ((ReferenceDate == null) ? 0 : ReferenceDate.hashCode());
		result = prime * result + ((betScoreLocal == null) ? 0 : betScoreLocal.hashCode());
		result = prime * result + ((betScoreVisitor == null) ? 0 : betScoreVisitor.hashCode());
		// The boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
		// uses.
		result = prime * result + (dateMatchNotConfirmed ? 1231 : 1237);
		result = prime * result + ((idBet == null) ? 0 : idBet.hashCode());
		result = prime * result + ((idMatch == null) ? 0 : idMatch.hashCode());
		result = prime * result + ((idTeamLocal == null) ? 0 : idTeamLocal.hashCode());
		result = prime * result + ((idTeamVisitor == null) ? 0 : idTeamVisitor.hashCode());
		result = prime * result + ((matchName == null) ? 0 : matchName.hashCode());
		result = prime * result + ((minutes == null) ? 0 : minutes.hashCode());
		result = prime * result + ((scoreLocal == null) ? 0 : scoreLocal.hashCode());
		result = prime * result + ((scoreVisitor == null) ? 0 : scoreVisitor.hashCode());
		result = prime * result + ((stateMatch == null) ? 0 : stateMatch.hashCode());
		result = prime * result + ((teamLocal == null) ? 0 : teamLocal.hashCode());
		result = prime * result + ((teamVisitor == null) ? 0 : teamVisitor.hashCode());
		return result;
	}
	
	/**
	 * Checks fields in the same order as hashCode and returns false at the first mismatch. A null
	 * field matches only a null field. The getClass test means a subclass instance never equals a
	 * MatchBetTO. BaseTO state is not consulted, because super.equals is never called.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MatchBetTO other = (MatchBetTO) obj;
		if (DayTimeMatch == null) {
			if (other.DayTimeMatch != null)
				return false;
		} else if (!DayTimeMatch.equals(other.DayTimeMatch))
			return false;
		if (ReferenceDate == null) {
			if (other.ReferenceDate != null)
				return false;
		} else if (!ReferenceDate.equals(other.ReferenceDate))
			return false;
		if (betScoreLocal == null) {
			if (other.betScoreLocal != null)
				return false;
		} else if (!betScoreLocal.equals(other.betScoreLocal))
			return false;
		if (betScoreVisitor == null) {
			if (other.betScoreVisitor != null)
				return false;
		} else if (!betScoreVisitor.equals(other.betScoreVisitor))
			return false;
		if (dateMatchNotConfirmed != other.dateMatchNotConfirmed)
			return false;
		if (idBet == null) {
			if (other.idBet != null)
				return false;
		} else if (!idBet.equals(other.idBet))
			return false;
		if (idMatch == null) {
			if (other.idMatch != null)
				return false;
		} else if (!idMatch.equals(other.idMatch))
			return false;
		if (idTeamLocal == null) {
			if (other.idTeamLocal != null)
				return false;
		} else if (!idTeamLocal.equals(other.idTeamLocal))
			return false;
		if (idTeamVisitor == null) {
			if (other.idTeamVisitor != null)
				return false;
		} else if (!idTeamVisitor.equals(other.idTeamVisitor))
			return false;
		if (matchName == null) {
			if (other.matchName != null)
				return false;
		} else if (!matchName.equals(other.matchName))
			return false;
		if (minutes == null) {
			if (other.minutes != null)
				return false;
		} else if (!minutes.equals(other.minutes))
			return false;
		if (scoreLocal == null) {
			if (other.scoreLocal != null)
				return false;
		} else if (!scoreLocal.equals(other.scoreLocal))
			return false;
		if (scoreVisitor == null) {
			if (other.scoreVisitor != null)
				return false;
		} else if (!scoreVisitor.equals(other.scoreVisitor))
			return false;
		if (stateMatch == null) {
			if (other.stateMatch != null)
				return false;
		} else if (!stateMatch.equals(other.stateMatch))
			return false;
		if (teamLocal == null) {
			if (other.teamLocal != null)
				return false;
		} else if (!teamLocal.equals(other.teamLocal))
			return false;
		if (teamVisitor == null) {
			if (other.teamVisitor != null)
				return false;
		} else if (!teamVisitor.equals(other.teamVisitor))
			return false;
		return true;
	}	
	
	/**
	 * Static accessor for the serialization constant. It returns the same value for every instance
	 * and reflects no object state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
