/*
 * Renders a vertical card with a header (optional image, title and subtitle), a list of child card
 * views with one shown per item, and an optional bottom button. The child views are found once in
 * init, and setData binds everything on each call. setData logs impressions only for data not yet
 * flagged as tracked, then grows or hides the pool of child cards so that exactly items.size of
 * them are visible and bound in order. Item and bottom-button clicks log a click and are then
 * passed to the optional Interaction, while header clicks go to a SnippetClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.lib.atom.ContainerClickListener
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2

class V2ImageTextSnippetType47View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType47> {
    /**
     * Child views are assigned once in init from the inflated layout and are reused on every
     * setData call.
     */
    private val bottomButton: ZButton
    private val bottomButtonContainer: FrameLayout
    private val resCardsContainer: LinearLayout
    private val topContainer: FrameLayout
    private val topContainerHeader: LinearLayout
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val topImage: ZRoundedImageView

    /**
     * Holds the last non-null data given to setData, because a null call returns before assigning
     * it; the bottom button's click handler reads it when the click happens.
     */
    var snippetData: V2ImageTextSnippetDataType47? = null

    init {
        // With this view passed as the parent, the layout is attached here, so the lookups below
        // search the attached hierarchy.
        val root = inflate(context, R.layout.layout_v2_image_text_snippet_type_47, this)
        bottomButton = root.findViewById(R.id.bottom_button)
        bottomButtonContainer = root.findViewById(R.id.bottom_button_container)
        resCardsContainer = root.findViewById(R.id.res_cards_container)
        topContainer = root.findViewById(R.id.top_container)
        topContainerHeader = root.findViewById(R.id.top_container_header)
        subtitleView = root.findViewById(R.id.top_container_subtitle)
        titleView = root.findViewById(R.id.top_container_title)
        topImage = root.findViewById(R.id.top_image)
        orientation = VERTICAL
        setOutlineWithRadius(getDimenPixels(R.dimen.sushi_spacing_extra, context), 0, root)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        elevation = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
        background = ContextCompat.getDrawable(context, R.color.sushi_white)
    }

    /**
     * Null data returns at once, so the views keep whatever was bound before.
     */
    override fun setData(data: V2ImageTextSnippetDataType47?) {
        data ?: return
        snippetData = data

        // Media is loaded only when its type is exactly "image"; a missing container, missing
        // media or any other type hides the top image.
        data.topContainer?.media?.takeIf { it.type == "image" }?.let {
            topImage.loadImageAndToggleVisibilityDefault(it.mediaData as? ImageData, null)
        } ?: run { topImage.visibility = View.GONE }
        setOutlineWithRadius(getDimenPixels(R.dimen.sushi_spacing_base, context), 0, topContainerHeader)
        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                21, snippetData?.topContainer?.titleData, colorResId = R.color.sushi_grey_500
            )
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(
                46, snippetData?.topContainer?.subtitleData, colorResId = R.color.sushi_black
            )
        )
        // The isTracked flag makes each impression log at most once per data object, even when the
        // same data is bound again to a recycled view.
        snippetData?.topContainer?.takeIf { !it.disableImpressionTracking() && !it.isTracked }?.let {
            com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackImpression(it)
            it.isTracked = true
        }
        // If the snippet disables impression tracking, no item is logged, whatever each item's own
        // setting is; otherwise each untracked item is logged once and then flagged.
        snippetData?.takeIf { !it.disableImpressionTracking() }?.items?.forEach {
            if (it.isTracked.not()) {
                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackImpression(it)
                it.isTracked = true
            }
        }
        topContainer.setOnClickListener(SnippetClickListener(this, 19))
        // Null items count as zero. For example, with 3 items and 5 existing children,
        // viewsRequired is -2: nothing is added, and the last two children are hidden below. With
        // 5 items and 2 children, 3 cards are added.
        val visibleResCards = snippetData?.items?.size ?: 0
        val viewsRequired = visibleResCards - resCardsContainer.childCount
        // Add card views for the items that have no child view yet
        repeat(viewsRequired) {
            resCardsContainer.addView(
                ZV2ImageTextSnippetType2(context).apply {
                    layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // New cards start hidden, and the binding loop below shows only the ones that
                    // receive data.
                    visibility = View.GONE
                }
            )
        }
        // Read after any additions, so the indexes below count back from the real last child.
        val childCount = resCardsContainer.childCount
        // Hide the surplus card views at the end of the container
        if (viewsRequired < 0) {
            (1..(-1 * viewsRequired)).forEach {
                // With viewsRequired -2 and 5 children, this hides the children at indexes 4 and
                // 3. Surplus cards are hidden, not removed, so a later call with more items can
                // reuse them.
                resCardsContainer.getChildAt(childCount - it)?.visibility = View.GONE
            }
        }
        // Children are paired with items by index, so child i always shows item i.
        repeat(visibleResCards) {
            (resCardsContainer.getChildAt(it) as? ZV2ImageTextSnippetType2)?.apply {
                visibility = View.VISIBLE
                val resCardData = snippetData?.items?.let { items -> getItemAt(it, items) }?.apply {
                    // This sets a flag on the item data itself: every card except the last gets a
                    // separator, so with 3 items, indexes 0 and 1 show one and index 2 does not.
                    shouldShowSeparator = it != visibleResCards - 1
                }
                setData(resCardData)
                // The click is tracked with the same item object that was bound, and that object
                // is then passed to the interaction.
                setOnClickListener {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(resCardData)
                    this@V2ImageTextSnippetType47View.interaction?.onZV2ImageTextSnippetType47ResCardClick(resCardData)
                }
            }
        }

        // The button is shown and wired only when data supplies one; otherwise it is hidden, and
        // the container's click listener is not set in this call.
        snippetData?.bottomButton?.let {
            bottomButton.apply {
                visibility = View.VISIBLE
                compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                setButtonData(it)
                setPadding(
                    0,
                    getDimenPixels(R.dimen.sushi_spacing_macro, this@V2ImageTextSnippetType47View.context),
                    0,
                    getDimenPixels(R.dimen.size14, this@V2ImageTextSnippetType47View.context)
                )
                val bottomButtonData = it
                setOnClickListener {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(bottomButtonData)
                    // The button is tracked, but the interaction receives the view's snippetData as
                    // read at click time.
                    this@V2ImageTextSnippetType47View.interaction?.onZV2ImageTextSnippetType47BottomButtonClick(
                        this@V2ImageTextSnippetType47View.snippetData
                    )
                }
            }
            bottomButtonContainer.setOnClickListener(ContainerClickListener(this, 25))
        } ?: run { bottomButton.visibility = View.GONE }
    }

    /**
     * Receives this view's clicks; the item and bottom-button callbacks are called from listeners
     * set in setData.
     */
    interface Interaction {
        fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
        fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
        fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    }

    companion object {
    }

}
