package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

/**
 * A simple data field of a unit to send: field name and value.
 */
public class UEventSendUtilSimpleData {
	private String fieldname;
	private String fieldvalue;

	public String getFieldname() {
		return fieldname;
	}

	public void setFieldname(String fieldname) {
		this.fieldname = fieldname;
	}

	public String getFieldvalue() {
		return fieldvalue;
	}

	public void setFieldvalue(String fieldvalue) {
		this.fieldvalue = fieldvalue;
	}
}
