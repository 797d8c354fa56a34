/*
 * Pairs a refresh trigger with optional model data as the value emitted on the refresh flow.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.models

import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshTrigger

data class AppRefreshPayload(
    val type: AppRefreshTrigger,
    val data: AppRefreshModel? = null
) {
    override fun toString(): String {
        return "AppRefreshPayload(type=$type, data=$data)"
    }
}
