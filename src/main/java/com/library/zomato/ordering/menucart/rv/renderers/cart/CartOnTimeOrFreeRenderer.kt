/*
 * Binds a cart row showing a title, subtitle, right label, an optional "know more" link, an icon,
 * a top tag and an optional bottom strip. createViewHolder inflates the layout and passes the
 * click listener to the holder. bindView stores the item on the holder and then sets each view
 * from it. item.type decides between checkbox mode and plain mode. The static or animated icon
 * also decides the row's padding. Taps on the link, the bottom button and the bottom strip go to
 * the holder's listener with the item's click actions.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.zimageloader.ZImageLoader

/**
 * The renderer passes its listener into every holder it creates; bindView itself reaches callbacks
 * only through the holder's own listener.
 */
class CartOnTimeOrFreeRenderer(val cartOnTimeOrFreeClickListener: CartOnTimeOrFreeViewHolder2.CartOnTimeOrFreeClickListener) :
    ScalableViewRenderer<CartOnTimeOrFreeData, CartOnTimeOrFreeViewHolder2>(CartOnTimeOrFreeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartOnTimeOrFreeViewHolder2 {
        // attachToRoot is false because RecyclerView attaches item views itself when it lays them
        // out.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_on_time_or_free_v2, parent, false)
        return CartOnTimeOrFreeViewHolder2(view, cartOnTimeOrFreeClickListener)
    }

    override fun bindView(
        item: CartOnTimeOrFreeData,
        holder: CartOnTimeOrFreeViewHolder2?
    ) {
        super.bindView(item, holder)
        holder?.run {
            // The item is stored on the holder before any view is set up.
            data = item
            itemView.apply {
                // A resolvable bgColor paints a solid colour. Otherwise the ripple drawable
                // replaces the background, so a recycled view never keeps an earlier row's colour.
                resolveColorData(context, item.bgColor)?.let {
                    setBackgroundColor(it)
                } ?: setBackground(ResourceHelper.getDrawable(R.drawable.universal_ripple_effect))
            }

            // Only the exact string "checkbox" turns on checkbox mode. Any other value, including
            // null, takes the plain branch, which hides both checkboxes.
            if (item.type == "checkbox") {
                val topMarginParams = title.layoutParams as? ConstraintLayout.LayoutParams
                topMarginParams?.marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                // The Lottie checkbox asset is played only when the item asks for animation and
                // listener.canRemoveItem() agrees. Otherwise bindCheckbox draws the static
                // checkbox state.
                if (item.shouldAnimateCheckbox && listener.canRemoveItem()) {
                    checkBox.visibility = View.GONE
                    animatedCheckBox.visibility = View.VISIBLE
                    animatedCheckBox.setAnimation("checkbox_lottie.json")
                    animatedCheckBox.playAnimation()
                } else {
                    bindCheckbox(item)
                }
            } else {
                val topMarginParams = title.layoutParams as? ConstraintLayout.LayoutParams
                // The title's start margin is reset to zero because a recycled holder may still
                // carry the checkbox-mode margin.
                topMarginParams?.marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                checkBox.visibility = View.GONE
                animatedCheckBox.visibility = View.GONE
                // Clearing both listeners stops a plain row from reacting to a tap handler left
                // over from a checkbox row.
                checkBox.setOnClickListener(null)
                itemView.setOnClickListener(null)
            }

            // With a top tag present, the title gets a macro top margin to leave room for the tag.
            // Without a tag, the margin is reset to zero.
            if (item.topTagData != null) {
                title.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_macro)
            } else {
                title.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_0)
            }
            // The title and subtitle go through the markdown binder and wrap up to 8 lines. The
            // right label below uses plain text binding.
            title.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
                34, item.title, colorResId = R.color.sushi_grey_900, maxLines = 8, gravity = 0))
            subtitle.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(
                22, item.subtitle, colorResId = R.color.sushi_grey_600, maxLines = 8, gravity = 0))
            rightLabel.bindTextDataWithDefaults(ZTextData.Companion.create(
                23, item.rightLabel, colorResId = R.color.sushi_red_400, maxLines = 8))
            // The link is hidden when knowMore is null or its text is null or empty. Otherwise it
            // shows with the resolved colour, falling back to sushi_red_500, and a tap forwards
            // its clickAction.
            item.knowMore.let { knowMoreData ->
                if (TextUtils.isEmpty(knowMoreData?.text)) {
                    knowMore.visibility = View.GONE
                } else {
                    knowMore.visibility = View.VISIBLE
                    knowMore.setLinkText(knowMoreData?.text)
                    knowMore.setLinkColor(resolveColorData(knowMore.context, knowMoreData?.color)
                        ?: ResourceHelper.getColor(R.color.sushi_red_500))
                    knowMore.setOnClickListener { listener.onActionClicked(knowMoreData?.clickAction) }
                }
            }

            // The result is true only for a non-empty animation URL. An empty or null URL falls
            // through to the static-image or no-image branch.
            val hasAnimation = item.image?.animationData?.url?.let { it.length > 0 } ?: false
            if (hasAnimation) {
                animatedImage.visibility = View.VISIBLE
                image.visibility = View.GONE
                iconContainer.visibility = View.VISIBLE

                var playedAlready = false
                // The animation plays only when playAnimation is set, currentState is 0 and
                // listener.canSelectItem() is true. currentState is then set to 1 on the item's
                // data, so rebinding the same item later shows the last frame instead of
                // replaying. The repeat count defaults to 2.
                if (item.playAnimation &&
                            (item.image?.animationData?.currentState == 0) &&
                            (listener.canSelectItem())) {
                    playedAlready = true
                    item.image?.animationData?.currentState = 1
                    animatedImage?.setRepeatCount(
                        item.image?.animationData?.repeatCount ?: 2)
                    animatedImage?.setAnimationFromUrl(item.image?.animationData?.url)
                    animatedImage?.playAnimation()
                }
                // Any animation still running from an earlier bind is cancelled before the view
                // jumps to the end.
                if (!playedAlready) {
                    if (animatedImage?.isAnimating == true) {
                        animatedImage.cancelAnimation()
                    }
                    // Show the last frame of the animation
                    animatedImage?.setProgress(1F)
                }

                // The start padding shrinks to sushi_spacing_mini when a right label exists, and
                // the other three sides stay at page-side spacing. Without a right label, all four
                // sides use page-side spacing.
                if (item.rightLabel != null) {
                    itemView.setPaddingRelative(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
                } else itemView.setPaddingRelative(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))

            } else if (item.image == null) {
                // Hiding the container removes both the static and the animated icon. Padding is
                // left as it was.
                iconContainer.visibility = View.GONE
            } else {
                animatedImage.visibility = View.GONE
                image.visibility = View.VISIBLE

                // The static-image branch mirrors the animated one, but uses sushi_spacing_micro
                // as the start padding when a right label is present.
                iconContainer.visibility = View.VISIBLE
                if (item.rightLabel != null) {
                    itemView.setPaddingRelative(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
                } else itemView.setPaddingRelative(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))

                // The image URL is loaded into the static image view, which is made visible above.
                ZImageLoader.loadUrlInto(item.image?.url, image)
            }

            // topTagData may be null here. sushi_red_500 is passed as the tag's colour argument.
            topTag.bindTagData(item.topTagData, R.color.sushi_red_500)

            // The bottom strip is shown only when bottomContainerData is non-null. Otherwise the
            // run block hides it.
            item.bottomContainerData?.let { bottomData ->
                bottomContainer.visibility = View.VISIBLE

                loadZImageAndToggleVisibility(
                    leftImage, ZImageData.create(bottomData.leftImage), null)
                rightTitle.bindTextDataWithDefaults(ZTextData.Companion.create(
                    12, textData = bottomData.title, colorResId = R.color.sushi_grey_900))

                ZButton.setButtonData(rightButton, bottomData.rightButton)
                // The right button gets a tap handler only when its clickAction is non-null.
                // Otherwise it is just marked not clickable.
                bottomData.rightButton?.clickAction?.let { clickAction ->
                    rightButton.setOnClickListener {
                        listener.onBottomRightButtonClicked(clickAction)
                    }
                } ?: rightButton.setClickable(false)

                // The whole bottom strip becomes tappable only with a clickAction. Otherwise its
                // listener is cleared, so a recycled strip does not fire an earlier action.
                bottomData.clickAction?.let { clickAction ->
                    bottomContainer.setOnClickListener {
                        listener.onBottomContainerClicked(clickAction)
                    }
                } ?: bottomContainer.setOnClickListener(null)

                // The strip colour falls back to sushi_red_050 when bgColor cannot be resolved.
                val backgroundColor =
                    resolveColorData(itemView.context, bottomData.bgColor)
                        ?: ResourceHelper.getColor(R.color.sushi_red_050)
                // The corner radius is the micro spacing read through LocationHelpers and
                // converted to float.
                ViewUtils.setCornerBackground(
                    LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_micro).toFloat(),
                    backgroundColor, bottomContainer)
            } ?: run {
                bottomContainer.visibility = View.GONE
            }
        }
    }
}
