/*
 * Adapts a lambda to a LiveData Observer by passing each changed value to it.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import androidx.lifecycle.Observer

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
