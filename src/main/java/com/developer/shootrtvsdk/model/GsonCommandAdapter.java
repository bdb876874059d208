/*
 * Gson adapter that wraps each value in an object holding its runtime class name under CLASSNAME
 * and its normal serialized form under DATA. On reading, it loads the named class, checks that it
 * fits the declared type, then deserializes DATA as that class. This lets a value declared as an
 * interface such as Command come back as its concrete class.
 */
package com.developer.shootrtvsdk.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GsonCommandAdapter implements JsonSerializer, JsonDeserializer {

    private static final String CLASSNAME = "CLASSNAME";
    private static final String DATA = "DATA";

    @Override
    public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        // A missing CLASSNAME makes getAsString throw NullPointerException, and an object or array
        // there fails the cast with ClassCastException.
        final JsonPrimitive prim = (JsonPrimitive) jsonObject.get(CLASSNAME);
        final String className = prim.getAsString();

        final Class klass = getObjectClass(className);
        final Class<?> expectedClass = TypeToken.get(typeOfT).getRawType();
        // Rejects any named class outside the declared type, so a class name that does not
        // implement Command fails when Command is expected.
        if (!expectedClass.isAssignableFrom(klass)) {
            throw new JsonParseException("Unexpected type " + className + " for " + expectedClass.getName());
        }
        // Deserializes DATA as the concrete class named in CLASSNAME, not as the declared type.
        return context.deserialize(jsonObject.get(DATA), klass);
    }

    @Override
    public JsonElement serialize(final Object src, final Type typeOfSrc, final JsonSerializationContext context) {
        final JsonObject retValue = new JsonObject();
        final String className = src.getClass().getName();
        retValue.addProperty(CLASSNAME, className);
        final JsonElement elem = context.serialize(src);
        retValue.add(DATA, elem);
        return retValue;
    }

    private Class getObjectClass(String className) {
        try {
            // Loads the class without initializing it, through this adapter's own class loader; a
            // missing class becomes a JsonParseException carrying the original message.
            return Class.forName(className, false, GsonCommandAdapter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

}
