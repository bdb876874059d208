package com.ralririo.dataservices.dto.generic;

/**
 * One condition: field op ("eq", "ne") value; a null value compares with null.
 */
public class FilterItemDto {

	private String op;
	private String field;
	private Object value;

	public FilterItemDto() {
	}

	public FilterItemDto(String op, String field, Object value) {
		this.op = op;
		this.field = field;
		this.value = value;
	}

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
