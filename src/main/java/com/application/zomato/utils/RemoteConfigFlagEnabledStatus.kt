/*
 * Names three enabled states, each carrying the lowercase string held in enabledStatus.
 */
package com.application.zomato.utils

enum class RemoteConfigFlagEnabledStatus(val enabledStatus: String) {
    ALL("all"),
    INTERNAL("internal"),
    NONE("none")
}
