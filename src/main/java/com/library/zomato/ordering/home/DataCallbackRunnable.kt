/*
 * When run, gives the callback the fragment's adapter as it is at that moment, not at
 * construction.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.interfaces.AdapterAware

class DataCallbackRunnable(val callback: AdapterAware, val fragment: HomeListFragment) :
    Runnable {
    override fun run() {
        callback.setAdapter(fragment.adapter)
    }
}
