package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub;

/**
 *  ExchangeTransportServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class ExchangeTransportServiceCallbackHandler{
    /**
     * Opaque value handed to the handler at construction and returned unchanged by getClientData;
     * the handler never reads or alters it, so it may be null or any type the caller later casts
     * back.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * Web service call is finished and appropriate method of this CallBack is called.
     *@param clientData Object mechanism by which the user can pass in user data
     * that will be avilable at the time this callback is called.
     */
    public ExchangeTransportServiceCallbackHandler(Object clientData){
        // Stores the reference as given, without copying, so changes the caller makes to a mutable
        // object are visible when the callback runs.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public ExchangeTransportServiceCallbackHandler(){
        // Same as passing null to the other constructor; getClientData then returns null, and
        // callers must handle that.
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        // Every receiveResult and receiveError method below has an empty body, so a subclass needs
        // to override only the operations it actually invokes. A result or error for an operation
        // that is not overridden is discarded without notice, including exceptions passed to the
        // error handlers.
        return clientData;
     }

        
           /**
            * auto generated Axis2 call back method for send method
            * override this method for handling normal response from send operation
            */
           public void receiveResultsend(
                    ExchangeTransportServiceStub.SendResponse result
                        ) {
           }

          /**
           * auto generated Axis2 Error handler
           * override this method for handling error response from send operation
           */
            public void receiveErrorsend(java.lang.Exception e) {
            }
                
           /**
            * auto generated Axis2 call back method for receive method
            * override this method for handling normal response from receive operation
            */
           public void receiveResultreceive(
                    ExchangeTransportServiceStub.ReceiveResponse result
                        ) {
           }

          /**
           * auto generated Axis2 Error handler
           * override this method for handling error response from receive operation
           */
            public void receiveErrorreceive(java.lang.Exception e) {
            }
                
           /**
            * auto generated Axis2 call back method for confirmReceive method
            * override this method for handling normal response from confirmReceive operation
            */
           public void receiveResultconfirmReceive(
                    ExchangeTransportServiceStub.ConfirmReceiveResponse result
                        ) {
           }

          /**
           * auto generated Axis2 Error handler
           * override this method for handling error response from confirmReceive operation
           */
            public void receiveErrorconfirmReceive(java.lang.Exception e) {
            }
                
           /**
            * auto generated Axis2 call back method for groupReceive method
            * override this method for handling normal response from groupReceive operation
            */
           public void receiveResultgroupReceive(
                    ExchangeTransportServiceStub.GroupReceiveResponse result
                        ) {
           }

          /**
           * auto generated Axis2 Error handler
           * override this method for handling error response from groupReceive operation
           */
            public void receiveErrorgroupReceive(java.lang.Exception e) {
            }
                
           /**
            * auto generated Axis2 call back method for confirmGroupReceive method
            * override this method for handling normal response from confirmGroupReceive operation
            */
           public void receiveResultconfirmGroupReceive(
                    ExchangeTransportServiceStub.ConfirmGroupReceiveResponse result
                        ) {
           }

          /**
           * auto generated Axis2 Error handler
           * override this method for handling error response from confirmGroupReceive operation
           */
            public void receiveErrorconfirmGroupReceive(java.lang.Exception e) {
            }
                


    }
