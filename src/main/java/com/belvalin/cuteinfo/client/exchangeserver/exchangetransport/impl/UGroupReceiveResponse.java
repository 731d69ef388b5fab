/*
 * Converts the web-service stub's group-receive response into a list of UEventReceiver objects,
 * each holding a package with its units, data files and simple data fields, and also records the
 * event count and any generic fault. setUGroupReceiveResponse is the entry point: it calls
 * businessHandle, which sets totalEventCount and genericFault as side effects, and it replaces a
 * null result with an empty list. getResponseXMLArray then reads that list back into flat
 * UReceiveResponseXML records of event id, sender, receiver and first-unit XML. The setters let
 * callers overwrite each piece directly.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiver;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiverPackage;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiverPackageUnit;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiverUnitDataFile;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiverUnitSimpleData;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.GenericFault;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;
import com.belvalin.cuteinfo.client.util.DataHandlerUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.axiom.attachments.ByteArrayDataSource;

/**
 * Represent the response for group receive
 */
public class UGroupReceiveResponse {
	/**
	 * Starts at 0 and is assigned by businessHandle; setTotalEventCount can overwrite it.
	 */
	private int totalEventCount = 0;
	/**
	 * Stays null unless the server response carries a fault element.
	 */
	private GenericFault genericFault;
	/**
	 * Starts empty; setUEventReceiverList may store null, which getResponseXMLArray accepts.
	 */
	private List<UEventReceiver> uEventReceiverList = new ArrayList<UEventReceiver>();

	/**
	 * A flat per-event record. It is a non-static inner class, so each instance is tied to an
	 * enclosing UGroupReceiveResponse; here instances are only created by getResponseXMLArray.
	 */
	public class UReceiveResponseXML {
		private String eventID;
		private String responseXML;
		private String reveicer;
		private String sender;

		public String getEventID() {
			return eventID;
		}

		public void setEventID(String eventID) {
			this.eventID = eventID;
		}

		public String getResponseXML() {
			return responseXML;
		}

		public void setResponseXML(String responseXML) {
			this.responseXML = responseXML;
		}

		public String getReveicer() {
			return reveicer;
		}

		public void setReveicer(String reveicer) {
			this.reveicer = reveicer;
		}

		public String getSender() {
			return sender;
		}

		public void setSender(String sender) {
			this.sender = sender;
		}
	}

	/**
	 * Get array of response XML.
	 */
	public UReceiveResponseXML[] getResponseXMLArray() {
		UReceiveResponseXML[] xml = null;
		try {
			// Returns null, not an empty array, when there are no events. For example, after a
			// response with no events, setUGroupReceiveResponse leaves an empty list and this
			// method returns null.
			if (uEventReceiverList == null || uEventReceiverList.size() < 1) {
				return xml;
			}
			// One slot per event, filled in list order.
			xml = new UReceiveResponseXML[uEventReceiverList.size()];
			for (int i = 0; i < uEventReceiverList.size(); i++) {
				UEventReceiver uEventReceiver = uEventReceiverList.get(i);
				xml[i] = new UReceiveResponseXML();
				xml[i].setEventID(uEventReceiver.getEventid());
				// Reads only the first unit of each package; a unit without a data file, such as
				// one with simple data alone, gives no XML. A package with no units throws here,
				// and the catch below returns the array as built so far.
				UEventReceiverUnitDataFile dataFile = uEventReceiver
						.getEventReceiverPackage().getEventReceiverUnitList().get(0)
						.getEventReceiverUnitDataFile();
				xml[i].setResponseXML(dataFile == null ? null : dataFile.getBase64EncodedDataXML());
				xml[i].setReveicer(uEventReceiver.getEventreciver());
				xml[i].setSender(uEventReceiver.getEventsender());
			}
		} catch (Exception e) {
			// Ignore the exception
		}
		// If an exception stops the loop, slots from the failing index onward stay null, so
		// callers should check each element as well as the array.
		return xml;
	}

	public void setUGroupReceiveResponse(
			ExchangeTransportServiceStub.GroupReceiveResponse groupReceiveResponseDocument) {
		// businessHandle also sets totalEventCount and genericFault before returning.
		uEventReceiverList = businessHandle(groupReceiveResponseDocument);
		// businessHandle returns null on a fault or when there are no events; that null becomes an
		// empty list, so the list is non-null after this call.
		if (uEventReceiverList == null || uEventReceiverList.size() == 0) {
			uEventReceiverList = new ArrayList<UEventReceiver>();
		}
	}

	/**
	 * businessHandle, handle the response
	 * 
	 * @param groupReceiveResponse
	 */
	private List<UEventReceiver> businessHandle(
			ExchangeTransportServiceStub.GroupReceiveResponse groupReceiveResponse) {
		// The server's count is stored first. It is kept if a fault is returned, but is replaced
		// below by 0 or by the actual array length. For example, if the server reports 5 but sends
		// 3 events, the count becomes 3.
		this.totalEventCount = groupReceiveResponse.getGroupReceiveResponse()
				.getTotalEventCount();
		// The fault is checked before the events, so any events in a faulting response are never
		// read.
		if (groupReceiveResponse.getGroupReceiveResponse().getGenericFault() != null) {
			genericFault = new GenericFault();
			genericFault.setCode(groupReceiveResponse.getGroupReceiveResponse()
					.getGenericFault().getCode());
			genericFault.setMessage(groupReceiveResponse
					.getGroupReceiveResponse().getGenericFault()
					.getErrorMessage());
			return null;
		}
		List<UEventReceiver> list = new ArrayList<UEventReceiver>();
		ExchangeTransportServiceStub.ReceiveExchangeEvent_type1[] events = groupReceiveResponse
				.getGroupReceiveResponse().getReceiveExchangeEvent();
		if (events == null || events.length == 0) {
			this.totalEventCount = 0;
			return null;
		}
		// The count reflects the events received, not the server's reported figure.
		this.totalEventCount = events.length;
		for (int i = 0; i < events.length; i++) {
			UEventReceiver eventReceiver = new UEventReceiver();
			ExchangeTransportServiceStub.ExchangeEventType exchangeEventType = events[i].getReceivedEvent();
			eventReceiver.setActiontype(exchangeEventType.getActionType());
			eventReceiver.setEventid(exchangeEventType.getEventID());
			eventReceiver.setEventsender(events[i].getEventSender());
			eventReceiver.setEventreciver(events[i].getEventReceiver());
			// The received time and the package create time are read without a null guard, so both
			// must be present. The expire time and unit create date may be absent and map to null.
			eventReceiver.setReceivedtime(events[i].getReceivedTime().getTime());
			UEventReceiverPackage erp = new UEventReceiverPackage();
			erp.setPackageid(exchangeEventType.getExchangeDataPackage()
					.getPackageID());
			erp.setTitle(exchangeEventType.getExchangeDataPackage().getTitle());
			erp.setTransactionid(exchangeEventType.getExchangeDataPackage()
					.getTransactionID());
			erp.setStarttime(exchangeEventType.getExchangeDataPackage()
					.getCreateTime().getTime());
			// A missing expire time leaves the package end time null.
			erp
					.setEndtime(exchangeEventType.getExchangeDataPackage()
							.getExpireTime() == null ? null : exchangeEventType
							.getExchangeDataPackage().getExpireTime()
							.getTime());
			List<UEventReceiverPackageUnit> eruList = new ArrayList<UEventReceiverPackageUnit>();
			ExchangeTransportServiceStub.ExchangeDataPackageUnitType[] dataPackageUnitArray = exchangeEventType
					.getExchangeDataPackage().getExchangeDataPackageUnit();
			// Units are converted in array order, so sequence information is kept as sent.
			for (int j = 0; j < dataPackageUnitArray.length; j++) {
				ExchangeTransportServiceStub.ExchangeDataPackageUnitType edput = dataPackageUnitArray[j];
				UEventReceiverPackageUnit eru = new UEventReceiverPackageUnit();
				eru.setCreatedate(edput.getCreateDate() == null ? null
						: edput.getCreateDate().getTime());
				eru.setEntitydispname(edput.getEntityDispName());
				eru.setEntityidname(edput.getEntityIDName().toString());
				eru.setGroupid(edput.getGroupID());
				eru.setGroupsize(edput.getGroupSize());
				eru.setSequenceingroup(edput.getSequenceInGroup());
				eru.setSource(edput.getSource());
				eru.setUnitid(edput.getUnitID());
				// The data file and the simple data of a unit are checked independently, so a unit
				// can carry either one, both or neither.
				if (edput.getExchangeDataPackageUnitTypeChoice_type0()
						.getDataFile() != null) {
					UEventReceiverUnitDataFile erudf = new UEventReceiverUnitDataFile();
					erudf.setDatafileformat(edput
							.getExchangeDataPackageUnitTypeChoice_type0()
							.getDataFile().getDataFileFormat());
					erudf.setDatafileid(edput
							.getExchangeDataPackageUnitTypeChoice_type0()
							.getDataFile().getDataFileID().toString());
					erudf.setFilename(edput
							.getExchangeDataPackageUnitTypeChoice_type0()
							.getDataFile().getFileName());
					// Any failure while copying the bytes is printed. The data file is still
					// attached with the fields set up to that point.
					try {
						if (edput
								.getExchangeDataPackageUnitTypeChoice_type0()
								.getDataFile().getBase64EncodedData() != null) {
							// The cast requires the data handler to be backed by Axiom's
							// ByteArrayDataSource. Any other source throws ClassCastException,
							// which the catch below handles.
							ByteArrayDataSource dataSource = (ByteArrayDataSource) edput
									.getExchangeDataPackageUnitTypeChoice_type0()
									.getDataFile().getBase64EncodedData()
									.getDataSource();
							InputStream in = dataSource.getInputStream();
							erudf.setBase64EncodedData(DataHandlerUtil
									.getBytes(in));
						}
						// Attachment data goes into its own field.
						if (edput.getExchangeDataPackageUnitTypeChoice_type0()
								.getDataFile().getAttachmentData() != null) {
							ByteArrayDataSource dataSource = (ByteArrayDataSource) edput
									.getExchangeDataPackageUnitTypeChoice_type0()
									.getDataFile().getAttachmentData()
									.getDataSource();
							InputStream in = dataSource.getInputStream();
							erudf.setAttachmentData(DataHandlerUtil
									.getBytes(in));
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					eru.setEventReceiverUnitDataFile(erudf);
				}
				// A null or empty simple-data array leaves the unit's simple-data list unset
				// rather than empty.
				if (edput
						.getExchangeDataPackageUnitTypeChoice_type0()
						.getSimpleData() == null
						|| edput
								.getExchangeDataPackageUnitTypeChoice_type0()
								.getSimpleData().length == 0) {
					// Do nothing.
				} else {
					// If a field conversion throws, the list keeps the fields converted before it
					// and is still attached to the unit.
					List<UEventReceiverUnitSimpleData> erusdList = new ArrayList<UEventReceiverUnitSimpleData>();
					try {
						ExchangeTransportServiceStub.SimpleDataType[] simpleDataType = edput
								.getExchangeDataPackageUnitTypeChoice_type0()
								.getSimpleData();
						for (int k = 0; k < simpleDataType.length; k++) {
							UEventReceiverUnitSimpleData erusd = new UEventReceiverUnitSimpleData();
							erusd.setFieldname(simpleDataType[k]
									.getFieldName());
							erusd.setFieldvalue(simpleDataType[k]
									.getFieldValue());
							erusdList.add(erusd);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					eru.setEventReceiverUnitSimpleDataList(erusdList);
				}
				// Each unit is added whatever its content, including units with neither a data
				// file nor simple data.
				eruList.add(eru);
			}
			erp.setEventReceiverUnitList(eruList);
			eventReceiver.setEventReceiverPackage(erp);
			list.add(eventReceiver);
		}
		// Events appear in the list in the same order as in the response array.
		return list;
	}

	/**
	 * @return totalEventCount
	 */
	public int getTotalEventCount() {
		return totalEventCount;
	}

	/**
	 * @param totalEventCount
	 */
	public void setTotalEventCount(int totalEventCount) {

		this.totalEventCount = totalEventCount;
	}

	/**
	 * @return genericFault
	 */
	public GenericFault getGenericFault() {
		return genericFault;
	}

	/**
	 * @param genericFault
	 */
	public void setGenericFault(GenericFault genericFault) {
		this.genericFault = genericFault;
	}

	public List<UEventReceiver> getUEventReceiverList() {
		// Returns the stored list itself, so changes made by the caller are seen by
		// getResponseXMLArray.
		return uEventReceiverList;
	}

	public void setUEventReceiverList(List<UEventReceiver> eventReceiverList) {
		this.uEventReceiverList = eventReceiverList;
	}
}
