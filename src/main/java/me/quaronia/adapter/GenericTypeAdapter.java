/*
 * A Gson TypeAdapter that unpacks JSON stored inside string fields. On read, each top-level string
 * value that parses as JSON is swapped for the parsed element before the object is mapped to
 * clazz. Writing is plain Gson output. jsonToModel builds a Gson with this adapter registered for
 * the target class and for Click.
 */
package me.quaronia.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import me.quaronia.model.Click;

public class GenericTypeAdapter<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final Class<T> clazz;

    public GenericTypeAdapter(Gson gson, Class<T> clazz) {
        this.gson = gson;
        this.clazz = clazz;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Uses the plain Gson given to the constructor, so writing never re-enters this adapter.
        gson.toJson(gson.toJsonTree(value), out);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // The input must be a JSON object at this point; the pass below rewrites only its
        // top-level entries.
        JsonObject jsonObject = gson.fromJson(in, JsonObject.class);
        T t = gson.fromJson(jsonObject, clazz);

        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            // Only string primitives are tried. For example, a field "click":
            // "{\"event\":\"dialog\"}" becomes the nested object {"event":"dialog"}.
            if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isString()) {
                try {
                    JsonElement innerJsonObject = gson.fromJson(
                            entry.getValue().getAsString(), JsonElement.class);
                    if (innerJsonObject != null) {
                        jsonObject.add(entry.getKey(), innerJsonObject);
                    }
                } catch (Exception e) {
                    // if the value is not valid JSON, skip it
                }
            }
        }

        t = gson.fromJson(jsonObject, clazz);

        return t;
    }

    public static <T> T jsonToModel(String json, Class<T> clazz, Type type){
        // The inner Gson instances are plain, so values nested inside a clazz object are not
        // unpacked again. type may differ from clazz, such as a list type whose elements are
        // clazz.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(clazz,
                        new GenericTypeAdapter<>(new Gson(), clazz))
                .registerTypeAdapter(Click.class,
                        new GenericTypeAdapter<>(new Gson(), Click.class))
                .create();

        T t = gson.fromJson(json, type);

        return t;
    }
}
