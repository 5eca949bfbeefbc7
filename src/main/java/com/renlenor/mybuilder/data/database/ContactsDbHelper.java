/*
 * Keeps a local SQLite store that merges contacts from the device address book with contacts
 * received from the remote API, plus side tables of emails, phones, socials, events, websites,
 * sent samples and addresses. A single lazily created helper instance backs every static method.
 * The write paths saveApiContacts, saveLocalContacts and mergeLocalContacts upsert each merged row
 * inside one transaction and then rewrite that contact's email, phone or sample rows. In those
 * rows primary_value separates API-sourced entries (1 for emails, 1 to 3 for phones) from
 * device-sourced ones (2 for emails, 4 for phones). Read paths build ContactDetail objects or
 * lookup maps from these tables, and getContactById first pulls notes, company, events, socials
 * and websites from the device contacts provider into the store before reading it back.
 */
package com.renlenor.mybuilder.data.database;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.ContactsContract;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.data.remote.Contact;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.contacts.presenters.ContactDetailPresenter;
import com.renlenor.mybuilder.utils.ContactDataTypesHelper;
import com.renlenor.mybuilder.utils.ContactsDbUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends SQLiteOpenHelper so that schema creation and upgrades run when the database is first
 * opened; the public operations are static and reach the database through the shared instance.
 */
public class ContactsDbHelper extends SQLiteOpenHelper {

    public static final String PERSONS_NOTHING = "";
    public static final String PERSONS_HOT = "Hot";
    public static final String PERSONS_COLD = "Cold";
    /**
     * Matched as a substring of the folders column; getFirstContactId skips any row whose folders
     * text contains it.
     */
    public static final String PERSONS_HIDDEN_COLUMN = "Hidden";
    public static final String PERSONS_API_TAGS_COMPLETE = "tags_complete";

    /**
     * Central table with one row per contact. device_contact_id and api_contact_id default to 0
     * when the contact has no device or API counterpart, and the text columns default to an empty
     * string rather than NULL.
     */
    private static final String SQL_CREATE_MERGED_CONTACTS_TABLE = "CREATE TABLE merged_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,device_contact_id INTEGER DEFAULT 0,api_contact_id INTEGER DEFAULT 0,full_name VARCHAR(100) DEFAULT '',first_name VARCHAR(100) DEFAULT '',last_name VARCHAR(100) DEFAULT '',notes TEXT DEFAULT '',photo_url VARCHAR(255) DEFAULT '',company_affiliation VARCHAR(255) DEFAULT '',contact_website VARCHAR(255) DEFAULT '',address VARCHAR(255) DEFAULT '',formatted_address VARCHAR(255) DEFAULT '',street_address VARCHAR(255) DEFAULT '',city_address VARCHAR(255) DEFAULT '',state_address VARCHAR(255) DEFAULT '',zip_address VARCHAR(255) DEFAULT '',contact_nickname VARCHAR(255) DEFAULT '',persons_group VARCHAR(255) DEFAULT '',org_title VARCHAR(255) DEFAULT '',org_company VARCHAR(255) DEFAULT '',org_department VARCHAR(255) DEFAULT '',org_job_description VARCHAR(255) DEFAULT '',org_office_location VARCHAR(255) DEFAULT '',email VARCHAR(255) DEFAULT '',phone VARCHAR(255) DEFAULT '',phone2 VARCHAR(255) DEFAULT '',sms_phone VARCHAR(255) DEFAULT '',address2 VARCHAR(255) DEFAULT '',city VARCHAR(255) DEFAULT '',state VARCHAR(255) DEFAULT '',zip VARCHAR(255) DEFAULT '',country VARCHAR(255) DEFAULT '',points VARCHAR(255) DEFAULT '',folders VARCHAR(255) DEFAULT '',active_request VARCHAR(255) DEFAULT ''); ";
    /**
     * Each side table has a UNIQUE (_id, value) ON CONFLICT REPLACE constraint, so inserting the
     * same email again for the same _id replaces the old row instead of adding a duplicate; the
     * same holds below for phones, socials, events, websites, sample ids and addresses.
     */
    private static final String SQL_CREATE_JOINT_EMAILS_TABLE = "CREATE TABLE jt_persons_email (_id INTEGER, api_contact_id VARCHAR(255), device_contact_id INTEGER, email VARCHAR(100), type VARCHAR(255), primary_value INTEGER DEFAULT 0, UNIQUE (_id, email) ON CONFLICT REPLACE);";
    private static final String SQL_CREATE_JOINT_PHONES_TABLE = "CREATE TABLE jt_persons_phone (_id INTEGER, api_contact_id VARCHAR(255), device_contact_id INTEGER, phone VARCHAR(100), type VARCHAR(255), primary_value INTEGER DEFAULT 0, UNIQUE (_id, phone) ON CONFLICT REPLACE);";
    private static final String SQL_CREATE_JOINT_SOCIALS_TABLE = "CREATE TABLE jt_persons_social (_id INTEGER, api_contact_id VARCHAR(255), device_contact_id INTEGER, social VARCHAR(100), type VARCHAR(255), constant_type INTEGER, primary_value INTEGER DEFAULT 0, UNIQUE (_id, social) ON CONFLICT REPLACE);";
    private static final String SQL_CREATE_JOINT_EVENTS_TABLE = "CREATE TABLE jt_persons_events (_id INTEGER, api_contact_id VARCHAR(255), device_contact_id INTEGER, event VARCHAR(100), type VARCHAR(255), constant_type INTEGER, primary_value INTEGER DEFAULT 0, UNIQUE (_id, event) ON CONFLICT REPLACE);";
    private static final String SQL_CREATE_JOINT_WEBSITES_TABLE = "CREATE TABLE jt_persons_websites (_id INTEGER, api_contact_id VARCHAR(255), device_contact_id INTEGER, website VARCHAR(100), type VARCHAR(255), constant_type INTEGER, primary_value INTEGER DEFAULT 0, UNIQUE (_id, website) ON CONFLICT REPLACE);";
    private static final String SQL_CREATE_JOINT_SAMPLES_TABLE = "CREATE TABLE jt_sent_samples (_id INTEGER, api_contact_id VARCHAR(255), sample_id INTEGER, UNIQUE (_id, sample_id) ON CONFLICT REPLACE);";
    private static final String SQL_CREATE_ADDRESS_TABLE = "CREATE TABLE addresses (_id INTEGER, api_contact_id VARCHAR(255), device_contact_id INTEGER, address VARCHAR(255), address2 VARCHAR(255), city VARCHAR(255), zip VARCHAR(255), state VARCHAR(255), country VARCHAR(255), UNIQUE (_id, address) ON CONFLICT REPLACE);";

    /**
     * Must stay index-aligned with CREATE_TABLES: clearDatabase creates TABLES[i] from
     * CREATE_TABLES[i], and onUpgrade drops every name listed here.
     */
    @VisibleForTesting
    public static final String[] TABLES = {
            "merged_contacts",
            "jt_persons_email",
            "jt_persons_phone",
            "jt_persons_social",
            "jt_persons_events",
            "jt_persons_websites",
            "jt_sent_samples",
            "addresses"
    };

    // If you change the database schema, you must increment the database version
    private static final int DATABASE_VERSION = 6;

    /**
     * Executed in this order by onCreate.
     */
    @VisibleForTesting
    public static final String[] CREATE_TABLES = {
            SQL_CREATE_MERGED_CONTACTS_TABLE,
            SQL_CREATE_JOINT_EMAILS_TABLE,
            SQL_CREATE_JOINT_PHONES_TABLE,
            SQL_CREATE_JOINT_SOCIALS_TABLE,
            SQL_CREATE_JOINT_EVENTS_TABLE,
            SQL_CREATE_JOINT_WEBSITES_TABLE,
            SQL_CREATE_JOINT_SAMPLES_TABLE,
            SQL_CREATE_ADDRESS_TABLE
    };

    // Database Name
    private static final String DATABASE_NAME = "mybuilder.db";

    /**
     * Process-wide instance, created by init or lazily by getDatabase; every static method below
     * opens its connection through it.
     */
    private static ContactsDbHelper sInstance;

    /**
     * Builds a standalone helper on the fixed database name and version; outside tests the shared
     * instance comes from init or getDatabase instead.
     */
    @VisibleForTesting
    public ContactsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the first call stores a helper; later calls with another Context leave the existing
     * instance in place. The method is already synchronized on the class, so the nested check runs
     * under that same lock.
     */
    public static synchronized void init(Context context) {
        if (sInstance == null) {
            synchronized (ContactsDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new ContactsDbHelper(context);
                }
            }
        }
    }

    /**
     * Falls back to App.getInstance() as the Context when init has not run, so callers can reach
     * the database without any prior setup.
     */
    public static synchronized ContactsDbHelper getDatabase() {
        if (sInstance == null) {
            synchronized (ContactsDbHelper.class) {
                if (sInstance == null) {
                    sInstance = new ContactsDbHelper(App.getInstance());
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the _id of the first visible contact when sorted by sortField, or "0" when no row
     * qualifies. sortField is spliced into the SQL text, so it must be a merged_contacts column
     * name. The CASE term ranks empty values as 2 and the rest as 1, so blanks sort after all
     * non-blank values, and ties then order case-insensitively. Example: last_name values 'smith',
     * '' and 'Adams' order as Adams, smith, blank, and the Adams row's _id is returned.
     */
    public static String getFirstContactId(String sortField) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();
        String query = "SELECT * FROM merged_contacts" +
                " WHERE folders" + " NOT LIKE '%" + PERSONS_HIDDEN_COLUMN + "%' ORDER BY " +
                "CASE WHEN " + sortField + " = '' THEN 2 ELSE 1 END, " +
                sortField + " COLLATE NOCASE LIMIT 1";
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String id = c.getString(c.getColumnIndex("_id"));
            c.close();
            return id;
        }else {
            c.close();
            return "0";
        }
    }

    /**
     * Runs when a new database file is first opened and creates all eight tables in CREATE_TABLES
     * order.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String createTable : CREATE_TABLES) {
            db.execSQL(createTable);
        }
    }

    /**
     * Upgrade steps are picked by ranges of oldVersion rather than applied one version at a time.
     * Example, from 3 to 6: the first two blocks are skipped, active_request is added, and
     * addresses is created if it is missing. From version 1, every table is dropped and rebuilt
     * with the current schema, and the later blocks do not run because they require oldVersion of
     * at least 2.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            for (String table : TABLES) {
                db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(db);
        }
        // Version 2 databases lack jt_sent_samples; the existence check lets this step run without
        // failing if the table is already there.
        if (oldVersion == 2) {
            if(!isTableExists(db, "jt_sent_samples")) {
                db.execSQL(SQL_CREATE_JOINT_SAMPLES_TABLE);
            }
        }
        // Tables recreated above already have the column
        if (oldVersion >= 2 && oldVersion <= 4) {
            String query = "ALTER TABLE merged_contacts" +
                    " ADD active_request VARCHAR(255) DEFAULT '';";
            db.execSQL(query);
        }
        // The addresses table belongs to version 6, so every database from version 2 through 5
        // gets it here when it is absent.
        if (oldVersion >= 2 && oldVersion <= 5) {
            if (!isTableExists(db, "addresses")) {
                db.execSQL(SQL_CREATE_ADDRESS_TABLE);
            }
        }
    }

    /**
     * Empties every table but keeps the schema; a table absent from the file is created from the
     * matching CREATE_TABLES entry instead of being deleted from.
     */
    public static void clearDatabase() {
        SQLiteDatabase db = getDatabase().getWritableDatabase();
        for (int i = 0; i < TABLES.length; i++) {
            String table = TABLES[i];
            if (!isTableExists(db, table)) {
                db.execSQL(CREATE_TABLES[i]);
            }
            else db.execSQL("DELETE FROM " + table);
        }
    }

    /**
     * Returns false for a null name, a null database or a closed one without querying. The lookup
     * binds its arguments against sqlite_master, and any matching row yields the selected constant
     * 1, which counts as present.
     */
    private static boolean isTableExists(SQLiteDatabase database, String table) {
        if (table == null || database == null || !database.isOpen()) {
            return false;
        }
        Cursor cursor = database.rawQuery("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", table});
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        int count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }

    /**
     * Convert API id to DB contact id; returns the given id if no contact matches.
     */
    public static String getInternalContactId(String apiId) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();
        String selection = "api_contact_id=?";

        // Matches on api_contact_id and replaces apiId with that row's _id; when several rows
        // share the API id, the first one returned wins. The try-with-resources closes the cursor
        // on both paths.
        try (Cursor cursor = db.query("merged_contacts",
                new String[]{"_id", "api_contact_id", "device_contact_id"}, selection, new String[]{apiId}, null, null, null)) {

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int idIndex = cursor.getColumnIndex("_id");
                if (idIndex != -1) {
                    apiId = cursor.getString(idIndex);
                }
            }
        }
        return apiId;
    }

    /**
     * Same lookup with no API id, so sent samples are not loaded.
     */
    @Nullable
    public static ContactDetail getContactById(String contactId){
        return getContactById(contactId, null);
    }

    /**
     * Builds a full ContactDetail for a merged _id, or returns null for a null or unknown id. When
     * the row is linked to a device contact, notes, company, events, socials and websites are
     * first copied from the device provider into the store, and the row is then queried again so
     * the result sees the refreshed columns. On success the cursors are handed to the
     * ContactDetail constructor and not closed here; on the not-found path all of them are closed
     * before returning.
     */
    @Nullable
    public static ContactDetail getContactById(String contactId, String apiId){
        if(contactId == null){
            return null;
        }

        SQLiteDatabase db = getDatabase().getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM merged_contacts WHERE _id=?", new String[]{contactId});

        // The side tables are read by the merged _id, which is the same value getContactById was
        // called with.
        String toMergeId = contactId;
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            long deviceId = cursor.getLong(cursor.getColumnIndex("device_contact_id"));
            cursor.close();
            // 0 is the schema default meaning no device counterpart, so such contacts skip the
            // device refresh.
            if (deviceId != 0) {
                addNotesCompany(String.valueOf(deviceId));
                ContactsDbUtils.putEventsForContact(String.valueOf(deviceId));
                ContactsDbUtils.putSocialsForContact(String.valueOf(deviceId));
                ContactsDbUtils.putWebsitesForContact(String.valueOf(deviceId));
            }
            cursor = db.rawQuery("SELECT * FROM merged_contacts WHERE _id=?", new String[]{contactId});
        }
        Cursor emailsCursor = db.rawQuery("SELECT * FROM jt_persons_email WHERE _id=?", new String[]{toMergeId});

        Cursor phonesCursor = db.rawQuery("SELECT * FROM jt_persons_phone WHERE _id=?", new String[]{toMergeId});

        Cursor socialsCursor = db.rawQuery("SELECT DISTINCT type, constant_type, social FROM " +
                "jt_persons_social WHERE _id=?", new String[]{toMergeId});

        Cursor websitesCursor = db.rawQuery("SELECT * FROM jt_persons_websites WHERE _id=?", new String[]{toMergeId});

        Cursor eventsCursor = db.rawQuery("SELECT * FROM jt_persons_events WHERE _id=?", new String[]{toMergeId});

        // Samples are keyed by API id rather than _id, so they are only loaded when the caller
        // passes one; otherwise ContactDetail receives null for them.
        Cursor samplesCursor = null;
        if(apiId != null){
            samplesCursor = db.rawQuery("SELECT * FROM jt_sent_samples WHERE api_contact_id=?", new String[]{apiId});
        }

        if(cursor.getCount() > 0){
            ContactDetail contactDetail = new ContactDetail(cursor, emailsCursor, phonesCursor,
                    socialsCursor, websitesCursor, eventsCursor, samplesCursor);
            // Address data is attached after construction through the presenter, using the
            // application context.
            ContactDetailPresenter.setContactWithAddress(App.getInstance(), contactDetail);
            return contactDetail;
        }else {
            cursor.close();
            phonesCursor.close();
            emailsCursor.close();
            socialsCursor.close();
            websitesCursor.close();
            eventsCursor.close();
            if(samplesCursor != null) samplesCursor.close();
            return null;
        }
    }

    /**
     * Attaches previously sent sample ids to the given contacts and returns them in the same
     * order, including contacts without samples. Every jt_sent_samples row is first grouped into a
     * map from api_contact_id text to its sample ids; for example, rows (42, 7) and (42, 9) give
     * '42' -> [7, 9], and a contact whose API id is 42 receives that list. Contacts with API id 0
     * are skipped because 0 means no API counterpart. The ContactDetail objects passed in are
     * modified in place.
     */
    public static List<ContactDetail> getSentSamples(List<ContactDetail> contacts) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();

        final Map<String, List<Integer>> result = new HashMap<>();

        try (Cursor tcur = db.rawQuery("SELECT * FROM jt_sent_samples", null)) {
            if (tcur.getCount() > 0) {
                final int sampleIdIndex = tcur.getColumnIndex("sample_id");
                final int apiIdIndex = tcur.getColumnIndex("api_contact_id");
                while (tcur.moveToNext()) {
                    final int value = tcur.getInt(sampleIdIndex);
                    final String key = tcur.getString(apiIdIndex);
                    if (result.containsKey(key)) {
                        result.get(key).add(value);
                    } else {
                        // The anonymous ArrayList subclass seeds a new key's list with its first
                        // sample id.
                        result.put(key, new ArrayList<Integer>() {{
                            add(value);
                        }});
                    }
                }
            }
        }

        List<ContactDetail> resultContacts = new ArrayList<>();
        for (ContactDetail contactDetail : contacts) {
            if(contactDetail.getApiContactId() != 0 && result.containsKey(String.valueOf(contactDetail.getApiContactId()))) {
                contactDetail.setSentSamples(result.get(String.valueOf(contactDetail.getApiContactId())));
            }
            resultContacts.add(contactDetail);
        }
        return resultContacts;
    }

    /**
     * Keeps, in input order, only the contacts that have some email: either a non-empty address in
     * jt_persons_email stored under the contact's getId() value, or a non-empty
     * getWhateverEmail(). The id is narrowed to int before the lookup so it matches the int keys
     * read from _id.
     */
    public static List<ContactDetail> getEmails(List<ContactDetail> contactDetails) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();
        // Initialize a HashSet to store unique contact IDs with emails
        Set<Integer> contactIdsWithEmail = new HashSet<>();
        String selectQuery = "SELECT _id, email FROM jt_persons_email";
        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                int columnIndexEmail = cursor.getColumnIndex("email");
                int columnIndexId = cursor.getColumnIndex("_id");
                while (cursor.moveToNext()) {
                    String emailAddress = cursor.getString(columnIndexEmail);
                    int contactId = cursor.getInt(columnIndexId);
                    if (emailAddress != null && !emailAddress.isEmpty()) {
                        contactIdsWithEmail.add(contactId);
                    }
                }
            }
        }

        List<ContactDetail> filteredContacts = new ArrayList<>();
        for (ContactDetail contactDetail : contactDetails) {
            if (contactIdsWithEmail.contains((int) contactDetail.getId()) || (contactDetail.getWhateverEmail() != null && !contactDetail.getWhateverEmail().isEmpty())) {
                filteredContacts.add(contactDetail);
            }
        }
        return filteredContacts;
    }

    /**
     * Keeps, in input order, the contacts that have a usable postal address, meaning address text
     * longer than five characters. That text can be the contact's own formatted address or any
     * device StructuredPostal row whose CONTACT_ID equals the contact's getId(). Example: 'Apt 1'
     * has exactly five characters and does not qualify, while '1 Main St' does.
     */
    public static List<ContactDetail> getContactsWithAddresses(Context context, List<ContactDetail> contactsList) {
        // Initialize a HashSet to store unique contact IDs with addresses
        Set<Integer> contactIdsWithAddress = new HashSet<>();
        // Query the device contacts for their formatted postal addresses
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS},
                null,
                null,
                null
                )) {
            // The provider may return a null cursor, in which case only the contacts' own
            // addresses decide.
            if(cursor != null){
                final int idInd = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID);
                final int addressInd = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);

                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idInd);
                    String address = cursor.getString(addressInd);
                    if (address != null && address.length() > 5) {
                        contactIdsWithAddress.add(id);
                    }
                }
            }
        }

        List<ContactDetail> filteredContacts = new ArrayList<>();
        for (ContactDetail contactDetail : contactsList) {
            if (contactDetail.getFormattedAddress().length() > 5 || contactIdsWithAddress.contains((int) contactDetail.getId())) {
                filteredContacts.add(contactDetail);
            }
        }
        return filteredContacts;
    }

    /**
     * Copies the first note and the first organization company of a device contact into its merged
     * row through ContactsContentProvider. It builds one ContentValues holding only the fields
     * that were found and writes nothing when neither row exists. contactId must parse as a long
     * because it is appended to the provider URI.
     */
    private static void addNotesCompany(String contactId) {
        Context context = App.getInstance();
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String note = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.DATA1));
                values.put("notes", note);
            }
            cursor.close();
        }
        cursor = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Note.DATA1 names the shared data1 column, which in organization rows holds the
                // company.
                String company = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.DATA1));
                values.put("company_affiliation", company);
            }
            cursor.close();
        }
        if (values.keySet().size() > 0) {
            cr.update(ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_LOCAL_CONTENT_URI, Long.parseLong(contactId)), values, null, null);
        }
    }

    /**
     * Tells whether any merged row already refers to this device contact; it queries the database
     * handle passed in by the caller rather than the shared instance.
     */
    public static boolean isAddedContactById(String contactId, SQLiteDatabase db) {
        String selection = "device_contact_id=?";

        try (Cursor cursor = db.rawQuery("SELECT _id" +
                " FROM merged_contacts WHERE " + selection, new String[]{contactId})) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Collects every merged row's device_contact_id as text, so rows that kept the column default
     * contribute '0'.
     */
    public static Set<String> getAddedContacts() {
        SQLiteDatabase db = getDatabase().getWritableDatabase();
        Set<String> addedContacts;

        try (Cursor cursor = db.rawQuery("SELECT device_contact_id" +
                " FROM merged_contacts", null)) {
            addedContacts = new HashSet<>();
            int columnIndex = cursor.getColumnIndex("device_contact_id");
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(columnIndex);
                addedContacts.add(contactId);
            }
        }
        return addedContacts;
    }

    /**
     * Maps each non-empty email to its contact id, taken from api_contact_id when isAPCContactId
     * is true and from device_contact_id otherwise. Only the selected id column is in the result,
     * so in API mode the device_contact_id lookup returns -1 and the code falls back to
     * api_contact_id. When several contacts share an email, the row read last wins.
     */
    public static Map<String, Integer> getEmails(boolean isAPCContactId) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();

        String query = "SELECT " + (isAPCContactId ? "api_contact_id" : "device_contact_id") + ", " +
                "email" + " FROM " + "jt_persons_email";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            Map<String, Integer> emails = new HashMap<>();
            while (cursor.moveToNext()) {
                String emailValue = cursor.getString(cursor.getColumnIndex("email"));
                if (!TextUtils.isEmpty(emailValue)) {
                    int columnId = cursor.getColumnIndex("device_contact_id");
                    if(columnId == -1)
                        columnId = cursor.getColumnIndex("api_contact_id");
                    int id = cursor.getInt(columnId);
                    emails.put(emailValue, id);
                }
            }
            // The sentinel entries map '' and null to 0, so lookups of an empty or missing value
            // return 0 instead of null. They are added only when the table had rows; an empty
            // table yields an immutable empty map.
            emails.put("", 0);
            emails.put(null, 0);
            cursor.close();
            return emails;
        }else {
            cursor.close();
            return Collections.emptyMap();
        }
    }

    /**
     * Built the same way as the email map, but keyed by the stored phone text as written by
     * savePhones and saveLocalPhones after stripping with ContactsDbUtils.sPattern.
     */
    public static Map<String, Integer> getPhones(boolean isAPCContactId) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();

        String query = "SELECT " + (isAPCContactId ? "api_contact_id" : "device_contact_id") + ", " +
                "phone" + " FROM " + "jt_persons_phone";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            Map<String, Integer> phones = new HashMap<>();
            while (cursor.moveToNext()) {
                String phoneValue = cursor.getString(cursor.getColumnIndex("phone"));
                if (!TextUtils.isEmpty(phoneValue)) {
                    int columnId = cursor.getColumnIndex("device_contact_id");
                    if(columnId == -1)
                        columnId = cursor.getColumnIndex("api_contact_id");
                    int id = cursor.getInt(columnId);
                    phones.put(phoneValue, id);
                }
            }
            phones.put("", 0);
            phones.put(null, 0);
            cursor.close();
            return phones;
        }else {
            cursor.close();
            return Collections.emptyMap();
        }
    }

    /**
     * Built the same way over merged_contacts, keyed by full_name; contacts with the same name
     * collapse into one entry holding the id of the row read last.
     */
    public static Map<String, Integer> getNames(boolean isAPCContactId) {
        SQLiteDatabase db = getDatabase().getReadableDatabase();

        String query = "SELECT " + (isAPCContactId ? "api_contact_id" : "device_contact_id") + ", " +
                "full_name" + " FROM " + "merged_contacts";

        Cursor cursor = db.rawQuery(query, null);

        if (cursor.getCount() > 0) {
            Map<String, Integer> names = new HashMap<>();
            while (cursor.moveToNext()) {
                String nameValue = cursor.getString(cursor.getColumnIndex("full_name"));
                if (!TextUtils.isEmpty(nameValue)) {
                    int columnId = cursor.getColumnIndex("device_contact_id");
                    if(columnId == -1)
                        columnId = cursor.getColumnIndex("api_contact_id");
                    int id = cursor.getInt(columnId);
                    names.put(nameValue, id);
                }
            }
            names.put("", 0);
            names.put(null, 0);
            cursor.close();
            return names;
        }else {
            cursor.close();
            return Collections.emptyMap();
        }
    }

    /**
     * Maps each API contact id to its device contact id. Rows that share an API id overwrite one
     * another, so all rows without an API counterpart collapse into the single key 0, which holds
     * the device id of the last such row. The array is pre-sized to the row count.
     */
    public static SparseIntArray getIdFromApiId() {
        SQLiteDatabase db = getDatabase().getReadableDatabase();

        String query = "SELECT device_contact_id, api_contact_id FROM merged_contacts";

        Cursor cursor = db.rawQuery(query, null);
        SparseIntArray ids = new SparseIntArray(cursor.getCount());
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ids.put(cursor.getInt(cursor.getColumnIndex("api_contact_id")),
                        cursor.getInt(cursor.getColumnIndex("device_contact_id")));
            }
        }
        cursor.close();
        return ids;
    }

    /**
     * Upserts by merged _id. An update is tried first; when it touches no row, the API and device
     * ids are added from the ContactDetail if the values lack them, and a new row is inserted.
     * Returns the existing _id after an update, otherwise the rowid from insert, which
     * SQLiteDatabase reports as -1 when the insert fails.
     */
    public static long saveContact(ContactDetail contactDetail) {
        SQLiteDatabase db = getDatabase().getWritableDatabase();

        ContentValues contentValues = contactDetail.getContentValues();

        int count = db.update("merged_contacts",
                contentValues, "_id = ?",
                new String[]{String.valueOf(contactDetail.getId())});

        if (count < 1) {
            if(contentValues.getAsLong("api_contact_id") == null)
                contentValues.put("api_contact_id", contactDetail.getApiContactId());
            if(contentValues.getAsLong("device_contact_id") == null)
                contentValues.put("device_contact_id", contactDetail.getDeviceContactId());
            return db.insert("merged_contacts", null, contentValues);
        } else {
            return contactDetail.getId();
        }
    }

    /**
     * Stores a batch of API contacts in one transaction. Each contact updates the merged row that
     * carries its API id, or is inserted when no row does, and its primary email, phones and sent
     * samples are then rewritten. Any exception ends the transaction without marking it
     * successful, so the whole batch rolls back, and the exception is rethrown wrapped in a
     * RuntimeException.
     */
    public static void saveApiContacts(List<Contact> contacts) {
        SQLiteDatabase db = getDatabase().getWritableDatabase();

        db.beginTransaction();
        try {
            for (Contact contact : contacts) {
                ContentValues values = contact.getContentValues();

                long id = contact.getIdLong();

                long updatedRows = db.updateWithOnConflict("merged_contacts",
                        values, "api_contact_id = ?",
                        new String[]{String.valueOf(id)}, SQLiteDatabase.CONFLICT_REPLACE);

                if (updatedRows < 1) {
                    if(values.getAsLong("api_contact_id") == null)
                        values.put("api_contact_id", id);
                    db.insertWithOnConflict("merged_contacts", null,
                            values, SQLiteDatabase.CONFLICT_REPLACE);
                }

                saveEmails(db, contact);
                savePhones(db, contact);
                saveSentSamples(db, contact);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores device contacts in one transaction, matching merged rows on _id. When the update
     * touches no row, the _id is forced into the values and the row is inserted with
     * CONFLICT_REPLACE. Local email and phone rows follow, keyed by the device contact id, and a
     * failure rolls back the batch and is rethrown.
     */
    public static void saveLocalContacts(List<ContactDetail> contacts) {
        SQLiteDatabase db = getDatabase().getWritableDatabase();

        db.beginTransaction();
        try {
            for (ContactDetail contact : contacts) {
                ContentValues values = contact.getLocalContentValues();

                long id = contact.getId();

                long updatedRows = db.updateWithOnConflict("merged_contacts",
                        values, "_id = ?", new String[]{String.valueOf(id)}, SQLiteDatabase.CONFLICT_IGNORE);

                if (updatedRows < 1) {
                    if(values.getAsLong("_id") == null)
                        values.put("_id", id);
                    db.insertWithOnConflict("merged_contacts", null,
                            values, SQLiteDatabase.CONFLICT_REPLACE);
                }

                saveLocalEmails(db, contact, contact.getDeviceContactId());
                saveLocalPhones(db, contact, contact.getDeviceContactId());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites an API contact's single primary email. The old row with primary_value 1 for this
     * API id is deleted, then the current address is inserted as a work-type entry. Its _id is the
     * device id when the contact is linked to a device contact and the API id otherwise; for
     * example, device id 0 and API id 42 give _id 42 with device_contact_id left unset. Nothing
     * changes when getEmail() is null.
     */
    private static void saveEmails(SQLiteDatabase db, Contact contact) {
        if (contact.getEmail() != null) {
            db.delete("jt_persons_email", "primary_value = ? AND " +
                    "api_contact_id = ?", new String[]{"1", contact.getId()});

            ContentValues values = new ContentValues();
            values.put("email", contact.getEmail());
            values.put("type", ContactDataTypesHelper.EMAIL_TYPES.get(ContactsContract.CommonDataKinds.Email.TYPE_WORK));
            values.put("_id", contact.getDeviceId() != 0 ? contact.getDeviceId() : contact.getIdLong());

            if(contact.getDeviceId() != 0)
                values.put("device_contact_id", contact.getDeviceId());
            values.put("api_contact_id", contact.getIdLong());

            values.put("primary_value", 1);

            db.insertWithOnConflict("jt_persons_email", null,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * Replaces a contact's device-sourced emails. Only rows with primary_value above 1 are
     * deleted, so the API primary email with value 1 stays; each current address is reinserted as
     * a work-type entry with value 2 and id as both _id and device_contact_id.
     */
    private static void saveLocalEmails(SQLiteDatabase db, ContactDetail contact, long id) {
        db.delete("jt_persons_email", "device_contact_id" +
                " = ? AND " + "primary_value" + " > 1", new String[]{String.valueOf(contact.getDeviceContactId())});

        if (contact.getOnlyEmails() != null) {
            for (String email : contact.getOnlyEmails()) {
                ContentValues values = new ContentValues();
                values.put("email", email);
                values.put("type", ContactDataTypesHelper.EMAIL_TYPES.get(ContactsContract.CommonDataKinds.Email.TYPE_WORK));
                values.put("_id", id);

                values.put("device_contact_id", id);

                values.put("primary_value", 2);

                db.insertWithOnConflict("jt_persons_email", null,
                        values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * Writes up to three API numbers into slots: SMS phone, phone and phone2. A number qualifies
     * only when its raw text is longer than seven characters, checked before
     * ContactsDbUtils.sPattern strips it. Each qualifying field first deletes the old row for this
     * API id whose primary_value equals its slot number, 1, 2 or 3, and all rows are inserted
     * together at the end.
     */
    private static void savePhones(SQLiteDatabase db, Contact contact) {
        int lastPrimary = 0;
        List<ContentValues> phones = new ArrayList<>();

        if (contact.getSmsPhone() != null && !TextUtils.isEmpty(contact.getSmsPhone()) && contact.getSmsPhone().length() > 7) {
            db.delete("jt_persons_phone", "primary_value = ? AND " +
                    "api_contact_id = ?", new String[]{"1", contact.getId()});
            String value = ContactsDbUtils.sPattern.matcher(contact.getSmsPhone()).replaceAll("");
            ContentValues values = new ContentValues();
            values.put("phone", value);
            values.put("type", ContactDataTypesHelper.PHONE_TYPES.get(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));
            values.put("_id", contact.getDeviceId() != 0 ? contact.getDeviceId() : contact.getIdLong());

            if(contact.getDeviceId() != 0)
                values.put("device_contact_id", contact.getDeviceId());
            values.put("api_contact_id", contact.getIdLong());

            values.put("primary_value", 1);
            phones.add(values);
            lastPrimary = 1;
        }
        if (contact.getPhone() != null && !TextUtils.isEmpty(contact.getPhone()) && contact.getPhone().length() > 7) {
            db.delete("jt_persons_phone", "primary_value = ? AND " +
                    "api_contact_id = ?", new String[]{"2", contact.getId()});
            String value = ContactsDbUtils.sPattern.matcher(contact.getPhone()).replaceAll("");
            ContentValues values = new ContentValues();
            values.put("phone", value);
            values.put("type", ContactDataTypesHelper.PHONE_TYPES.get(ContactsContract.CommonDataKinds.Phone.TYPE_HOME));
            values.put("_id", contact.getDeviceId() != 0 ? contact.getDeviceId() : contact.getIdLong());

            if(contact.getDeviceId() != 0)
                values.put("device_contact_id", contact.getDeviceId());
            values.put("api_contact_id", contact.getIdLong());

            // The first qualifying number is marked primary, so phone gets 1 only when no SMS
            // phone qualified and 2 otherwise. Example: with no SMS phone and both phone and
            // phone2 present, phone gets 1 and phone2 gets 3.
            values.put("primary_value", value != null && lastPrimary == 0 ? 1 : 2);
            phones.add(values);
            lastPrimary = 1;
        }
        if (contact.getPhone2() != null && !TextUtils.isEmpty(contact.getPhone2()) && contact.getPhone2().length() > 7) {
            db.delete("jt_persons_phone", "primary_value = ? AND " +
                    "api_contact_id = ?", new String[]{"3", contact.getId()});
            String value = ContactsDbUtils.sPattern.matcher(contact.getPhone2()).replaceAll("");
            ContentValues values = new ContentValues();
            values.put("phone", value);
            values.put("type", ContactDataTypesHelper.PHONE_TYPES.get(ContactsContract.CommonDataKinds.Phone.TYPE_WORK));
            values.put("_id", contact.getDeviceId() != 0 ? contact.getDeviceId() : contact.getIdLong());

            if(contact.getDeviceId() != 0)
                values.put("device_contact_id", contact.getDeviceId());
            values.put("api_contact_id", contact.getIdLong());

            // phone2 gets 1 only when neither earlier field qualified, otherwise 3.
            values.put("primary_value", value == null || lastPrimary != 0 ? 3 : 1);
            phones.add(values);
        }
        if (phones.size() > 0) {
            for (ContentValues values : phones) {
                db.insertWithOnConflict("jt_persons_phone", null,
                        values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * Replaces all sent-sample rows of an API contact: existing rows for its API id are deleted,
     * and one row per sample id is inserted with the API id also stored as _id. An empty list
     * leaves the contact with no sample rows.
     */
    private static void saveSentSamples(SQLiteDatabase db, Contact contact) {
        String where = "api_contact_id = ?";
        db.delete("jt_sent_samples", where, new String[] {contact.getId()});
        List<ContentValues> rawValues = new ArrayList<>();
        List<Integer> samples = contact.getPreviouslySentSamples();

        for (Integer sample : samples) {
            ContentValues values = new ContentValues();
            values.put("api_contact_id", contact.getId());
            values.put("_id", contact.getIdLong());
            values.put("sample_id", sample);
            rawValues.add(values);
        }

        if (rawValues.size() > 0) {
            for (ContentValues values : rawValues) {
                db.insertWithOnConflict("jt_sent_samples", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * Replaces a contact's device-sourced phones. Only rows with primary_value above 3 are
     * deleted, which keeps the API slots 1 to 3. Each current number is stripped with
     * ContactsDbUtils.sPattern and reinserted as an other-type entry with value 4, using id as
     * both _id and device_contact_id. Unlike savePhones, no length filter applies.
     */
    private static void saveLocalPhones(SQLiteDatabase db, ContactDetail contact, long id) {
        db.delete("jt_persons_phone", "device_contact_id" +
                " = ? AND " + "primary_value" + " > 3", new String[]{String.valueOf(contact.getDeviceContactId())});

        List<ContentValues> localPhones = new ArrayList<>();
        for (String phone : contact.getOnlyPhoneNumbers()) {
            String value = ContactsDbUtils.sPattern.matcher(phone).replaceAll("");
            ContentValues localValues = new ContentValues();
            localValues.put("phone", value);
            localValues.put("type", ContactDataTypesHelper.PHONE_TYPES.get(ContactsContract.CommonDataKinds.Phone.TYPE_OTHER));
            localValues.put("_id", id);

            localValues.put("device_contact_id", id);
            localValues.put("primary_value", 4);

            localPhones.add(localValues);
        }
        if (localPhones.size() > 0) {
            for (ContentValues values : localPhones) {
                db.insertWithOnConflict("jt_persons_phone", null,
                        values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * Copies device-side values into the merged rows that share each contact's API id, then
     * rewrites its local emails and phones under the device id; when no row matches, nothing is
     * inserted. An exception is printed and not rethrown: the transaction is left unmarked, so the
     * whole batch rolls back and the method returns normally.
     */
    public static void mergeLocalContacts(List<ContactDetail> contacts) {
        SQLiteDatabase db = getDatabase().getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContactDetail contact : contacts) {

                // Update API contacts with local contacts information
                db.updateWithOnConflict("merged_contacts", contact.getLocalContentValues(),
                        "api_contact_id=?",
                        new String[]{String.valueOf(contact.getApiContactId())}, SQLiteDatabase.CONFLICT_REPLACE);

                saveLocalEmails(db, contact, contact.getDeviceContactId());
                saveLocalPhones(db, contact, contact.getDeviceContactId());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Turns a merged_contacts cursor into light ContactDetail objects that hold only ids, name and
     * photo, reading from the first row; a null or closed cursor yields an empty list. The cursor
     * is left open, positioned after its last row, for the caller to close.
     */
    public static List<ContactDetail> getContacts(Cursor contactsCursor){
        List<ContactDetail> contacts = new ArrayList<>();
        if(contactsCursor != null && !contactsCursor.isClosed()){
            if(contactsCursor.moveToFirst()){
                do {
                    String mergedId = contactsCursor.getString(contactsCursor.getColumnIndex("_id"));
                    String deviceId = contactsCursor.getString(contactsCursor.getColumnIndex("device_contact_id"));
                    String apiId =  contactsCursor.getString(contactsCursor.getColumnIndex("api_contact_id"));
                    String name =  contactsCursor.getString(contactsCursor.getColumnIndex("full_name"));
                    String photo =  contactsCursor.getString(contactsCursor.getColumnIndex("photo_url"));
                    ContactDetail contact = new ContactDetail();
                    // Failing to parse either the merged id or the device id resets both to 0.
                    // Example: a NULL device_contact_id reads as null, Long.parseLong throws
                    // NumberFormatException, and the contact ends up with id 0 and device id 0
                    // even though setId had already stored a valid _id.
                    try {
                        contact.setId(Long.parseLong(mergedId));
                        contact.setDeviceId(Long.parseLong(deviceId));
                    }catch (NumberFormatException e){
                        contact.setDeviceId(0);
                        contact.setId(0);
                    }
                    // The API id is parsed separately, so a missing or non-numeric value zeroes
                    // only that field.
                    try {
                        contact.setApiContactId(Long.parseLong(apiId));
                    }catch (NumberFormatException e){
                        contact.setApiContactId(0);
                    }
                    contact.setFullName(name);
                    contact.setPhotoUrl(photo);
                    contacts.add(contact);
                }while (contactsCursor.moveToNext());
            }
        }
        return contacts;
    }
}
