/*
 * Callback interface with a single onEvent method that takes no arguments and returns nothing.
 */
package com.zomato.android.zcommons.baseinterface

interface BaseListener {
    fun onEvent()
}
