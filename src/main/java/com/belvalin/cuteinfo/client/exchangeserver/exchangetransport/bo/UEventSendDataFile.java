/*
 * Holds one outgoing data file: a generated id, format, file name, attachment bytes, and its XML
 * text kept alongside an encoded byte form. The setEncodedDataXML overloads fill both forms
 * together, while setBase64EncodedData sets only the bytes and leaves the text untouched.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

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

	/**
	 * Passes the text's UTF-8 bytes to Base64Util.getBASE64 and keeps the UTF-8 bytes of its
	 * result. The text is stored after the try, so it is kept even if encoding fails, and a null
	 * argument throws NullPointerException.
	 */
	public void setEncodedDataXML(String encodedDataXML) {
        try {
            this.Base64EncodedData= Base64Util.getBASE64(encodedDataXML.getBytes("UTF-8")).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.EncodedDataXML = encodedDataXML;
	}

    public void setEncodedDataXML(String encodedDataXML,String charset) {
        try {
            // The charset name is matched ignoring case, so "utf-8" takes this branch. Names other
            // than UTF-8 and GBK fall to the platform default charset, and a null charset throws.
            if(charset.equalsIgnoreCase("UTF-8")){
                this.Base64EncodedData= Base64Util.getBASE64(encodedDataXML.getBytes("UTF-8")).getBytes("UTF-8");
            }else if(charset.equalsIgnoreCase("GBK")){
                this.Base64EncodedData= Base64Util.getBASE64(encodedDataXML.getBytes("GBK")).getBytes("GBK");
            }else{
                this.Base64EncodedData= Base64Util.getBASE64(encodedDataXML.getBytes()).getBytes();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.EncodedDataXML = encodedDataXML;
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
		this.Base64EncodedData = base64EncodedData;
	}

	public byte[] getAttachmentData() {
		return AttachmentData;
	}

	public void setAttachmentData(byte[] attachmentData) {
		this.AttachmentData = attachmentData;
	}
}
