package com.renlenor.mybuilder.data.remote.user_custom_fields;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.remote.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCustomFields {

    @Expose
    @SerializedName("userCustomFields")
    private List<UserCustomField> userCustomFields = new ArrayList<>();
    @Expose
    @SerializedName("paging")
    private Paging paging;

    private Map<String, Integer> map = new HashMap<>();


    /**
     * @return List<UserCustomField> full list of all the user custom fields
     */
    public List<UserCustomField> getUserCustomFields() {
        return userCustomFields;
    }

    /**
     * @param userCustomFields full list of all the user custom fields
     */
    public void setUserCustomFields(List<UserCustomField> userCustomFields) {
        this.userCustomFields = userCustomFields;
        map.clear();
    }


    /**
     * @return Paging
     */
    public Paging getPaging() {
        return paging;
    }

    /**
     * @param paging Paging
     */
    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    /**
     * Retrieves a user custom field by name if it is available
     *
     * @param name user custom field name
     * @return {@link UserCustomField UserCustomField} or null
     */
    public UserCustomField getCustomField(String name) {

        // Check if custom field is available in map and retrieve if so
        if (map.get(name) == null) {

            // Iterate through and add all custom fields to map
            for (int i = 0; i < userCustomFields.size(); i++) {
                UserCustomField userCustomField = userCustomFields.get(i).getUserCustomField();
                map.put(userCustomField.getName(), i);
            }

            // Returns the custom field if found
            return map.get(name) != null ? userCustomFields.get(map.get(name)) : null;

        } else {
            return userCustomFields.get(map.get(name));
        }

    }
}
