/*
 * Builds the request document for the message transport service's send call. Each convenience
 * method assembles one UEventSend with one package and one package unit, carrying an XML data
 * file, a byte attachment or one field/value pair. It then passes that one-element array to
 * setSendRequestType. setSendRequestType converts the builder objects into the web-service stub
 * types and stores them in sendRequestType, which sendRequestDocument wraps. Recipient addresses
 * come from the constructor or setToaddress. Callers fill in content and addresses on the same
 * instance, then read the finished document with getSendRequestDocument.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventSend;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventSendDataFile;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventSendPackage;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventSendPackageUtil;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventSendUtilSimpleData;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.DataFileType;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.ExchangeDataPackageType;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.ExchangeDataPackageUnitType;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.ExchangeDataPackageUnitTypeChoice_type0;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.ExchangeEventType;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.SendRequest;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.SendRequestType;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub.SimpleDataType;
import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.activation.DataHandler;

import org.apache.axiom.attachments.ByteArrayDataSource;
import org.apache.axis2.databinding.types.NCName;
import org.apache.axis2.databinding.types.URI;
import org.apache.axis2.databinding.types.URI.MalformedURIException;

public class USendRequset {
	
	/**
	 * Outer document handed to callers; each constructor links it to sendRequestType once, and
	 * every later change is written into sendRequestType only, so the document must keep referring
	 * to that same object.
	 */
	private SendRequest sendRequestDocument;
	
	/**
	 * Request body shared by all builder methods; setSendRequestType replaces its exchange-event
	 * array and setToaddress replaces its recipients.
	 */
	private SendRequestType sendRequestType;	
	
	/**
	 * Recipient addresses exactly as the caller passed them; only the array reference is stored,
	 * so later edits to the caller's array are visible through getToaddress.
	 */
	private String[] toaddress;

	/**
	 * Leaves toaddress null and puts no address on the request body until setToaddress is called.
	 */
	public USendRequset(){				
		sendRequestDocument = new SendRequest();
		sendRequestType = new SendRequestType();
		// Linking the body into the document here lets every builder work on sendRequestType
		// alone.
		sendRequestDocument.setSendRequest(sendRequestType);
	}
	
	public USendRequset(String[] toaddress){
		this.toaddress=toaddress;
		sendRequestDocument = new SendRequest();
		sendRequestType = new SendRequestType();
		sendRequestDocument.setSendRequest(sendRequestType);		
		// Also copies the addresses into the body, so this matches the no-argument constructor
		// followed by setToaddress.
		sendRequestType.setToAddress(toaddress);
	}
	
	
	/**
	 * Wraps an XML string as one event whose single unit holds a data file with format "xml"; that
	 * format is what later sends the unit down the base64 data-file branch of setSendRequestType.
	 * Event, package, transaction, group and data-file ids each come from a separate
	 * GUIDUtil.generateID call.
	 */
	public void setSendRequestTypeXML(String actiontype, String xml){		
		UEventSend[] exchangeEvent = new UEventSend[1];
		UEventSend uEventSend = new UEventSend();
		exchangeEvent[0]= uEventSend;
		uEventSend.setEventId(GUIDUtil.generateID());
		uEventSend.setActiontype(actiontype);
		// Receiver and send time are stored on the event, but setSendRequestType copies only the
		// action type and event id from it.
		uEventSend.setEventreciver("");
		uEventSend.setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		uEventSend.setUEventSendPackage(eventSendPackage);
		eventSendPackage.setPackageid(GUIDUtil.generateID());
		eventSendPackage.setTitle("title");
		eventSendPackage.setTransactionid(GUIDUtil.generateID());
		// Start, end and expiry are all set to the current moment; the stub later gets fresh
		// Calendar times instead of these dates.
		eventSendPackage.setStarttime(new Date());
		eventSendPackage.setEndtime(new Date());
		List<UEventSendPackageUtil> eventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();
		UEventSendPackageUtil uEventSendPackageUtil = new UEventSendPackageUtil();
		uEventSendPackageUtil.setGroupid(GUIDUtil.generateID());
		uEventSendPackageUtil.setCreatedate(new Date());
		uEventSendPackageUtil.setEntitydispname("entitydispname");
		uEventSendPackageUtil.setEntityidname("entityidname");
		uEventSendPackageUtil.setExpiredate(new Date());
		// Group size 1 and position 1 mark this unit as the whole of its group.
		uEventSendPackageUtil.setGroupsize(1);
		uEventSendPackageUtil.setSequenceingroup(1);
		uEventSendPackageUtil.setSource("source");
		UEventSendDataFile eventSendDataFile = new UEventSendDataFile();
		eventSendDataFile.setFilename("xml");
		eventSendDataFile.setDatafileid(GUIDUtil.generateID());
		eventSendDataFile.setDatafileformat("xml");
		eventSendDataFile.setEncodedDataXML(xml);
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		// Replaces any events already on the request body with this single event.
		this.setSendRequestType(exchangeEvent);		
	}	
	
	/**
	 * Builds the same event, package and unit chain as the two-argument XML builder; only the
	 * data-file encoding step differs.
	 */
	public void setSendRequestTypeXML(String actiontype, String xml, String encoding){		
		UEventSend[] exchangeEvent = new UEventSend[1];
		UEventSend uEventSend = new UEventSend();
		exchangeEvent[0]= uEventSend;
		uEventSend.setEventId(GUIDUtil.generateID());
		uEventSend.setActiontype(actiontype);
		uEventSend.setEventreciver("");
		uEventSend.setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		uEventSend.setUEventSendPackage(eventSendPackage);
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
		// Unlike the two-argument overload, this hands the caller's encoding to the data file
		// together with the XML.
		eventSendDataFile.setEncodedDataXML(xml, encoding);///从方法参数数据过来
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		this.setSendRequestType(exchangeEvent);		
	}
	
	
	/**
	 * Builds the same single-event, single-unit chain as the XML builders but stores raw bytes as
	 * attachment data with format "file". That format routes the unit through the attachment
	 * branch of setSendRequestType. The file name is the literal "file".
	 */
	public void setSendRequestTypeFILE(String actiontype, byte[] attachmentData){
		
		UEventSend[] exchangeEvent = new UEventSend[1];
		UEventSend uEventSend = new UEventSend();
		exchangeEvent[0]= uEventSend;
		uEventSend.setEventId(GUIDUtil.generateID());
		uEventSend.setActiontype(actiontype);
		uEventSend.setEventreciver("");
		uEventSend.setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		uEventSend.setUEventSendPackage(eventSendPackage);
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
		eventSendDataFile.setAttachmentData(attachmentData);
		uEventSendPackageUtil.setUEventSendDataFile(eventSendDataFile);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		this.setSendRequestType(exchangeEvent);		
		
	}
	
	/**
	 * Identical to the two-argument file builder, except that the caller's file name replaces the
	 * literal "file".
	 */
	public void setSendRequestTypeFILE(String actiontype, byte[] attachmentData, String filename){
		
		UEventSend[] exchangeEvent = new UEventSend[1];
		UEventSend uEventSend = new UEventSend();
		exchangeEvent[0]= uEventSend;
		uEventSend.setEventId(GUIDUtil.generateID());
		uEventSend.setActiontype(actiontype);
		uEventSend.setEventreciver("");
		uEventSend.setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		uEventSend.setUEventSendPackage(eventSendPackage);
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
	 * Builds one event whose unit has no data file and one field/value pair; the absent data file
	 * is what makes setSendRequestType emit simple data instead.
	 */
	public void setSendRequestTypeSimpleData(String actiontype, String fieldname, String fieldvalue){
		
		UEventSend[] exchangeEvent = new UEventSend[1];
		UEventSend uEventSend = new UEventSend();
		exchangeEvent[0]= uEventSend;
		uEventSend.setEventId(GUIDUtil.generateID());
		uEventSend.setActiontype(actiontype);
		uEventSend.setEventreciver("");
		uEventSend.setSendtime(new Date());
		UEventSendPackage eventSendPackage = new UEventSendPackage();
		uEventSend.setUEventSendPackage(eventSendPackage);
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
		// setSendRequestType handles a list of any length, but this builder always adds exactly
		// one pair.
		List<UEventSendUtilSimpleData> eventSendUtilSimpleDataList = new ArrayList<UEventSendUtilSimpleData>();
		UEventSendUtilSimpleData utilSimpleData = new UEventSendUtilSimpleData();
		utilSimpleData.setFieldname(fieldname);
		utilSimpleData.setFieldvalue(fieldvalue);
		eventSendUtilSimpleDataList.add(utilSimpleData);
		uEventSendPackageUtil.setUEventSendUtilSimpleDataList(eventSendUtilSimpleDataList);
		eventSendPackageUtilList.add(uEventSendPackageUtil);
		eventSendPackage.setUEventSendPackageUtilList(eventSendPackageUtilList);
		this.setSendRequestType(exchangeEvent);		
		
	}	
	
	/**
	 * Converts the builder objects into stub types: each UEventSend becomes an ExchangeEventType,
	 * its package an ExchangeDataPackageType, and each package unit an ExchangeDataPackageUnitType
	 * carrying either simple data or one data file. For example, one XML event yields one event,
	 * one package and one unit holding a DataFileType. Every event must have a package with a
	 * non-null unit list.
	 */
	public void setSendRequestType(UEventSend[] exchangeEvent) {
		// Null or empty input returns before touching the body, so events set by an earlier call
		// stay in place.
		if(exchangeEvent ==null ||exchangeEvent.length<=0)
			return;
		ExchangeEventType[] exchangeEventType = new ExchangeEventType[exchangeEvent.length];
		// The array is attached before it is filled; the loop then fills that same array object in
		// place.
		sendRequestType.setExchangeEvent(exchangeEventType);
		for(int s =0; s< exchangeEvent.length;s++){
			exchangeEventType[s]= new ExchangeEventType();
			exchangeEventType[s].setActionType(exchangeEvent[s].getActiontype());
			exchangeEventType[s].setEventID(exchangeEvent[s].getEventId());
			ExchangeDataPackageType exchangeDataPackageType = new ExchangeDataPackageType();
			exchangeDataPackageType.setPackageID(exchangeEvent[s].getUEventSendPackage().getPackageid());
			exchangeDataPackageType.setTitle(exchangeEvent[s].getUEventSendPackage().getTitle());
			exchangeDataPackageType.setTransactionID(exchangeEvent[s].getUEventSendPackage().getTransactionid());
			// Create and expire times are the moment of conversion, not the dates stored on the
			// package.
			exchangeDataPackageType.setCreateTime(Calendar.getInstance());
			exchangeDataPackageType.setExpireTime(Calendar.getInstance());
			exchangeEventType[s].setExchangeDataPackage(exchangeDataPackageType);
			List<UEventSendPackageUtil> packageUtilList = exchangeEvent[s].getUEventSendPackage().getUEventSendPackageUtilList();
			// One stub unit per list entry; an empty list yields an empty unit array on the
			// package.
			ExchangeDataPackageUnitType[] exchangeDataPackageUnitType = new ExchangeDataPackageUnitType[packageUtilList.size()];
			for(int m=0; m<packageUtilList.size();m++){
				UEventSendPackageUtil uEventSendPackageUtil = packageUtilList.get(m);
				exchangeDataPackageUnitType[m] = new ExchangeDataPackageUnitType();
				exchangeDataPackageUnitType[m].setUnitID(uEventSendPackageUtil.getUnitid());
				exchangeDataPackageUnitType[m].setSource(uEventSendPackageUtil.getSource());
				exchangeDataPackageUnitType[m].setSequenceInGroup(uEventSendPackageUtil.getSequenceingroup());
				exchangeDataPackageUnitType[m].setGroupSize(uEventSendPackageUtil.getGroupsize());
				exchangeDataPackageUnitType[m].setGroupID(uEventSendPackageUtil.getGroupid());
				exchangeDataPackageUnitType[m].setExpireDate(Calendar.getInstance());
				// The entity id name sent is this fixed-host URI, not the unit's entityidname
				// text.
				URI uri = new URI();
				try {
					uri.setHost("www.provider.example");
				} catch (MalformedURIException e) {
					e.printStackTrace();
				}
				exchangeDataPackageUnitType[m].setEntityIDName(uri);
				exchangeDataPackageUnitType[m].setEntityDispName(uEventSendPackageUtil.getEntitydispname());
				exchangeDataPackageUnitType[m].setCreateDate(Calendar.getInstance());
				ExchangeDataPackageUnitTypeChoice_type0 exchangeDataPackageUnitTypeChoice_type0 = new ExchangeDataPackageUnitTypeChoice_type0();
				
				//没有数据文件时按简单数据发送，否则按数据文件发送
		 		if(uEventSendPackageUtil.getUEventSendDataFile()==null){
		 			// The simple-data list must be non-null here whenever the unit has no data
		 			// file.
		 			List<UEventSendUtilSimpleData> simpleDataList = uEventSendPackageUtil.getUEventSendUtilSimpleDataList();
		 			SimpleDataType[] simpleDataTypes = new SimpleDataType[simpleDataList.size()];
		 			for(int sd=0; sd< simpleDataList.size();sd++){
		 				UEventSendUtilSimpleData uEventSendUtilSimpleData = simpleDataList.get(sd);
		 				simpleDataTypes[sd]= new SimpleDataType();
		 				simpleDataTypes[sd].setFieldName(uEventSendUtilSimpleData.getFieldname());
		 				simpleDataTypes[sd].setFieldValue(uEventSendUtilSimpleData.getFieldvalue());
		 				// The same array object is set on every pass, so after the loop the choice
		 				// holds all pairs; with an empty list this line never runs and no simple
		 				// data is set.
		 				exchangeDataPackageUnitTypeChoice_type0.setSimpleData(simpleDataTypes);
		 			}		 		
		 		}else{
		 			// Taken when base64 data exists or the format is "xml". When base64 data is
		 			// null, the format must be non-null for this test. The data file id sent is
		 			// the fixed host name, not the GUID in datafileid.
		 			if(uEventSendPackageUtil.getUEventSendDataFile().getBase64EncodedData()!=null || uEventSendPackageUtil.getUEventSendDataFile().getDatafileformat().equals("xml"))
		 			{
		 				DataFileType dataFileType = new DataFileType();
		 				dataFileType.setFileName(uEventSendPackageUtil.getUEventSendDataFile().getFilename());
		 				dataFileType.setDataFileID(new NCName("www.provider.example"));
		 				dataFileType.setDataFileFormat(uEventSendPackageUtil.getUEventSendDataFile().getDatafileformat());
		 				dataFileType.setBase64EncodedData(new DataHandler(new ByteArrayDataSource(uEventSendPackageUtil.getUEventSendDataFile().getBase64EncodedData())));
		 				exchangeDataPackageUnitTypeChoice_type0.setDataFile(dataFileType);				
		 			}
		 			// Checked independently of the branch above; if both conditions hold, this
		 			// later setDataFile call replaces the base64 data file with the attachment
		 			// one.
		 			if(uEventSendPackageUtil.getUEventSendDataFile().getAttachmentData() !=null || uEventSendPackageUtil.getUEventSendDataFile().getDatafileformat().equals("file")){
		 				DataFileType dataFileType = new DataFileType();
		 				dataFileType.setFileName(uEventSendPackageUtil.getUEventSendDataFile().getFilename());
		 				dataFileType.setDataFileID(new NCName("www.provider.example"));
		 				dataFileType.setDataFileFormat(uEventSendPackageUtil.getUEventSendDataFile().getDatafileformat());
		 				dataFileType.setAttachmentData(new DataHandler(new ByteArrayDataSource(uEventSendPackageUtil.getUEventSendDataFile().getAttachmentData())));
		 				exchangeDataPackageUnitTypeChoice_type0.setDataFile(dataFileType);
		 			}
		 		}
		 		exchangeDataPackageUnitType[m].setExchangeDataPackageUnitTypeChoice_type0(exchangeDataPackageUnitTypeChoice_type0);		 		
			}	
			// Units are attached to the package only after all of them are built.
			exchangeDataPackageType.setExchangeDataPackageUnit(exchangeDataPackageUnitType);
		}
		
	}

	/**
	 * Returns the same document object on every call, so builder calls made afterwards still
	 * change what it holds.
	 */
	public SendRequest getSendRequestDocument() {
		return sendRequestDocument;
	}

	public String[] getToaddress() {
		return toaddress;
	}

	/**
	 * Updates both the field and the request body, keeping getToaddress and the addresses sent in
	 * step.
	 */
	public void setToaddress(String[] toaddress) {
		this.toaddress = toaddress;
		sendRequestType.setToAddress(toaddress);
	}	
	
}
