/*
 * Holds one outgoing data file and keeps its text in two forms: the text as given and an encoded
 * byte array derived from it. Either setEncodedDataXML overload encodes first and then stores the
 * text, while setBase64EncodedData leaves the text alone, so whichever of these is called last
 * decides what the array holds.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

import com.belvalin.cuteinfo.client.util.Base64Util;
import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.io.UnsupportedEncodingException;

public class UEventSendDataFile {
	private String datafileid = GUIDUtil.generateID();
	private String datafileformat;
	private String filename;
	private byte[] Base64EncodedData;
	private byte[] AttachmentData;
	private String EncodedDataXML;

	public String getEncodedDataXML() {
		return EncodedDataXML;
	}

	public void setEncodedDataXML(String encodedDataXML) {
		// The text becomes UTF-8 bytes and is passed to Base64Util.getBASE64; the returned string
		// is stored as bytes in the platform default charset. A null argument throws before either
		// field changes.
		try {
			Base64EncodedData = Base64Util.getBASE64(encodedDataXML.getBytes("UTF-8")).getBytes();
		} catch (UnsupportedEncodingException e) {
			Base64EncodedData = Base64Util.getBASE64(encodedDataXML).getBytes();
			e.printStackTrace();
		}
		EncodedDataXML = encodedDataXML;
	}

	public void setEncodedDataXML(String encodedDataXML
			, String encoding
	) {
		try {
			// The charset name is matched ignoring case, so "utf-8" or "gbk" picks its branch;
			// null or any other name, such as "ISO-8859-1", uses the platform default for both
			// conversions.
			if(encoding != null && encoding.equalsIgnoreCase("UTF-8")) {
				Base64EncodedData = Base64Util.getBASE64(encodedDataXML.getBytes("UTF-8")).getBytes("UTF-8");
			} else if(encoding != null && encoding.equalsIgnoreCase("GBK")) {
				Base64EncodedData = Base64Util.getBASE64(encodedDataXML.getBytes("GBK")).getBytes("GBK");
			} else {
				Base64EncodedData = Base64Util.getBASE64(encodedDataXML.getBytes()).getBytes();
			}
		} catch (UnsupportedEncodingException e) {
			Base64EncodedData = Base64Util.getBASE64(encodedDataXML).getBytes();
			e.printStackTrace();
		}
		EncodedDataXML = encodedDataXML;
	}

	public String getDatafileid() {
		return datafileid;
	}

	public void setDatafileid(String datafileid) {
		this.datafileid = datafileid;
	}

	public String getDatafileformat() {
		return datafileformat;
	}

	public void setDatafileformat(String datafileformat) {
		this.datafileformat = datafileformat;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public byte[] getBase64EncodedData() {
		return Base64EncodedData;
	}

	public void setBase64EncodedData(byte[] base64EncodedData) {
		Base64EncodedData = base64EncodedData;
	}

	public byte[] getAttachmentData() {
		return AttachmentData;
	}

	public void setAttachmentData(byte[] attachmentData) {
		AttachmentData = attachmentData;
	}

}
