/*
 * Holds four nullable Long values as a serializable transfer object: a device id, a query type id,
 * a row count and a since value. hashCode and equals use all four and nothing from BaseTO. Two
 * instances are equal when each pair of values is equal or both are null.
 */
package com.ralririo.goles.rackservices.to.bets;

import com.ralririo.goles.rackservices.to.BaseTO;

public class PlayerClassificationInfoTO extends BaseTO {
	private static final long serialVersionUID = 3273701787781441381L;
	
	private Long idDevice;
	private Long idTypeQuery;
	private Long numberOfRows;
	private Long since;
	
	public Long getSince() {
		return since;
	}
	public void setSince(Long since) {
		this.since = since;
	}
	public Long getNumberOfRows() {
		return numberOfRows;
	}
	public void setNumberOfRows(Long numberOfRows) {
		this.numberOfRows = numberOfRows;
	}
	public Long getIdTypeQuery() {
		return idTypeQuery;
	}
	public void setIdTypeQuery(Long idTypeQuery) {
		this.idTypeQuery = idTypeQuery;
	}
	public Long getIdDevice() {
		return idDevice;
	}
	public void setIdDevice(Long idDevice) {
		this.idDevice = idDevice;
	}
	
	/**
	 * Starts from 1 and folds each field with multiplier 31 in declaration order, counting null as
	 * 0. With only since = 10 set, the result is ((31*31+0)*31+0)*31+10 = 923531.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idDevice == null) ? 0 : idDevice.hashCode());
		result = prime * result + ((idTypeQuery == null) ? 0 : idTypeQuery.hashCode());
		result = prime * result + ((numberOfRows == null) ? 0 : numberOfRows.hashCode());
		result = prime * result + ((since == null) ? 0 : since.hashCode());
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
		PlayerClassificationInfoTO other = (PlayerClassificationInfoTO) obj;
		// The fields are compared with Long.equals, which compares numeric values rather than
		// references, and a null field matches only another null.
		if (idDevice == null) {
			if (other.idDevice != null)
				return false;
		} else if (!idDevice.equals(other.idDevice))
			return false;
		if (idTypeQuery == null) {
			if (other.idTypeQuery != null)
				return false;
		} else if (!idTypeQuery.equals(other.idTypeQuery))
			return false;
		if (numberOfRows == null) {
			if (other.numberOfRows != null)
				return false;
		} else if (!numberOfRows.equals(other.numberOfRows))
			return false;
		if (since == null) {
			if (other.since != null)
				return false;
		} else if (!since.equals(other.since))
			return false;
		return true;
	}
	
	/**
	 * Static accessor for the serialization constant, identical for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
