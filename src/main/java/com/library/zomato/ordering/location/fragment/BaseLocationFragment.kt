/*
 * Abstract fragment base declaring location status, reload and error hooks; handleActionClick
 * returns false, reporting an action as unhandled unless overridden.
 */
package com.library.zomato.ordering.location.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseLocationFragment : Fragment() {

    open fun handleActionClick(data: ActionItemData?, fromUser: Boolean): Boolean = false

    abstract fun isLocationEnabled(): Boolean
    abstract fun reloadLocation()
    abstract fun showLocationError()
}
