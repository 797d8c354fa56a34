/*
 * Builds a row of tappable action items from ActionItemsBarData inside a reused view holder. Each
 * bind clears the holder's container, applies the container's optional padding and margins, then
 * inflates one child view per action item. Each child gets its text, an icon with a new-badge
 * flag, a click listener, equal-weight layout params, a rounded white background, padding and a
 * ripple. Bookmark actions are special-cased: their icon and label follow the bookmark status. The
 * holder supplies the container, icon size, default spacing and separator.
 */
package com.library.zomato.ordering.views.actionBar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.location.search.recyclerview.ActionClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.snippets.IconSnippetViewHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Renderer registered for ActionItemsBarData; the click listener passed in is handed to every view
 * holder it creates.
 */
class ActionItemsBarRenderer(val listener: ActionBarViewHolder.ActionBarItemClickListener) :
    ScalableViewRenderer<ActionItemsBarData, ActionBarViewHolder>(ActionItemsBarData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ActionBarViewHolder {
        // Inflating against the parent gives the root correct layout params, while attachToRoot
        // false leaves attaching to the list.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_drawer_actions, parent, false)
        return ActionBarViewHolder(view, listener)
    }

    override fun bindView(
        data: ActionItemsBarData,
        holder: ActionBarViewHolder?
    ) {
        // The base renderer's bind runs first; the rest of this method only touches the holder's
        // own views.
        super.bindView(data, holder)
        holder?.let {
            // Holders are reused, so old item views are removed; without this each rebind would
            // append a second set of items.
            holder.actionsContainer.removeAllViews()
            // Container padding and margins change only when the data carries a layout config.
            data.layoutConfigData?.let { layoutConfigData ->
                with(holder.actionsContainer) {
                    setPadding(
                        getDimenPixels(layoutConfigData.paddingStart, holder.itemView.context),
                        getDimenPixels(layoutConfigData.paddingTop, holder.itemView.context),
                        getDimenPixels(layoutConfigData.paddingEnd, holder.itemView.context),
                        getDimenPixels(layoutConfigData.paddingBottom, holder.itemView.context)
                    )
                }

                holder.actionsContainer.setMarginsFromDimens(
                    layoutConfigData.marginStart,
                    layoutConfigData.marginTop,
                    layoutConfigData.marginEnd,
                    layoutConfigData.marginBottom
                )
            }

            // Children are inflated with a null parent because addView later attaches them with
            // explicit LayoutParams.
            data.actionItemsData?.forEachIndexed { _, actionItem ->
                val itemView =
                    View.inflate(holder.itemView.context, R.layout.layout_drawer_action_item, null)
                val iconView = itemView.findViewById<View>(R.id.action_icon)
                val textView = itemView.findViewById<ZTextView>(R.id.action_text)
                val iconHolder = IconSnippetViewHolder(iconView)

                val iconViewFont = iconView.findViewById<ZIconFontTextView?>(R.id.icon_font)
                // Icon font size comes from the holder; clearing the background lets the item's
                // rounded background show through.
                iconViewFont?.setTextSize(holder.iconSize.toFloat())
                iconViewFont?.background = null
                val notificationData = actionItem.notificationBadge
                // The badge counts as new while its version differs from the stored one
                val isNewBadge = (notificationData?.let { badge ->
                    badge.takeIf { !it.version.isNullOrBlank() }?.key?.let {
                        notificationData.version != SharedPrefs.getString(
                            "_NOTIFICATION_BADGE_VERSION$it",
                            ""
                        )
                    }
                }) ?: false
                // Only actions whose click data is BookmarkClickActionData take the bookmark path.
                // All other items use their own title and content description.
                val bookmarkData = (actionItem.clickAction?.actionData as? BookmarkClickActionData)
                if (bookmarkData != null) {
                    // A null status is treated as not bookmarked.
                    val isBookmarked = bookmarkData.status ?: false
                    val icon = actionItem.icon
                    if (isBookmarked) {
                        // The icon code is written into the item's own icon object, so the change
                        // remains on the data after binding.
                        icon?._code = "e953"
                        bindTextDataWithDefaults(
                            textView,
                            ZTextData.create(
                                22,
                                TextData(ResourceHelper.getString(R.string.Bookmarked)),
                                color = R.color.sushi_grey_900
                            )
                        )
                    } else {
                        icon?._code = "e81d"
                        bindTextDataWithDefaults(
                            textView,
                            ZTextData.create(
                                22,
                                TextData(ResourceHelper.getString(R.string.bookmark_restaurant_page)),
                                color = R.color.sushi_grey_900
                            )
                        )
                    }
                    // The icon binds only after its code is set, so the shown glyph matches the
                    // status.
                    iconHolder.bind(icon, isNewBadge)
                } else {
                    bindTextDataWithDefaults(
                        textView,
                        ZTextData.create(
                            22,
                            actionItem.title,
                            color = R.color.sushi_grey_900
                        )
                    )
                    itemView.contentDescription = actionItem.contentDescription?.accessibilityTextToRead
                    iconHolder.bind(actionItem.icon, isNewBadge)
                }

                // The listener receives the item, the holder, the badge flag and the text and icon
                // views bound above.
                itemView.setOnClickListener(
                    ActionClickListener(
                        actionItem,
                        holder,
                        isNewBadge,
                        textView,
                        iconHolder
                    )
                )

                // Width 0 with weight 1 makes each child take an equal share of the container's
                // width. Example: three items in a 300px row get about 100px each, less their
                // margins.
                val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                // Per-item margins in dimens win; without a config, each side falls back to the
                // holder's default spacing in pixels.
                actionItem.layoutConfigData?.let {
                    params.setMargins(
                        getDimenPixels(it.marginStart, holder.itemView.context),
                        getDimenPixels(it.marginTop, holder.itemView.context),
                        getDimenPixels(it.marginEnd, holder.itemView.context),
                        getDimenPixels(it.marginBottom, holder.itemView.context)
                    )
                } ?: params.setMargins(
                    holder.defaultSpacing,
                    holder.defaultSpacing,
                    holder.defaultSpacing,
                    holder.defaultSpacing
                )

                // Corner radii fall back to the default spacing when the data gives none.
                val topRadius = data.topRadius ?: holder.defaultSpacing.toFloat()
                val bottomRadius = data.bottomRadius ?: holder.defaultSpacing.toFloat()

                // The array holds x/y radius pairs: the first four values use the top radius and
                // the last four use the bottom radius.
                setRoundedBackground(
                    ContextCompat.getColor(holder.itemView.context, R.color.sushi_white),
                    itemView,
                    floatArrayOf(
                        topRadius, topRadius,
                        topRadius, topRadius,
                        bottomRadius, bottomRadius,
                        bottomRadius, bottomRadius
                    )
                )

                // Item padding follows the same rule as the margins: the item's config if present,
                // otherwise default spacing on all sides.
                actionItem.layoutConfigData?.let {
                    itemView.setPadding(
                        getDimenPixels(it.paddingStart, holder.itemView.context),
                        getDimenPixels(it.paddingTop, holder.itemView.context),
                        getDimenPixels(it.paddingEnd, holder.itemView.context),
                        getDimenPixels(it.paddingBottom, holder.itemView.context)
                    )
                } ?: itemView.setPadding(
                    holder.defaultSpacing,
                    holder.defaultSpacing,
                    holder.defaultSpacing,
                    holder.defaultSpacing
                )

                holder.actionsContainer?.addView(itemView, params)
                ViewStyleUtils.setDefaultRippleBackground(itemView, R.color.sushi_grey_100, 4)
            }

            // A null shouldShowSeparator hides the separator, just as false does.
            holder.separator.visibility = if (data.shouldShowSeparator == true) View.VISIBLE else View.GONE
        }
    }
}
