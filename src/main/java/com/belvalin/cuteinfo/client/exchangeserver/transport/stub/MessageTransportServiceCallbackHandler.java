package com.belvalin.cuteinfo.client.exchangeserver.transport.stub;

/**
 *  MessageTransportServiceCallbackHandler Callback class, Users can extend this class and implement 
 *  their own receiveResult and receiveError methods.
 */
public abstract class MessageTransportServiceCallbackHandler{
    protected Object clientData;
    /**
    * User can pass in any object that needs to be accessed once the NonBlocking
    * Web service call is finished and appropriate method of this CallBack is called.
    * @param clientData Object mechanism by which the user can pass in user data
    * that will be avilable at the time this callback is called.
    */
    public MessageTransportServiceCallbackHandler(Object clientData){
        this.clientData = clientData;
    }

    /**
    * Please use this constructor if you don't want to set any clientData
    */
    public MessageTransportServiceCallbackHandler(){
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        return clientData;
     }

        
           /**
            * auto generated Of the result method
            * @param result
            */
            public void receiveResultsend(
                    MessageTransportServiceStub.SendResponse result) {
            }

          /**
           * auto generated Of the Error method
           * @param e
           */
            public void receiveErrorsend(java.lang.Exception e) {
            }
                
           /**
            * auto generated Of the result method
            * @param result
            */
            public void receiveResultreceive(
                    MessageTransportServiceStub.ReceiveResponse result) {
            }

          /**
           * auto generated Of the Error method
           * @param e
           */
            public void receiveErrorreceive(java.lang.Exception e) {
            }
                
           /**
            * auto generated Of the result method
            * @param result
            */
            public void receiveResultconfirmReceive(
                    MessageTransportServiceStub.ConfirmReceiveResponse result) {
            }

          /**
           * auto generated Of the Error method
           * @param e
           */
            public void receiveErrorconfirmReceive(java.lang.Exception e) {
            }
                


}
