/*
 * Flattens one receive reply of the message transport service into the client's plain event
 * objects. Storing the reply through setReceiveResponseDocument does the work: it keeps the
 * document and at once rebuilds uEventReceiverList through businessHandle. businessHandle walks
 * each received event, its data package, that package's units, and each unit's data file and
 * simple fields. getBytes pulls the binary content out of DataHandler streams into byte arrays.
 * The address and the exception field are only held for the caller.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiver;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiverPackage;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiverPackageUnit;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiverUnitDataFile;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiverUnitSimpleData;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub;
import com.belvalin.cuteinfo.client.util.DataHandlerUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;

/**
 * 消息传递中消息接收申请相应包装: the address received from, and the received events.
 */
public class UReceiveResponse {

	/**
	 * The address the events were received for; only the caller sets it, and nothing here reads it
	 * from the document.
	 */
	private String toAddress;

	private MessageTransportServiceStub.ReceiveResponse receiveResponseDocument;

	/**
	 * Starts empty so the getter returns a list before any document is set; each new document
	 * replaces this list rather than adding to it.
	 */
	private List<UEventReceiver> uEventReceiverList = new ArrayList<UEventReceiver>();

	/**
	 * Stays null on responses built by UMessageTransporterImpl, because faults are thrown there.
	 */
	private UMessageTransportException uMessageTransportException;

	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public MessageTransportServiceStub.ReceiveResponse getReceiveResponseDocument() {
		return receiveResponseDocument;
	}

	/**
	 * Keeps the document and turns its events into the list of UEventReceiver.
	 */
	public void setReceiveResponseDocument(MessageTransportServiceStub.ReceiveResponse receiveResponseDocument) {
		this.receiveResponseDocument = receiveResponseDocument;
		// Storing a second document drops the events built from the first, because businessHandle
		// always returns a fresh list; the getter hands out that same list, not a copy.
		this.uEventReceiverList = businessHandle(receiveResponseDocument);
	}

	public List<UEventReceiver> getUEventReceiverList() {
		return uEventReceiverList;
	}

	public UMessageTransportException getUMessageTransportException() {
		return uMessageTransportException;
	}

	public void setUMessageTransportException(UMessageTransportException messageTransportException) {
		uMessageTransportException = messageTransportException;
	}

	/**
	 * Builds one UEventReceiver per received event, in array order, each holding one
	 * UEventReceiverPackage with one UEventReceiverPackageUnit per unit. Calendars become Date
	 * values, and the optional times and IDs are null-checked so that an absent value stays null.
	 */
	private List<UEventReceiver> businessHandle(MessageTransportServiceStub.ReceiveResponse receiveResponse) {
		List<UEventReceiver> list = new ArrayList<UEventReceiver>();
		ExchangeTransportServiceStub.ReceiveExchangeEvent_type1[] events = receiveResponse.getReceiveResponse().getReceiveExchangeEvent();
		for (int i = 0; i < events.length; i++) {
			ExchangeTransportServiceStub.ExchangeEventType event = events[i].getReceivedEvent();
			UEventReceiver eventReceiver = new UEventReceiver();
			eventReceiver.setEventid(event.getEventID());
			eventReceiver.setActiontype(event.getActionType());
			eventReceiver.setEventsender(events[i].getEventSender());
			eventReceiver.setEventreciver(events[i].getEventReceiver());
			eventReceiver.setReceivedtime(events[i].getReceivedTime().getTime());
			ExchangeTransportServiceStub.ExchangeDataPackageType dataPackage = event.getExchangeDataPackage();
			UEventReceiverPackage erp = new UEventReceiverPackage();
			erp.setPackageid(dataPackage.getPackageID());
			erp.setTitle(dataPackage.getTitle());
			erp.setTransactionid(dataPackage.getTransactionID());
			// The package's create and expire times map onto start and end time; a missing one
			// gives a null Date.
			erp.setStarttime(dataPackage.getCreateTime() == null ? null : dataPackage.getCreateTime().getTime());
			erp.setEndtime(dataPackage.getExpireTime() == null ? null : dataPackage.getExpireTime().getTime());
			ExchangeTransportServiceStub.ExchangeDataPackageUnitType[] units = dataPackage.getExchangeDataPackageUnit();
			for (int j = 0; j < units.length; j++) {
				UEventReceiverPackageUnit eru = new UEventReceiverPackageUnit();
				eru.setUnitid(units[j].getUnitID());
				eru.setGroupid(units[j].getGroupID());
				eru.setGroupsize(units[j].getGroupSize());
				eru.setSequenceingroup(units[j].getSequenceInGroup());
				eru.setSource(units[j].getSource());
				// The entity ID name is stored as its string form, or as null when absent; the
				// data file ID below is handled the same way.
				eru.setEntityidname(units[j].getEntityIDName() == null ? null : units[j].getEntityIDName().toString());
				eru.setEntitydispname(units[j].getEntityDispName());
				eru.setCreatedate(units[j].getCreateDate() == null ? null : units[j].getCreateDate().getTime());
				eru.setExpiredate(units[j].getExpireDate() == null ? null : units[j].getExpireDate().getTime());
				ExchangeTransportServiceStub.ExchangeDataPackageUnitTypeChoice_type0 choice = units[j].getExchangeDataPackageUnitTypeChoice_type0();
				// The data file test and the simple-field test are separate, so a unit that has
				// both keeps both.
				if (choice.getDataFile() != null) {
					UEventReceiverUnitDataFile erudf = new UEventReceiverUnitDataFile();
					erudf.setDatafileid(choice.getDataFile().getDataFileID() == null ? null : choice.getDataFile().getDataFileID().toString());
					erudf.setDatafileformat(choice.getDataFile().getDataFileFormat());
					erudf.setFilename(choice.getDataFile().getFileName());
					// Both binary contents are read into byte arrays by getBytes; a content that
					// is absent stays null.
					erudf.setBase64EncodedData(getBytes(choice.getDataFile().getBase64EncodedData()));
					erudf.setAttachmentData(getBytes(choice.getDataFile().getAttachmentData()));
					eru.setEventReceiverUnitDataFile(erudf);
				}
				// The simple-field list is only set when there is at least one field; with none,
				// the unit keeps whatever list UEventReceiverPackageUnit starts with.
				if (choice.getSimpleData().length > 0) {
					List<UEventReceiverUnitSimpleData> erusdList = new ArrayList<UEventReceiverUnitSimpleData>();
					for (int k = 0; k < choice.getSimpleData().length; k++) {
						UEventReceiverUnitSimpleData erusd = new UEventReceiverUnitSimpleData();
						erusd.setFieldname(choice.getSimpleData()[k].getFieldName());
						erusd.setFieldvalue(choice.getSimpleData()[k].getFieldValue());
						erusdList.add(erusd);
					}
					eru.setEventReceiverUnitSimpleDataList(erusdList);
				}
				// Units are appended to the package's own list through its getter, keeping the
				// order the server sent them in.
				erp.getEventReceiverUnitList().add(eru);
			}
			eventReceiver.setEventReceiverPackage(erp);
			list.add(eventReceiver);
		}
		return list;
	}

	/**
	 * A failure reading the bytes is printed and gives null, as in UGroupReceiveResponse.
	 */
	private static byte[] getBytes(DataHandler dataHandler) {
		try {
			// A null handler gives null without opening a stream; otherwise
			// DataHandlerUtil.getBytes reads the whole stream to its end and leaves it open.
			return dataHandler == null ? null : DataHandlerUtil.getBytes(dataHandler.getInputStream());
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
