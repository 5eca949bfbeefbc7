/*
 * Stand-in for the AWS SDK's TransferState (com.amazonaws:aws-android-sdk-s3, not served by Maven Central).
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    PAUSED,
    COMPLETED,
    CANCELED,
    FAILED
}
