/*
 * Stand-in for the S3 client interface of the AWS SDK (com.amazonaws:aws-android-sdk-s3), which Maven Central
 * does not serve; S3 itself can't be reached here. See TransferUtility for where uploads go.
 */
package com.amazonaws.services.s3;

public interface AmazonS3 {
}
