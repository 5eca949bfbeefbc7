/*
 * Two-way lookup between the contacts provider's type codes for email, phone, event and website
 * entries and display labels. The first static block builds code-to-label maps and the second the
 * matching label-to-code maps, each wrapped as unmodifiable so any later put throws. Labels are
 * fixed English text except the mobile label, which is translated once when the class loads.
 */
package com.renlenor.mybuilder.utils;

import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Website;

import com.renlenor.mybuilder.data.managers.LocalizationManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ContactDataTypesHelper {

    /**
     * Must stay declared above both static blocks: static initialisers run in source order, so
     * moving it below would put null labels and keys into the maps.
     */
    private static final String TYPE_MOBILE = LocalizationManager.translate("LABEL_MOBILE_NUMBER");


    // From id to string
    public static final Map<Integer, String> EMAIL_TYPES;
    public static final Map<Integer, String> PHONE_TYPES;
    public static final Map<Integer, String> EVENT_TYPES;
    public static final Map<Integer, String> WEBSITE_TYPES;
    static {

        // EMAIL TYPES
        Map<Integer, String> Eaux = new HashMap<>();
        Eaux.put(Email.TYPE_HOME, "Home");
        Eaux.put(Email.TYPE_WORK, "Work");
        Eaux.put(Email.TYPE_OTHER, "Other");
        // The mobile label comes from the translation, so its text depends on the language loaded
        // when the class initialises.
        Eaux.put(Email.TYPE_MOBILE, TYPE_MOBILE);
        // The custom label is lowercase here and in the phone maps but capitalised for websites,
        // and reverse lookups must match that case.
        Eaux.put(Email.TYPE_CUSTOM, "custom");
        EMAIL_TYPES = Collections.unmodifiableMap(Eaux);

        // PHONE TYPES
        Map<Integer, String> Paux = new HashMap<>();
        Paux.put(Phone.TYPE_HOME, "Home");
        Paux.put(Phone.TYPE_WORK, "Work");
        Paux.put(Phone.TYPE_OTHER, "Other");
        Paux.put(Phone.TYPE_MOBILE, TYPE_MOBILE);
        Paux.put(Phone.TYPE_ASSISTANT, "Assistant");
        Paux.put(Phone.TYPE_CALLBACK, "Callback");
        Paux.put(Phone.TYPE_CAR, "Car");
        Paux.put(Phone.TYPE_COMPANY_MAIN, "Company Main");
        Paux.put(Phone.TYPE_FAX_HOME, "Home Fax");
        Paux.put(Phone.TYPE_FAX_WORK, "Work Fax");
        Paux.put(Phone.TYPE_ISDN, "ISDN");
        Paux.put(Phone.TYPE_MAIN, "Main");
        Paux.put(Phone.TYPE_MMS, "MMS");
        Paux.put(Phone.TYPE_OTHER_FAX, "Other Fax");
        Paux.put(Phone.TYPE_PAGER, "Pager");
        Paux.put(Phone.TYPE_RADIO, "Radio");
        Paux.put(Phone.TYPE_TELEX, "Telex");
        Paux.put(Phone.TYPE_TTY_TDD, "TTY TDD");
        Paux.put(Phone.TYPE_WORK_MOBILE, "Work Mobile");
        Paux.put(Phone.TYPE_WORK_PAGER, "Work Pager");
        Paux.put(Phone.TYPE_CUSTOM, "custom");
        PHONE_TYPES = Collections.unmodifiableMap(Paux);

        // EVENT TYPES
        Map<Integer, String> Iaux = new HashMap<>();
        // Events have no custom entry, so looking up a custom event code gives null.
        Iaux.put(Event.TYPE_ANNIVERSARY, "Anniversary");
        Iaux.put(Event.TYPE_BIRTHDAY, "Birthday");
        Iaux.put(Event.TYPE_OTHER, "Other");
        EVENT_TYPES = Collections.unmodifiableMap(Iaux);

        // WEBSITE TYPES
        Map<Integer, String> Waux = new HashMap<>();
        // Eight website codes with labels that are all distinct and untranslated, so the reverse
        // map below is an exact inverse.
        Waux.put(Website.TYPE_BLOG, "Blog");
        Waux.put(Website.TYPE_FTP, "FTP");
        Waux.put(Website.TYPE_HOME, "Home");
        Waux.put(Website.TYPE_HOMEPAGE, "Homepage");
        Waux.put(Website.TYPE_PROFILE, "Profile");
        Waux.put(Website.TYPE_WORK, "Work");
        Waux.put(Website.TYPE_OTHER, "Other");
        Waux.put(Website.TYPE_CUSTOM, "Custom");
        WEBSITE_TYPES = Collections.unmodifiableMap(Waux);
    }

    // From string to id
    public static final Map<String, Integer> TYPES_EMAIL;
    /**
     * Reverse lookups are exact and case-sensitive; an unknown label returns null, and unboxing
     * that into an int throws a NullPointerException.
     */
    public static final Map<String, Integer> TYPES_PHONE;
    public static final Map<String, Integer> TYPES_EVENT;
    public static final Map<String, Integer> TYPES_WEBSITE;
    static {

        // EMAIL TYPES
        Map<String, Integer> Eaux = new HashMap<>();
        Eaux.put("Home", Email.TYPE_HOME);
        Eaux.put("Work", Email.TYPE_WORK);
        Eaux.put("Other", Email.TYPE_OTHER);
        // Put after Home, Work and Other, so if the translated mobile label equals one of them it
        // replaces that key's code, here and in the phone map.
        Eaux.put(TYPE_MOBILE, Email.TYPE_MOBILE);
        Eaux.put("custom", Email.TYPE_CUSTOM);
        TYPES_EMAIL = Collections.unmodifiableMap(Eaux);

        // PHONE TYPES
        Map<String, Integer> Paux = new HashMap<>();
        Paux.put("Home", Phone.TYPE_HOME);
        Paux.put("Work", Phone.TYPE_WORK);
        Paux.put("Other", Phone.TYPE_OTHER);
        Paux.put(TYPE_MOBILE, Phone.TYPE_MOBILE);
        Paux.put("Assistant", Phone.TYPE_ASSISTANT);
        Paux.put("Callback", Phone.TYPE_CALLBACK);
        Paux.put("Car", Phone.TYPE_CAR);
        Paux.put("Company Main", Phone.TYPE_COMPANY_MAIN);
        Paux.put("Home Fax", Phone.TYPE_FAX_HOME);
        Paux.put("Work Fax", Phone.TYPE_FAX_WORK);
        Paux.put("ISDN", Phone.TYPE_ISDN);
        Paux.put("Main", Phone.TYPE_MAIN);
        Paux.put("MMS", Phone.TYPE_MMS);
        Paux.put("Other Fax", Phone.TYPE_OTHER_FAX);
        Paux.put("Pager", Phone.TYPE_PAGER);
        Paux.put("Radio", Phone.TYPE_RADIO);
        Paux.put("Telex", Phone.TYPE_TELEX);
        Paux.put("TTY TDD", Phone.TYPE_TTY_TDD);
        Paux.put("Work Mobile", Phone.TYPE_WORK_MOBILE);
        Paux.put("Work Pager", Phone.TYPE_WORK_PAGER);
        // The 21 phone labels mirror the forward map, so a label read from PHONE_TYPES maps back
        // to its code unless the mobile label collides as described above.
        Paux.put("custom", Phone.TYPE_CUSTOM);
        TYPES_PHONE = Collections.unmodifiableMap(Paux);

        // EVENT TYPES
        Map<String, Integer> Iaux = new HashMap<>();
        Iaux.put("Anniversary", Event.TYPE_ANNIVERSARY);
        Iaux.put("Birthday", Event.TYPE_BIRTHDAY);
        Iaux.put("Other", Event.TYPE_OTHER);
        TYPES_EVENT = Collections.unmodifiableMap(Iaux);

        // WEBSITE TYPES
        Map<String, Integer> Waux = new HashMap<>();
        Waux.put("Blog", Website.TYPE_BLOG);
        Waux.put("FTP", Website.TYPE_FTP);
        Waux.put("Home", Website.TYPE_HOME);
        Waux.put("Homepage", Website.TYPE_HOMEPAGE);
        Waux.put("Profile", Website.TYPE_PROFILE);
        Waux.put("Work", Website.TYPE_WORK);
        Waux.put("Other", Website.TYPE_OTHER);
        // Only the capitalised form is a key here, so "custom" finds nothing.
        Waux.put("Custom", Website.TYPE_CUSTOM);
        TYPES_WEBSITE = Collections.unmodifiableMap(Waux);
    }
}
