/*
 * Open base for refresh data; state defaults to null.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.models

import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState

open class AppRefreshModel(open val state: AppRefreshState? = null)
