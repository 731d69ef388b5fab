/*
 * Plain holder for the outcome of one send: event ID, success flag, target address and fault, each
 * with a getter and setter.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result;

/**
 * @Description 返回结果的封装
 */
public class SendResponseResults {

	private String eventID;
	/**
	 * Defaults to false until setResult is called; all other fields start as null.
	 */
	private boolean result;
	private String toAddress;
	private GenericFault genericFault;
	
	
	public String getEventID() {
		return eventID;
	}
	public void setEventID(String eventID) {
		this.eventID = eventID;
	}
	
	public boolean isResult() {
		return result;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public String getToAddress() {
		return toAddress;
	}
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	public GenericFault getGenericFault() {
		return genericFault;
	}
	public void setGenericFault(GenericFault genericFault) {
		this.genericFault = genericFault;
	}
	
	
}
