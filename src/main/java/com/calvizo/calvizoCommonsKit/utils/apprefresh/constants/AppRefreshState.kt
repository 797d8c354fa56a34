/*
 * Marks a refresh model as still loading or as triggered.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.constants

enum class AppRefreshState {
    LOADING, TRIGGERED
}
