/*
 * Stand-in for the AWS SDK's TransferType (com.amazonaws:aws-android-sdk-s3, not served by Maven Central).
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferType {
    UPLOAD,
    DOWNLOAD,
    ANY
}
