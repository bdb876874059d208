package com.ralririo.dataservices.dto.generic;

import java.util.Map;

/**
 * One operation on an entity: its metadata and the rows, each a map from attribute to value.
 */
public class OperationDto {

	private MetadataDto metadata;
	private Map<String, Object>[] data;

	public MetadataDto getMetadata() {
		return metadata;
	}

	public void setMetadata(MetadataDto metadata) {
		this.metadata = metadata;
	}

	public Map<String, Object>[] getData() {
		return data;
	}

	public void setData(Map<String, Object>[] data) {
		this.data = data;
	}
}
