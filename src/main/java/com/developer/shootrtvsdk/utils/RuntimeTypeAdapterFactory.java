/*
 * Gson factory that maps a base type and its registered subtypes to one adapter. registerSubtype
 * fills two maps kept in step, and create builds one delegate per label from the Gson instance.
 * The returned adapter reads by looking up the label in the parsed tree, and writes by looking up
 * the value's exact class. Subtypes registered after create has run for a type are not among that
 * adapter's delegates.
 */
package com.developer.shootrtvsdk.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes the registered subtypes of a base type by a label field. The label is written
 * first and replaces a field of the same name that the subtype itself holds (the commands keep
 * their own "command" field), so such a subtype serializes instead of failing.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private final Class<?> baseType;
    private final String typeFieldName;
    /**
     * Both maps change together in registerSubtype; a later registration with the same label or
     * type replaces that key's entry.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Returning null tells Gson this factory does not handle the type, so other factories are
        // tried.
        if (type.getRawType() != baseType && !subtypeToLabel.containsKey(type.getRawType())) {
            return null;
        }
        final TypeAdapter<JsonElement> jsonAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets Gson's next adapter for
            // it instead of this one again, which would recurse.
            labelToDelegate.put(entry.getKey(), gson.getDelegateAdapter(this, TypeToken.get(entry.getValue())));
        }
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                JsonElement element = jsonAdapter.read(in);
                JsonElement label = element.getAsJsonObject().get(typeFieldName);
                // A missing or unknown label leaves delegate null, and the read fails.
                TypeAdapter<?> delegate = label == null ? null : labelToDelegate.get(label.getAsString());
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType.getName() + " with " + typeFieldName + " " + label);
                }
                @SuppressWarnings("unchecked") R result = (R) delegate.fromJsonTree(element);
                return result;
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // Looked up by exact runtime class, so a subclass of a registered type cannot be
                // written unless it is registered itself.
                String label = subtypeToLabel.get(value.getClass());
                if (label == null) {
                    throw new JsonParseException("cannot serialize " + value.getClass().getName() + ": subtype not registered");
                }
                @SuppressWarnings("unchecked") TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label);
                JsonObject object = new JsonObject();
                // Added first so the label leads the output, since JsonObject keeps insertion
                // order.
                object.addProperty(typeFieldName, label);
                for (Map.Entry<String, JsonElement> entry : delegate.toJsonTree(value).getAsJsonObject().entrySet()) {
                    // The subtype's own field with the label's name is dropped. For example, with
                    // label "A" and a subtype field holding "B", the output carries "A".
                    if (!entry.getKey().equals(typeFieldName)) {
                        object.add(entry.getKey(), entry.getValue());
                    }
                }
                jsonAdapter.write(out, object);
            }
        }.nullSafe();
    }
}
