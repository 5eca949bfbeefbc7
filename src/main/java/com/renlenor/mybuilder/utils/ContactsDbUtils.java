/*
 * Copies contacts between the Android contacts provider, the app's own SQLite tables and the
 * remote API, and writes new contacts back to the device. Import methods read device rows through
 * a ContentResolver, turn them into ContentValues or ContactDetail objects, and either bulk-insert
 * them through ContactsContentProvider or pass them to ContactsDbHelper, which links them to
 * stored records found by email, phone or name. API contacts are linked the other way, to device
 * ids, through lookup maps that ContactsDbHelper builds. Device writes collect
 * ContentProviderOperations whose data rows back-reference the raw contact insert at index 0, so
 * that insert must stay first. Further helpers hide contacts, export a vCard file and prune
 * contacts the user did not select.
 */
package com.renlenor.mybuilder.utils;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.data.database.ContactsContentProvider;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.remote.Contact;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.data.remote.ContactsWrapper;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestError;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestSuccess;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Contacts DB util methods
 */
public final class ContactsDbUtils {

    /**
     * Stands for "no value": hideContact writes it to folders when unhiding and rejects it as a
     * contact id, addContact skips company and notes equal to it, and getParsedName returns two of
     * it for a null name.
     */
    private static final String EMPTY_VALUE = "";

    /**
     * Type label that addEmail gives every email row it writes; public, so other code can compare
     * stored labels against it.
     */
    public static final String WORK = "Work";

    private static final String[] CONTACTS_SUMMARY_PROJECTION = new String[]{
            ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.STARRED, ContactsContract.Contacts.TIMES_CONTACTED,
            ContactsContract.Contacts.CONTACT_PRESENCE, ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.HAS_PHONE_NUMBER};

    /**
     * Update internal DB with local contacts
     *
     * @param context     context
     * @param updateExist if we should update existing contact
     * @return true if updated successful
     */
    public static boolean updateInternalDatabase(Context context, boolean updateExist) {

        // Opened before the query because the loop below needs it for the existing-id check and
        // the email and phone refresh writes into it.
        SQLiteDatabase writableDatabase = ContactsDbHelper.getDatabase().getWritableDatabase();
        ContentResolver contentResolver = context.getContentResolver();
        // Keeps only contacts in a visible group whose display name came from some source
        // (DISPLAY_NAME_SOURCE above 0, the provider's undefined source); the column names are
        // taken through Organization but resolve to the plain contact columns.
        Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Organization.IN_VISIBLE_GROUP + " = 1 AND " +
                        ContactsContract.CommonDataKinds.Organization.DISPLAY_NAME_SOURCE + " > 0",
                null, null);

        // A null cursor means the provider query could not run; the method then returns false and
        // writes nothing.
        if (contactCursor != null) {
            List<ContentValues> sqlContactsList = new ArrayList<>();
            int idIndex = contactCursor.getColumnIndex(ContactsContract.Contacts._ID);
            while (contactCursor.moveToNext()) {
                String contactId = contactCursor.getString(idIndex);
                // With updateExist false every queried contact is collected; with it true, a
                // contact is collected only if isAddedContactById finds no row for its id.
                // Example: updateExist true and contact 42 already stored, so 42 is skipped while
                // a new contact 57 is collected.
                if (!updateExist || !ContactsDbHelper.isAddedContactById(contactId, writableDatabase)) {
                    sqlContactsList.add(getContactContentValues(contactId, contactCursor));
                }
            }
            // Closed before the inserts, since everything needed has already been copied into
            // sqlContactsList.
            contactCursor.close();

            // Email and phone tables are refreshed only when at least one contact row was
            // collected; a run that finds nothing to add leaves them as they were and still
            // returns true.
            if (sqlContactsList.size() > 0) {
                ContentValues[] sqlContactsArray = sqlContactsList.toArray(new ContentValues[]{});
                // Goes through the app's provider URI rather than the writableDatabase handle used
                // by the email and phone writes that follow.
                contentResolver.bulkInsert(ContactsContentProvider.PEOPLE_CONTENT_URI,
                        sqlContactsArray);

                // These overloads pass a null where, so every email and phone on the device is
                // re-read, not only those of the contacts just inserted; insertValuesInTransaction
                // uses CONFLICT_REPLACE, so rows that clash on a key are overwritten rather than
                // duplicated or rejected.
                addEmails(writableDatabase, contentResolver);
                addPhones(writableDatabase, contentResolver);
            }
            // True reports that the provider query ran, not that anything was inserted.
            return true;
        }

        return false;
    }

    /**
     * @param writableDatabase database
     * @return set of contacts without phone and email
     */
    public static Set<String> getContactsMissingInfo(SQLiteDatabase writableDatabase) {
        // Both left joins match on device_contact_id; a merged row survives the WHERE only when
        // neither join finds a partner, and api_contact_id = 0 further limits it to rows not
        // linked to an API contact. The result carries merged_contacts._id, not the device id.
        Cursor cursor = writableDatabase.rawQuery(
                "SELECT " +
                        "merged_contacts._id" +
                        " AS merged_id " +
                        " FROM merged_contacts" +
                        " LEFT JOIN jt_persons_email" +
                        " ON merged_contacts.device_contact_id" +
                        " = jt_persons_email.device_contact_id" +
                        " LEFT JOIN jt_persons_phone" +
                        " ON merged_contacts.device_contact_id" +
                        " = jt_persons_phone.device_contact_id" +
                        " WHERE " +
                        "(jt_persons_email.device_contact_id" +
                        " IS NULL AND jt_persons_phone.device_contact_id" +
                        " IS NULL)  AND " +
                        "merged_contacts.api_contact_id = 0",
                null);
        Set<String> contacts = new HashSet<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The id is read as an int and stored as its decimal string, so callers compare it
                // against string ids; the Set drops repeats.
                int mergedId = cursor.getInt(cursor.getColumnIndex("merged_id"));
                contacts.add(String.valueOf(mergedId));
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * @return list of contacts with device contact id not null
     */
    public static List<String> getDeviceContacts() {
        // Runs on the readable database; _id is selected but only device_contact_id is read below.
        Cursor cursor = ContactsDbHelper.getDatabase()
                .getReadableDatabase()
                .rawQuery("SELECT device_contact_id, _id" +
                        " FROM merged_contacts" +
                        " WHERE device_contact_id IS NOT NULL", null);
        List<String> contacts = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Kept as a List, so two merged rows sharing one device_contact_id give the same
                // string twice.
                int deviceContactId = cursor.getInt(cursor.getColumnIndex("device_contact_id"));
                contacts.add(String.valueOf(deviceContactId));
            }
            cursor.close();
        }
        return contacts;
    }

    /**
     * @param writableDatabase database
     * @return count of the hidden contacts
     */
    public static int getHiddenContactsCount(SQLiteDatabase writableDatabase) {
        int count;
        // LIKE with both wildcards matches Hidden anywhere in the folders text, so a value such as
        // Work,Hidden counts; SQLite LIKE ignores ASCII case by default, so hidden counts too.
        Cursor cursor = writableDatabase
                .query("merged_contacts", new String[]{"_id"},
                        "folders LIKE '%Hidden%'", null, null, null, null);
        try {
            // getCount gives the number of matching rows without stepping through them.
            count = cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Deletes merged_contacts rows by device_contact_id, one statement per id, inside a single
     * transaction so that an exception part way leaves none of the deletes applied; an empty set
     * commits an empty transaction.
     */
    private static void deleteContacts(SQLiteDatabase writableDatabase, Set<String> ids) {
        writableDatabase.beginTransaction();
        try {
            for (String id : ids) {
                writableDatabase.delete("merged_contacts",
                        "device_contact_id = ?", new String[]{id});
            }
            // Without this call endTransaction in the finally block rolls the deletes back.
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Throwing here also stops instances being made through reflection, keeping the class a holder
     * of static methods.
     */
    private ContactsDbUtils() {
        //not called
        throw new UnsupportedOperationException("No instances");
    }

    /**
     * Null where and selection make the query below return every email on the device and skip the
     * per-contact delete.
     */
    private static void addEmails(SQLiteDatabase writableDatabase,
                                  ContentResolver contentResolver) {
        addEmails(writableDatabase, contentResolver, null, null);
    }

    /**
     * Add contact_id via email and contentResolver
     *
     * @param writableDatabase writableDatabase to insert
     * @param contentResolver  contentResolver
     * @param where            where
     * @param selection        selection
     */
    private static void addEmails(SQLiteDatabase writableDatabase, ContentResolver contentResolver,
                                  String where, String[] selection) {
        // Query and loop for every email in contact

        Cursor emailCursor = contentResolver.query(ContactsContract.
                        CommonDataKinds.Email.CONTENT_URI, null,
                where,
                selection, null);

        // An empty result leaves the table untouched: neither the targeted delete nor any insert
        // runs.
        if (emailCursor != null && emailCursor.getCount() > 0) {
            List<ContentValues> contentValues = new ArrayList<>();
            while (emailCursor.moveToNext()) {
                int emailColumnIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.DATA);

                int emailDataTypeIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.TYPE);
                // The provider's numeric TYPE code is the key into
                // ContactDataTypesHelper.EMAIL_TYPES, which yields the stored type name.
                int emailDataType = emailCursor.getInt(emailDataTypeIndex);

                int contactIdColumnIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.CONTACT_ID);
                String emailContactId = emailCursor.getString(contactIdColumnIndex);

                String emailTypeName = ContactDataTypesHelper.EMAIL_TYPES.get(emailDataType);


                String emailVal = emailCursor.getString(emailColumnIndex);
                // When the mapped name is custom in any case, the user's own LABEL column replaces
                // it. Example: TYPE custom with label Club stores type Club.
                if (emailTypeName.equalsIgnoreCase("custom")) {

                    int emailColumnLabelIndex = emailCursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Email.LABEL);
                    emailTypeName = emailCursor.getString(emailColumnLabelIndex);
                }

                ContentValues emails = new ContentValues();

                // Both columns get the device contact id, so every email of one contact shares the
                // same _id; that is the key deleteValues removes them by.
                emails.put("_id", emailContactId);
                emails.put("device_contact_id", emailContactId);
                emails.put("type", emailTypeName);
                emails.put("email", emailVal);

                contentValues.add(emails);
            }
            // For a targeted refresh the contact's old rows are removed first; deleteValues binds
            // selection to its single _id placeholder, so selection must hold exactly the contact
            // id.
            if (where != null) {
                deleteValues(writableDatabase, "jt_persons_email", selection);
            }
            // All rows of this pass go in one transaction, committed together.
            insertValuesInTransaction(writableDatabase, contentValues, "jt_persons_email");

        }
        // Closed on both paths, including when the cursor was empty.
        if (emailCursor != null) {
            emailCursor.close();
        }

    }

    /**
     * Add contacts email to the email table
     *
     * @param writableDatabase writableDatabase
     * @param contactDetail    contact to add email
     */
    public static void addEmail(SQLiteDatabase writableDatabase, ContactDetail contactDetail) {
        // Writes a single email row built from an API-side ContactDetail rather than from the
        // device provider.
        List<ContentValues> contentValues = new ArrayList<>();
        ContentValues emails = new ContentValues();

        // _id comes from the detail's own id, not from the device id as in the device import path.
        emails.put("_id", contactDetail.getId());
        // A zero id is treated as absent and its column is left out of the row.
        if (contactDetail.getDeviceContactId() != 0) {
            emails.put("device_contact_id", contactDetail.getDeviceContactId());
        }
        if (contactDetail.getApiContactId() != 0) {
            // The API id is stored as its decimal string.
            emails.put("api_contact_id", String.valueOf(contactDetail.getApiContactId()));
        }
        // Type is always WORK here and the address comes from getApiEmailMain.
        emails.put("type", WORK);
        emails.put("email", contactDetail.getApiEmailMain());

        contentValues.add(emails);
        insertValuesInTransaction(writableDatabase, contentValues, "jt_persons_email");
    }

    /**
     * Add contacts address to the addresses table
     *
     * @param writableDatabase writableDatabase
     * @param contactDetail    contact to add address
     */
    public static void addAddress(SQLiteDatabase writableDatabase, ContactDetail contactDetail) {
        // Writes one addresses row per call from the detail's street, second line, zip, city,
        // state and country fields, which may be null.
        List<ContentValues> contentValues = new ArrayList<>();
        ContentValues addresses = new ContentValues();

        addresses.put("_id", contactDetail.getId());

        // As in addEmail, zero device and API ids leave their columns out.
        if (contactDetail.getDeviceContactId() != 0) {
            addresses.put("device_contact_id", contactDetail.getDeviceContactId());
        }
        if (contactDetail.getApiContactId() != 0) {
            addresses.put("api_contact_id", String.valueOf(contactDetail.getApiContactId()));
        }
        addresses.put("address", contactDetail.getAddress());
        addresses.put("address2", contactDetail.getApiAddress2());
        addresses.put("zip", contactDetail.getApiZip());
        addresses.put("city", contactDetail.getApiCity());
        addresses.put("state", contactDetail.getApiState());
        addresses.put("country", contactDetail.getApiCountry());

        contentValues.add(addresses);
        // Goes through the same transactional CONFLICT_REPLACE insert, so a row clashing on a key
        // replaces the earlier one.
        insertValuesInTransaction(writableDatabase, contentValues, "addresses");

    }

    /**
     * Attaches device emails to in-memory ContactDetail objects instead of writing any table; it
     * reads every email on the device and keeps those whose contact id is in the list.
     */
    private static void addEmails(ContentResolver contentResolver,
                                  List<ContactDetail> addedContactsToMerge) {

        Cursor emailCursor = contentResolver.query(ContactsContract.
                        CommonDataKinds.Email.CONTENT_URI, null,
                null,
                null, null);

        // Keyed by the id as a decimal string, so it matches the CONTACT_ID string read from the
        // cursor; for example id 42 becomes "42". If two details share an id, the later one wins.
        Map<String, ContactDetail> idMap = new HashMap<>();
        for (ContactDetail detail : addedContactsToMerge) {
            idMap.put(String.valueOf(detail.getId()), detail);
        }

        // An empty or null cursor leaves every detail unchanged.
        if (emailCursor != null && emailCursor.getCount() > 0) {
            while (emailCursor.moveToNext()) {
                int emailColumnIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.DATA);
                String emailVal = emailCursor.getString(emailColumnIndex);

                int emailDataTypeIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.TYPE);
                int emailDataType = emailCursor.getInt(emailDataTypeIndex);

                String emailTypeName = ContactDataTypesHelper.EMAIL_TYPES.get(emailDataType);

                // Same custom-label substitution as the table-writing overload above.
                if (emailTypeName.equalsIgnoreCase("custom")) {

                    int emailColumnLabelIndex = emailCursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Email.LABEL);
                    emailTypeName = emailCursor.getString(emailColumnLabelIndex);
                }

                int contactIdColumnIndex = emailCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Email.CONTACT_ID);
                String emailContactId = emailCursor.getString(contactIdColumnIndex);
                // Each match appends a {type, address} pair; addContact and getVcardForContact
                // read index 0 as the type and index 1 as the value.
                if (idMap.containsKey(emailContactId)) {
                    idMap.get(emailContactId).addEmailAddresses(new String[]{emailTypeName, emailVal});
                }
            }
        }
        if (emailCursor != null) {
            emailCursor.close();
        }
    }

    /**
     * Null where and selection make the query below return every phone on the device and skip the
     * per-contact delete.
     */
    private static void addPhones(SQLiteDatabase writableDatabase,
                                  ContentResolver contentResolver) {
        addPhones(writableDatabase, contentResolver, null, null);
    }

    /**
     * Add contact_id via phone and contentResolver
     *
     * @param writableDatabase writableDatabase to insert
     * @param contentResolver  contentResolver
     * @param where            where
     * @param selection        selection
     */
    private static void addPhones(SQLiteDatabase writableDatabase, ContentResolver contentResolver,
                                  String where, String[] selection) {

        // Loop for every phone number of the contact

        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone
                        .CONTENT_URI, null,
                where,
                selection, null);
        // An empty result leaves the phone table untouched, including the targeted delete.
        if (phoneCursor != null && phoneCursor.getCount() > 0) {
            List<ContentValues> contentValues = new ArrayList<>();
            while (phoneCursor.moveToNext()) {
                int phoneNoColumnIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.NUMBER);

                int phoneDataTypeIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.TYPE);
                int phoneDataType = phoneCursor.getInt(phoneDataTypeIndex);

                String phoneTypeName = ContactDataTypesHelper.PHONE_TYPES.get(phoneDataType);

                int contactIdColumnIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.CONTACT_ID);
                String phContactId = phoneCursor.getString(contactIdColumnIndex);

                String phoneNo = phoneCursor.getString(phoneNoColumnIndex);
                // Rows without a number are skipped entirely, so they produce no table row.
                if (phoneNo == null) {
                    continue;
                }
                // Every run of non-digits is removed, plus signs and spaces included. Example: "+1
                // (555) 010-0000" becomes 15550100000.
                phoneNo = sPattern.matcher(phoneNo).replaceAll("");
                // A type code missing from PHONE_TYPES leaves the name null; a custom type is
                // replaced by the user's LABEL.
                if (phoneTypeName != null && phoneTypeName.equalsIgnoreCase("custom")) {
                    int phoneColumnIndex = phoneCursor.getColumnIndex(ContactsContract.
                            CommonDataKinds.Phone.LABEL);
                    phoneTypeName = phoneCursor.getString(phoneColumnIndex);
                }


                ContentValues phones = new ContentValues();
                // Both columns carry the device contact id, the key deleteValues uses for a
                // targeted refresh.
                phones.put("_id", phContactId);
                phones.put("device_contact_id", phContactId);
                phones.put("type", phoneTypeName);
                phones.put("phone", phoneNo);

                contentValues.add(phones);
            }
            // As with emails, selection must hold exactly the contact id for the single
            // placeholder in deleteValues.
            if (where != null) {
                deleteValues(writableDatabase, "jt_persons_phone", selection);
            }
            // The whole batch is written in one transaction with conflicting rows replaced.
            insertValuesInTransaction(writableDatabase, contentValues, "jt_persons_phone");


        }
        if (phoneCursor != null) {
            phoneCursor.close();
        }

    }

    /**
     * Matches one or more non-digit characters; replacing matches with an empty string leaves
     * digits only.
     */
    public static final Pattern sPattern = Pattern.compile("\\D+");
    /**
     * The same expression as a plain string, for code that needs the pattern text rather than a
     * compiled Pattern.
     */
    public static final String PHONE_PATTERN = "\\D+";

    /**
     * Attaches device phones to in-memory ContactDetail objects without writing any table; it
     * reads every phone on the device and keeps those whose contact id is in the list.
     */
    private static void addPhones(ContentResolver contentResolver,
                                  List<ContactDetail> addedContactsToMerge) {

        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone
                        .CONTENT_URI, null, null,
                null, null);

        // Keyed by the decimal string of each detail's id so it compares equal to the cursor's
        // CONTACT_ID string; a repeated id keeps the last detail.
        Map<String, ContactDetail> idMap = new HashMap<>();
        for (ContactDetail detail : addedContactsToMerge) {
            idMap.put(String.valueOf(detail.getId()), detail);
        }

        if (phoneCursor != null && phoneCursor.getCount() > 0) {
            while (phoneCursor.moveToNext()) {
                int phoneNoColumnIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.NUMBER);
                String phoneNo = phoneCursor.getString(phoneNoColumnIndex);
                if (phoneNo == null) {
                    continue;
                }

                // Reduced to digits before being attached, so the stored pairs hold the same
                // digits-only form the table import writes.
                phoneNo = sPattern.matcher(phoneNo).replaceAll("");

                int phoneDataTypeIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.TYPE);
                int phoneDataType = phoneCursor.getInt(phoneDataTypeIndex);

                String phoneTypeName = ContactDataTypesHelper.PHONE_TYPES.get(phoneDataType);
                if (phoneTypeName != null && phoneTypeName.equalsIgnoreCase("custom")) {
                    int phoneColumnIndex = phoneCursor.getColumnIndex(ContactsContract.
                            CommonDataKinds.Phone.LABEL);
                    phoneTypeName = phoneCursor.getString(phoneColumnIndex);

                }

                int contactIdColumnIndex = phoneCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.CONTACT_ID);
                String phContactId = phoneCursor.getString(contactIdColumnIndex);
                if (idMap.containsKey(phContactId)) {
                    // Appends a {type, digits} pair; index 0 is read as the type and index 1 as
                    // the number by addContact and the vCard export.
                    idMap.get(phContactId).addPhones(new String[]{phoneTypeName, phoneNo});
                }
            }
        }
        if (phoneCursor != null) {
            phoneCursor.close();
        }
    }

    /**
     * id must be a one-element array holding the _id that fills the single placeholder.
     */
    private static void deleteValues(SQLiteDatabase writableDatabase,
                                     String tableName, String[] id) {
        writableDatabase.delete(tableName, "_id = ?", id);

    }

    /**
     * Inserts every row in one transaction; CONFLICT_REPLACE makes a row that clashes on a unique
     * or primary key replace the old one instead of failing.
     */
    private static void insertValuesInTransaction(SQLiteDatabase writableDatabase,
                                                  List<ContentValues> contentValues,
                                                  String tableName) {
        writableDatabase.beginTransaction();
        try {
            for (ContentValues contentValue : contentValues) {
                writableDatabase.insertWithOnConflict(tableName, null, contentValue,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }

            // Must come after the loop: endTransaction commits only if this was reached, so an
            // exception from an insert rolls back the whole batch.
            writableDatabase.setTransactionSuccessful();

        } finally {
            writableDatabase.endTransaction();
        }
    }


    /**
     * Replaces the stored website rows of one device contact with the provider's current ones,
     * using the app-wide resolver rather than a passed context.
     */
    public static void putWebsitesForContact(String contactId) {
        SQLiteDatabase writableDatabase = ContactsDbHelper.getDatabase().getWritableDatabase();
        ContentResolver contentResolver = App.getInstance().getContentResolver();
        // blog, ftp, home, homepage, profile, work, other, custom
        String[] typeWhitelist = {"2", "6", "4", "1", "3", "5", "7", "0"};

        // The whitelist codes are joined into a literal IN list; only the contact id and the
        // website MIME type go in as bound arguments.
        Cursor websiteCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ?" + " AND " + ContactsContract.Data.MIMETYPE + " = ?" +
                        " AND " + ContactsContract.CommonDataKinds.Website.TYPE + " IN " +
                        "(" + TextUtils.join(",", typeWhitelist) + ")",
                new String[]{contactId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE},
                null);

        // A null cursor returns before the delete, so the contact keeps its stored websites.
        if (websiteCursor == null) {
            return;
        }
        // Old rows are removed even when the query found none, so a contact whose websites were
        // all removed ends with no rows. The delete and the inserts are not wrapped in a
        // transaction.
        writableDatabase.delete("jt_persons_websites", "_id = ?",
                new String[]{contactId});

        if (websiteCursor.getCount() > 0) {
            while (websiteCursor.moveToNext()) {
                int urlColumnIndex = websiteCursor.getColumnIndex(ContactsContract.
                        CommonDataKinds.Website.DATA);

                int websiteDataTypeIndex = websiteCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Website.TYPE);
                int websiteDataType = websiteCursor.getInt(websiteDataTypeIndex);
                String typeLabel;
                // Custom entries store the user's LABEL; all others take their name from
                // WEBSITE_TYPES by numeric code.
                if (websiteDataType == ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM) {
                    int websiteColumnLabelIndex = websiteCursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Website.LABEL);
                    typeLabel = websiteCursor.getString(websiteColumnLabelIndex);
                } else {
                    typeLabel = ContactDataTypesHelper.WEBSITE_TYPES.get(websiteDataType);
                }
                String url = websiteCursor.getString(urlColumnIndex);


                ContentValues webSites = new ContentValues();

                webSites.put("_id", contactId);
                webSites.put("device_contact_id", contactId);
                webSites.put("type", typeLabel);
                // The raw provider code is kept beside the label, so the row holds both the text
                // and the numeric type.
                webSites.put("constant_type", websiteDataType);
                webSites.put("website", url);

                // Plain insert without conflict handling; duplicates of older rows cannot build up
                // because the contact's rows were deleted first.
                writableDatabase.insert("jt_persons_websites", null, webSites);
            }
        }
        websiteCursor.close();
    }

    /**
     * Replaces the stored event rows of one device contact with the provider's current events of
     * the whitelisted types.
     */
    public static void putEventsForContact(String contactId) {
        SQLiteDatabase writableDatabase = ContactsDbHelper.getDatabase().getWritableDatabase();
        ContentResolver contentResolver = App.getInstance().getContentResolver();

        // anniversary, birthday, other, custom
        String[] typeWhitelist = {"1", "3", "2", "0"};

        // The type codes are placed in a literal IN list; only the contact id and the event MIME
        // type are bound.
        Cursor eventCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ?" + " AND " + ContactsContract.Data.MIMETYPE + " = ?" +
                        " AND " + ContactsContract.CommonDataKinds.Event.TYPE + " IN " +
                        "(" + TextUtils.join(",", typeWhitelist) + ")",
                new String[]{contactId, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE},
                null);

        // A null cursor returns before the delete, leaving the stored events in place.
        if (eventCursor == null) {
            return;
        }
        // Runs even when the query returned no rows, so a contact with no events ends with none
        // stored.
        writableDatabase.delete("jt_persons_events", "_id = ?",
                new String[]{contactId});

        if (eventCursor.getCount() > 0) {
            while (eventCursor.moveToNext()) {
                int dateColumnIndex = eventCursor.getColumnIndex(ContactsContract.
                        CommonDataKinds.Event.START_DATE);

                int eventDataTypeIndex = eventCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Event.TYPE);
                int eventDataType = eventCursor.getInt(eventDataTypeIndex);
                String typeLabel;
                // Custom events store the user's LABEL; others map through EVENT_TYPES.
                if (eventDataType == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
                    int labelColumnIndex = eventCursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Event.LABEL);
                    typeLabel = eventCursor.getString(labelColumnIndex);
                } else {
                    typeLabel = ContactDataTypesHelper.EVENT_TYPES.get(eventDataType);
                }
                // START_DATE is copied as the provider's text without parsing.
                String date = eventCursor.getString(dateColumnIndex);

                ContentValues events = new ContentValues();

                events.put("_id", contactId);
                events.put("device_contact_id", contactId);
                events.put("type", typeLabel);
                // The numeric event type is kept alongside its label.
                events.put("constant_type", eventDataType);
                events.put("event", date);

                writableDatabase.insert("jt_persons_events", null, events);
            }
        }
        eventCursor.close();
    }

    /**
     * Replaces the stored instant-messaging rows of one device contact with the provider's current
     * ones.
     */
    public static void putSocialsForContact(String contactId) {
        SQLiteDatabase writableDatabase = ContactsDbHelper.getDatabase().getWritableDatabase();
        ContentResolver contentResolver = App.getInstance().getContentResolver();

        // The listed protocol constants, custom included, form the IN list that limits which rows
        // are copied.
        String[] typeWhitelist = {
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_NETMEETING),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE),
                String.valueOf(ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO)};

        // Filters on CONTACT_ID and the PROTOCOL column; the contact id is the only bound
        // argument.
        Cursor socialCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.CONTACT_ID + " = ?" +
                        " AND " + ContactsContract.CommonDataKinds.Im.PROTOCOL +
                        " IN (" + TextUtils.join(",", typeWhitelist) + ")",
                new String[]{contactId}, null);


        // A null cursor returns before the delete, so existing social rows stay.
        if (socialCursor == null) {
            return;
        }
        // Cleared before inserting so repeated calls do not pile up duplicate rows.
        writableDatabase.delete("jt_persons_social", "_id = ?",
                new String[]{contactId});


        if (socialCursor.getCount() > 0) {
            while (socialCursor.moveToNext()) {
                int dataColumnIndex = socialCursor.getColumnIndex(ContactsContract.
                        CommonDataKinds.Im.DATA);

                int socialDataTypeIndex = socialCursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Im.PROTOCOL);
                int socialDataType = socialCursor.getInt(socialDataTypeIndex);

                // An empty custom label means custom-protocol rows get the platform's generic
                // localized label, not the user's protocol name; other rows get the localized
                // protocol name.
                String typeLabel = (String) ContactsContract.CommonDataKinds.Im
                        .getProtocolLabel(App.getInstance().getResources(), socialDataType, "");

                String data = socialCursor.getString(dataColumnIndex);

                ContentValues socials = new ContentValues();

                socials.put("_id", contactId);
                socials.put("device_contact_id", contactId);
                // The numeric protocol is stored beside its label.
                socials.put("constant_type", socialDataType);
                socials.put("type", typeLabel);
                socials.put("social", data);

                writableDatabase.insert("jt_persons_social", null, socials);
            }
        }

        socialCursor.close();
    }

    /**
     * Merges contacts from API to database.
     * Merge is applied if we have intersection via email, phone, names lists
     *
     * @param contactsWrappers {@link ContactsWrapper}
     */
    public static void mergeApiContacts(List<ContactsWrapper> contactsWrappers) {
        // Links every API contact to a device contact id where one can be found, then saves all of
        // them in one call.
        List<Contact> contactsToMerge = new ArrayList<>();
        Map<String, Integer> emailIds = ContactsDbHelper.getEmails(false);
        Map<String, Integer> phoneIds = ContactsDbHelper.getPhones(false);
        Map<String, Integer> nameIds = ContactsDbHelper.getNames(false);
        // SparseIntArray.get returns 0 for a missing key, so 0 is read as no known link.
        SparseIntArray idsFromApiId = ContactsDbHelper.getIdFromApiId();


        for (ContactsWrapper wrapper : contactsWrappers) {
            for (Contact contact : wrapper.getContacts()) {
                int id = 0;
                int idFromPhones = 0;
                int idFromNames = 0;
                // An existing API-id link wins outright; otherwise email, then phone, then full
                // name are tried in that order. Example: no link, email misses, phone finds 17,
                // name finds 23, so the device id is 17.
                if (idsFromApiId.get(contact.getIdInt()) != 0) {
                    id = idsFromApiId.get(contact.getIdInt());
                } else {
                    // The boxed map value is checked for null first, since unboxing a missing
                    // entry would throw.
                    if (emailIds.get(contact.getEmail()) != null) {
                        id = emailIds.get(contact.getEmail());
                    }
                    idFromPhones = getIdFromPhones(phoneIds, contact);

                    if (nameIds.get(contact.getFullName()) != null) {
                        idFromNames = nameIds.get(contact.getFullName());
                    }
                }
                // These fallbacks do nothing on the API-id path, because idFromPhones and
                // idFromNames stay 0 there.
                if (id == 0) {
                    id = idFromPhones;
                }
                if (id == 0) {
                    id = idFromNames;
                }

                // A contact with no match gets device id 0 and is still added to the list.
                contact.setDeviceId(id);
                contactsToMerge.add(contact);

            }
        }

        // Every API contact from every wrapper is handed over in one call.
        ContactsDbHelper.saveApiContacts(contactsToMerge);
    }

    /**
     * Merge by devices contacts
     *
     * @param contactsDetailList added contacts by user
     */
    private static void mergeLocalContacts(List<ContactDetail> contactsDetailList) {
        // Sorts device contacts into two lists: those that can be linked to a stored contact, and
        // those kept as local-only.
        List<ContactDetail> localContacts = new ArrayList<>();
        List<ContactDetail> contactsToMerge = new ArrayList<>();
        Map<String, Integer> emailIds = ContactsDbHelper.getEmails(true);
        Map<String, Integer> phoneIds = ContactsDbHelper.getPhones(true);
        Map<String, Integer> nameIds = ContactsDbHelper.getNames(true);
        for (ContactDetail contactDetail : contactsDetailList) {
            int sum;
            int nameId = 0;
            int emailId = 0;
            int phoneId = 0;

            // Map lookups are null-checked before unboxing; a miss leaves the id at 0.
            if (emailIds.get(contactDetail.getWhateverEmail()) != null) {
                emailId = emailIds.get(contactDetail.getWhateverEmail());
            }

            if (phoneIds.get(contactDetail.getWhateverMobilePhone()) != null) {
                phoneId = phoneIds.get(contactDetail.getWhateverMobilePhone());

            }
            if (nameIds.get(contactDetail.getFullName()) != null) {
                nameId = nameIds.get(contactDetail.getFullName());
            }

            // When exactly one of emailId and phoneId is non-zero, sum equals that one.
            sum = emailId + phoneId;
            // Worked cases: email 5, phone 0 links to 5; email 0, phone 0, name 9 takes the equal
            // branch and links to 9; email 5, phone 5 links to 5; email 5, phone 8 goes to
            // localContacts; nothing matched also goes to localContacts.
            if (sum + nameId > 0) {
                if (emailId != phoneId) {
                    if (emailId == 0 || phoneId == 0) { //case where only one of email or phone matched
                        contactDetail.setApiContactId(sum != 0 ? sum : nameId);
                        contactsToMerge.add(contactDetail);
                    } else { // case where we have different contact_ids by phone and email
                        // we need to merge them manually by user
                        localContacts.add(contactDetail);
                    }
                } else {
                    // Equal ids mean both lookups agree or both missed; in the second case the
                    // name id is used.
                    contactDetail.setApiContactId(emailId != 0 ? emailId : nameId);
                    contactsToMerge.add(contactDetail);

                }
            } else {
                localContacts.add(contactDetail);

            }
        }

        // Both calls run even when a list is empty.
        ContactsDbHelper.saveLocalContacts(localContacts);
        ContactsDbHelper.mergeLocalContacts(contactsToMerge);

    }

    /**
     * Only the first non-empty of phone, phone2 and SMS phone is looked up; a miss on it does not
     * try the others. Example: phone set but unmatched and phone2 matching returns 0. With all
     * three empty the lookup is for the empty string.
     */
    private static int getIdFromPhones(Map<String, Integer> phoneIds, Contact contact) {
        String contactPhone = "";
        if (!TextUtils.isEmpty(contact.getPhone())) {
            contactPhone = contact.getPhone();
        } else if (!TextUtils.isEmpty(contact.getPhone2())) {
            contactPhone = contact.getPhone2();
        } else if (!TextUtils.isEmpty(contact.getSmsPhone())) {
            contactPhone = contact.getSmsPhone();
        }
        if (phoneIds.get(contactPhone) != null) {
            return phoneIds.get(contactPhone);
        }
        return 0;

    }

    /**
     * @param contactsWrapper {@link ContactsWrapper} added to map
     */
    public static void mergeApiContacts(ContactsWrapper contactsWrapper) {
        // Wraps the single wrapper in a list through an anonymous ArrayList subclass and reuses
        // the list merge.
        mergeApiContacts(new ArrayList<ContactsWrapper>() {{
            add(contactsWrapper);
        }});
    }


    /**
     * Add contact to local database
     *
     * @param context       context
     * @param contactDetail contact to add
     * @return new contactId
     */
    public static long addContact(Context context, ContactDetail contactDetail) {
        // Index 0 is the position of the RawContacts insert below; every data row uses it as a
        // back-reference for its raw contact id.
        int rawContactInsertIndex = 0;

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // Must stay first in the list: the back-references point at index 0 and
        // insertContactsDataIntoLocal reads results[0] as this raw contact. Null account type and
        // name make a raw contact not tied to any account.
        operations.add(ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Address and main email rows are added on every call, whether or not their fields are
        // set.
        operations.addAll(getContactAddress(contactDetail));
        operations.add(getContactEmail(contactDetail));

        // Name row only when the full name is not null; the provider derives its other name parts
        // from the display name.
        if (contactDetail.getFullName() != null) {
            operations.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            contactDetail.getFullName())
                    .build());
        }
        // Each pair is {type label, address}; TYPES_EMAIL turns the label back into a provider
        // type code.
        if (contactDetail.getEmailAddresses() != null && contactDetail.getEmailAddresses().size() > 0) {
            for (String[] email : contactDetail.getEmailAddresses()) {
                operations.add(ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                                rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.DATA, email[1])
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                                ContactDataTypesHelper.TYPES_EMAIL.get(email[0]))
                        .build());
            }
        }
        // Each pair is {type label, number}; TYPES_PHONE maps the label back to a provider type.
        if (contactDetail.getPhoneNumbers() != null && contactDetail.getPhoneNumbers().size() > 0) {
            for (String[] phone : contactDetail.getPhoneNumbers()) {
                operations.add(ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                                rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone[1])
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactDataTypesHelper.TYPES_PHONE.get(phone[0]))
                        .build());
            }
        }

        // Each pair is {type label, url}; TYPES_WEBSITE maps the label to the provider's website
        // type.
        if (contactDetail.getWebsites() != null && contactDetail.getWebsites().size() > 0) {
            for (String[] url : contactDetail.getWebsites()) {
                operations.add(ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                                rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Website.DATA, url[1])
                        .withValue(ContactsContract.CommonDataKinds.Website.TYPE,
                                ContactDataTypesHelper.TYPES_WEBSITE.get(url[0]))
                        .build());
            }
        }

        // Social entries use index 1 as the handle and index 2 as the protocol value; index 0 is
        // not read here.
        if (contactDetail.getSocialAccounts() != null && contactDetail.getSocialAccounts().size() > 0) {
            for (String[] method : contactDetail.getSocialAccounts()) {
                operations.add(ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                                rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Im.DATA, method[1])
                        .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL,
                                method[2])
                        .build());
            }
        }

        // Event entries use index 1 as the date and index 2 as the event type.
        if (contactDetail.getEvents() != null && contactDetail.getEvents().size() > 0) {
            for (String[] method : contactDetail.getEvents()) {
                operations.add(ContentProviderOperation.
                        newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                                rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Event.DATA, method[1])
                        .withValue(ContactsContract.CommonDataKinds.Event.TYPE,
                                method[2])
                        .build());
            }
        }

        // Company row only when set and not empty, stored as a work organization.
        if (contactDetail.getCompany() != null && !contactDetail.getCompany().equals(EMPTY_VALUE)) {
            operations.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY,
                            contactDetail.getCompany())
                    .withValue(ContactsContract.CommonDataKinds.Organization.TYPE,
                            ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                    .build());
        }
        // Note row only when notes are set and not empty.
        if (contactDetail.getNotes() != null && !contactDetail.getNotes().equals(EMPTY_VALUE)) {
            operations.add(ContentProviderOperation.
                    newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID,
                            rawContactInsertIndex)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE,
                            contactDetail.getNotes())
                    .build());
        }

        // All rows go to the provider in one batch, so they are applied together.
        return insertContactsDataIntoLocal(context, contactDetail, operations);
    }

    /**
     * Builds the main-email data row; the hard-coded back-reference 0 means it is valid only in a
     * batch whose first operation inserts the raw contact. Phone.RAW_CONTACT_ID names the same
     * column as Data.RAW_CONTACT_ID.
     */
    public static ContentProviderOperation getContactEmail(ContactDetail contactDetail) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                        0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.DATA,
                        contactDetail.getApiEmailMain())
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                        ContactsContract.CommonDataKinds.Email.TYPE_MOBILE)
                .build();
    }

    /**
     * Returns a one-element list with a single home postal row holding street, second line (as
     * neighborhood), city, region, postcode, country and formatted address; like the email row it
     * back-references operation 0.
     */
    public static ArrayList<ContentProviderOperation> getContactAddress(ContactDetail contactDetail) {
        ArrayList<ContentProviderOperation> result = new ArrayList<>();
        String street = contactDetail.getAddress();
        String street2 = contactDetail.getApiAddress2();
        String city = contactDetail.getApiCity();
        String state = contactDetail.getApiState();
        String postalCode = contactDetail.getApiZip();
        String country = contactDetail.getApiCountry();
        String formattedAddress = contactDetail.getFormattedAddress();
        result.add(ContentProviderOperation.newInsert(
                ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, street)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, street2)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, city)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, state)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, postalCode)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, country)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                        formattedAddress)
                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
                        ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME)
                .build());

        return result;
    }

    /**
     * Applies the batch, then looks up the aggregate contact that the provider joined the new raw
     * contact to. Returns that contact id, or the raw contact id when no row is found, or -1 when
     * anything throws, such as a provider failure or a non-numeric id.
     */
    public static long insertContactsDataIntoLocal(Context context,
                                                   ContactDetail contactDetail,
                                                   ArrayList<ContentProviderOperation> operations) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentProviderResult[] results = contentResolver.applyBatch
                    (ContactsContract.AUTHORITY, operations);

            String where = "(" + ContactsContract.RawContacts._ID + " = ? )";
            // results[0] belongs to the first operation, the raw contact insert, and its URI ends
            // in the new raw contact id.
            String[] whereArgs = new String[]{String.valueOf(ContentUris.parseId(results[0].uri))};


            Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts.CONTACT_ID}, where, whereArgs,
                    null);
            if (cursor != null && cursor.moveToNext()) {
                int newApiContactIdIndex = cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID);

                String newApiContactId = cursor.getString(newApiContactIdIndex);
                cursor.close();
                // The id is parsed to an int and widened to the long return type.
                return Integer.valueOf(newApiContactId);
            }

            if (cursor != null) {
                cursor.close();
            }
            // Falls back to the raw contact id, which is a different id space from the aggregate
            // id returned above.
            return ContentUris.parseId(results[0].uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;

    }

    /**
     * Builds one row for the people provider from the current cursor row; the caller must have
     * moved the cursor to the contact first.
     */
    @NonNull
    private static ContentValues getContactContentValues(String contactId, Cursor contactCursor) {
        ContentValues contact = new ContentValues();
        contact.put("_id", contactId);
        contact.put("device_contact_id", contactId);


        int displayNameColumnIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

        int fullNameColumnIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);


        String displayName = contactCursor.getString(displayNameColumnIndex);
        String fullName = contactCursor.getString(fullNameColumnIndex);

        // The display name wins when present; otherwise the name becomes the empty string.
        if (displayName != null) {
            fullName = displayName;
        } else if (fullName == null) {
            fullName = "";

        }

        // Worked cases: "Ana Maria Lopez" gives first Ana, last Lopez, middle dropped; "Cher"
        // gives first Cher and no last_name key; a null name gives empty first and empty last.
        String[] names = getParsedName(displayName);
        contact.put("full_name", fullName);
        contact.put("first_name", names[0]);
        if (names.length > 1) {
            contact.put("last_name", names[names.length - 1]);

        }

        // Long.valueOf throws NumberFormatException for a non-numeric id, which ends the import.
        Uri contactUri = ContentUris.withAppendedId(ContactsContract
                .Contacts.CONTENT_URI, Long.valueOf(contactId));
        Uri contactPhotoUri = Uri.withAppendedPath(contactUri, ContactsContract
                .Contacts.Photo.DISPLAY_PHOTO);

        // The display-photo sub-URI is stored whether or not the contact has a photo.
        contact.put("photo_url",
                contactPhotoUri.toString());
        return contact;
    }

    /**
     * Builds an in-memory ContactDetail from the current cursor row, the same way
     * getContactContentValues builds a table row.
     */
    @NonNull
    private static ContactDetail getContactDetails(String contactId, Cursor contactCursor) {
        ContactDetail contact = new ContactDetail();

        // A non-numeric id sets both ids to 0 instead of throwing.
        try {
            contact.setId(Long.parseLong(contactId));
            contact.setDeviceId(Long.parseLong(contactId));
        } catch (NumberFormatException e) {
            contact.setId(0);
            contact.setDeviceId(0);
        }

        int displayNameColumnIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

        int fullNameColumnIndex = contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);


        String displayName = contactCursor.getString(displayNameColumnIndex);
        String fullName = contactCursor.getString(fullNameColumnIndex);

        if (displayName != null) {
            fullName = displayName;
        } else if (fullName == null) {
            fullName = "";

        }

        // Split on single spaces: the first token is the first name and the last token, if there
        // are two or more, the last name.
        String[] names = getParsedName(displayName);
        contact.setFullName(fullName);
        contact.setFirstName(names[0]);
        if (names.length > 1) {
            contact.setLastName(names[names.length - 1]);
        }

        Uri contactUri = ContentUris.withAppendedId(ContactsContract
                .Contacts.CONTENT_URI, Long.valueOf(contactId));
        Uri contactPhotoUri = Uri.withAppendedPath(contactUri, ContactsContract
                .Contacts.Photo.DISPLAY_PHOTO);

        // Points at the display-photo sub-URI of the contact, whether or not a photo exists.
        contact.setPhotoUrl(contactPhotoUri.toString());
        return contact;
    }

    /**
     * split(" ") keeps empty tokens between repeated spaces, and an empty string gives one empty
     * token, so names[0] always exists; the null case returns two empty strings.
     */
    @NonNull
    private static String[] getParsedName(String displayName) {
        return displayName != null ? displayName.split(" ") :
                new String[]{EMPTY_VALUE, EMPTY_VALUE};
    }

    /**
     * Hide contact for mobile (local) and web
     *
     * @param context   context
     * @param contactId id contact to hide
     * @param hide      true to hide, false to unhide
     * @return observable request status for API
     */
    public static Observable<RequestStatus> hideContact(Context context, String contactId,
                                                        boolean hide) {
        // An empty id returns a failed status at once, with no database or network work.
        if (EMPTY_VALUE.equals(contactId)) {
            return Observable.just(getRequestStatus(false));
        }

        //update on device
        ContentValues cv = new ContentValues();
        // Locally the whole folders value is replaced: hiding sets exactly Hidden and unhiding
        // empties it, while the server path below edits only the Hidden entry in its list.
        cv.put("folders", hide ? "Hidden" : EMPTY_VALUE);
        Uri uri = ContentUris.withAppendedId(
                ContactsContentProvider.PEOPLE_CONTENT_URI, Long.parseLong(contactId)
        );
        // Runs now, while the Observable is being built, so the local change happens even if
        // nobody subscribes.
        int updated = context.getContentResolver().update(uri, cv, null, null);

        //update on web
        ContactDetail contact = ContactsDbHelper.getContactById(contactId);

        // The stored API id is used when a local record is found; otherwise the given id goes to
        // the API as it is.
        return App.getApiManager()
                .getApiService()
                .getContact(contact != null ? String.valueOf(contact.getApiContactId()) :
                        contactId)
                .switchMap(contactsWrapper -> {
                    // When the server has no such contact, the emitted status reflects only
                    // whether the local update changed any row.
                    if (contactsWrapper != null && contactsWrapper.getContact() != null) {
                        String folders = contactsWrapper.getContact().getFolders();

                        HashMap<String, String> requestBody = new HashMap<>();
                        if (folders == null) {
                            folders = "";
                        }
                        // Splitting an empty string yields one empty element, which stays in the
                        // list when Hidden is appended.
                        List<String> list = new ArrayList<>(Arrays.asList(folders.split(",")));
                        if (hide) {
                            // Checked first so hiding twice does not add a second Hidden entry;
                            // remove drops only the first Hidden.
                            if (!list.contains("Hidden")) {
                                list.add("Hidden");
                            }
                        } else {
                            list.remove("Hidden");

                        }
                        // Hiding sends the list under folders while unhiding sends it under
                        // tags_complete.
                        requestBody.put(hide ? "folders" :
                                "tags_complete", Utils.toDelimitedString(list, ","));
                        return App.getApiManager().getApiService().editContact(contactsWrapper
                                .getContact().getId(), requestBody);
                    } else {
                        return Observable.just(getRequestStatus(updated > 0));
                    }
                });

    }

    /**
     * false gives an error status with the message No contact; true gives a success whose contact
     * id is the fixed text Local contact.
     */
    @NonNull
    private static RequestStatus getRequestStatus(boolean isEdited) {
        RequestStatus result = new RequestStatus();
        if (!isEdited) {
            result.setError(new RequestError("No contact"));
        } else {
            result.setRequestSuccess(new RequestSuccess());
            result.getRequestSuccess().setContactId("Local contact");
        }
        return result;
    }

    /**
     * Writes a vCard 3.0 file into the images cache directory, named after the full name with
     * spaces turned into underscores (Ana Lopez gives Ana_Lopez.vcf); FileWriter overwrites any
     * file of that name.
     */
    public static File getVcardForContact(ContactDetail contact, Context context) throws IOException {

        File vCardFile = new File(Utils.getDiskCacheDir(context, "images"),
                contact.getFullName().replace(" ", "_") + ".vcf");
        FileWriter fw = new FileWriter(vCardFile);


        fw.write("BEGIN:VCARD\n");
        fw.write("VERSION:3.0\n");
        // N lists last name then first name, the order vCard defines for that property.
        fw.write("N:" + contact.getLastname() + ";"
                + contact.getFirstName() + "\n");
        if (Utils.isValidString(contact.getFullName()))
            fw.write("FN:" + contact.getFullName() + "\n");
        if (Utils.validString(contact.getCompany())) {
            fw.write("ORG:" + contact.getCompany() + "\n");
        }

        ArrayList<String[]> phoneNumbers = contact.getPhoneNumbers();
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            for (String[] pn : phoneNumbers) {
                String formattedNumber;
                // On Lollipop and later numbers are formatted for the default locale's country;
                // older releases use the one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    formattedNumber = PhoneNumberUtils.formatNumber(pn[1],
                            Locale.getDefault().getCountry());
                } else {
                    //noinspection deprecation
                    formattedNumber = PhoneNumberUtils.formatNumber(pn[1]);
                }
                // The stored type label is written as a raw TEL parameter, such as TEL;Mobile:
                // followed by the number.
                fw.write("TEL;" + pn[0] + ":" + formattedNumber + "\n");

            }
        }

        ArrayList<String[]> mails = contact.getEmailAddresses();
        if (mails != null && mails.size() > 0) {
            for (String[] email : mails) {

                fw.write("EMAIL;" + email[0] + ":" + email[1] + "\n");
            }
        }
        ArrayList<String[]> events = contact.getEvents();
        if (events != null && events.size() > 0) {
            for (String[] event : events) {
                String eventTag;
                // Only a label equal to birthday in any case becomes BDAY; every other event is
                // written as ANNIVERSARY.
                if (event[0].equalsIgnoreCase("birthday")) {
                    eventTag = "BDAY";
                } else eventTag = "ANNIVERSARY";

                fw.write(eventTag + ":" + event[1] + "\n");
            }
        }
        // The writer is closed only after END:VCARD, so the file holds the whole card when
        // returned.
        fw.write("END:VCARD\n");

        fw.close();
        return vCardFile;
    }

    /**
     * Add selected contacts as {@link ContactDetail} to DB for merging
     *
     * @param context            context
     * @param selectedContactIds id of selected contacts
     */
    public static void addSelectedContactsIds(Context context, List<String> selectedContactIds) {
        // Without READ_CONTACTS the method returns without doing anything; the check uses the
        // application instance, not the passed context.
        if (ActivityCompat.checkSelfPermission(App.getInstance(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            // Copied into a Set so repeated ids count once and lookups in the loop are quick.
            Set<String> toAddSelectedIds = new HashSet<>(selectedContactIds);
            Set<String> toDeleteSelectedIds = new HashSet<>();

            ContentResolver contentResolver = context.getContentResolver();
            Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                    null,
                    null, null);
            if (contactCursor == null) {
                if (contactCursor != null) {
                    contactCursor.close();
                }
                return;
            }
            try {


                List<ContactDetail> addedContactsToMerge = new ArrayList<>();
                int idIndex = contactCursor.getColumnIndex(ContactsContract.Contacts._ID);
                while (contactCursor.moveToNext()) {
                    String contactId = contactCursor.getString(idIndex);
                    // Selected device contacts become ContactDetail objects for merging; every
                    // other device contact becomes a candidate for deletion.
                    if (toAddSelectedIds.contains(contactId)) {
                        addedContactsToMerge.add(getContactDetails(contactId, contactCursor));
                    } else {
                        toDeleteSelectedIds.add(contactId);
                    }
                }

                Cursor ownContactsCursor = context.getContentResolver().query(ContactsContentProvider
                        .PEOPLE_CONTENT_URI, new String[]{"device_contact_id"},
                        null, null, null);
                if (ownContactsCursor != null) {
                    try {
                        int deviceContactIdColumnIndex = ownContactsCursor
                                .getColumnIndex("device_contact_id");
                        Set<String> ownContactIds = new HashSet<>();
                        while (ownContactsCursor.moveToNext()) {
                            ownContactIds.add(ownContactsCursor.
                                    getString(deviceContactIdColumnIndex));
                        }
                        // Only unselected contacts that the app has already stored are kept for
                        // deletion. Example: device ids 1, 2, 3, selected 1, stored 2 and 9, so
                        // only 2 is deleted. If this cursor is null the filter is skipped and all
                        // unselected ids stay candidates.
                        toDeleteSelectedIds.retainAll(ownContactIds);
                    } finally {
                        ownContactsCursor.close();
                    }

                }
                // Emails and phones are attached to the details before mergeLocalContacts hands
                // them to ContactsDbHelper.
                if (addedContactsToMerge.size() > 0) {
                    addEmails(contentResolver, addedContactsToMerge);
                    addPhones(contentResolver, addedContactsToMerge);
                    mergeLocalContacts(addedContactsToMerge);
                }

                if (toDeleteSelectedIds.size() > 0) {
                    // Removes these ids by _id from the merged, email and phone tables.
                    deleteSelectedContactsIds(new ArrayList<>(toDeleteSelectedIds));
                }

            } finally {
                contactCursor.close();
            }
        }

    }

    /**
     * @param context    context
     * @param contactsId contact id to add
     */
    public static void addContact(Context context, String contactsId) {

        // Imports one device contact by id through the same detail, enrichment and merge steps as
        // the selection import.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor contactCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                ContactsContract.Contacts._ID + " = ?",
                new String[]{contactsId}, null);
        if (contactCursor == null) {
            if (contactCursor != null) {
                contactCursor.close();
            }
            return;
        }
        try {
            ContactDetail contactDetails = null;
            // A query on _id gives at most one row; the loop keeps the last, and none leaves
            // contactDetails null so nothing is merged.
            while (contactCursor.moveToNext()) {
                contactDetails = getContactDetails(contactsId, contactCursor);
            }
            if (contactDetails != null) {
                List<ContactDetail> contactDetailsList = Collections.singletonList(contactDetails);
                addEmails(contentResolver, contactDetailsList);
                addPhones(contentResolver, contactDetailsList);

                mergeLocalContacts(contactDetailsList);
            }

        } finally {
            contactCursor.close();
        }
    }

    /**
     * Removes the given ids by _id from three tables with one IN clause each; the deletes are
     * separate statements with no shared transaction.
     */
    private static void deleteSelectedContactsIds(List<String> toDeleteSelectedIds) {
        SQLiteDatabase writableDatabase = ContactsDbHelper.getDatabase().getWritableDatabase();
        String[] whereArgs = new String[toDeleteSelectedIds.size()];
        for (int i = 0; i < toDeleteSelectedIds.size(); i++) {
            whereArgs[i] = toDeleteSelectedIds.get(i);
        }
        // One placeholder per id, so three ids give _id IN (?,?,?) bound to the array in order.
        String placeholders = makePlaceholders(whereArgs.length);
        String whereClause =
                "_id IN (" + placeholders + ")";

        writableDatabase.delete("merged_contacts", whereClause, whereArgs);
        writableDatabase.delete("jt_persons_email",
                "_id IN (" + placeholders + ")", whereArgs);
        writableDatabase.delete("jt_persons_phone",
                "_id IN (" + placeholders + ")", whereArgs);
    }

    /**
     * Returns len question marks joined by commas; fewer than one throws, so callers must check
     * the list is not empty first.
     */
    private static String makePlaceholders(int len) {
        if (len < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            // Capacity is the exact output length: len marks plus len - 1 commas, for example 5
            // for len 3.
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");

            for (int i = 1; i < len; ++i) {
                sb.append(",?");
            }

            return sb.toString();
        }
    }

}
