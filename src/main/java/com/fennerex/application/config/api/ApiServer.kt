/*
 * Names each backend environment with its base API address; every address ends in a slash.
 */
package com.fennerex.application.config.api

enum class ApiServer(val api: String) {
    DEV("https://api-test.fiscal-cloud.example/api/v1/"),
    PROD("https://api.fiscal-cloud.example/api/v1/"),
    TERMINAL_PROD("https://pos.fiscal-pos.example/api/v1/");
}
