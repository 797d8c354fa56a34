/*
 * Runnable that, when run, gives the search fragment's universal adapter, read at that moment, to
 * the given AdapterAware.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.AdapterAware

class DelayedCallbackRunnable(val adapterAware: AdapterAware, val target: SearchV14Fragment) : Runnable {
    override fun run() {
        adapterAware.setAdapter(target.universalAdapter)
    }
}
