package app.di;

/**
 * A set of screens (with their view models and presenters) that registers its injectors with the application
 * component; see DaggerAppComponent.SCREEN_GROUPS.
 */
interface ScreenGroup {
    void register(DaggerAppComponent component);
}
