package json;

import java.lang.reflect.Type;

/**
 * Holds the Type read once from the token at construction.
 */
public class ResolvedType {
    private final Type type;

    public ResolvedType(hm.a_2 typeToken) {
        this.type = typeToken.d();
    }

    public Type getType() {
        return type;
    }
}
