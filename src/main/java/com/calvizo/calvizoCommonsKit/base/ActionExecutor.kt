package com.calvizo.calvizoCommonsKit.base

import android.content.Context

/**
 * Interface for executing an action.
 */
interface ActionExecutor {
    /**
     * Executes the action represented by this `ActionExecutor`.
     *
     * @param context The Android `Context` in which the action should be executed.
     *                  This can be an `Activity`, `Service`, `Application`, etc.
     *
     * This method performs the specific operation defined by the implementation of this interface.
     */
    fun execute(context: Context)
}
