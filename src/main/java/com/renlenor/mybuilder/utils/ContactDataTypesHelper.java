package com.renlenor.mybuilder.utils;

import com.renlenor.mybuilder.data.managers.LocalizationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ContactDataTypesHelper {

    private static final String TYPE_MOBILE = LocalizationManager.translate("LABEL_MOBILE_NUMBER");


    // From id to string
    public static final Map<Integer, String> EMAIL_TYPES;
    public static final Map<Integer, String> PHONE_TYPES;
    public static final Map<Integer, String> EVENT_TYPES;
    public static final Map<Integer, String> WEBSITE_TYPES;
    static {

        // EMAIL TYPES
        Map<Integer, String> Eaux = new HashMap<>();
        Eaux.put(1, "Home");
        Eaux.put(2, "Work");
        Eaux.put(3, "Other");
        Eaux.put(4, TYPE_MOBILE);
        Eaux.put(0, "custom");
        EMAIL_TYPES = Collections.unmodifiableMap(Eaux);

        // PHONE TYPES
        Map<Integer, String> Paux = new HashMap<>();
        Paux.put(1, "Home");
        Paux.put(3, "Work");
        Paux.put(7, "Other");
        Paux.put(2, TYPE_MOBILE);
        Paux.put(19, "Assistant");
        Paux.put(8, "Callback");
        Paux.put(9, "Car");
        Paux.put(10, "Company Main");
        Paux.put(5, "Home Fax");
        Paux.put(4, "Work Fax");
        Paux.put(11, "ISDN");
        Paux.put(12, "Main");
        Paux.put(20, "MMS");
        Paux.put(13, "Other Fax");
        Paux.put(6, "Pager");
        Paux.put(14, "Radio");
        Paux.put(15, "Telex");
        Paux.put(16, "TTY TDD");
        Paux.put(17, "Work Mobile");
        Paux.put(18, "Work Pager");
        Paux.put(0, "custom");
        PHONE_TYPES = Collections.unmodifiableMap(Paux);

        // EVENT TYPES
        Map<Integer, String> Iaux = new HashMap<>();
        Iaux.put(1, "Anniversary");
        Iaux.put(3, "Birthday");
        Iaux.put(2, "Other");
        EVENT_TYPES = Collections.unmodifiableMap(Iaux);

        // WEBSITE TYPES
        Map<Integer, String> Waux = new HashMap<>();
        Waux.put(2, "Blog");
        Waux.put(6, "FTP");
        Waux.put(4, "Home");
        Waux.put(1, "Homepage");
        Waux.put(3, "Profile");
        Waux.put(5, "Work");
        Waux.put(7, "Other");
        Waux.put(0, "Custom");
        WEBSITE_TYPES = Collections.unmodifiableMap(Waux);
    }

    // From string to id
    public static final Map<String, Integer> TYPES_EMAIL;
    public static final Map<String, Integer> TYPES_PHONE;
    public static final Map<String, Integer> TYPES_EVENT;
    public static final Map<String, Integer> TYPES_WEBSITE;
    static {

        // EMAIL TYPES
        Map<String, Integer> Eaux = new HashMap<>();
        Eaux.put("Home", 1);
        Eaux.put("Work", 2);
        Eaux.put("Other", 3);
        Eaux.put(TYPE_MOBILE, 4);
        Eaux.put("custom", 0);
        TYPES_EMAIL = Collections.unmodifiableMap(Eaux);

        // PHONE TYPES
        Map<String, Integer> Paux = new HashMap<>();
        Paux.put("Home", 1);
        Paux.put("Work", 3);
        Paux.put("Other", 7);
        Paux.put(TYPE_MOBILE, 2);
        Paux.put("Assistant", 19);
        Paux.put("Callback", 8);
        Paux.put("Car", 9);
        Paux.put("Company Main", 10);
        Paux.put("Home Fax", 5);
        Paux.put("Work Fax", 4);
        Paux.put("ISDN", 11);
        Paux.put("Main", 12);
        Paux.put("MMS", 20);
        Paux.put("Other Fax", 13);
        Paux.put("Pager", 6);
        Paux.put("Radio", 14);
        Paux.put("Telex", 15);
        Paux.put("TTY TDD", 16);
        Paux.put("Work Mobile", 17);
        Paux.put("Work Pager", 18);
        Paux.put("custom", 0);
        TYPES_PHONE = Collections.unmodifiableMap(Paux);

        // EVENT TYPES
        Map<String, Integer> Iaux = new HashMap<>();
        Iaux.put("Anniversary", 1);
        Iaux.put("Birthday", 3);
        Iaux.put("Other", 2);
        TYPES_EVENT = Collections.unmodifiableMap(Iaux);

        // WEBSITE TYPES
        Map<String, Integer> Waux = new HashMap<>();
        Waux.put("Blog", 2);
        Waux.put("FTP", 6);
        Waux.put("Home", 4);
        Waux.put("Homepage", 1);
        Waux.put("Profile", 3);
        Waux.put("Work", 5);
        Waux.put("Other", 7);
        Waux.put("Custom", 0);
        TYPES_WEBSITE = Collections.unmodifiableMap(Waux);
    }
}
