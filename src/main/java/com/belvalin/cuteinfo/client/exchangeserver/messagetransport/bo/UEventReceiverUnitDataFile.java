/*
 * Holds the identity and content of one received data file: an id, a format string, a file name,
 * and two byte arrays, one for the encoded text and one for an attachment.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

/**
 * 单元数据文件标识
 */
public class UEventReceiverUnitDataFile {
    private String 	datafileid; 	//主键
    private String  datafileformat; //数据文件格式
    private String  filename;       //数据文件名
    /**
     * Both arrays are stored and returned as the very reference passed in, so changing the array
     * after setting it, or the array a getter returns, changes what this object holds.
     */
    private  byte[] Base64EncodedData; //base64编码文本信息
    private  byte[] AttachmentData; //附件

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
