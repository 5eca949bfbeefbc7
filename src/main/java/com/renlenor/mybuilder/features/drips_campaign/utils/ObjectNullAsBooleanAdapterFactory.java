/*
 * Gson factory for object fields that the server sends as false (or "") when they are empty:
 * those read as null, any other value as the object.
 */
package com.renlenor.mybuilder.features.drips_campaign.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ObjectNullAsBooleanAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Primitives, enums, Object, Boolean, String and numbers keep their own adapters, because
        // true, false or a string are real values for them. Every other type, collections
        // included, gets the wrapper.
        if (raw.isPrimitive() || raw.isEnum() || raw == Object.class || raw == Boolean.class || raw == String.class || Number.class.isAssignableFrom(raw)) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper reads through the adapter Gson
        // would otherwise have used.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken token = in.peek();
                // peek does not consume the token, so skipValue drops the whole value: false, true
                // or any string such as "" or "x" all read as null. An object, an array or JSON
                // null goes to the delegate.
                if (token == JsonToken.BOOLEAN || token == JsonToken.STRING) {
                    in.skipValue();
                    return null;
                }
                return delegate.read(in);
            }
        };
    }
}
