/*
 * Lets an object be handed the UniversalAdapter it works with.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface AdapterAware {
    fun setAdapter(adapter: UniversalAdapter)
}
