/*
 * Holds the views of a menu item customisation header: restaurant title and rating, dish details
 * and tags, share and bookmark controls, and an expandable block of extra info views. The holder
 * looks up its child views once, in the constructor. bindAdditionalInfo copies the caller-filled
 * additionalInfoViews list into additionalInfoContainer, according to the expanded flag in
 * MenuCustomisationHeaderData. bindAdditionalInfoButton reads the same flag to pick the toggle
 * button's end icon and tint. User actions leave through the HeaderInteraction given at
 * construction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.ZImageTagView

class MenuCustomisationHeaderViewHolder(
    itemView: View,
    val interaction: HeaderInteraction
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val headerLayout: LinearLayout = itemView.findViewById(R.id.layout_res_header)

    init {
        val separator: ZSeparator = itemView.findViewById(R.id.seperator)
    }

    val resTitle: ZTextView = itemView.findViewById(R.id.res_title)
    val resRating: RatingSnippetItem = itemView.findViewById(R.id.res_rating)
    val timerTag: ZImageTagView = itemView.findViewById(R.id.timerTag)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle: ZTruncatedTextView = itemView.findViewById(R.id.subtitle1)
    val vegNonVegIcon: ZImageTagView = itemView.findViewById(R.id.veg_non_veg_icon)
    val dietaryTag: ZTag = itemView.findViewById(R.id.dietary_tag)
    val dishTag: ZTag = itemView.findViewById(R.id.dish_tag)
    val dishRating: RatingSnippetItem = itemView.findViewById(R.id.dish_rating)
    val shareButton: ZIconFontTextView = itemView.findViewById(R.id.share_button)
    val shareContainer: FrameLayout = itemView.findViewById(R.id.share_container)
    val shareProgress: ProgressBar = itemView.findViewById(R.id.share_progress)
    val bookmarkIcon: ZIconWithLottie = itemView.findViewById(R.id.bookmark_icon)
    val secondaryInfoTagView: ZImageTagView = itemView.findViewById(R.id.secondary_info_tag_view)
    val additionalInfoContainer = itemView.findViewById<LinearLayout>(R.id.additional_info_container)
    /**
     * Starts empty; while it stays null or empty, bindAdditionalInfo clears and hides the whole
     * container.
     */
    val additionalInfoViews = ArrayList<View>()
    var flexboxLayout: FlexboxLayout? = null

    /**
     * Both the icon code and the tint come from the icon that matches isAdditionalDataExpanded:
     * collapsedIcon when collapsed, expandedIcon when expanded. If additionalInfoData or that icon
     * is null, setEndText gets a null code. If the colour does not resolve, the tint falls back to
     * sushi_black.
     */
    fun bindAdditionalInfoButton(
        it:MenuCustomisationHeaderData,
        additionalInfoButton: ZButton
    ) {
        CompoundDrawableProvider.CompoundDrawableHelper.setEndText(
            additionalInfoButton,
            additionalInfoButton,
            if (!it.isAdditionalDataExpanded)
                it.additionalInfoData?.collapsedIcon?.code else it.additionalInfoData?.expandedIcon?.code
        )
        // Micro spacing separates the button text from its end icon.
        additionalInfoButton.compoundDrawablePadding =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        additionalInfoButton.setCompoundDrawableTintList(
            ColorStateList.valueOf(
                itemView.context.resolveColorData(
                    if (it.isAdditionalDataExpanded)
                        it.additionalInfoData?.expandedIcon?.color else it.additionalInfoData?.collapsedIcon?.color
                )
                    ?: ResourceHelper.getColor(R.color.sushi_black)
            )
        )
    }

    /**
     * Each call rebuilds the container from additionalInfoViews. With itemBacked false, every
     * child is removed before re-adding. With itemBacked true but no children yet, the else branch
     * runs and simply clears an already empty container.
     */
    fun bindAdditionalInfo(it: MenuCustomisationHeaderData, itemBacked: Boolean) {
        // In this branch even a first child that itemBacked would otherwise keep is removed, so
        // the container ends up empty and hidden.
        if(CommonExtensions.isNullOrEmpty(additionalInfoViews)) {
            additionalInfoContainer.removeAllViews()
            additionalInfoContainer.visibility = View.GONE
        } else {
            additionalInfoContainer.visibility = View.VISIBLE
            // Keep the first child and drop the rest
            if(itemBacked && additionalInfoContainer.childCount > 0)
                // With itemBacked and a first child present, removing childCount - 1 views from
                // index 1 leaves exactly one child.
                additionalInfoContainer.removeViews(1, additionalInfoContainer.childCount - 1)
            else
                additionalInfoContainer.removeAllViews()
            // When the block is collapsed and buttonData exists, the method stops after clearing,
            // so only the kept first child (if any) stays visible. Without buttonData, the views
            // are shown even while collapsed.
            if(!it.isAdditionalDataExpanded && it.additionalInfoData?.buttonData != null) return
            // Views are re-added in list order. Because the clearing step removed them from this
            // container first, they have no parent here when added again, and addView does not
            // reject them.
            additionalInfoViews.forEach { additionalInfoContainer.addView(it) }
        }
    }

    /**
     * Only onAdditionalDataToggled has a default body; an implementer must supply every other
     * callback.
     */
    interface HeaderInteraction {
        fun onShareClicked()
        fun onToggleAdditionalInfo(expanded: Boolean)
        /** The name the additional-data button's click (ClickDispatchListener) uses; same as onToggleAdditionalInfo. */
        fun onAdditionalDataToggled(expanded: Boolean) = onToggleAdditionalInfo(expanded)
        fun onItemPositionClicked(position: Int)
        fun onSocialButtonClicked(it: SocialButtonData?)
        /**
         * Same event as onSocialButtonClicked, but also carries the position of the tapped button.
         */
        fun onSocialButtonClickedAt(position: Int, it: SocialButtonData?)
        fun onSessionInactive()
    }
}
