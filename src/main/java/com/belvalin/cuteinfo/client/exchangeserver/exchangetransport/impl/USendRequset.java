/*
 * Builds the request document for the exchange transport service. Each setSendRequestType* builder
 * assembles one UEventSend event that holds one package with one unit, then hands it to
 * setSendRequestType. setSendRequestType maps that event tree onto the service stub's
 * ExchangeEventType, ExchangeDataPackageType and ExchangeDataPackageUnitType objects. The stub
 * objects are created once in the constructor and shared by every later call, so each builder call
 * writes into the same SendRequestType. Recipients are set through the constructor or
 * setToaddress, and getSendRequestDocument returns the assembled document for sending.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventSend;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventSendDataFile;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventSendPackage;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventSendPackageUtil;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventSendUtilSimpleData;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;
import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.activation.DataHandler;

import org.apache.axiom.attachments.ByteArrayDataSource;
import org.apache.axis2.databinding.types.NCName;
import org.apache.axis2.databinding.types.URI;

public class USendRequset {
	/**
	 * Outer document returned by getSendRequestDocument; it was given sendRequestType at
	 * construction, and all later edits go to that same inner object.
	 */
	private ExchangeTransportServiceStub.SendRequest sendRequestDocument;
	/**
	 * Kept here as well as passed to sendRequestType so getToaddress can return it; the no-arg
	 * constructor leaves it null.
	 */
	private String[] toaddress;
	private ExchangeTransportServiceStub.SendRequestType sendRequestType;
	
	/**
	 * Sets no recipients on the request; call setToaddress afterwards if the request needs
	 * addresses.
	 */
	public USendRequset(){
		sendRequestDocument = new ExchangeTransportServiceStub.SendRequest();
		sendRequestType = new ExchangeTransportServiceStub.SendRequestType();
		// Links the inner request to the document once; the builders below only modify
		// sendRequestType after this.
		sendRequestDocument.setSendRequest(sendRequestType);
	}
	
	public USendRequset(String[] toaddress){
		this.toaddress = toaddress;
		sendRequestDocument = new ExchangeTransportServiceStub.SendRequest();
		sendRequestType = new ExchangeTransportServiceStub.SendRequestType();
		sendRequestDocument.setSendRequest(sendRequestType);
		sendRequestType.setToAddress(toaddress);
	}
	
	
	public String[] getToaddress() {
		return toaddress;
	}

	/**
	 * Updates both the local field and the request, so getToaddress matches the addresses on the
	 * request.
	 */
	public void setToaddress(String[] toaddress) {
		this.toaddress = toaddress;
		sendRequestType.setToAddress(toaddress);
	}

	/**
	 * Builds a single event carrying an XML payload, fills package and unit fields with fixed
	 * strings, and replaces the events on the request. Example: setSendRequestTypeXML("A", "<x/>")
	 * yields one ExchangeEventType with action type "A", one package titled "title", and one unit
	 * whose data file has name and format "xml".
	 */
	public void setSendRequestTypeXML(String actiontype,String xml) {
		UEventSend[] exchangeEvent = new UEventSend[1];
		exchangeEvent[0] = new UEventSend();
		// The event, package, transaction, group and data file IDs each come from a separate
		// GUIDUtil.generateID call.
		exchangeEvent[0].setEventId(GUIDUtil.generateID());
		exchangeEvent[0].setActiontype(actiontype);
		// setSendRequestType does not read the receiver, send time, package start and end time, or
		// the unit's create date, expire date and entity id name, so these values do not reach the
		// request.
		exchangeEvent[0].setEventreciver("");
		exchangeEvent[0].setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		exchangeEvent[0].setUEventSendPackage(eventSendPackage);
		eventSendPackage.setPackageid(GUIDUtil.generateID());
		eventSendPackage.setTitle("title");
		eventSendPackage.setTransactionid(GUIDUtil.generateID());
		eventSendPackage.setStarttime(new Date());
		eventSendPackage.setEndtime(new Date());
		List<UEventSendPackageUtil> eventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();
		UEventSendPackageUtil uEventSendPackageUtil = new UEventSendPackageUtil();
		uEventSendPackageUtil.setGroupid(GUIDUtil.generateID());
		uEventSendPackageUtil.setCreatedate(new Date());
		uEventSendPackageUtil.setEntitydispname("entitydispname");
		uEventSendPackageUtil.setEntityidname("entityidname");
		uEventSendPackageUtil.setExpiredate(new Date());
		// Group size 1 and sequence 1 make this unit the only member of its group;
		// setSendRequestType copies both values into the unit type.
		uEventSendPackageUtil.setGroupsize(1);
		uEventSendPackageUtil.setSequenceingroup(1);
		uEventSendPackageUtil.setSource("source");
		
		
		UEventSendDataFile eventSendDataFile = new UEventSendDataFile();
		eventSendDataFile.setFilename("xml");
		eventSendDataFile.setDatafileid(GUIDUtil.generateID());
		eventSendDataFile.setDatafileformat("xml");
		// setSendRequestType emits a data file only when getBase64EncodedData or getAttachmentData
		// on this object returns non-null.
		eventSendDataFile.setEncodedDataXML(xml);
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		
		// Passing a one-element array makes the request's event array a new array of length 1.
		this.setSendRequestType(exchangeEvent);
		
	}
	/**
	 * Same as the two-argument version, except that the encoding is passed to setEncodedDataXML
	 * along with the XML.
	 */
	public void setSendRequestTypeXML(String actiontype,String xml,String encoding) {
		UEventSend[] exchangeEvent = new UEventSend[1];
		exchangeEvent[0] = new UEventSend();
		exchangeEvent[0].setEventId(GUIDUtil.generateID());
		exchangeEvent[0].setActiontype(actiontype);
		exchangeEvent[0].setEventreciver("");
		exchangeEvent[0].setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		exchangeEvent[0].setUEventSendPackage(eventSendPackage);
		eventSendPackage.setPackageid(GUIDUtil.generateID());
		eventSendPackage.setTitle("title");
		eventSendPackage.setTransactionid(GUIDUtil.generateID());
		eventSendPackage.setStarttime(new Date());
		eventSendPackage.setEndtime(new Date());
		List<UEventSendPackageUtil> eventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();
		UEventSendPackageUtil uEventSendPackageUtil = new UEventSendPackageUtil();
		uEventSendPackageUtil.setGroupid(GUIDUtil.generateID());
		uEventSendPackageUtil.setCreatedate(new Date());
		uEventSendPackageUtil.setEntitydispname("entitydispname");
		uEventSendPackageUtil.setEntityidname("entityidname");
		uEventSendPackageUtil.setExpiredate(new Date());
		uEventSendPackageUtil.setGroupsize(1);
		uEventSendPackageUtil.setSequenceingroup(1);
		uEventSendPackageUtil.setSource("source");
		
		
		UEventSendDataFile eventSendDataFile = new UEventSendDataFile();
		eventSendDataFile.setFilename("xml");
		eventSendDataFile.setDatafileid(GUIDUtil.generateID());
		eventSendDataFile.setDatafileformat("xml");
		eventSendDataFile.setEncodedDataXML(xml,encoding);
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		
		this.setSendRequestType(exchangeEvent);
		
	}
	/**
	 * Builds a single event carrying raw bytes as an attachment, with the data file's name and
	 * format both set to "file".
	 */
	public void setSendRequestTypeFILE(String actiontype,byte[] attachmentData) {
		UEventSend[] exchangeEvent = new UEventSend[1];
		exchangeEvent[0] = new UEventSend();
		exchangeEvent[0].setEventId(GUIDUtil.generateID());
		exchangeEvent[0].setActiontype(actiontype);
		exchangeEvent[0].setEventreciver("");
		exchangeEvent[0].setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		exchangeEvent[0].setUEventSendPackage(eventSendPackage);
		eventSendPackage.setPackageid(GUIDUtil.generateID());
		eventSendPackage.setTitle("title");
		eventSendPackage.setTransactionid(GUIDUtil.generateID());
		eventSendPackage.setStarttime(new Date());
		eventSendPackage.setEndtime(new Date());
		List<UEventSendPackageUtil> eventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();
		UEventSendPackageUtil uEventSendPackageUtil = new UEventSendPackageUtil();
		uEventSendPackageUtil.setGroupid(GUIDUtil.generateID());
		uEventSendPackageUtil.setCreatedate(new Date());
		uEventSendPackageUtil.setEntitydispname("entitydispname");
		uEventSendPackageUtil.setEntityidname("entityidname");
		uEventSendPackageUtil.setExpiredate(new Date());
		uEventSendPackageUtil.setGroupsize(1);
		uEventSendPackageUtil.setSequenceingroup(1);
		uEventSendPackageUtil.setSource("source");
		
		
		UEventSendDataFile eventSendDataFile = new UEventSendDataFile();
		eventSendDataFile.setFilename("file");
		eventSendDataFile.setDatafileid(GUIDUtil.generateID());
		eventSendDataFile.setDatafileformat("file");
		// setSendRequestType sends these bytes through its getAttachmentData branch, which wraps
		// them in a DataHandler.
		eventSendDataFile.setAttachmentData(attachmentData);
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		
		this.setSendRequestType(exchangeEvent);
		
	}
	/**
	 * Same as the two-argument file builder, but the data file is named by the given filename
	 * instead of "file"; the format stays "file".
	 */
	public void setSendRequestTypeFILE(String actiontype,byte[] attachmentData,String filename) {
		UEventSend[] exchangeEvent = new UEventSend[1];
		exchangeEvent[0] = new UEventSend();
		exchangeEvent[0].setEventId(GUIDUtil.generateID());
		exchangeEvent[0].setActiontype(actiontype);
		exchangeEvent[0].setEventreciver("");
		exchangeEvent[0].setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		exchangeEvent[0].setUEventSendPackage(eventSendPackage);
		eventSendPackage.setPackageid(GUIDUtil.generateID());
		eventSendPackage.setTitle("title");
		eventSendPackage.setTransactionid(GUIDUtil.generateID());
		eventSendPackage.setStarttime(new Date());
		eventSendPackage.setEndtime(new Date());
		List<UEventSendPackageUtil> eventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();
		UEventSendPackageUtil uEventSendPackageUtil = new UEventSendPackageUtil();
		uEventSendPackageUtil.setGroupid(GUIDUtil.generateID());
		uEventSendPackageUtil.setCreatedate(new Date());
		uEventSendPackageUtil.setEntitydispname("entitydispname");
		uEventSendPackageUtil.setEntityidname("entityidname");
		uEventSendPackageUtil.setExpiredate(new Date());
		uEventSendPackageUtil.setGroupsize(1);
		uEventSendPackageUtil.setSequenceingroup(1);
		uEventSendPackageUtil.setSource("source");
		
		
		UEventSendDataFile eventSendDataFile = new UEventSendDataFile();
		eventSendDataFile.setFilename(filename);
		eventSendDataFile.setDatafileid(GUIDUtil.generateID());
		eventSendDataFile.setDatafileformat("file");
		eventSendDataFile.setAttachmentData(attachmentData);
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		
		this.setSendRequestType(exchangeEvent);
		
	}
	/**
	 * Builds a single event whose unit carries one field-name/field-value pair; no data file is
	 * set on the unit.
	 */
	public void setSendRequestTypeSimpleData(String actiontype,String fieldname,String fieldvalue) {
		UEventSend[] exchangeEvent = new UEventSend[1];
		exchangeEvent[0] = new UEventSend();
		exchangeEvent[0].setEventId(GUIDUtil.generateID());
		exchangeEvent[0].setActiontype(actiontype);
		exchangeEvent[0].setEventreciver("");
		exchangeEvent[0].setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		exchangeEvent[0].setUEventSendPackage(eventSendPackage);
		eventSendPackage.setPackageid(GUIDUtil.generateID());
		eventSendPackage.setTitle("title");
		eventSendPackage.setTransactionid(GUIDUtil.generateID());
		eventSendPackage.setStarttime(new Date());
		eventSendPackage.setEndtime(new Date());
		List<UEventSendPackageUtil> eventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();
		UEventSendPackageUtil uEventSendPackageUtil = new UEventSendPackageUtil();
		uEventSendPackageUtil.setGroupid(GUIDUtil.generateID());
		uEventSendPackageUtil.setCreatedate(new Date());
		uEventSendPackageUtil.setEntitydispname("entitydispname");
		uEventSendPackageUtil.setEntityidname("entityidname");
		uEventSendPackageUtil.setExpiredate(new Date());
		uEventSendPackageUtil.setGroupsize(1);
		uEventSendPackageUtil.setSequenceingroup(1);
		uEventSendPackageUtil.setSource("source");
		
		
		// setSendRequestType turns each entry of this list into one SimpleDataType, so more
		// entries would send several fields in one unit.
		List<UEventSendUtilSimpleData> eventSendUtilSimpleDataList = new ArrayList<UEventSendUtilSimpleData>();
		UEventSendUtilSimpleData uEventSendUtilSimpleData = new UEventSendUtilSimpleData();
		uEventSendUtilSimpleData.setFieldname(fieldname);
		uEventSendUtilSimpleData.setFieldvalue(fieldvalue);
		eventSendUtilSimpleDataList.add(uEventSendUtilSimpleData);
		
		uEventSendPackageUtil.setUEventSendUtilSimpleDataList(eventSendUtilSimpleDataList);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		
		this.setSendRequestType(exchangeEvent);
		
	}
	
	
	
	/**
	 * Converts the given events into stub types and sets them on the shared request. A null or
	 * empty array returns without change and leaves earlier events in place. For each event it
	 * builds one package, and for each unit in that package one unit type whose choice holds the
	 * data file, the simple data, or both.
	 */
	public void setSendRequestType(UEventSend[] exchangeEvent) {
		if((exchangeEvent != null) && (exchangeEvent.length > 0)){
			ExchangeTransportServiceStub.ExchangeEventType[] exchangeEventType = new ExchangeTransportServiceStub.ExchangeEventType[exchangeEvent.length];
			// The array is set before its slots are filled; the loop writes into this same array
			// object.
			sendRequestType.setExchangeEvent(exchangeEventType);
			for(int i=0;i<exchangeEvent.length;i++){	
				
				
				exchangeEventType[i] = new ExchangeTransportServiceStub.ExchangeEventType();
				exchangeEventType[i].setActionType(exchangeEvent[i].getActiontype());
				exchangeEventType[i].setEventID(exchangeEvent[i].getEventId());
				
				ExchangeTransportServiceStub.ExchangeDataPackageType exchangeDataPackageType = new ExchangeTransportServiceStub.ExchangeDataPackageType();
				
				// Only the package ID, title and transaction ID are copied from the package; the
				// create and expire times are both set to the current time.
				exchangeDataPackageType.setPackageID(exchangeEvent[i].getUEventSendPackage().getPackageid());
				exchangeDataPackageType.setTitle(exchangeEvent[i].getUEventSendPackage().getTitle());
				exchangeDataPackageType.setTransactionID(exchangeEvent[i].getUEventSendPackage().getTransactionid());
				exchangeDataPackageType.setCreateTime(Calendar.getInstance());
				exchangeDataPackageType.setExpireTime(Calendar.getInstance());
				exchangeEventType[i].setExchangeDataPackage(exchangeDataPackageType);
				List<UEventSendPackageUtil> utilList = exchangeEvent[i].getUEventSendPackage().getUEventSendPackageUtilList();
				// The unit array is sized to the package's unit list, so slot j is built from
				// utilList.get(j).
				ExchangeTransportServiceStub.ExchangeDataPackageUnitType[] exchangeDataPackageUnitType = new ExchangeTransportServiceStub.ExchangeDataPackageUnitType[utilList.size()];
				for(int j=0;j<utilList.size();j++){
					UEventSendPackageUtil uEventSendPackageUtil = utilList.get(j);
					
					exchangeDataPackageUnitType[j] = new ExchangeTransportServiceStub.ExchangeDataPackageUnitType();
					// None of the builders in this class call setUnitid, so for their events this
					// is whatever getUnitid returns on an object where it was never set.
					exchangeDataPackageUnitType[j].setUnitID(uEventSendPackageUtil.getUnitid());
					exchangeDataPackageUnitType[j].setSource(uEventSendPackageUtil.getSource());
					exchangeDataPackageUnitType[j].setSequenceInGroup(uEventSendPackageUtil.getSequenceingroup());
					exchangeDataPackageUnitType[j].setGroupSize(uEventSendPackageUtil.getGroupsize());
					exchangeDataPackageUnitType[j].setGroupID(uEventSendPackageUtil.getGroupid());
					// The expire and create dates use the current time, not the dates stored on
					// the unit.
					exchangeDataPackageUnitType[j].setExpireDate(Calendar.getInstance());
					
					// The entity id name is a URI with a fixed host, not the unit's entityidname.
					// If setHost throws, the stack trace is printed and the URI is still set on
					// the unit.
					URI uri = new URI();
					try {
						uri.setHost("www.exchange.example");
					} catch (URI.MalformedURIException e) {
						e.printStackTrace();
					}
					exchangeDataPackageUnitType[j].setEntityIDName(uri);
					exchangeDataPackageUnitType[j].setEntityDispName(uEventSendPackageUtil.getEntitydispname());
					exchangeDataPackageUnitType[j].setCreateDate(Calendar.getInstance());
					ExchangeTransportServiceStub.ExchangeDataPackageUnitTypeChoice_type0 exchangeDataPackageUnitTypeChoice_type0 = new ExchangeTransportServiceStub.ExchangeDataPackageUnitTypeChoice_type0();
					// If both base64 data and attachment data are present, both branches run and
					// the attachment's data file is set on the choice last.
					if(uEventSendPackageUtil.getUEventSendDataFile().getBase64EncodedData() != null){
						ExchangeTransportServiceStub.DataFileType dataFileType = new ExchangeTransportServiceStub.DataFileType();
						dataFileType.setFileName(uEventSendPackageUtil.getUEventSendDataFile().getFilename());
						// The data file ID is a fixed NCName; the data file's own datafileid is
						// not used.
						dataFileType.setDataFileID(new NCName("www.exchange.example"));
						dataFileType.setDataFileFormat(uEventSendPackageUtil.getUEventSendDataFile().getDatafileformat());
						dataFileType.setBase64EncodedData(new DataHandler(new ByteArrayDataSource(uEventSendPackageUtil.getUEventSendDataFile().getBase64EncodedData())));
						exchangeDataPackageUnitTypeChoice_type0.setDataFile(dataFileType);
					}
					if(uEventSendPackageUtil.getUEventSendDataFile().getAttachmentData() != null){
						ExchangeTransportServiceStub.DataFileType dataFileType = new ExchangeTransportServiceStub.DataFileType();
						dataFileType.setFileName(uEventSendPackageUtil.getUEventSendDataFile().getFilename());
						dataFileType.setDataFileID(new NCName("www.exchange.example"));
						dataFileType.setDataFileFormat(uEventSendPackageUtil.getUEventSendDataFile().getDatafileformat());
						dataFileType.setAttachmentData(new DataHandler(new ByteArrayDataSource(uEventSendPackageUtil.getUEventSendDataFile().getAttachmentData())));
						exchangeDataPackageUnitTypeChoice_type0.setDataFile(dataFileType);
					}
					
					List<UEventSendUtilSimpleData> simpleDataList = uEventSendPackageUtil.getUEventSendUtilSimpleDataList();
					ExchangeTransportServiceStub.SimpleDataType[] simpleDataType = new ExchangeTransportServiceStub.SimpleDataType[simpleDataList.size()];
					for(int k=0;k<simpleDataList.size();k++){
						simpleDataType[k] = new ExchangeTransportServiceStub.SimpleDataType();
						UEventSendUtilSimpleData uEventSendUtilSimpleData = simpleDataList.get(k);
						simpleDataType[k].setFieldName(uEventSendUtilSimpleData.getFieldname());
						simpleDataType[k].setFieldValue(uEventSendUtilSimpleData.getFieldvalue());
						// setSimpleData is called on every pass with the same array, so an empty
						// list never sets simple data on the choice.
						exchangeDataPackageUnitTypeChoice_type0.setSimpleData(simpleDataType);
					}
					// The choice is attached even when neither a data file nor simple data was set
					// on it.
					exchangeDataPackageUnitType[j].setExchangeDataPackageUnitTypeChoice_type0(exchangeDataPackageUnitTypeChoice_type0);
					
				}
				// Units are attached only after all of them are built; this package was already
				// linked to its event above.
				exchangeDataPackageType.setExchangeDataPackageUnit(exchangeDataPackageUnitType);
				
			}
			
		}
	}
	
	/**
	 * Returns the same document object on every call; later builder or setToaddress calls modify
	 * the request inside it.
	 */
	public ExchangeTransportServiceStub.SendRequest getSendRequestDocument() {
		return sendRequestDocument;
	}
	
	
}
