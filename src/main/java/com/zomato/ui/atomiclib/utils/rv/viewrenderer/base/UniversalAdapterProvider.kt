package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Implemented by anything that can hand out its UniversalAdapter.
 */
interface UniversalAdapterProvider {
    fun getAdapter(): UniversalAdapter

    /** The same adapter under the name list screens ask for. */
    fun getUniversalAdapter(): UniversalAdapter = getAdapter()
}
