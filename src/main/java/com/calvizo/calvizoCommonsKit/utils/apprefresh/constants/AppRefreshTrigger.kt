/*
 * Lists the four events that can trigger an app refresh.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.constants

enum class AppRefreshTrigger {
    LOCATION_CHANGE,
    ACCESS_TOKEN_REFRESH,
    LOGOUT,
    EXPRESS_ETA_UPDATED
}
