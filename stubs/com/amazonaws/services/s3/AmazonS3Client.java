/*
 * Stand-in for the AWS SDK's S3 client (com.amazonaws:aws-android-sdk-s3, not served by Maven Central):
 * holds the credentials that the app's uploads are signed with. See TransferUtility.
 */
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentials;

public class AmazonS3Client implements AmazonS3 {

    final AWSCredentials credentials;

    public AmazonS3Client(AWSCredentials credentials) {
        this.credentials = credentials;
    }
}
