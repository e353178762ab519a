/*
 * Thin wrapper that sends reads and writes to the Gson it is given. fromJsonType takes a reflected
 * Type for generic targets, such as the one ResolvedType holds.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverter {
    private final Gson gson;
    private final Gson secondaryGson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
        // newBuilder copies the given Gson's settings and adds serializeNulls. The original gson
        // is not changed.
        this.secondaryGson = gson.newBuilder().serializeNulls().create();
    }

    public Object fromJson(String json, Class classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public Object fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {
        // Serialises with the injected gson, not with secondaryGson.
        return gson.toJson(src);
    }
}
