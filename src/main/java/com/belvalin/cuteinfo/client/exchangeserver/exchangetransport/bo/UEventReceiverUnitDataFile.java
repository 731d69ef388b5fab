/*
 * Holds one received data file: its id, format, file name, raw payload bytes, attachment bytes and
 * a text view of the payload, where setting the payload also fills that text view.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import java.io.UnsupportedEncodingException;

public class UEventReceiverUnitDataFile {
	private String datafileid;
	private String datafileformat;
	private String filename;
	private byte[] Base64EncodedData;
	private String Base64EncodedDataXML;
	private byte[] AttachmentData;

	public String getDatafileformat() {
		return datafileformat;
	}

	public void setDatafileformat(String dataFileFormat) {
		this.datafileformat = dataFileFormat;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String fileName) {
		this.filename = fileName;
	}

	public String getDatafileid() {
		return datafileid;
	}

	public void setDatafileid(String datafileid) {
		this.datafileid = datafileid;
	}

	public byte[] getBase64EncodedData() {
		return Base64EncodedData;
	}

	/**
	 * Stores the array as given, then reads the same bytes as UTF-8 text into Base64EncodedDataXML
	 * with no Base64 decoding, so the text view repeats the payload's characters. A null array is
	 * stored before the String constructor throws on it.
	 */
	public void setBase64EncodedData(byte[] base64EncodedData) {
		this.Base64EncodedData = base64EncodedData;
        try {
            this.Base64EncodedDataXML=new String(base64EncodedData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

	public byte[] getAttachmentData() {
		return AttachmentData;
	}

	public void setAttachmentData(byte[] attachmentData) {
		this.AttachmentData = attachmentData;
	}

	public String getBase64EncodedDataXML() {
		return Base64EncodedDataXML;
	}
}
