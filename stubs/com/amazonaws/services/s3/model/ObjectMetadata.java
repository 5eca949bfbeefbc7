/*
 * Stand-in for the AWS SDK's S3 ObjectMetadata (com.amazonaws:aws-android-sdk-s3, not served by Maven
 * Central): the headers an uploaded object carries.
 */
package com.amazonaws.services.s3.model;

import java.util.Date;

public class ObjectMetadata {

    private String contentType;
    private String cacheControl;
    private Date expirationTime;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String cacheControl) {
        this.cacheControl = cacheControl;
    }

    public Date getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Date expirationTime) {
        this.expirationTime = expirationTime;
    }
}
