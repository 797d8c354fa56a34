/*
 * Adapts a lambda into a LiveData Observer, passing every emitted value, null included, straight
 * through.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import androidx.lifecycle.Observer

class FunctionObserver(val function: (data: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function.invoke(data)
    }

}
