/*
 * Applies toggle emissions to the fragment. In case 0, toggle data is passed on only when it has a
 * click action; otherwise the toggle is updated with null. Any other id hands the value on as a
 * Resource.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.commons.network.Resource

class SearchV14ToggleObserver(private val fragment: SearchV14Fragment, private val caseId: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                val toggleData = t as ToggleData?
                if (toggleData?.clickAction != null) {
                    fragment.updateToggle(toggleData)
                } else {
                    fragment.updateToggle(null)
                }
            }
            else -> {
                fragment.handleResource(t as Resource<*>)
            }
        }
    }
}
