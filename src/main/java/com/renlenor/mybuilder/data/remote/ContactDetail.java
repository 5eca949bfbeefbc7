/*
 * Holds one contact's data in a single mutable object that can be filled from local database
 * cursors, from an API Contact or from a Parcel, and written back out as ContentValues rows, a
 * Parcel or a flat string map for the server. Scalar fields mirror database columns, typed email,
 * phone, social, website and event entries live in lists of string arrays, and postal addresses
 * live in a list of Address objects. Methods that read data choose between the typed lists and the
 * flat api fields in different orders, so toMap, getWhateverEmail and getWhateverMobilePhone each
 * define their own fallback chain. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.renlenor.mybuilder.data.remote;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment;
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address;
import com.renlenor.mybuilder.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class ContactDetail implements Parcelable {
    public static final String EXTRA = "contacts";
    /**
     * Starts at 0 and the Contact constructor sets it to -1; getId and getLocalContentValues use
     * it only when device_contact_id is 0.
     */
    private long _id = 0;
    private long device_contact_id;
    private long api_contact_id;
    private String full_name;
    private String photo_url;
    private String api_email_main;
    private String api_phone_home;
    private String api_phone_work;
    private String api_phone_mobile;
    private String api_address2;
    private String api_city;
    private String api_state;
    private String api_zip;
    private String api_country;
    private String api_points;
    private String company;
    private String first_name;
    private String last_name;
    private String address;
    private String notes;
    private String folders;
    /**
     * Each entry is a pair {type label, address}; getOnlyEmails and getWhateverEmail read index 1
     * as the value.
     */
    private ArrayList<String[]> email_addresses = new ArrayList<>();
    /**
     * Pairs {type label, number} as read from the phone cursor; unlike emails, rows with a null
     * number are kept.
     */
    private ArrayList<String[]> phone_numbers = new ArrayList<>();
    /**
     * Triples {type label, account, constant type as a decimal string}.
     */
    private ArrayList<String[]> social_accounts = new ArrayList<>();
    private ArrayList<String[]> websites = new ArrayList<>();
    private ArrayList<String[]> events = new ArrayList<>();
    /**
     * None of the cursor or Contact constructors fill this list; it gets entries only through
     * setAddresses or the Parcel constructor.
     */
    private List<ReturnAddressFragment.Address> addresses = new ArrayList<>();
    private String active_request;
    /**
     * Sample ids from the samples cursor; the Contact constructor replaces this list with the one
     * the Contact returns.
     */
    private List<Integer> sentSamples = new ArrayList<>();
    /**
     * Only the Parcel constructor assigns this field.
     */
    private String drip_id;
    /**
     * Compared against "1" by isAddressVerified; set only through the Parcel or
     * setAddressVerified.
     */
    private String address_verified;

    /**
     * Reads the row the cursor is currently on without moving or closing it, so the caller must
     * position the cursor first and keeps ownership of it. Every listed column must be in the
     * projection; the typed lists and sentSamples stay empty.
     */
    public ContactDetail(Cursor cursorContacts){
        _id = cursorContacts.getLong(cursorContacts.getColumnIndex("_id"));
        device_contact_id = cursorContacts.getLong(cursorContacts.getColumnIndex("device_contact_id"));
        api_contact_id = cursorContacts.getLong(cursorContacts.getColumnIndex("api_contact_id"));

        first_name = cursorContacts.getString(cursorContacts.getColumnIndex("first_name"));
        last_name = cursorContacts.getString(cursorContacts.getColumnIndex("last_name"));
        api_email_main = cursorContacts.getString(cursorContacts.getColumnIndex("email"));
        api_phone_home = cursorContacts.getString(cursorContacts.getColumnIndex("phone"));
        api_phone_work = cursorContacts.getString(cursorContacts.getColumnIndex("phone2"));
        api_phone_mobile = cursorContacts.getString(cursorContacts.getColumnIndex("sms_phone"));
        address = cursorContacts.getString(cursorContacts.getColumnIndex("address"));
        api_address2 = cursorContacts.getString(cursorContacts.getColumnIndex("address2"));
        api_city = cursorContacts.getString(cursorContacts.getColumnIndex("city"));
        api_state = cursorContacts.getString(cursorContacts.getColumnIndex("state"));
        api_zip = cursorContacts.getString(cursorContacts.getColumnIndex("zip"));
        api_country = cursorContacts.getString(cursorContacts.getColumnIndex("country"));
        api_points = cursorContacts.getString(cursorContacts.getColumnIndex("points"));
        notes = cursorContacts.getString(cursorContacts.getColumnIndex("notes"));
        full_name = cursorContacts.getString(cursorContacts.getColumnIndex("full_name"));

        folders = cursorContacts.getString(cursorContacts.getColumnIndex("folders"));
        photo_url = cursorContacts.getString(cursorContacts.getColumnIndex("photo_url"));
        company = cursorContacts.getString(cursorContacts.getColumnIndex("company_affiliation"));
        active_request = cursorContacts.getString(cursorContacts.getColumnIndex("active_request"));
    }

    /**
     * Builds a complete contact from one contact cursor plus one cursor per child table, then
     * closes every cursor it was given, so callers must not use them afterwards. Only
     * cursorSamples may be null; the others are dereferenced unconditionally. Child cursors are
     * walked with moveToNext from their current position, so they must sit before the first row,
     * as fresh query results do, for every row to be read.
     */
    public ContactDetail(Cursor cursorContacts, Cursor cursorEmails, Cursor cursorPhones, Cursor cursorSocial,
                         Cursor cursorWebsites, Cursor cursorEvents, Cursor cursorSamples){
        // An empty contact cursor leaves all scalar fields at their defaults, while the child
        // lists are still filled.
        if(cursorContacts.getCount() > 0){
            // Only the first row is used; any further rows are ignored.
            cursorContacts.moveToFirst();
            _id = cursorContacts.getLong(cursorContacts.getColumnIndex("_id"));
            device_contact_id = cursorContacts.getLong(cursorContacts.getColumnIndex("device_contact_id"));
            api_contact_id = cursorContacts.getLong(cursorContacts.getColumnIndex("api_contact_id"));

            first_name = cursorContacts.getString(cursorContacts.getColumnIndex("first_name"));
            last_name = cursorContacts.getString(cursorContacts.getColumnIndex("last_name"));
            api_email_main = cursorContacts.getString(cursorContacts.getColumnIndex("email"));
            api_phone_home = cursorContacts.getString(cursorContacts.getColumnIndex("phone"));
            api_phone_work = cursorContacts.getString(cursorContacts.getColumnIndex("phone2"));
            api_phone_mobile = cursorContacts.getString(cursorContacts.getColumnIndex("sms_phone"));
            address = cursorContacts.getString(cursorContacts.getColumnIndex("address"));
            api_address2 = cursorContacts.getString(cursorContacts.getColumnIndex("address2"));
            api_city = cursorContacts.getString(cursorContacts.getColumnIndex("city"));
            api_state = cursorContacts.getString(cursorContacts.getColumnIndex("state"));
            api_zip = cursorContacts.getString(cursorContacts.getColumnIndex("zip"));
            api_country = cursorContacts.getString(cursorContacts.getColumnIndex("country"));
            api_points = cursorContacts.getString(cursorContacts.getColumnIndex("points"));
            notes = cursorContacts.getString(cursorContacts.getColumnIndex("notes"));
            full_name = cursorContacts.getString(cursorContacts.getColumnIndex("full_name"));

            folders = cursorContacts.getString(cursorContacts.getColumnIndex("folders"));
            photo_url = cursorContacts.getString(cursorContacts.getColumnIndex("photo_url"));
            company = cursorContacts.getString(cursorContacts.getColumnIndex("company_affiliation"));
            active_request = cursorContacts.getString(cursorContacts.getColumnIndex("active_request"));
        }
        email_addresses = new ArrayList<>();
        if(cursorEmails.getCount() > 0){
            while(cursorEmails.moveToNext()){
                String email_type = cursorEmails.getString(cursorEmails.getColumnIndex("type"));
                String email = cursorEmails.getString(cursorEmails.getColumnIndex("email"));
                // Rows with a null or empty email are dropped; a cursor whose rows are all empty
                // therefore yields an empty list, and the fallback below does not run because it
                // depends on the row count, not on what was added.
                if(email != null && !email.isEmpty())
                    email_addresses.add(new String[]{email_type, email});
            }
        } else {
            // no email rows: fall back to the main email stored on the contact itself
            if (api_email_main!=null && api_email_main.length()>0) {
                // The fallback entry is always labelled "Work"; with no email rows and a null or
                // empty main email the list stays empty.
                email_addresses.add(new String[]{"Work", api_email_main});
            }
        }
        phone_numbers = new ArrayList<>();
        if(cursorPhones.getCount() > 0){
            while(cursorPhones.moveToNext()){
                String phone_type = cursorPhones.getString(cursorPhones.getColumnIndex("type"));
                String phone = cursorPhones.getString(cursorPhones.getColumnIndex("phone"));
                // Numbers are added even when null; getWhateverMobilePhone skips null entries but
                // getOnlyPhoneNumbers returns them.
                phone_numbers.add(new String[]{phone_type, phone});
            }
        }
        social_accounts = new ArrayList<>();
        if (cursorSocial.getCount() > 0) {
            while (cursorSocial.moveToNext()) {
                String social_type = cursorSocial.getString(cursorSocial.getColumnIndex("type"));
                // The int is turned into a string by concatenation so the triple stays a String[];
                // a constant of 3 is stored as "3".
                int social_constant_type = cursorSocial.getInt(cursorSocial.getColumnIndex("constant_type"));
                social_accounts.add(new String[]{social_type, cursorSocial.getString(cursorSocial.getColumnIndex("social")), social_constant_type + ""});
            }
        }
        websites = new ArrayList<>();
        if (cursorWebsites.getCount() > 0) {
            while (cursorWebsites.moveToNext()) {
                String website_type = cursorWebsites.getString(cursorWebsites.getColumnIndex("type"));
                websites.add(new String[]{website_type, cursorWebsites.getString(cursorWebsites.getColumnIndex("website"))});
            }
        }
        events = new ArrayList<>();
        if (cursorEvents.getCount() > 0) {
            while (cursorEvents.moveToNext()) {
                String event_type = cursorEvents.getString(cursorEvents.getColumnIndex("type"));
                events.add(new String[]{event_type, cursorEvents.getString(cursorEvents.getColumnIndex("event"))});
            }
        }
        // With a null samples cursor sentSamples stays the empty list from its field initializer.
        if (cursorSamples != null && cursorSamples.getCount() > 0) {

            while (cursorSamples.moveToNext()) {
                this.sentSamples.add(cursorSamples.getInt(cursorSamples.getColumnIndex("sample_id")));
            }
        }

        // Every cursor is closed only after all reads are done, so the object keeps no reference
        // to database resources.
        cursorContacts.close();
        cursorEmails.close();
        cursorPhones.close();
        cursorWebsites.close();
        cursorSocial.close();
        cursorEvents.close();
        if (cursorSamples != null) {
            cursorSamples.close();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in only one of the two methods shifts every later value. The five typed lists are
     * replaced with fresh lists before readList appends into them.
     */
    protected ContactDetail(Parcel in) {
        _id = in.readLong();
        device_contact_id = in.readLong();
        api_contact_id = in.readLong();
        email_addresses = new ArrayList<>();
        in.readList(email_addresses, String[].class.getClassLoader());
        phone_numbers = new ArrayList<>();
        in.readList(phone_numbers, String[].class.getClassLoader());
        social_accounts = new ArrayList<>();
        in.readList(social_accounts, String[].class.getClassLoader());
        websites = new ArrayList<>();
        in.readList(websites, String[].class.getClassLoader());
        events = new ArrayList<>();
        in.readList(events, String[].class.getClassLoader());
        full_name = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        company = in.readString();
        address = in.readString();
        photo_url = in.readString();
        notes = in.readString();
        folders = in.readString();
        api_email_main = in.readString();
        api_phone_home = in.readString();
        api_phone_work = in.readString();
        api_phone_mobile = in.readString();
        api_address2 = in.readString();
        api_city = in.readString();
        api_state = in.readString();
        api_zip = in.readString();
        api_country = in.readString();
        api_points = in.readString();
        drip_id = in.readString();
        active_request = in.readString();
        // readList appends, so these two rely on the lists created by the field initializers still
        // being empty at this point.
        in.readList(sentSamples, Integer.class.getClassLoader());
        in.readList(addresses, ReturnAddressFragment.Address.class.getClassLoader());
        address_verified = in.readString();
    }

    /**
     * Maps an API Contact into the local shape: _id -1 and device_contact_id 0 mean the object is
     * tied to no local row, and photo_url and company are cleared. The typed lists stay empty, so
     * email and phone data exist only in the flat api fields.
     */
    public ContactDetail(Contact contact) {
        _id = -1;
        device_contact_id = 0;

        first_name = contact.getFirstName();
        last_name = contact.getLastName();
        api_email_main = contact.getEmail();

        api_phone_home = contact.getPhone();
        api_phone_work = contact.getPhone2();
        api_phone_mobile = contact.getSmsPhone();
        address = contact.getAddress();
        api_address2 = contact.getAddress2();
        api_city = contact.getCity();
        api_state = contact.getState();
        api_zip = contact.getZip();
        api_country = contact.getCountry();
        api_points = contact.getPoints();
        notes = contact.getNotes();
        full_name = contact.getFullName();
        // A null folders value becomes "_" rather than null or an empty string.
        folders = contact.getFolders() != null ? contact.getFolders() : "_";
        photo_url = null;
        company = null;
        active_request = contact.getActiveRequest();
        sentSamples = contact.getPreviouslySentSamples();

        // If the id text is not a number, for example "abc", the exception is printed and
        // api_contact_id keeps its default 0, so getContactId then falls back to
        // device_contact_id, which is also 0 here.
        try {
            api_contact_id = Long.parseLong(contact.getId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public ContactDetail() {
    }

    /**
     * Produces the full contacts-table row using the same column names the cursor constructors
     * read, so a round trip through the database keeps every scalar field except drip_id and
     * address_verified. Typed lists, addresses and samples are not part of this row.
     */
    public ContentValues getContentValues(){
        ContentValues cv = new ContentValues();
        // \D+ matches each run of non-digits, so replaceAll("") keeps digits only: "(555)
        // 123-4567" becomes "5551234567" and "+1 555" becomes "1555". Null phones are stored as
        // null.
        Pattern pattern = Pattern.compile("\\D+");
        cv.put("_id", _id);
        cv.put("device_contact_id", device_contact_id);
        cv.put("api_contact_id", api_contact_id);
        cv.put("first_name", first_name);
        cv.put("last_name", last_name);
        cv.put("email", api_email_main);
        String phone;
        phone = api_phone_home != null ? pattern.matcher(api_phone_home).replaceAll("") : null;
        cv.put("phone", phone);
        phone = api_phone_work != null ? pattern.matcher(api_phone_work).replaceAll("") : null;
        cv.put("phone2", phone);
        phone = api_phone_mobile != null ? pattern.matcher(api_phone_mobile).replaceAll("") : null;
        cv.put("sms_phone", phone);
        cv.put("address", address);
        cv.put("address2", api_address2);
        cv.put("city", api_city);
        cv.put("state", api_state);
        cv.put("zip", api_zip);
        cv.put("country", api_country);
        cv.put("points", api_points);
        cv.put("notes", notes);
        cv.put("full_name", full_name);
        // When photo_url is null the key is left out, so an update with these values leaves any
        // stored photo in place instead of clearing it.
        if(photo_url != null)
            cv.put("photo_url", photo_url);
        cv.put("company_affiliation", company);

        cv.put("folders", folders);
        cv.put("active_request", active_request);

        return cv;
    }

    /**
     * Builds the smaller row with identity, names and photo only. The _id column takes
     * device_contact_id when it is non-zero, otherwise _id, matching getId; device id 42 with _id
     * 7 gives _id 42.
     */
    public ContentValues getLocalContentValues(){
        ContentValues cv = new ContentValues();
        cv.put("_id", device_contact_id != 0 ? device_contact_id : _id);
        cv.put("device_contact_id", device_contact_id);
        cv.put("first_name", first_name);
        cv.put("last_name", last_name);
        cv.put("full_name", full_name);
        if(photo_url != null)
            cv.put("photo_url", photo_url);

        return cv;
    }

    /**
     * Builds the flat string map sent as the contact payload; every value is non-null, with
     * missing data sent as "". Email and mobile prefer the flat api field and fall back to
     * getWhateverEmail or getWhateverMobilePhone, which themselves try the typed list first. Home
     * and work phones come only from the flat fields, with no fallback.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new ArrayMap<>();

        map.put("first_name", first_name == null ? "" : first_name);
        map.put("last_name", last_name == null ? "" : last_name);
        String email = null;
        String aEmail = getApiEmailMain();
        String wEmail = getWhateverEmail();
        // TextUtils.isEmpty treats null and "" alike, so an empty main email still triggers the
        // fallback; getApiEmailMain already maps the literal "null" to null.
        if (TextUtils.isEmpty(aEmail)) {
            if (!TextUtils.isEmpty(wEmail)) {
                email = wEmail;
            }
        } else {
            email = aEmail;
        }
        map.put("email", email == null ? "" : email);
        map.put("phone", getApiPhoneHome() != null ? getApiPhoneHome() : "");
        map.put("phone2", getApiPhoneWork() != null ? getApiPhoneWork() : "");
        String mobile = null;
        String aMob = getApiPhoneMobile();
        String wMob = getWhateverMobilePhone();
        if (TextUtils.isEmpty(aMob)) {
            if (!TextUtils.isEmpty(wMob)) {
                mobile = wMob;
            }
        } else {
            mobile = aMob;
        }
        map.put("sms_phone", mobile == null ? "" : mobile);
        // The Address arguments are taken from the flat fields in the order primary, secondary,
        // zip, city, country, state.
        Address copyAddress = new Address(getAddress(), getApiAddress2(), getApiZip(),
                getApiCity(), getApiCountry(),
                getApiState());
        // When the flat fields fail hasEverything, the first entry of the addresses list replaces
        // them wholesale, even if that entry is itself incomplete; with an empty list the partial
        // flat address is sent.
        if (!copyAddress.hasEverything()) {
            if (getAddresses().size() > 0) {
                copyAddress = getAddresses().get(0);
            }
        }
        map.put("address", copyAddress.getPrimary() != null ? copyAddress.getPrimary() : "");
        map.put("address2", copyAddress.getSecondary() != null ? copyAddress.getSecondary() : "");
        map.put("city", copyAddress.getCity() != null ? copyAddress.getCity() : "");
        map.put("state", copyAddress.getState() != null ? copyAddress.getState() : "");
        map.put("zip", copyAddress.getZip() != null ? copyAddress.getZip() : "");
        map.put("country", copyAddress.getCountry() != null ? copyAddress.getCountry() : "");
        map.put("notes", getNotes() != null ? getNotes() : "");
        map.put("folders", getFolders() != null ? getFolders() : "");
        // The same fixed marker is put into every payload.
        map.put("source", "android");

        return map;
    }

    /**
     * Starts from toMap and, when an address is given, overwrites all six address keys from it,
     * discarding whichever address toMap chose; with null the map is returned unchanged.
     */
    public Map<String, String> toMap(Address specificAddress) {
        Map<String, String> map = toMap();

        if (specificAddress != null) {
            map.put("address", specificAddress.getPrimary() != null ? specificAddress.getPrimary() : "");
            map.put("address2", specificAddress.getSecondary() != null ? specificAddress.getSecondary() : "");
            map.put("city", specificAddress.getCity() != null ? specificAddress.getCity() : "");
            map.put("state", specificAddress.getState() != null ? specificAddress.getState() : "");
            map.put("zip", specificAddress.getZip() != null ? specificAddress.getZip() : "");
            map.put("country", specificAddress.getCountry() != null ? specificAddress.getCountry() : "");
        }
        return map;
    }

    /**
     * Never returns null, so callers can iterate without a check; the empty list from
     * Collections.emptyList cannot be modified.
     */
    public List<ReturnAddressFragment.Address> getAddresses() {
        if (addresses == null) {
            return Collections.emptyList();
        }
        return addresses;
    }

    /**
     * Returns a new list holding only the entries whose hasEverything is true, in their original
     * order; a null addresses field gives an empty list.
     */
    public List<ReturnAddressFragment.Address> getFullAddresses() {
        List<ReturnAddressFragment.Address> result = new ArrayList<>();
        if (addresses != null) {
            for (ReturnAddressFragment.Address address : addresses) {
                if (address.hasEverything()) {
                    result.add(address);
                }
            }
        }
        return result;

    }

    /**
     * Copies each address and normalizes country and state on the copy, so the caller's objects
     * are not altered, then keeps only the first of any entries that compare equal through
     * Address.equals after normalizing. Input order is kept. For example, "USA" and "United
     * States" entries with otherwise equal fields collapse to one once both become "US".
     */
    private List<ReturnAddressFragment.Address> filterSimilarExcludeType(List<ReturnAddressFragment.Address> addressesRaw) {
        List<ReturnAddressFragment.Address> result = new ArrayList<>();
        for (ReturnAddressFragment.Address address : addressesRaw) {
            ReturnAddressFragment.Address newAddress = new ReturnAddressFragment.Address(address);
            newAddress.setCountry(tryToFormatCountry(newAddress.getCountry()));
            newAddress.setState(tryToFormatState(newAddress.getState()));
            if (!result.contains(newAddress)) {
                result.add(newAddress);
            }
        }
        return result;
    }

    /**
     * Values of two characters or fewer, including the empty string, come back untouched and
     * untrimmed. Longer values are trimmed and looked up in the full-name state array; a hit
     * returns the entry at the same index of the short array.
     */
    private String tryToFormatState(String state) {
        if (state == null) {
            return null;
        }
        if (state.isEmpty() || state.length() <= 2) {
            return state;
        } else {
            state = state.trim();
            String[] states = App.getInstance().getResources().getStringArray(R.array.states);
            // Arrays.binarySearch gives a defined index only when the states array is sorted in
            // natural String order, which is case-sensitive, so a lowercase name will not match a
            // capitalized entry. A miss returns a negative value.
            int index = Arrays.binarySearch(states, state);
            String[] short_states = App.getInstance().getResources().getStringArray(R.array.states_short);
            // Any miss, or an index beyond the short array, returns the trimmed input.
            if (index > -1 && index < short_states.length) {
                return short_states[index];
            } else {
                return state;
            }
        }
    }

    /**
     * Trims, then maps a fixed set of United States spellings, ignoring case, to "US": " usa "
     * becomes "US", while "U.S." or "Canada" come back trimmed but otherwise unchanged. Null stays
     * null.
     */
    public static String tryToFormatCountry(String country) {
        if (country != null) {
            country = country.trim();
        } else {
            return null;
        }

        if (country.equalsIgnoreCase("USA") || country.equalsIgnoreCase("America")
                || country.equalsIgnoreCase("United States") || country.equalsIgnoreCase("USofA")
                || country.equalsIgnoreCase("States")) {
            return "US";
        } else {
            return country;
        }
    }

    /**
     * Turns every address, after normalizing and removing duplicates, into a {type, formatted
     * text} pair for list display.
     */
    public List<String[]> getAddressesForAdapter() {
        List<ReturnAddressFragment.Address> addresses = filterSimilarExcludeType(getAddresses());
        List<String[]> result = new ArrayList<>();
        for (int a = 0; a < addresses.size(); a++) {
            ReturnAddressFragment.Address address = addresses.get(a);
            result.add(new String[]{address.getType(), address.getFormattedAddress()});
        }
        return result;
    }

    /**
     * Same pairs as getAddressesForAdapter, but built only from addresses that pass hasEverything;
     * filtering happens before duplicates are removed.
     */
    public List<String[]> getFullAddressesForAdapter() {
        List<ReturnAddressFragment.Address> addressesRaw = getFullAddresses();
        List<ReturnAddressFragment.Address> addresses = filterSimilarExcludeType(addressesRaw);
        List<String[]> result = new ArrayList<>();
        for (int a = 0; a < addresses.size(); a++) {
            ReturnAddressFragment.Address address = addresses.get(a);
            result.add(new String[]{address.getType(), address.getFormattedAddress()});
        }
        return result;
    }

    /**
     * Returns the complete, normalized, de-duplicated Address objects themselves rather than
     * display pairs; they are copies, so changing them does not touch this contact's addresses.
     */
    public List<Address> getFullListAddressesForAdapter() {
        List<ReturnAddressFragment.Address> addressesRaw = getFullAddresses();
        List<ReturnAddressFragment.Address> addresses = filterSimilarExcludeType(addressesRaw);
        return new ArrayList<>(addresses);
    }

    /**
     * Returns the same content as getFullListAddressesForAdapter: a fresh list of normalized
     * copies of the complete addresses.
     */
    public List<ReturnAddressFragment.Address> getFullAddressesFiltered() {
        List<ReturnAddressFragment.Address> addressesRaw = getFullAddresses();
        List<ReturnAddressFragment.Address> addresses = filterSimilarExcludeType(addressesRaw);
        return new ArrayList<>(addresses);
    }

    @Nullable
    public String getActiveRequest() {
        return active_request;
    }

    @NonNull
    public List<Integer> getSentSamples() {
        return sentSamples;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through here.
     */
    public void setSentSamples(List<Integer> sentSamples) {
        this.sentSamples = sentSamples;
    }

    /**
     * Stores the reference; getAddresses and getFullAddresses treat a null value as empty.
     */
    public void setAddresses(List<ReturnAddressFragment.Address> addresses) {
        this.addresses = addresses;
    }

    public void setFirstName(String value) {
        first_name = value;
    }

    public void setLastName(String value) {
        last_name = value;
    }

    public void setAddress(String value) {
        address = value;
    }

    public void setApiAddress2(String value) {
        api_address2 = value;
    }

    public void setApiCity(String value) {
        api_city = value;
    }

    public void setApiState(String value) {
        api_state = value;
    }

    public void setApiZip(String value) {
        api_zip = value;
    }

    public void setApiCountry(String value) {
        api_country = value;
    }

    /**
     * Local identity: the device contact id when non-zero, else _id. getContactId instead prefers
     * the API id.
     */
    public long getId() {
        return device_contact_id!=0?device_contact_id:_id;
    }
    public void setId(long id) {
        this._id = id;
    }
    public void setDeviceId(long id) {
        this.device_contact_id = id;
    }
    public long getDeviceContactId(){
        return device_contact_id;
    }
    public long getApiContactId(){
        return api_contact_id;
    }
    public void setApiContactId(long id){
        api_contact_id = id;
    }
    /**
     * A null field yields a new empty list that is not stored, so adding to the returned list in
     * that case does not change this contact; addEmailAddresses creates and stores the list
     * instead.
     */
    public ArrayList<String[]> getEmailAddresses(){
        return (email_addresses==null)?new ArrayList<String[]>():email_addresses;
    }
    /**
     * Creates the list on first use, then appends the pair.
     */
    public void addEmailAddresses(String[] email){
        if(email_addresses == null)
            email_addresses = new ArrayList<>();
        email_addresses.add(email);
    }
    /**
     * Replaces the whole list with the given reference rather than appending to it.
     */
    public void addEmailAddresses(ArrayList<String[]> emailAddresses){
        this.email_addresses = emailAddresses;
    }
    /**
     * Creates the phone list on first use, then appends one {type, number} pair.
     */
    public void addPhones(String[] phones){
        if(phone_numbers == null)
            phone_numbers = new ArrayList<>();
        phone_numbers.add(phones);
    }
    public List<String> getOnlyEmails() {
        List<String> result = new ArrayList<>();
        for (String[] email : email_addresses) {
            result.add(email[1]);
        }
        return result;
    }
    /**
     * Returns at most one entry, keyed "Main", when the main email is not null, not the literal
     * "null" and not empty.
     */
    public Map<String, String> getApiEmailAddresses(){
        Map<String, String> result = new HashMap<>();
        if(getApiEmailMain()!=null&&!getApiEmailMain().equals("")) { result.put("Main",getApiEmailMain()); }
        return result;
    }
    public ArrayList<String[]> getPhoneNumbers(){
        return (phone_numbers==null)?new ArrayList<String[]>():phone_numbers;
    }
    /**
     * Collects index 1 of each phone pair, including null numbers kept by the cursor constructor.
     */
    public List<String> getOnlyPhoneNumbers() {
        List<String> result = new ArrayList<>();
        for (String[] number : phone_numbers) {
            result.add(number[1]);
        }
        return result;
    }
    /**
     * Each non-empty flat phone is added under Home, Work or Mobile, formatted by
     * PhoneNumberUtils.formatNumber for display, unlike getContentValues, which strips them to
     * digits. A HashMap gives no order to these keys.
     */
    public Map<String, String> getApiPhoneNumbers(){
        Map<String, String> result = new HashMap<>();
        if(getApiPhoneHome()!=null&&!getApiPhoneHome().equals("")) { result.put("Home",PhoneNumberUtils.formatNumber(getApiPhoneHome())); }
        if(getApiPhoneWork()!=null&&!getApiPhoneWork().equals("")) { result.put("Work",PhoneNumberUtils.formatNumber(getApiPhoneWork())); }
        if(getApiPhoneMobile()!=null&&!getApiPhoneMobile().equals("")) { result.put("Mobile",PhoneNumberUtils.formatNumber(getApiPhoneMobile())); }
        return result;
    }
    /**
     * The social, event and website getters return the live lists, so changes by callers alter
     * this contact.
     */
    public ArrayList<String[]> getSocialAccounts(){
        return social_accounts;
    }
    public ArrayList<String[]> getEvents(){
        return events;
    }
    public ArrayList<String[]> getWebsites(){
        return websites;
    }
    @Nullable
    public String getFirstName(){
        return first_name;
    }
    @Nullable
    public String getLastname(){
        return last_name;
    }
    public String getCompany(){
        return company;
    }
    public String getAddress(){
        return address;
    }
    /**
     * Uses the seven-argument Address constructor with null as the last argument and returns its
     * formatted text; getAddressObject uses the six-argument form.
     */
    public String getFormattedAddress(){
        Address address = new Address(this.address, api_address2, api_zip, api_city, api_country, api_state, null);
        return address.getFormattedAddress();
    }
    public String getPhotoUrl(){
        return photo_url;
    }
    public void setPhotoUrl(String photo_url) { this.photo_url = photo_url; }
    /**
     * Both null and the text "null" in any letter case come back as "", so callers always get a
     * non-null string.
     */
    public String getNotes(){
        return (notes!=null && !notes.equalsIgnoreCase("null"))?notes:"";
    }
    /**
     * Null folders read as "", so callers always get a non-null string.
     */
    public String getFolders(){
        return (folders==null)?"":folders;
    }
    public void setFolders(String folders){
        this.folders = folders;
    }
    public String getFullName(){
        return full_name;
    }
    public void setFullName(String full_name){ this.full_name = full_name;}
    /**
     * The exact text "null" is treated as absent, as in the three phone getters below, and null is
     * returned rather than "".
     */
    public String getApiEmailMain(){
        return (api_email_main!=null && !api_email_main.equals("null"))?api_email_main:null;
    }
    public void setApiEmailMain(String api_email_main){ this.api_email_main = api_email_main;}
    public String getApiPhoneHome(){
        return (api_phone_home!=null && !api_phone_home.equals("null"))?api_phone_home:null;
    }
    public String getApiPhoneWork(){
        return (api_phone_work!=null && !api_phone_work.equals("null"))?api_phone_work:null;
    }
    public String getApiPhoneMobile(){
        return (api_phone_mobile!=null && !api_phone_mobile.equals("null"))?api_phone_mobile:null;
    }
    public String getApiAddress2() {
        return api_address2;
    }
    public String getApiCity() {
        return api_city;
    }
    /**
     * Joins street, city, state, zip and country, each only if it passes Utils.isValidString, with
     * a semicolon after every part; address2 is not included. Street "1 Main St", city
     * "Springfield", zip "12345" and nothing else gives "1 Main St;Springfield;12345;", and no
     * valid parts give "".
     */
    public String getShareableAddress() {
        String address = "";
        if (Utils.isValidString(getAddress())) {
            address = address + getAddress() + ";";
        }
        if (Utils.isValidString(getApiCity())) {
            address = address + getApiCity() + ";";
        }
        if (Utils.isValidString(getApiState())) {
            address = address + getApiState() + ";";
        }
        if (Utils.isValidString(getApiZip())) {
            address = address + getApiZip() + ";";
        }
        if (Utils.isValidString(getApiCountry())) {
            address = address + getApiCountry() + ";";
        }
        return address;
    }
    public String getApiState() {
        return api_state;
    }
    public String getApiZip() {
        return api_zip;
    }
    public String getApiCountry() {
        return api_country;
    }
    public String getApiPoints() {
        return api_points;
    }
    public String getDrip_id(){ return drip_id; }
    public void setNotes(String value){ notes = value; }
    /**
     * Returns the first non-null number in the typed phone list, whatever its type label, and only
     * then falls back to the flat phones. In the fallback, HashMap iteration decides which of
     * Home, Work or Mobile is returned, so the mobile number is not necessarily the one chosen;
     * the value is the formatted form.
     */
    @Nullable
    public String getWhateverMobilePhone(){
        String result = null;
        List<String[]> localContactPhones = getPhoneNumbers();
        for (String[] localPhone : localContactPhones) {
            if (localPhone[1] != null) {
                return localPhone[1];
            }
        }
        Map<String, String> apiPhones = getApiPhoneNumbers();
        for(String label : apiPhones.keySet()){
            result = apiPhones.get(label);
            if(result != null) break;
        }
        return result;
    }

    /**
     * Returns the first non-null address in the typed email list; otherwise the main email when
     * getApiEmailAddresses holds it, else null.
     */
    @Nullable
    public String getWhateverEmail() {
        String result = null;

        List<String[]> localContactEmails = getEmailAddresses();
        for (String[] localEmail : localContactEmails) {
            if (localEmail[1] != null) {
                return localEmail[1];
            }
        }
        Map<String, String> apiEmails = getApiEmailAddresses();
        for(String label : apiEmails.keySet()){
            result = apiEmails.get(label);
            if(result != null) break;
        }
        return result;
    }

    /**
     * Debug text that shows ids, names, the sizes of the email, phone and social lists, and the
     * notes through getNotes.
     */
    public String toString(){
        return "Contact id: "+_id+" "
                +"[device_contact_id:"+device_contact_id
                +", api_contact_id:"+api_contact_id
                +", first_name:"+first_name
                +", last:"+last_name
                +", full:"+full_name
                +", email count:"+email_addresses.size()
                +", phone count:"+phone_numbers.size()
                +", social count:"+social_accounts.size()
                +", note:"+getNotes()
                +", folders: "+folders
                +"]";
    }

    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<ContactDetail> CREATOR = new Creator<ContactDetail>() {
        @Override
        public ContactDetail createFromParcel(Parcel in) {
            return new ContactDetail(in);
        }

        @Override
        public ContactDetail[] newArray(int size) {
            return new ContactDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order defines the parcel layout read back by the Parcel constructor, and the
        // two must stay in step field by field. writeList writes each String[], Integer and
        // Address entry through Parcel's generic value writing, so Address must be a type Parcel
        // can write.
        parcel.writeLong(_id);
        parcel.writeLong(device_contact_id);
        parcel.writeLong(api_contact_id);
        parcel.writeList(email_addresses);
        parcel.writeList(phone_numbers);
        parcel.writeList(social_accounts);
        parcel.writeList(websites);
        parcel.writeList(events);
        parcel.writeString(full_name);
        parcel.writeString(first_name);
        parcel.writeString(last_name);
        parcel.writeString(company);
        parcel.writeString(address);
        parcel.writeString(photo_url);
        parcel.writeString(notes);
        parcel.writeString(folders);
        parcel.writeString(api_email_main);
        parcel.writeString(api_phone_home);
        parcel.writeString(api_phone_work);
        parcel.writeString(api_phone_mobile);
        parcel.writeString(api_address2);
        parcel.writeString(api_city);
        parcel.writeString(api_state);
        parcel.writeString(api_zip);
        parcel.writeString(api_country);
        parcel.writeString(api_points);
        parcel.writeString(drip_id);
        parcel.writeString(active_request);
        parcel.writeList(sentSamples);
        parcel.writeList(addresses);
        parcel.writeString(address_verified);
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the three ids and full_name, so two objects that differ in other
        // names, emails or addresses but share these compare equal; hashCode uses the same four
        // fields, keeping the two consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactDetail that = (ContactDetail) o;

        if (_id != that._id) return false;
        if (device_contact_id != that.device_contact_id) return false;
        if (api_contact_id != that.api_contact_id) return false;
        return full_name != null ? full_name.equals(that.full_name) : that.full_name == null;

    }

    @Override
    public int hashCode() {
        // Folds each 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does, and combines the parts with the multiplier 31.
        int result = (int) (_id ^ (_id >>> 32));
        result = 31 * result + (int) (device_contact_id ^ (device_contact_id >>> 32));
        result = 31 * result + (int) (api_contact_id ^ (api_contact_id >>> 32));
        result = 31 * result + (full_name != null ? full_name.hashCode() : 0);
        return result;
    }

    public long getContactId() {
        // Prefers the API id and falls back to the device id; 0 when neither is set.
        return api_contact_id != 0 ? api_contact_id : device_contact_id;
    }

    public boolean isHidden() {
        // A case-sensitive substring check, so any folders value containing "Hidden" anywhere,
        // such as "Work,Hidden", counts.
        return folders != null && folders.contains("Hidden");
    }

    public boolean isMissingInfo() {
        // True when the first name is null or empty, or when no email and no phone exist in either
        // the flat fields or the typed lists. The flat fields are read raw, so a stored literal
        // "null" counts as present.
        return first_name == null || first_name.isEmpty() ||
                (TextUtils.isEmpty(api_email_main) && email_addresses.isEmpty()
                        && TextUtils.isEmpty(api_phone_home)
                        && TextUtils.isEmpty(api_phone_mobile) && TextUtils.isEmpty(api_phone_work)
                        && phone_numbers.isEmpty());
    }

    public boolean isMissingShippingInfo() {
        // True when any of these is missing: an email from getWhateverEmail, at least one address
        // passing hasEverything, a non-empty first name, or a non-empty last name. Unlike toMap,
        // the flat address fields are not consulted.
        return getWhateverEmail() == null || getWhateverEmail().isEmpty() || getFullAddresses().size() == 0 ||
                (first_name == null || first_name.isEmpty()) || (last_name == null || last_name.isEmpty());
    }

    /**
     * Overwrites only the six flat address fields; the addresses list is left unchanged.
     */
    public void setNewApiAddress(@NotNull Address address) {
        this.address = address.getPrimary();
        api_address2 = address.getSecondary();
        api_city = address.getCity();
        api_state = address.getState();
        api_zip = address.getZip();
        api_country = address.getCountry();
    }

    /** "1" once the address check has accepted the contact's address. */
    public boolean isAddressVerified() {
        return "1".equals(address_verified);
    }

    /**
     * Any value other than "1", including null, reads as not verified.
     */
    public void setAddressVerified(String verified) {
        address_verified = verified;
    }

    public boolean hasOnlyAddressLine() {
        // Returns false as soon as any address passes hasEverything; otherwise true when at least
        // one entry has hasAddressOnly true. An empty list gives false.
        boolean result = false;
        for (Address address : addresses) {
            if (address.hasEverything()) {
                return false;
            } else if(address.hasAddressOnly()) {
                result = address.hasAddressOnly();
            }
        }
        return result;
    }

    @Nullable
    public String getFirstOneLineAddress() {
        for (Address address : addresses) {
            if(address.hasAddressOnly()) {
                return address.getPrimary();
            }
        }
        return null;
    }

    @NotNull
    public Address getAddressObject() {
        return new Address(address, api_address2, api_zip, api_city, api_country, api_state);
    }
}
