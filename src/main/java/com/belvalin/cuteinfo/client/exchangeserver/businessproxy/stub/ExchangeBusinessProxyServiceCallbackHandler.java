package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.stub;

/**
 * Both callbacks default to doing nothing, so a subclass that overrides neither one silently
 * discards the response and any error.
 */
public abstract class ExchangeBusinessProxyServiceCallbackHandler {
    protected Object clientData;

    /**
     * clientData is stored as given, including null, and getClientData hands it back unchanged.
     */
    public ExchangeBusinessProxyServiceCallbackHandler(Object clientData) {
        this.clientData = clientData;
    }

    public ExchangeBusinessProxyServiceCallbackHandler() {
        this.clientData = null;
    }

    public Object getClientData() {
        return clientData;
    }

    /**
     * auto generated Axis2 call back method for proxySend method
     * override this method for handling normal response from proxySend operation
     */
    public void receiveResultproxySend(
            ExchangeBusinessProxyServiceStub.BusinessProxyResponse result) {
    }

    /**
     * auto generated Axis2 Error handler
     * override this method for handling error response from proxySend operation
     */
    public void receiveErrorproxySend(Exception e) {
    }

}
