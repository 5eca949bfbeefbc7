package com.renlenor.mybuilder;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app as each test starts it (robolectric.properties): Robolectric makes a new App per test in
 * one JVM, while Picasso's singleton, which App.onCreate sets, would survive from the last test, and the
 * local broadcast manager's one instance would keep the receivers of earlier tests' screens, and the
 * contacts database helper's one database would keep earlier tests' contacts.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        SQLiteDatabase db = ContactsDbHelper.getDatabase().getWritableDatabase();
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' AND name != 'android_metadata'", null);
        while (tables.moveToNext()) db.delete(tables.getString(0), null, null);
        tables.close();
    }
}
