package com.renlenor.mybuilder.utils.billing;

/**
 * The outcome of an in-app billing operation: the billing service's response code and a message.
 */
public class IabResult {

    private final int mResponse;
    private final String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message + " (response: " + response + ")";
    }

    public int getResponse() { return mResponse; }
    public String getMessage() { return mMessage; }
    public boolean isSuccess() { return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK; }

    @Override
    public String toString() { return "IabResult: " + mMessage; }
}
