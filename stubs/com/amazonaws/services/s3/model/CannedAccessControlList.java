/*
 * Stand-in for the AWS SDK's S3 CannedAccessControlList (com.amazonaws:aws-android-sdk-s3, not served by
 * Maven Central): who may read an uploaded object.
 */
package com.amazonaws.services.s3.model;

public enum CannedAccessControlList {
    Private,
    PublicRead
}
