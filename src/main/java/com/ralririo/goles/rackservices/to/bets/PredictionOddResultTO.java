/*
 * Holds the odds linked to one prediction: odd1, oddX, odd2 and oddResult as BigDecimal values,
 * plus the ids of the prediction odd and the provider. There is no equals or hashCode override
 * here, so comparisons use whatever BaseTO provides.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

import java.math.BigDecimal;

public class PredictionOddResultTO extends BaseTO {

	private static final long serialVersionUID = -6880014607467048777L;

	private Long idPredictionOdd;
	
	private BigDecimal odd1;
	
	private BigDecimal odd2;
	
	private BigDecimal oddResult;
	
	private Long idProvider;

	public Long getIdPredictionOdd() {
		return idPredictionOdd;
	}

	public BigDecimal getOdd1() {
		return odd1;
	}

	public BigDecimal getOdd2() {
		return odd2;
	}

	public BigDecimal getOddResult() {
		return oddResult;
	}

	public Long getIdProvider() {
		return idProvider;
	}

	public void setIdPredictionOdd(Long idPredictionOdd) {
		this.idPredictionOdd = idPredictionOdd;
	}

	public void setOdd1(BigDecimal odd1) {
		this.odd1 = odd1;
	}

	public void setOdd2(BigDecimal odd2) {
		this.odd2 = odd2;
	}

	public void setOddResult(BigDecimal oddResult) {
		this.oddResult = oddResult;
	}

	public void setIdProvider(Long idProvider) {
		this.idProvider = idProvider;
	}
	
	/**
	 * Declared after the other accessors but an ordinary field like the rest; toString places it
	 * between odd1 and odd2.
	 */
	private BigDecimal oddX;

	public BigDecimal getOddX() {
		return oddX;
	}

	public void setOddX(BigDecimal oddX) {
		this.oddX = oddX;
	}

	/**
	 * Each BigDecimal is printed through its own toString, which can switch to exponent notation
	 * for some scales instead of a plain decimal.
	 */
	@Override
	public String toString() {
		return "PredictionOddResultTO [idPredictionOdd=" + idPredictionOdd + ", odd1=" + odd1 + ", oddX=" + oddX
				+ ", odd2=" + odd2 + ", oddResult=" + oddResult + ", idProvider=" + idProvider + "]";
	}

}
