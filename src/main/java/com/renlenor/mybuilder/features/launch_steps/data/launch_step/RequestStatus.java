/*
 * Wraps a JSON response that holds a success object, an error object or both, with fallbacks so
 * callers get a value when a part is missing.
 */
package com.renlenor.mybuilder.features.launch_steps.data.launch_step;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestStatus {

    @SerializedName("success")
    @Expose
    private RequestSuccess requestSuccess;
    @SerializedName("error")
    @Expose
    private RequestError error;

    public RequestSuccess getRequestSuccess() {
        return requestSuccess;
    }

    public void setRequestSuccess(RequestSuccess requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    public RequestError getError() {
        // When no error was parsed, a new RequestError built with the text "null" is returned
        // instead of null.
        return error != null ? error : new RequestError("null");
    }

    public void setError(RequestError error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return error != null ? "Message: " + error.getMessage() : requestSuccess != null ? requestSuccess.toString() : "null";
    }

    public boolean isSuccess() {
        // Success needs both a success object and a non-null message inside it.
        return requestSuccess != null && requestSuccess.getMessage() != null;
    }

    public String getErrorMessage() {
        return error != null ? error.getMessage() : "Null error";
    }
}
