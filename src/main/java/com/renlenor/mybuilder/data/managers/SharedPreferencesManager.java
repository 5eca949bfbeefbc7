/*
 * Wraps Android SharedPreferences so that each call names a preferences file ("type") and a key,
 * and every method opens that file in private mode from the stored context. Writes come as typed
 * overloads, a JSON bulk import and a reflective copy of a Config object. Getters return fixed
 * fallbacks when the context is null. The first getInstance(Context) call creates the shared
 * instance, and the no-argument getInstance returns null until then. Static helpers wipe whole
 * preference files.
 */
package com.renlenor.mybuilder.data.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.renlenor.mybuilder.data.remote.Config;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saving and reading application shared preferences (key - value entries)
 */
public class SharedPreferencesManager {

    /**
     * Set only by the first getInstance(Context) call; later calls ignore their context argument.
     */
    private static SharedPreferencesManager mInstance;

    /**
     * When null, every getter returns its fallback without reading; the writers do not check it.
     */
    private Context context;

    public SharedPreferencesManager(Context context) {
        this.context = context;
    }

    public static SharedPreferencesManager getInstance(Context context) {
        if (mInstance == null) mInstance = new SharedPreferencesManager(context);
        return mInstance;
    }

    public static SharedPreferencesManager getInstance() {
        return mInstance;
    }

    public Map settings(String type) throws JSONException {
        SharedPreferences settings = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return settings.getAll();
    }

    @SuppressLint("ApplySharedPref")
    public void change(String type, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value != null) editor.putString(key, value);
        else editor.remove(key); // Removes dead values
        editor.commit();
    }

    /**
     * The int, long and boolean overloads use apply, which updates memory at once and writes to
     * disk in the background.
     */
    public void change(String type, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void change(String type, String key, long value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void change(String type, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stores each top-level JSON key as a string, converting other values through getString, so
     * {"a":1} stores "1". Malformed JSON throws before anything is written.
     */
    public void change(String type, String jsonSettings) throws JSONException {
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        JSONObject jObject = new JSONObject(jsonSettings);
        Iterator<?> keys = jObject.keys();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            editor.putString(key, jObject.getString(key));
        }
        editor.apply();
    }

    @SuppressLint({"ApplySharedPref", "CommitPrefEdits"})
    public void change(String type, Config config) {
        Field[] fields = config.getClass().getDeclaredFields();
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Field field : fields) {
            if (field.getType().isAssignableFrom(String.class)) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(config);
                    // A null String field passes null to putString, which Android treats as
                    // removing the key.
                    editor.putString(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (field.getType().isAssignableFrom(boolean.class)) {
                field.setAccessible(true);
                try {
                    boolean value = (Boolean) field.get(config);
                    editor.putBoolean(field.getName(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        editor.commit();
    }

    /**
     * Without a context this returns null; otherwise it returns the stored value or null if the
     * key is missing. The overload with def also returns null, not def, when there is no context.
     */
    public String getString(String type, String key) {
        if (context == null)
            return null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public String getString(String type, String key, String def) {
        if (context == null)
            return null;

        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, def);
    }

    public boolean getBoolean(String type, String key) {
        if (context == null)
            return false;
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Like getBoolean, but a missing key or missing context reads as true.
     */
    public boolean getBooleanTrue(String type, String key) {
        if (context == null)
            return true;
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, true);
    }

    public long getLong(String type, String key) {
        if (context == null)
            return 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * A missing key yields defaultValue, but a missing context yields 0.
     */
    public int getInt(String type, String key, int defaultValue) {
        if (context == null)
            return 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * Parses a JSON object stored as a string; a missing key gives null and malformed text throws
     * JSONException.
     */
    public JSONObject getObject(String type, String key) throws JSONException {
        if (context == null)
            return null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(type, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(key, null);
        if (json == null)
            return null;
        return new JSONObject(json);
    }

    /**
     * Clears four fixed preference files in the background via apply; AppConfig is left alone and
     * is cleared only by clearAppConfigs.
     */
    public static void clearSettings(Context context) {
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("dataDisposition", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void clearAppConfigs(Context context) {
        context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Static pass-through to getAll for a preferences object the caller has already opened.
     */
    public static Map<String, ?> getAll(SharedPreferences preferences) {
        return preferences.getAll();
    }
}
