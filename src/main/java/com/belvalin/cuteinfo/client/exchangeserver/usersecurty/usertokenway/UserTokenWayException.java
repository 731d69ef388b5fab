/*
 * Checked exception for token store errors, offering the four standard constructors that pass a
 * message and a cause to Exception.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

public class UserTokenWayException extends Exception {
    public UserTokenWayException() {
        super();
    }

    public UserTokenWayException(String message) {
        super(message);
    }

    public UserTokenWayException(Throwable cause) {
        super(cause);
    }

    public UserTokenWayException(String message, Throwable cause) {
        super(message, cause);
    }
}
