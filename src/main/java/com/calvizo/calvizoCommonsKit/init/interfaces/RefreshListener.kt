/*
 * Declares one hook, refreshData, with no arguments or result, for implementers to define.
 */
package com.calvizo.calvizoCommonsKit.init.interfaces

interface RefreshListener {
    fun refreshData()
}
