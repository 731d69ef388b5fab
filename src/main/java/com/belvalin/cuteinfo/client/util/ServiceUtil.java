/*
 * Static helpers for a SOAP client: they write attachment data from a DataHandler or a byte array
 * to disk, and they add a username and token security header to an Axiom SOAP envelope. The
 * storage methods turn I/O failures into plain Exceptions that name the target path. The exception
 * is createFile, which only prints errors, so its callers never see a failure. Both header methods
 * change the given envelope in place and return that same instance.
 */
package com.belvalin.cuteinfo.client.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.activation.DataHandler;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPHeaderBlock;

public class ServiceUtil {

    /**
     * Looks up an "attachment" resource through this class's class loader and turns the URL's file
     * part into a File; a missing resource throws instead of returning null.
     */
    public static File getAttachmentLocation() throws Exception {
        URL url = ServiceUtil.class.getClassLoader().getResource("attachment");
        if (url == null) {
            String message = "can not store attachment, attachment directory is not exist.";
            throw new Exception(message);
        } else {
            return new File(url.getFile());
        }
    }

    /**
     * Convenience form that refuses to replace an existing destination file.
     */
    public static File storeAttachment(DataHandler dataHandler,
                                       File destFileDir, String destFileName) throws Exception {
        return storeAttachment(dataHandler, destFileDir, destFileName, false);
    }

    public static File storeAttachment(DataHandler dataHandler,
                                       File destFileDir, String destFileName, boolean overwrite)
            throws Exception {
        // Arguments are checked in order, data, folder and then name, so the first null found
        // determines the message.
        if (dataHandler == null) {
            String message = "can not store attachment, attachment file is null";
            throw new Exception(message);
        } else if (destFileDir == null) {
            String message = "can not store attachment, destination File Directory is null";
            throw new Exception(message);
        } else if (destFileName == null) {
            String message = "can not store attachment, destination File Name is null";
            throw new Exception(message);
        }
        File destFile = new File(destFileDir, destFileName);
        // The existence check runs before the stream is opened, so with overwrite false an
        // existing file is never truncated.
        if (destFile.exists() && !overwrite) {
            String message = "Destination File " + destFile.getAbsolutePath()
                    + " has existed, and overwrite parameter is set to false.";
            throw new Exception(message);
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);
            // DataHandler.writeTo streams the attachment content straight into the file.
            dataHandler.writeTo(fos);
        } catch (FileNotFoundException e) {
            String message = "can not find destination File "
                    + destFile.getAbsolutePath() + ".";
            throw new Exception(message, e);
        } catch (IOException e) {
            String message = "can not write attachment file to destination File "
                    + destFile.getAbsolutePath() + ".";
            throw new Exception(message, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return destFile;
    }

    /**
     * Overwrites destFile with the whole array; unlike storeAttachment it does not check whether
     * the file already exists and does not create folders.
     */
    public static void saveAttachment(byte[] contents, File destFile)
            throws Exception {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(destFile);

            fos.write(contents);
        } catch (FileNotFoundException e) {
            String message = "can not find destination File "
                    + destFile.getAbsolutePath() + ".";
            throw new Exception(message, e);
        } catch (IOException e) {
            String message = "can not write attachment file to destination File "
                    + destFile.getAbsolutePath() + ".";
            throw new Exception(message, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds a Security header block holding UsernameToken, which contains Username and UserTokenID
     * children, all in the wsse namespace. The envelope must already have a header, and each call
     * adds another Security block.
     */
    public static SOAPEnvelope addAuthenInfo(SOAPEnvelope env,
                                             String username, String tokenID) {
        OMNamespace wsse = env
                .getOMFactory()
                .createOMNamespace(
                        "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wsswssecurity-secext-1.0.xsd",
                        "wsse");
        // Children are attached before the block is returned, so the element order inside
        // UsernameToken is Username followed by UserTokenID.
        SOAPHeaderBlock wsseHeader = env.getHeader().addHeaderBlock("Security",
                wsse);
        OMElement userTokenElem = env.getOMFactory().createOMElement(
                "UsernameToken", wsse);
        OMElement userNameElem = env.getOMFactory().createOMElement("Username",
                wsse);
        userNameElem.setText(username);
        userTokenElem.addChild(userNameElem);
        OMElement tokenElem = env.getOMFactory().createOMElement("UserTokenID",
                wsse);
        tokenElem.setText(tokenID);
        userTokenElem.addChild(tokenElem);

        wsseHeader.addChild(userTokenElem);
        return env;
    }

    /**
     * Builds the same Security, UsernameToken, Username and UserTokenID structure as addAuthenInfo
     * and differs only in the namespace URI string passed to createOMNamespace.
     */
    public static SOAPEnvelope addExchangeAuthenInfo(SOAPEnvelope env,
                                                     String username, String tokenID) {
        OMNamespace wsse = env
                .getOMFactory()
                .createOMNamespace(
                        "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd",
                        "wsse");
        SOAPHeaderBlock wsseHeader = env.getHeader().addHeaderBlock("Security",
                wsse);
        OMElement userTokenElem = env.getOMFactory().createOMElement(
                "UsernameToken", wsse);
        OMElement userNameElem = env.getOMFactory().createOMElement("Username",
                wsse);
        userNameElem.setText(username);
        userTokenElem.addChild(userNameElem);
        OMElement tokenElem = env.getOMFactory().createOMElement("UserTokenID",
                wsse);
        tokenElem.setText(tokenID);
        userTokenElem.addChild(tokenElem);

        wsseHeader.addChild(userTokenElem);
        return env;
    }

    /**
     * 创建文件到某个文件夹下 file=>byte[]文件内容 filesavepath=>String文件保存路径及名称
     */
    public static void createFile(byte[] file, String filesavepath) {
        // FileControl is used only for createDirectory; because the target file does not exist
        // yet, that builds the parent folder chain of filesavepath.
        FileControl fc = new FileControl();
        fc.setMyFile(new File(filesavepath));
        fc.createDirectory();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fc.getMyFile());
            // Existing content is replaced; every error below is printed rather than thrown, so
            // the caller cannot detect a failed write.
            fos.write(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
