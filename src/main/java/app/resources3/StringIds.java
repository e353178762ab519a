package app.resources3;

/**
 * A static final int constant is inlined into callers when compiled, so callers must be rebuilt
 * after a change.
 */
public abstract class StringIds {
    public static final int primaryString = 2131886082;
}
