/*
 * Routes a compound button's checked change to one of three handlers, chosen by the integer type,
 * and casts the untyped data and owner to the pair that handler expects. Type 0 marks a private
 * bookmark collection as selected and notifies its view holder's listener. Type 1 handles a search
 * toggle, either resolving its deeplink action or storing a gold mode flag. Every other type
 * updates a ZCheckBox3Data and forwards the change to the CheckBox3View's interaction. Each branch
 * casts without checking, so the listener must be built with matching data and owner, or toggling
 * the box throws.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.molecules.CheckBox3View
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.Serializable

/**
 * Shared checked-change listener; [type] selects how [data] and [owner] are interpreted.
 */
class MixedCheckedChangeListener(val data: Serializable?, val owner: Any?, val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                (data as BookmarkCollectionPrivateSnippetData).let { item ->
                    val holder = owner as PrivateCollectionViewHolder
                    // Writes the new state into the snippet first, so the listener receives data
                    // that already reflects the toggle.
                    item.isSelected = isChecked
                    holder.listener?.onPrivateCollectionSelected(item)
                }
            }
            1 -> {
                (data as ToggleData?).let { item ->
                    (owner as SearchV14Fragment).let { holder ->
                        if (item?.clickAction?.actionData is DeeplinkActionData && isChecked) {
                            // Resolves the action against the fragment's activity only when the
                            // toggle is switched on and its action carries deeplink data.
                            // Unchecking such a toggle falls through to the action type check
                            // below.
                            item?.clickAction?.resolveActionItemWithDefaults(holder.activity)
                        } else if (item?.clickAction?.actionType == "refresh_gold_toggle_sub_tabs") {
                            // Stores the checked state under gold_mode_status for both true and
                            // false, so switching off persists as well.
                            SharedPrefs.putBoolean("gold_mode_status", isChecked)
                        }
                    }
                }
            }
            else -> {
                (data as ZCheckBox3Data).let { item ->
                    val holder = owner as CheckBox3View
                    item.isChecked = isChecked
                    // Forwards only when a real button view is passed; a direct call with a null
                    // view updates the data silently.
                    if (buttonView != null) {
                        holder.interaction?.onCheckedChanged(holder.position, item.groupID, isChecked, item)
                    }
                }
            }
        }
    }
}
