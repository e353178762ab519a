/*
 * Captures the reflected Type from a Gson TypeToken so a generic target can be handed to
 * fromJsonType.
 */
package json;

import java.lang.reflect.Type;

public class ResolvedType {
    private final Type type;

    public ResolvedType(com.google.gson.reflect.TypeToken typeToken) {
        this.type = typeToken.getType();
    }

    public Type getType() {
        return type;
    }
}
