package config

import app.config.EnvironmentFlags

/**
 * The environment the build talks to. Only outside production may the API address be edited in
 * the developer settings.
 */
enum class AppEnvironment(private val apiEditable: Boolean) {
    PRODUCTION(false),
    DEVELOPMENT(true);

    fun isApiEditable(): Boolean = apiEditable

    companion object {
        @JvmStatic
        fun current(): AppEnvironment =
            if (EnvironmentFlags.instance.isNonProduction) DEVELOPMENT else PRODUCTION
    }
}
