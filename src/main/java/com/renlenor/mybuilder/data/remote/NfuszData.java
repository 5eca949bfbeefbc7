package com.renlenor.mybuilder.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where uploaded videos go: the S3 bucket with its keys, and the base URL they are served from.
 */
public class NfuszData {

    @Expose @SerializedName("bucket") private String bucket;
    @Expose @SerializedName("access_key") private String accessKey;
    @Expose @SerializedName("secret_key") private String secretKey;
    @Expose @SerializedName("base_url") private String baseUrl;
    @Expose @SerializedName("shared_secret") private String sharedSecret;

    public String getBucket() { return bucket; }
    public String getAccessKey() { return accessKey; }
    public String getSecretKey() { return secretKey; }
    public String getBaseUrl() { return baseUrl; }
    public String getSharedSecret() { return sharedSecret; }
}
