/*
 * Interface exposing a UniversalAdapter property together with an init call that takes no
 * arguments.
 */
package com.calvizo.calvizoCommonsKit.base.rv.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface AdapterInitializer {
    val adapter: UniversalAdapter
    fun init()
}
