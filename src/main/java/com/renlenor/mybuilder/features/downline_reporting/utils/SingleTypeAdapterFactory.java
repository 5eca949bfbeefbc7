/*
 * Gson factory that unwraps arrays for the app's own classes. Reading takes the first element of
 * an array, or null for an empty one, while writing goes straight to the normal adapter.
 */
package com.renlenor.mybuilder.features.downline_reporting.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads one of the app's objects that the server sends inside an array (an empty array when it has
 * none) as the array's first object, or null.
 */
public class SingleTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so library and JDK
        // classes fall through to the other factories.
        if (!type.getRawType().getName().startsWith("com.renlenor.")) {
            return null;
        }
        // getDelegateAdapter skips this factory. The wrapped adapter is the one Gson would use
        // without it, so reading does not loop back here.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement json = elements.read(in);
                if (json.isJsonArray()) {
                    JsonArray array = json.getAsJsonArray();
                    // Example: [{"id":1},{"id":2}] reads as the first object, and [] becomes
                    // JsonNull, which the delegate reads as null. A value that is not an array
                    // passes through unchanged.
                    json = array.size() > 0 ? array.get(0) : JsonNull.INSTANCE;
                }
                return delegate.fromJsonTree(json);
            }
        };
    }
}
