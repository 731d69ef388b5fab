/*
 * Declares the client side of five SOAP operations: send, receive, groupReceive, confirmReceive
 * and confirmGroupReceive. Each is a one-line call to the inherited invoke with the operation
 * name, the request bean and a new response bean. The nested beans form the message trees. A
 * request wrapper holds one body type, a send body holds addresses and events, each event holds a
 * data package of units, and each unit holds a data file, simple name-value fields, or both. Every
 * bean names its fields to a Mapper in map, passes each field's current value and stores what
 * comes back, with constructor references for nested beans and arrays. The subclasses near the end
 * add no fields and reuse the map of the class they extend.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub;

import com.belvalin.cuteinfo.client.util.SoapBean;
import com.belvalin.cuteinfo.client.util.SoapStub;

import java.rmi.RemoteException;
import java.util.Calendar;

import javax.activation.DataHandler;

import org.apache.axis2.AxisFault;
import org.apache.axis2.databinding.types.NCName;
import org.apache.axis2.databinding.types.URI;

/**
 * Client stub of the exchange server's transport service: send events to addresses, receive the
 * events queued for the signed-in user, and confirm them.
 */
public class ExchangeTransportServiceStub extends SoapStub {

	/**
	 * The endpoint address is handed to SoapStub; an AxisFault here means the stub could not be
	 * built, before any operation runs.
	 */
	public ExchangeTransportServiceStub(String endpoint) throws AxisFault {
		super(endpoint);
	}

	/**
	 * Each operation method passes its fixed operation name and a fresh response bean of the
	 * matching type, so responses are never reused across calls.
	 */
	public SendResponse send(SendRequest request) throws RemoteException {
		return invoke("send", request, new SendResponse());
	}

	/**
	 * ReceiveRequest and ReceiveResponse extend the group receive beans, so receive sends and
	 * reads the same shapes as groupReceive, only under another operation name; UReceiveRequest
	 * builds such a request.
	 */
	public ReceiveResponse receive(ReceiveRequest request) throws RemoteException {
		return invoke("receive", request, new ReceiveResponse());
	}

	/**
	 * The request says how many events to take and whether to wait; the response holds the events
	 * found and a total count.
	 */
	public GroupReceiveResponse groupReceive(GroupReceiveRequest request) throws RemoteException {
		return invoke("groupReceive", request, new GroupReceiveResponse());
	}

	/**
	 * Confirming tells the server which received events, by event ID and receiver, were taken
	 * successfully, and whether to delete them.
	 */
	public ConfirmReceiveResponse confirmReceive(ConfirmReceiveRequest request) throws RemoteException {
		return invoke("confirmReceive", request, new ConfirmReceiveResponse());
	}

	/**
	 * The group variant sends ConfirmGroupReceiveRequestType, which has exactly the fields of
	 * ConfirmReceiveRequestType through inheritance.
	 */
	public ConfirmGroupReceiveResponse confirmGroupReceive(ConfirmGroupReceiveRequest request) throws RemoteException {
		return invoke("confirmGroupReceive", request, new ConfirmGroupReceiveResponse());
	}

	public static class SendRequest extends SoapBean {
		private SendRequestType sendRequest;

		public SendRequestType getSendRequest() {
			return sendRequest;
		}

		public void setSendRequest(SendRequestType sendRequest) {
			this.sendRequest = sendRequest;
		}

		/**
		 * The body is mapped under the capitalized element name SendRequest; the wrapper types
		 * below follow the same pattern for their own bodies.
		 */
		protected void map(Mapper m) {
			sendRequest = m.bean("SendRequest", sendRequest, SendRequestType::new);
		}
	}

	/**
	 * The events to send and the addresses that each goes to.
	 */
	public static class SendRequestType extends SoapBean {
		private String[] toAddress;
		private ExchangeEventType[] exchangeEvent;

		public String[] getToAddress() {
			return toAddress;
		}

		public void setToAddress(String[] toAddress) {
			this.toAddress = toAddress;
		}

		public ExchangeEventType[] getExchangeEvent() {
			return exchangeEvent;
		}

		public void setExchangeEvent(ExchangeEventType[] exchangeEvent) {
			this.exchangeEvent = exchangeEvent;
		}

		protected void map(Mapper m) {
			// m.texts maps a whole string array. m.beans needs both a bean constructor and an
			// array constructor, so it can build nested beans and return an array of the exact
			// element type.
			toAddress = m.texts("toAddress", toAddress);
			exchangeEvent = m.beans("exchangeEvent", exchangeEvent, ExchangeEventType::new, ExchangeEventType[]::new);
		}
	}

	/**
	 * The same event shape is used to send and, inside ReceiveExchangeEvent_type1, to receive, so
	 * a field added here changes both directions.
	 */
	public static class ExchangeEventType extends SoapBean {
		private String eventID;
		private String actionType;
		private ExchangeDataPackageType exchangeDataPackage;

		public String getEventID() {
			return eventID;
		}

		public void setEventID(String eventID) {
			this.eventID = eventID;
		}

		public String getActionType() {
			return actionType;
		}

		public void setActionType(String actionType) {
			this.actionType = actionType;
		}

		public ExchangeDataPackageType getExchangeDataPackage() {
			return exchangeDataPackage;
		}

		public void setExchangeDataPackage(ExchangeDataPackageType exchangeDataPackage) {
			this.exchangeDataPackage = exchangeDataPackage;
		}

		protected void map(Mapper m) {
			eventID = m.text("eventID", eventID);
			actionType = m.text("actionType", actionType);
			exchangeDataPackage = m.bean("exchangeDataPackage", exchangeDataPackage, ExchangeDataPackageType::new);
		}
	}

	public static class ExchangeDataPackageType extends SoapBean {
		private String packageID;
		private String title;
		private String transactionID;
		/**
		 * Both times are Calendar values mapped with m.calendar; neither is checked against the
		 * other here.
		 */
		private Calendar createTime;
		private Calendar expireTime;
		private ExchangeDataPackageUnitType[] exchangeDataPackageUnit;

		public String getPackageID() {
			return packageID;
		}

		public void setPackageID(String packageID) {
			this.packageID = packageID;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTransactionID() {
			return transactionID;
		}

		public void setTransactionID(String transactionID) {
			this.transactionID = transactionID;
		}

		public Calendar getCreateTime() {
			return createTime;
		}

		public void setCreateTime(Calendar createTime) {
			this.createTime = createTime;
		}

		public Calendar getExpireTime() {
			return expireTime;
		}

		public void setExpireTime(Calendar expireTime) {
			this.expireTime = expireTime;
		}

		public ExchangeDataPackageUnitType[] getExchangeDataPackageUnit() {
			return exchangeDataPackageUnit;
		}

		public void setExchangeDataPackageUnit(ExchangeDataPackageUnitType[] exchangeDataPackageUnit) {
			this.exchangeDataPackageUnit = exchangeDataPackageUnit;
		}

		protected void map(Mapper m) {
			packageID = m.text("packageID", packageID);
			title = m.text("title", title);
			transactionID = m.text("transactionID", transactionID);
			createTime = m.calendar("createTime", createTime);
			expireTime = m.calendar("expireTime", expireTime);
			// The units of a package are mapped as an array of ExchangeDataPackageUnitType, each
			// built through the given constructor references.
			exchangeDataPackageUnit = m.beans("exchangeDataPackageUnit", exchangeDataPackageUnit, ExchangeDataPackageUnitType::new, ExchangeDataPackageUnitType[]::new);
		}
	}

	public static class ExchangeDataPackageUnitType extends SoapBean {
		private String unitID;
		private String groupID;
		/**
		 * groupSize and sequenceInGroup are longs mapped with m.number and are 0 until set or
		 * mapped; they place a unit within the group named by groupID.
		 */
		private long groupSize;
		private long sequenceInGroup;
		private String source;
		/**
		 * entityIDName uses the Axis2 URI type and is mapped with m.uri rather than as plain text.
		 */
		private URI entityIDName;
		private String entityDispName;
		private Calendar createDate;
		private Calendar expireDate;
		private ExchangeDataPackageUnitTypeChoice_type0 exchangeDataPackageUnitTypeChoice_type0;

		public String getUnitID() {
			return unitID;
		}

		public void setUnitID(String unitID) {
			this.unitID = unitID;
		}

		public String getGroupID() {
			return groupID;
		}

		public void setGroupID(String groupID) {
			this.groupID = groupID;
		}

		public long getGroupSize() {
			return groupSize;
		}

		public void setGroupSize(long groupSize) {
			this.groupSize = groupSize;
		}

		public long getSequenceInGroup() {
			return sequenceInGroup;
		}

		public void setSequenceInGroup(long sequenceInGroup) {
			this.sequenceInGroup = sequenceInGroup;
		}

		public String getSource() {
			return source;
		}

		public void setSource(String source) {
			this.source = source;
		}

		public URI getEntityIDName() {
			return entityIDName;
		}

		public void setEntityIDName(URI entityIDName) {
			this.entityIDName = entityIDName;
		}

		public String getEntityDispName() {
			return entityDispName;
		}

		public void setEntityDispName(String entityDispName) {
			this.entityDispName = entityDispName;
		}

		public Calendar getCreateDate() {
			return createDate;
		}

		public void setCreateDate(Calendar createDate) {
			this.createDate = createDate;
		}

		public Calendar getExpireDate() {
			return expireDate;
		}

		public void setExpireDate(Calendar expireDate) {
			this.expireDate = expireDate;
		}

		public ExchangeDataPackageUnitTypeChoice_type0 getExchangeDataPackageUnitTypeChoice_type0() {
			return exchangeDataPackageUnitTypeChoice_type0;
		}

		public void setExchangeDataPackageUnitTypeChoice_type0(ExchangeDataPackageUnitTypeChoice_type0 exchangeDataPackageUnitTypeChoice_type0) {
			this.exchangeDataPackageUnitTypeChoice_type0 = exchangeDataPackageUnitTypeChoice_type0;
		}

		protected void map(Mapper m) {
			unitID = m.text("unitID", unitID);
			groupID = m.text("groupID", groupID);
			groupSize = m.number("groupSize", groupSize);
			sequenceInGroup = m.number("sequenceInGroup", sequenceInGroup);
			source = m.text("source", source);
			entityIDName = m.uri("entityIDName", entityIDName);
			entityDispName = m.text("entityDispName", entityDispName);
			createDate = m.calendar("createDate", createDate);
			expireDate = m.calendar("expireDate", expireDate);
			// The unit's content bean is mapped under its own element name,
			// exchangeDataPackageUnitTypeChoice_type0, and stays null until set or mapped.
			exchangeDataPackageUnitTypeChoice_type0 = m.bean("exchangeDataPackageUnitTypeChoice_type0", exchangeDataPackageUnitTypeChoice_type0, ExchangeDataPackageUnitTypeChoice_type0::new);
		}
	}

	/**
	 * What a unit carries: a data file, simple data, or both.
	 */
	public static class ExchangeDataPackageUnitTypeChoice_type0 extends SoapBean {
		private DataFileType dataFile;
		private SimpleDataType[] simpleData;

		public DataFileType getDataFile() {
			return dataFile;
		}

		public void setDataFile(DataFileType dataFile) {
			this.dataFile = dataFile;
		}

		public SimpleDataType[] getSimpleData() {
			return simpleData;
		}

		public void setSimpleData(SimpleDataType[] simpleData) {
			this.simpleData = simpleData;
		}

		protected void map(Mapper m) {
			dataFile = m.bean("dataFile", dataFile, DataFileType::new);
			simpleData = m.beans("simpleData", simpleData, SimpleDataType::new, SimpleDataType[]::new);
		}
	}

	public static class DataFileType extends SoapBean {
		/**
		 * dataFileID uses the Axis2 NCName type and is mapped with m.ncName, so it is not handled
		 * as a free-form string.
		 */
		private NCName dataFileID;
		private String dataFileFormat;
		private String fileName;
		/**
		 * The file content can sit in either of two DataHandler fields, inline base64 data or an
		 * attachment, and both go through m.data.
		 */
		private DataHandler base64EncodedData;
		private DataHandler attachmentData;

		public NCName getDataFileID() {
			return dataFileID;
		}

		public void setDataFileID(NCName dataFileID) {
			this.dataFileID = dataFileID;
		}

		public String getDataFileFormat() {
			return dataFileFormat;
		}

		public void setDataFileFormat(String dataFileFormat) {
			this.dataFileFormat = dataFileFormat;
		}

		public String getFileName() {
			return fileName;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public DataHandler getBase64EncodedData() {
			return base64EncodedData;
		}

		public void setBase64EncodedData(DataHandler base64EncodedData) {
			this.base64EncodedData = base64EncodedData;
		}

		public DataHandler getAttachmentData() {
			return attachmentData;
		}

		public void setAttachmentData(DataHandler attachmentData) {
			this.attachmentData = attachmentData;
		}

		protected void map(Mapper m) {
			dataFileID = m.ncName("dataFileID", dataFileID);
			dataFileFormat = m.text("dataFileFormat", dataFileFormat);
			fileName = m.text("fileName", fileName);
			base64EncodedData = m.data("base64EncodedData", base64EncodedData);
			attachmentData = m.data("attachmentData", attachmentData);
		}
	}

	public static class SimpleDataType extends SoapBean {
		private String fieldName;
		private String fieldValue;

		public String getFieldName() {
			return fieldName;
		}

		public void setFieldName(String fieldName) {
			this.fieldName = fieldName;
		}

		public String getFieldValue() {
			return fieldValue;
		}

		public void setFieldValue(String fieldValue) {
			this.fieldValue = fieldValue;
		}

		protected void map(Mapper m) {
			fieldName = m.text("fieldName", fieldName);
			fieldValue = m.text("fieldValue", fieldValue);
		}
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
			sendResponse = m.bean("SendResponse", sendResponse, SendResponseType::new);
		}
	}

	public static class SendResponseType extends SoapBean {
		/**
		 * sendResult is a primitive, so it is false unless set or mapped; genericFault and
		 * sendResults stay null until then.
		 */
		private boolean sendResult;
		private GenericFaultType genericFault;
		/**
		 * There is no initializer, so a caller reading sendResults from an unfilled response gets
		 * null, not an empty array.
		 */
		private SendResponseResultsType[] sendResults;

		public boolean getSendResult() {
			return sendResult;
		}

		public void setSendResult(boolean sendResult) {
			this.sendResult = sendResult;
		}

		public GenericFaultType getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType genericFault) {
			this.genericFault = genericFault;
		}

		public SendResponseResultsType[] getSendResults() {
			return sendResults;
		}

		public void setSendResults(SendResponseResultsType[] sendResults) {
			this.sendResults = sendResults;
		}

		protected void map(Mapper m) {
			sendResult = m.bool("sendResult", sendResult);
			genericFault = m.bean("genericFault", genericFault, GenericFaultType::new);
			sendResults = m.beans("sendResults", sendResults, SendResponseResultsType::new, SendResponseResultsType[]::new);
		}
	}

	/**
	 * The result for one event and one address.
	 */
	public static class SendResponseResultsType extends SoapBean {
		/**
		 * Each result pairs one event ID with one address. ConfirmReceiveResponseResultsType
		 * reuses this class, so a change here also changes confirm results.
		 */
		private String eventID;
		private String toAddress;
		private boolean result;
		private GenericFaultType genericFault;

		public String getEventID() {
			return eventID;
		}

		public void setEventID(String eventID) {
			this.eventID = eventID;
		}

		public String getToAddress() {
			return toAddress;
		}

		public void setToAddress(String toAddress) {
			this.toAddress = toAddress;
		}

		public boolean getResult() {
			return result;
		}

		public void setResult(boolean result) {
			this.result = result;
		}

		public GenericFaultType getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType genericFault) {
			this.genericFault = genericFault;
		}

		protected void map(Mapper m) {
			eventID = m.text("eventID", eventID);
			toAddress = m.text("toAddress", toAddress);
			result = m.bool("result", result);
			genericFault = m.bean("genericFault", genericFault, GenericFaultType::new);
		}
	}

	public static class GroupReceiveRequest extends SoapBean {
		private GroupReceiveRequestType groupReceiveRequest;

		public GroupReceiveRequestType getGroupReceiveRequest() {
			return groupReceiveRequest;
		}

		public void setGroupReceiveRequest(GroupReceiveRequestType groupReceiveRequest) {
			this.groupReceiveRequest = groupReceiveRequest;
		}

		protected void map(Mapper m) {
			// ReceiveRequest inherits this map, so a receive request's body is also mapped under
			// the element name GroupReceiveRequest.
			groupReceiveRequest = m.bean("GroupReceiveRequest", groupReceiveRequest, GroupReceiveRequestType::new);
		}
	}

	/**
	 * Up to receiveNumber events; a blocked receive waits up to timeout milliseconds for one.
	 */
	public static class GroupReceiveRequestType extends SoapBean {
		/**
		 * UReceiveRequest sets only receiveNumber, so its requests keep isBlocked false and
		 * timeout 0; for example, new UReceiveRequest(5) asks for up to 5 events without waiting.
		 */
		private int receiveNumber;
		private boolean isBlocked;
		private long timeout;

		public int getReceiveNumber() {
			return receiveNumber;
		}

		public void setReceiveNumber(int receiveNumber) {
			this.receiveNumber = receiveNumber;
		}

		public boolean getIsBlocked() {
			return isBlocked;
		}

		public void setIsBlocked(boolean isBlocked) {
			this.isBlocked = isBlocked;
		}

		public long getTimeout() {
			return timeout;
		}

		public void setTimeout(long timeout) {
			this.timeout = timeout;
		}

		protected void map(Mapper m) {
			receiveNumber = m.integer("receiveNumber", receiveNumber);
			isBlocked = m.bool("isBlocked", isBlocked);
			// timeout is a long mapped with m.number, while receiveNumber is an int mapped with
			// m.integer.
			timeout = m.number("timeout", timeout);
		}
	}

	public static class GroupReceiveResponse extends SoapBean {
		private GroupReceiveResponseType groupReceiveResponse;

		public GroupReceiveResponseType getGroupReceiveResponse() {
			return groupReceiveResponse;
		}

		public void setGroupReceiveResponse(GroupReceiveResponseType groupReceiveResponse) {
			this.groupReceiveResponse = groupReceiveResponse;
		}

		/**
		 * ReceiveResponse inherits this map, so a receive response is read under the element name
		 * GroupReceiveResponse as well.
		 */
		protected void map(Mapper m) {
			groupReceiveResponse = m.bean("GroupReceiveResponse", groupReceiveResponse, GroupReceiveResponseType::new);
		}
	}

	public static class GroupReceiveResponseType extends SoapBean {
		/**
		 * totalEventCount is an int apart from the events array, which it need not match.
		 */
		private int totalEventCount;
		private GenericFaultType genericFault;
		/**
		 * receiveExchangeEvent has no initializer and stays null until mapped or set.
		 */
		private ReceiveExchangeEvent_type1[] receiveExchangeEvent;

		public int getTotalEventCount() {
			return totalEventCount;
		}

		public void setTotalEventCount(int totalEventCount) {
			this.totalEventCount = totalEventCount;
		}

		public GenericFaultType getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType genericFault) {
			this.genericFault = genericFault;
		}

		public ReceiveExchangeEvent_type1[] getReceiveExchangeEvent() {
			return receiveExchangeEvent;
		}

		public void setReceiveExchangeEvent(ReceiveExchangeEvent_type1[] receiveExchangeEvent) {
			this.receiveExchangeEvent = receiveExchangeEvent;
		}

		protected void map(Mapper m) {
			totalEventCount = m.integer("totalEventCount", totalEventCount);
			genericFault = m.bean("genericFault", genericFault, GenericFaultType::new);
			receiveExchangeEvent = m.beans("receiveExchangeEvent", receiveExchangeEvent, ReceiveExchangeEvent_type1::new, ReceiveExchangeEvent_type1[]::new);
		}
	}

	/**
	 * A received event with its sender, receiver and time of arrival.
	 */
	public static class ReceiveExchangeEvent_type1 extends SoapBean {
		private String eventSender;
		private String eventReceiver;
		private Calendar receivedTime;
		private ExchangeEventType receivedEvent;

		public String getEventSender() {
			return eventSender;
		}

		public void setEventSender(String eventSender) {
			this.eventSender = eventSender;
		}

		public String getEventReceiver() {
			return eventReceiver;
		}

		public void setEventReceiver(String eventReceiver) {
			this.eventReceiver = eventReceiver;
		}

		public Calendar getReceivedTime() {
			return receivedTime;
		}

		public void setReceivedTime(Calendar receivedTime) {
			this.receivedTime = receivedTime;
		}

		public ExchangeEventType getReceivedEvent() {
			return receivedEvent;
		}

		public void setReceivedEvent(ExchangeEventType receivedEvent) {
			this.receivedEvent = receivedEvent;
		}

		protected void map(Mapper m) {
			eventSender = m.text("eventSender", eventSender);
			eventReceiver = m.text("eventReceiver", eventReceiver);
			receivedTime = m.calendar("receivedTime", receivedTime);
			// receivedEvent is the same ExchangeEventType used for sending, so a received event
			// has the eventID, actionType and data package of a sent one.
			receivedEvent = m.bean("receivedEvent", receivedEvent, ExchangeEventType::new);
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
			// The body is mapped under the element name ConfirmReceiveRequest; the group variant
			// uses its own wrapper below.
			confirmReceiveRequest = m.bean("ConfirmReceiveRequest", confirmReceiveRequest, ConfirmReceiveRequestType::new);
		}
	}

	public static class ConfirmReceiveRequestType extends SoapBean {
		/**
		 * ISDeleteEvent is a primitive and defaults to false, so confirmations do not ask for
		 * deletion unless it is set.
		 */
		private boolean ISDeleteEvent;
		/**
		 * Starting from an empty array, getConfirmEventElement returns non-null and
		 * addConfirmEventElement has an array to append to, unless a setter passes null.
		 */
		private ConfirmReceiveElementType[] confirmEventElement = new ConfirmReceiveElementType[0];

		public boolean getISDeleteEvent() {
			return ISDeleteEvent;
		}

		public void setISDeleteEvent(boolean ISDeleteEvent) {
			this.ISDeleteEvent = ISDeleteEvent;
		}

		public ConfirmReceiveElementType[] getConfirmEventElement() {
			return confirmEventElement;
		}

		public void setConfirmEventElement(ConfirmReceiveElementType[] confirmEventElement) {
			this.confirmEventElement = confirmEventElement;
		}

		/**
		 * A Java array cannot grow, so each call stores what append returns in place of the old
		 * array. An array obtained earlier from getConfirmEventElement does not show elements
		 * added after it.
		 */
		public void addConfirmEventElement(ConfirmReceiveElementType confirmEventElement) {
			this.confirmEventElement = append(this.confirmEventElement, confirmEventElement);
		}

		protected void map(Mapper m) {
			ISDeleteEvent = m.bool("ISDeleteEvent", ISDeleteEvent);
			confirmEventElement = m.beans("confirmEventElement", confirmEventElement, ConfirmReceiveElementType::new, ConfirmReceiveElementType[]::new);
		}
	}

	public static class ConfirmReceiveElementType extends SoapBean {
		private String eventID;
		private String receiver;
		/**
		 * ISSuccessReceive defaults to false, so an element whose flag was never set reports the
		 * event as not received successfully.
		 */
		private boolean ISSuccessReceive;

		public String getEventID() {
			return eventID;
		}

		public void setEventID(String eventID) {
			this.eventID = eventID;
		}

		public String getReceiver() {
			return receiver;
		}

		public void setReceiver(String receiver) {
			this.receiver = receiver;
		}

		public boolean getISSuccessReceive() {
			return ISSuccessReceive;
		}

		public void setISSuccessReceive(boolean ISSuccessReceive) {
			this.ISSuccessReceive = ISSuccessReceive;
		}

		protected void map(Mapper m) {
			eventID = m.text("eventID", eventID);
			receiver = m.text("receiver", receiver);
			ISSuccessReceive = m.bool("ISSuccessReceive", ISSuccessReceive);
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
		/**
		 * confirmResult is a primitive and is false until set or mapped; genericFault stays null
		 * until then.
		 */
		private boolean confirmResult;
		private GenericFaultType genericFault;
		private ConfirmReceiveResponseResultsType[] confirmResults;

		public boolean getConfirmResult() {
			return confirmResult;
		}

		public void setConfirmResult(boolean confirmResult) {
			this.confirmResult = confirmResult;
		}

		public GenericFaultType getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType genericFault) {
			this.genericFault = genericFault;
		}

		public ConfirmReceiveResponseResultsType[] getConfirmResults() {
			return confirmResults;
		}

		public void setConfirmResults(ConfirmReceiveResponseResultsType[] confirmResults) {
			this.confirmResults = confirmResults;
		}

		protected void map(Mapper m) {
			confirmResult = m.bool("confirmResult", confirmResult);
			genericFault = m.bean("genericFault", genericFault, GenericFaultType::new);
			// Each confirm result is a ConfirmReceiveResponseResultsType. It inherits eventID,
			// toAddress, result and genericFault from SendResponseResultsType and maps the same
			// element names.
			confirmResults = m.beans("confirmResults", confirmResults, ConfirmReceiveResponseResultsType::new, ConfirmReceiveResponseResultsType[]::new);
		}
	}

	public static class ConfirmGroupReceiveRequest extends SoapBean {
		private ConfirmGroupReceiveRequestType confirmGroupReceiveRequest;

		public ConfirmGroupReceiveRequestType getConfirmGroupReceiveRequest() {
			return confirmGroupReceiveRequest;
		}

		public void setConfirmGroupReceiveRequest(ConfirmGroupReceiveRequestType confirmGroupReceiveRequest) {
			this.confirmGroupReceiveRequest = confirmGroupReceiveRequest;
		}

		protected void map(Mapper m) {
			// The group confirm body is mapped under the element name ConfirmGroupReceiveRequest,
			// so it differs from confirmReceive only in this wrapper name and the operation name.
			confirmGroupReceiveRequest = m.bean("ConfirmGroupReceiveRequest", confirmGroupReceiveRequest, ConfirmGroupReceiveRequestType::new);
		}
	}

	public static class ConfirmGroupReceiveResponse extends SoapBean {
		private ConfirmGroupReceiveResponseType confirmGroupReceiveResponse;

		public ConfirmGroupReceiveResponseType getConfirmGroupReceiveResponse() {
			return confirmGroupReceiveResponse;
		}

		public void setConfirmGroupReceiveResponse(ConfirmGroupReceiveResponseType confirmGroupReceiveResponse) {
			this.confirmGroupReceiveResponse = confirmGroupReceiveResponse;
		}

		protected void map(Mapper m) {
			confirmGroupReceiveResponse = m.bean("ConfirmGroupReceiveResponse", confirmGroupReceiveResponse, ConfirmGroupReceiveResponseType::new);
		}
	}

	/**
	 * The receive operation asks as groupReceive does.
	 */
	public static class ReceiveRequest extends GroupReceiveRequest {
	}

	/**
	 * The receive operation answers as groupReceive does.
	 */
	public static class ReceiveResponse extends GroupReceiveResponse {
	}

	/**
	 * Adds nothing to ConfirmReceiveRequestType, so it has the same ISDeleteEvent flag,
	 * confirmEventElement array, addConfirmEventElement and element names in map.
	 */
	public static class ConfirmGroupReceiveRequestType extends ConfirmReceiveRequestType {
	}

	/**
	 * Adds nothing to ConfirmReceiveResponseType, so group confirmations report confirmResult,
	 * genericFault and confirmResults exactly as single confirmations do.
	 */
	public static class ConfirmGroupReceiveResponseType extends ConfirmReceiveResponseType {
	}

	/**
	 * The result of confirming one event.
	 */
	public static class ConfirmReceiveResponseResultsType extends SendResponseResultsType {
	}
}
