package config

import app.config.ServerConfig

/**
 * Where the API lives. The default points at the configured server; the "api_url" setting of
 * SettingsDataManager replaces it.
 */
class ApiConfig(val api: String) {

    companion object {
        @JvmStatic
        fun getDefault(): ApiConfig = ApiConfig(ServerConfig.instance.serverUrl)
    }
}
