package com.ralririo.dataservices.dto.generic;

/**
 * Items and nested filters joined by op ("and", "or").
 */
public class FilterDto {

	private String op;
	private FilterItemDto[] items;
	private FilterDto[] filters;

	public FilterDto() {
	}

	public FilterDto(String op, FilterItemDto[] items, FilterDto[] filters) {
		this.op = op;
		this.items = items;
		this.filters = filters;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public FilterItemDto[] getItems() {
		return items;
	}

	public void setItems(FilterItemDto[] items) {
		this.items = items;
	}

	public FilterDto[] getFilters() {
		return filters;
	}

	public void setFilters(FilterDto[] filters) {
		this.filters = filters;
	}
}
