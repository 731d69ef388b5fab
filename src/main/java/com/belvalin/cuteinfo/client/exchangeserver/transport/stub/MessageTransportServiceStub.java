/*
 * Client stub for the message transport service's send, receive and confirmReceive operations.
 * Each operation calls the inherited invoke with its operation name, its request bean and a new
 * empty response bean. The event, package, unit, data-file and simple-data types and SendRequest
 * are empty subclasses, so their XML layout is exactly that of the exchange transport stub's
 * types. The response types here declare genericFault through beans, so a reply may hold any
 * number of faults, including none. confirmReceive reports back on received events by their IDs,
 * for one address, with two flags.
 */
package com.belvalin.cuteinfo.client.exchangeserver.transport.stub;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;
import com.belvalin.cuteinfo.client.util.SoapBean;
import com.belvalin.cuteinfo.client.util.SoapStub;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;

/**
 * Client stub of the exchange server's older message transport service. Its events are those of
 * the exchange transport service; its responses carry the faults as an array.
 */
public class MessageTransportServiceStub extends SoapStub {

	public MessageTransportServiceStub(String endpoint) throws AxisFault {
		super(endpoint);
	}

	public SendResponse send(SendRequest request) throws RemoteException {
		return invoke("send", request, new SendResponse());
	}

	public ReceiveResponse receive(ReceiveRequest request) throws RemoteException {
		return invoke("receive", request, new ReceiveResponse());
	}

	public ConfirmReceiveResponse confirmReceive(ConfirmReceiveRequest request) throws RemoteException {
		return invoke("confirmReceive", request, new ConfirmReceiveResponse());
	}

	/**
	 * This and the following empty subclasses add no fields and no map, so they bind exactly like
	 * the exchange transport types they extend; they only give this stub its own names for those
	 * types.
	 */
	public static class SendRequest extends ExchangeTransportServiceStub.SendRequest {
	}

	public static class SendRequestType extends ExchangeTransportServiceStub.SendRequestType {
	}

	public static class ExchangeEventType extends ExchangeTransportServiceStub.ExchangeEventType {
	}

	public static class ExchangeDataPackageType extends ExchangeTransportServiceStub.ExchangeDataPackageType {
	}

	public static class ExchangeDataPackageUnitType extends ExchangeTransportServiceStub.ExchangeDataPackageUnitType {
	}

	public static class ExchangeDataPackageUnitTypeChoice_type0 extends ExchangeTransportServiceStub.ExchangeDataPackageUnitTypeChoice_type0 {
	}

	public static class DataFileType extends ExchangeTransportServiceStub.DataFileType {
	}

	public static class SimpleDataType extends ExchangeTransportServiceStub.SimpleDataType {
	}

	public static class ReceiveExchangeEvent_type1 extends ExchangeTransportServiceStub.ReceiveExchangeEvent_type1 {
	}

	public static class SendResponse extends SoapBean {
		private SendResponseType sendResponse;

		public SendResponseType getSendResponse() {
			return sendResponse;
		}

		public void setSendResponse(SendResponseType sendResponse) {
			this.sendResponse = sendResponse;
		}

		protected void map(Mapper m) {
			// A reply without a SendResponse element reads as a null inner type, so callers check
			// getSendResponse before reading the result.
			sendResponse = m.bean("SendResponse", sendResponse, SendResponseType::new);
		}
	}

	/**
	 * The send result, with a fault for each unknown address or refused token.
	 */
	public static class SendResponseType extends SoapBean {
		private boolean sendResult;
		private GenericFaultType[] genericFault;

		public boolean getSendResult() {
			return sendResult;
		}

		public void setSendResult(boolean sendResult) {
			this.sendResult = sendResult;
		}

		public GenericFaultType[] getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType[] genericFault) {
			this.genericFault = genericFault;
		}

		protected void map(Mapper m) {
			// An absent sendResult reads as false, which looks the same as an explicit false.
			sendResult = m.bool("sendResult", sendResult);
			// Each genericFault child becomes one array entry, in document order; a reply with
			// none reads as an empty array, and writing a null array adds nothing.
			genericFault = m.beans("genericFault", genericFault, GenericFaultType::new, GenericFaultType[]::new);
		}
	}

	public static class ReceiveRequest extends SoapBean {
		private ReceiveRequestType receiveRequest;

		public ReceiveRequestType getReceiveRequest() {
			return receiveRequest;
		}

		public void setReceiveRequest(ReceiveRequestType receiveRequest) {
			this.receiveRequest = receiveRequest;
		}

		protected void map(Mapper m) {
			receiveRequest = m.bean("ReceiveRequest", receiveRequest, ReceiveRequestType::new);
		}
	}

	/**
	 * Up to receiveNumber events queued for the address.
	 */
	public static class ReceiveRequestType extends SoapBean {
		private String address;
		private int receiveNumber;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public int getReceiveNumber() {
			return receiveNumber;
		}

		public void setReceiveNumber(int receiveNumber) {
			this.receiveNumber = receiveNumber;
		}

		protected void map(Mapper m) {
			address = m.text("address", address);
			// An int is boxed and never null, so receiveNumber is always written, and the default
			// 0 is sent as 0; reading a missing one also gives 0.
			receiveNumber = m.integer("receiveNumber", receiveNumber);
		}
	}

	public static class ReceiveResponse extends SoapBean {
		private ReceiveResponseType receiveResponse;

		public ReceiveResponseType getReceiveResponse() {
			return receiveResponse;
		}

		public void setReceiveResponse(ReceiveResponseType receiveResponse) {
			this.receiveResponse = receiveResponse;
		}

		protected void map(Mapper m) {
			receiveResponse = m.bean("ReceiveResponse", receiveResponse, ReceiveResponseType::new);
		}
	}

	public static class ReceiveResponseType extends SoapBean {
		private GenericFaultType[] genericFault;
		private ReceiveExchangeEvent_type1[] receiveExchangeEvent;

		public GenericFaultType[] getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType[] genericFault) {
			this.genericFault = genericFault;
		}

		public ReceiveExchangeEvent_type1[] getReceiveExchangeEvent() {
			return receiveExchangeEvent;
		}

		public void setReceiveExchangeEvent(ReceiveExchangeEvent_type1[] receiveExchangeEvent) {
			this.receiveExchangeEvent = receiveExchangeEvent;
		}

		protected void map(Mapper m) {
			genericFault = m.beans("genericFault", genericFault, GenericFaultType::new, GenericFaultType[]::new);
			// After read, both fields are non-null arrays, possibly empty, so UReceiveResponse can
			// loop over the events without a null check on the array.
			receiveExchangeEvent = m.beans("receiveExchangeEvent", receiveExchangeEvent, ReceiveExchangeEvent_type1::new, ReceiveExchangeEvent_type1[]::new);
		}
	}

	public static class ConfirmReceiveRequest extends SoapBean {
		private ConfirmReceiveRequestType confirmReceiveRequest;

		public ConfirmReceiveRequestType getConfirmReceiveRequest() {
			return confirmReceiveRequest;
		}

		public void setConfirmReceiveRequest(ConfirmReceiveRequestType confirmReceiveRequest) {
			this.confirmReceiveRequest = confirmReceiveRequest;
		}

		protected void map(Mapper m) {
			confirmReceiveRequest = m.bean("ConfirmReceiveRequest", confirmReceiveRequest, ConfirmReceiveRequestType::new);
		}
	}

	public static class ConfirmReceiveRequestType extends SoapBean {
		/**
		 * Starts as an empty array so that addEventID has an array to grow from the first call on.
		 */
		private String[] eventID = new String[0];
		private String address;
		private boolean ISSuccessReceive;
		private boolean ISDeleteEvent;

		public String[] getEventID() {
			return eventID;
		}

		public void setEventID(String[] eventID) {
			this.eventID = eventID;
		}

		public void addEventID(String eventID) {
			// Each call copies the array into one a single slot longer through SoapBean.append, so
			// starting from {} and adding "a" then "b" gives {"a","b"} after two copies;
			// setEventID sets a whole array in one step.
			this.eventID = append(this.eventID, eventID);
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public boolean getISSuccessReceive() {
			return ISSuccessReceive;
		}

		public void setISSuccessReceive(boolean ISSuccessReceive) {
			this.ISSuccessReceive = ISSuccessReceive;
		}

		public boolean getISDeleteEvent() {
			return ISDeleteEvent;
		}

		public void setISDeleteEvent(boolean ISDeleteEvent) {
			this.ISDeleteEvent = ISDeleteEvent;
		}

		protected void map(Mapper m) {
			// Each ID is written as its own repeated eventID element; reading collects all of them
			// in document order, and an empty array writes nothing.
			eventID = m.texts("eventID", eventID);
			address = m.text("address", address);
			// Both flags are boxed and therefore always written, true or false; a flag missing
			// from a read reply becomes false.
			ISSuccessReceive = m.bool("ISSuccessReceive", ISSuccessReceive);
			ISDeleteEvent = m.bool("ISDeleteEvent", ISDeleteEvent);
		}
	}

	public static class ConfirmReceiveResponse extends SoapBean {
		private ConfirmReceiveResponseType confirmReceiveResponse;

		public ConfirmReceiveResponseType getConfirmReceiveResponse() {
			return confirmReceiveResponse;
		}

		public void setConfirmReceiveResponse(ConfirmReceiveResponseType confirmReceiveResponse) {
			this.confirmReceiveResponse = confirmReceiveResponse;
		}

		protected void map(Mapper m) {
			confirmReceiveResponse = m.bean("ConfirmReceiveResponse", confirmReceiveResponse, ConfirmReceiveResponseType::new);
		}
	}

	public static class ConfirmReceiveResponseType extends SoapBean {
		private boolean confirmResult;
		private GenericFaultType[] genericFault;

		public boolean getConfirmResult() {
			return confirmResult;
		}

		public void setConfirmResult(boolean confirmResult) {
			this.confirmResult = confirmResult;
		}

		public GenericFaultType[] getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType[] genericFault) {
			this.genericFault = genericFault;
		}

		protected void map(Mapper m) {
			// confirmResult reads as false when absent, as sendResult does.
			confirmResult = m.bool("confirmResult", confirmResult);
			genericFault = m.beans("genericFault", genericFault, GenericFaultType::new, GenericFaultType[]::new);
		}
	}
}
