/*
 * One LiveData observer class serves several MenuFragment streams, and kind chooses how the
 * emitted value is cast and handled. Kinds 0 and 3 ignore the value and call the fragment's
 * communicator. Kind 1 shows a dine dialog, and kind 2 swaps an adapter item by id. Any other kind
 * refreshes the page.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData

internal class MenuFragmentEventObserver2(val fragment: MenuFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val it = it as Void?
                fragment.communicator.onTabsReady()
            }

            1 -> {
                val data = it as AlertActionData?
                if (data != null) {
                    // The dialog appears only while the fragment is attached and its activity is
                    // neither finishing nor destroyed, so an event arriving after teardown does
                    // nothing.
                    fragment
                        .takeIf { fragment -> fragment.isAdded }
                        ?.activity
                        ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                        ?.let { activity ->
                            DineUtils.showDineDialog(activity, data, MenuDialogCallback)
                        }
                }
            }

            2 -> {
                // A null value (a menu without header data) replaces nothing.
                val it = it as UniversalRvData? ?: return
                val identifiable = it as? Identifiable
                // Only Identifiable data can be matched. The id comparison is case-sensitive, and
                // adapter items with null or empty ids never match. For example, data with id
                // "abc" replaces the first adapter item whose id is "abc". With no match or no
                // adapter, position is -1 and nothing changes.
                if (identifiable != null) {
                    // Replace the adapter item carrying the same non-empty id
                    val position = fragment.adapter?.items?.indexOfFirst { item ->
                        item is Identifiable && !item.id.isNullOrEmpty() && item.id.equals(identifiable.id, false)
                    } ?: -1
                    if (position != -1) {
                        fragment.adapter?.setItem(position, it)
                    }
                }
            }

            3 -> {
                val it = it as Void?
                fragment.communicator.setMenuBarVisible(true)
            }

            else -> {
                // The event's content is not read; any value triggers refreshPage(null).
                val event = it as EventMessage?
                fragment.menuViewModel?.refreshPage(null)
            }
        }
    }
}
