/*
 * A view target whose shown image can also be removed through clear.
 */
package app.imageloading;

public interface ClearableTarget extends ViewTarget {

    void clear();

}
