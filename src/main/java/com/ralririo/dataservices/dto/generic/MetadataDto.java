package com.ralririo.dataservices.dto.generic;

/**
 * What an operation does ("retrieve") on which entity, with its filter; pageSize limits the rows
 * when paginated, and items is the number of rows a response carries.
 */
public class MetadataDto {

	private String operation;
	private String entity;
	private boolean paginated;
	private String order;
	private long items;
	private Long pageSize;
	private FilterDto filter;

	public MetadataDto() {
	}

	public MetadataDto(String operation, String entity, boolean paginated, String order, long items, Long pageSize,
			FilterDto filter) {
		this.operation = operation;
		this.entity = entity;
		this.paginated = paginated;
		this.order = order;
		this.items = items;
		this.pageSize = pageSize;
		this.filter = filter;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public boolean isPaginated() {
		return paginated;
	}

	public void setPaginated(boolean paginated) {
		this.paginated = paginated;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public long getItems() {
		return items;
	}

	public void setItems(long items) {
		this.items = items;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public FilterDto getFilter() {
		return filter;
	}

	public void setFilter(FilterDto filter) {
		this.filter = filter;
	}
}
