/*
 * Registered on a Gson instance, this factory wraps the adapter of each Collection type it is
 * asked for. Reading first parses the value into a JSON tree and wraps a lone object in a
 * one-element array. It then hands the tree to the adapter Gson would otherwise use. Writing
 * passes straight to that adapter.
 */
package com.renlenor.mybuilder.features.drips_campaign.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

/**
 * Reads a list that the server sends as a single object as a list of that one object.
 */
public class ArrayAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null leaves non-collection types, Java arrays included, to the other
        // factories.
        if (!Collection.class.isAssignableFrom(type.getRawType())) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the delegate is the next adapter in line
        // rather than this wrapper again.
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
                // An array, a primitive or JSON null goes through as it came; only an object {...}
                // becomes [{...}].
                if (json.isJsonObject()) {
                    JsonArray array = new JsonArray();
                    array.add(json);
                    json = array;
                }
                return delegate.fromJsonTree(json);
            }
        };
    }
}
