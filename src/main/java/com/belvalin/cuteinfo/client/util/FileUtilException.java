/*
 * Exception for FileControl failures, keeping the CoreException message-and-cause form.
 */
package com.belvalin.cuteinfo.client.util;

public class FileUtilException extends CoreException {
    public FileUtilException() {
        super();
    }

    public FileUtilException(String pMessage) {
        super(pMessage);
    }

    public FileUtilException(String pMessage, Throwable pNestedThrowable) {
        super(pMessage, pNestedThrowable);
    }
}
