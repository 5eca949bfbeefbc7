/*
 * Holds the string identifiers of the places an asset can be shared to, as plain String constants
 * rather than an enum. Callers can therefore compare or pass raw strings directly, with UNKNOWN as
 * the value for an unrecognised target.
 */
package com.renlenor.mybuilder.enums;

public class ShareTarget {

    public static final String CAMERA_ROLL = "camera_roll";
    public static final String COPY = "copy_link";
    public static final String CONTACT = "assign_to_contact";
    public static final String DOWNLOAD = "download";
    public static final String EMAIL = "email";
    public static final String FACEBOOK = "facebook";
    public static final String FLICKR = "flickr";
    public static final String MESSAGE = "text_message";
    public static final String PRINT = "print";
    public static final String READING_LIST = "reading_list";
    public static final String TENCENT_WEBIO = "tencent_webio";
    public static final String TWITTER = "twitter";
    public static final String UNKNOWN = "unknown_target";
    public static final String VIMEO = "vimeo";
    public static final String WEBIO = "webio";

}
