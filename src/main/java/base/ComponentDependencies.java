package base;

/**
 * Hands a feature component what it needs from the application. The object is fetched through
 * get() when the component is built, so the application graph may finish after this holder is made.
 */
public interface ComponentDependencies<T> {
    T get();
}
