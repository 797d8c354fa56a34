/*
 * Serves as one click listener for two different views, chosen by the constructor that built it.
 * The first is an address item's options button, which opens an edit/delete popup menu. The second
 * is an action bar item, which toggles a bookmark and may record a notification badge. Both
 * constructors fill the same six untyped fields, and onClick casts them back according to kind, so
 * each field's meaning depends on the constructor used.
 */
package com.library.zomato.ordering.location.search.recyclerview

import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel
import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable
import com.library.zomato.ordering.views.actionBar.ActionBarItemData
import com.library.zomato.ordering.views.actionBar.ActionBarViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.snippets.IconSnippetViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import unnamed.ComposeUtils

class ActionClickListener : View.OnClickListener {

    // 0: address options menu of a location item, 1: action bar item
    private val kind: Int
    private val anchor: View
    private val target: Any
    private val owner: Any
    /**
     * For kind 0 this is isAddress, passed on to AddressMenuListener to pick the delete prompt;
     * for kind 1 it gates the badge handling and is passed to the snippet's bind.
     */
    private val showBadge: Boolean
    private val callback: Any

    constructor(
        binding: LocationItemLocationBinding, viewModel: LocationItemViewModel, parent: RecyclerView,
        isAddress: Boolean, adapter: LocationSearchAdapter
    ) {
        kind = 0
        anchor = parent
        target = binding
        owner = viewModel
        showBadge = isAddress
        callback  = adapter
    }


    constructor(
        binding: ActionBarItemData, holder: ActionBarViewHolder, layout: Boolean,
        itemView: ZTextView, viewHolder: IconSnippetViewHolder
    ) {
        kind = 1
        anchor = itemView
        target = binding
        owner = holder
        showBadge = layout
        callback = viewHolder
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding = target as LocationItemLocationBinding
                val viewModel = owner as LocationItemViewModel
                val parent = anchor as ViewGroup
                val adapter = callback as LocationSearchAdapter
                val context = binding.root.context
                // The menu is anchored to the clicked view, not the item root, and its item clicks
                // go to an AddressMenuListener that shares this item's view model and adapter.
                PopupMenu(context, v, Gravity.END).apply {
                    inflate(R.menu.account_page_address_options)
                    setOnMenuItemClickListener(
                        AddressMenuListener(
                            viewModel, parent, showBadge, adapter
                        )
                    )
                }.show()
            }
            else -> {
                val item = target as ActionBarItemData
                val holder = owner as ActionBarViewHolder
                val view = anchor as ZTextView
                val snippet = callback as IconSnippetViewHolder
                // Only the ACTION_ADD_BOOKMARK action toggles state here; for any other action
                // type, or a missing click action, the elvis branch just forwards the click to the
                // holder's listener.
                item.clickAction?.actionType?.takeIf { it == "ACTION_ADD_BOOKMARK" }?.run {
                    // Action data that is missing or is not BookmarkClickActionData counts as not
                    // bookmarked, so a first tap turns false into true and shows the Bookmarked
                    // label.
                    val current = item.clickAction?.actionData?.run { (this as? BookmarkClickActionData)?.status } ?: false
                    item.clickAction?.actionData?.run { (this as? BookmarkClickActionData)?.status = current.not() }
                    // current is the state before the flip: true means the item was bookmarked and
                    // now shows the prompt to bookmark again.
                    if (current) {
                        item.icon?.code = "e81d"
                        bindTextDataWithDefaults(
                            view, ZTextData.create(
                                22, TextData(ResourceHelper.getString(R.string.bookmark_restaurant_page)),
                                colorRes = R.color.sushi_grey_900
                            )
                        )
                    } else {
                        item.icon?.code = "e953"
                        bindTextDataWithDefaults(
                            view, ZTextData.create(
                                22, TextData(ResourceHelper.getString(R.string.Bookmarked)),
                                colorRes = R.color.sushi_grey_900
                            )
                        )
                    }
                    // The new icon code reaches the snippet before the listener hears of the
                    // click.
                    snippet.bind(item.icon, showBadge)
                    holder.listener?.onActionItemClicked(item)
                } ?: holder.listener?.onActionItemClicked(item)
                if (showBadge) {
                    // Handler() binds to the calling thread's looper, here the thread that
                    // delivers clicks, and runs the snippet update 600 ms later.
                    Handler().postDelayed(DispatchRunnable(snippet, 6), 600)
                    val notificationBadge = item.notificationBadge
                    // Remember the badge version that has been shown
                    if (notificationBadge != null) {
                        SharedPrefs.putString(
                            ComposeUtils.concat("_NOTIFICATION_BADGE_VERSION", notificationBadge.key),
                            notificationBadge.version
                        )
                    }
                }
            }
        }
    }
}
