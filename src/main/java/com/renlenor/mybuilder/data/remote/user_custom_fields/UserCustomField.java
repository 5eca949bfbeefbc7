/*
 * Gson model of a custom-field row, which may arrive wrapped under "UserCustomField" or flat, with
 * name and value at the top level.
 */
package com.renlenor.mybuilder.data.remote.user_custom_fields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of user_custom_fields/index: the field under "UserCustomField", with its name.
 */
public class UserCustomField {

    @SerializedName("UserCustomField")
    @Expose
    private UserCustomField userCustomField;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Returns the nested field when the row is wrapped and this object otherwise, so callers read
     * name and value the same way for either shape.
     */
    public UserCustomField getUserCustomField() {
        return userCustomField != null ? userCustomField : this;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
