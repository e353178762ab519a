/*
 * Holds one int constant, which javac inlines wherever it is read.
 */
package app.res;

public abstract class ResourceIds {
    public final static int resourceId = 2131362050;
}
