/*
 * Click listener whose behavior is fixed by eventType at construction. DEFAULT_STATE (0) forwards
 * the item's click action to the interaction. Any other value sets isExpanded to true, refreshes
 * the view's expanded state, then reports the change with true.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.view.View

class CrystalSnippetType5ClickListener(
    val view: CrystalSnippetType5View,
    val eventType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (eventType) {
            DEFAULT_STATE -> {
                view.interaction?.onActionClick(view.data?.clickAction)
                return
            }

            else -> {
                view.data?.isExpanded = true
                view.refreshExpandedState()
                view.interaction?.onExpandChanged(view.data, true)
                return
            }
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }
}
