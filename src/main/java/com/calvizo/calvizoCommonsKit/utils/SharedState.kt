/*
 * Process-wide mutable values with zero or null defaults, plus one BackgroundExecutor created when
 * the object first loads.
 */
package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.calvizoCommonsKit.base.executor.BackgroundExecutor

object SharedState {
    var sharedInt1: Int = 0
    var sharedInt2: Int = 0
    var sharedFloat1: Float = 0f
    var sharedFloat2: Float = 0f
    var sharedString: String? = null
    var executor: BackgroundExecutor =
        BackgroundExecutor()
}
