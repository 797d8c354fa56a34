/*
 * Renders a menu promo card. setData styles the card (radius, background, elevation, margins,
 * padding), then the tag row with its optional icon and subtitle, then the promo image. When the
 * promo's image container asks for animation, the first image is bound and a scale animation
 * starts through a WeakCallbackHolder. onAnimationFinished posts another playImageAnimation on the
 * main-thread handler after 1000 ms, and this cycle repeats until animationPlayedCurrentCount
 * reaches repeatCount. onHide clears pending posts, which stops the replay loop while the card is
 * hidden. Clicks and onShow send the most recently bound promoData to the listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.v2.getDimenPixelOffset
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.AnimationFinishCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.WeakCallbackHolder
import java.lang.ref.WeakReference

class PromoViewHolder2(
    itemView: View,
    val listener: PromoListener? = null,
    type: Int = 1
) : RecyclerView.ViewHolder(itemView), DataSetter<MenuPromoV2Data>, ActionListener,
    AnimationFinishCallback {

    interface PromoListener {
        fun onPromoClicked(promo: MenuPromoV2Data)
        fun onPromoViewed(promo: MenuPromoV2Data)
    }

    /**
     * Assigned in setData and read by the click handler, onShow and the animation code. It is null
     * before the first bind or after binding null, and then clicks and views report nothing.
     */
    internal var promoData: MenuPromoV2Data? = null

    private val tagText: ZTextView = itemView.findViewById(R.id.tagViewText)

    private val tagIcon: ZIconFontTextView = itemView.findViewById(R.id.tagViewIcon)

    private val containerView: ConstraintLayout = itemView.findViewById(R.id.containerView)

    private val containerCard: CardView = itemView.findViewById(R.id.containerFL)

    private val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)

    private val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)

    private val separatorView: View = itemView.findViewById(R.id.vertical_separator)

    /**
     * Used when the bound data gives no cardElevation or cardRadius.
     */
    private val defaultElevation: Int =
        itemView.getDimenPixelOffset(R.dimen.sushi_spacing_micro)
    private val defaultCornerRadius: Int =
        itemView.getDimenPixelOffset(R.dimen.sushi_spacing_macro)

    /**
     * Tied to the main looper, so delayed replays run on the UI thread. It is shared by
     * onAnimationFinished, which posts to it, and onHide, which clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The holder is passed to it only inside a WeakReference.
     */
    private var imageAnimator: WeakCallbackHolder? = null

    /**
     * Circle images get half of this as their corner radius; for example, if it resolves to 50 px,
     * the corners are 25 px.
     */
    private val imageCornerRadius: Float =
        itemView.resources.getDimension(R.dimen.size_25)

    init {
        // promoData is read when the click happens, not when the listener is set, so clicks always
        // report the latest bind.
        itemView.setOnClickListener {
            promoData?.let { listener?.onPromoClicked(it) }
        }
        imageAnimator = WeakCallbackHolder(WeakReference(this))
    }

    /**
     * Returns with no change when imageData or its url is null. Otherwise it picks the scale type
     * and corner radius by image shape, loads the image, and stores position as the container's
     * current animation position.
     */
    fun bindImage(imageData: ImageData?, position: Int) {
        imageData?.url ?: return
        when (imageData.type) {
            ImageType.CIRCLE -> {
                imageView?.scaleType = ImageView.ScaleType.CENTER
                imageView.cornerRadius = imageCornerRadius / 2
            }
            else -> {
                imageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageView.cornerRadius = 0F
            }
        }
        imageView.loadImageAndToggleVisibilityDefault(imageData, null)

        promoData
            ?.promo
            ?.imageContainer
            ?.animationCurrentImagePosition = position
    }

    fun playImageAnimation() {
        val imageContainer = promoData
            ?.promo
            ?.imageContainer
        imageContainer?.apply {
            // A null repeatCount counts as Int.MAX_VALUE, which in practice means no limit. With
            // repeatCount 2, plays happen at counts 0 and 1; at count 2 the image is only made
            // visible. The count is stored on the data, so it persists across rebinds of the same
            // promo.
            if (shouldAnimate == true &&
                animationPlayedCurrentCount < (repeatCount ?: Int.MAX_VALUE)
            ) {
                imageAnimator?.apply {
                    // The duration falls back to 1000 ms when animationDuration is null.
                    startScaleAnimation(imageView, animationDuration?.toLong() ?: 1000L)
                }
                animationPlayedCurrentCount++
            } else {
                imageView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onShow() {
        promoData?.let { listener?.onPromoViewed(it) }
    }

    override fun onHide() {
        // Clears only queued replays on this handler; it does not touch imageAnimator.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAnimationFinished() {
        handler.apply {
            // Clears earlier posts first, so at most one replay is waiting at any time.
            removeCallbacksAndMessages(null)
            postDelayed({
                playImageAnimation()
            }, 1000L)
        }
    }

    override fun setData(data: MenuPromoV2Data?) {
        // Uses the data's radius or defaultCornerRadius. The background is bgColor through
        // getColorWithTransparency, or white when bgColor is null.
        containerCard?.run {
            setSolidBackgroundWithRadius(
                data?.cardRadius ?: defaultCornerRadius,
                data?.bgColor?.let { itemView.context.getColorWithTransparency(it) }
                    ?: itemView.context.resources.getColor(R.color.sushi_white),
                this
            )
        }

        // The separator shows only when a separator colour is given and lastIndex is not true; a
        // null lastIndex counts as not last.
        separatorView?.visibility = if (data?.verticalSeparatorColor != null && data.lastIndex != true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // cardElevation is treated as a dimension resource id and converted to pixels here.
        containerCard?.cardElevation =
            (data?.cardElevation
                ?.let { itemView.getDimenPixelOffset(it.toInt()) } ?: defaultElevation).toFloat()

        // Must be assigned before the image code at the end of this method, which reads promoData
        // instead of data.
        promoData = data
        val tagData = data?.tagData

        itemView.setMarginsFromDimens(
            data?.layoutConfigData?.marginStart,
            data?.layoutConfigData?.marginTop,
            data?.layoutConfigData?.marginEnd,
            data?.layoutConfigData?.marginBottom
        )
        // Each padding side is a dimension resource id; a missing side uses dimen_0.
        itemView.setPadding(
            getDimenPixels((data?.layoutConfigData?.paddingStart ?: R.dimen.dimen_0), itemView.context),
            getDimenPixels((data?.layoutConfigData?.paddingTop ?: R.dimen.dimen_0), itemView.context),
            getDimenPixels((data?.layoutConfigData?.paddingEnd ?: R.dimen.dimen_0), itemView.context),
            getDimenPixels((data?.layoutConfigData?.paddingBottom ?: R.dimen.dimen_0), itemView.context)
        )

        tagText?.setTextColor(
            resolveColorData(itemView.context, tagData?.tagText?.color)
                ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_800)
        )
        tagText?.text = tagData?.tagText?.text
        tagText?.setTextViewType(32)

        // The icon is shown only for a non-empty icon code and is hidden otherwise. It takes the
        // tag text colour, or white when that colour does not resolve.
        tagData?.tagText?.prefixIcon?.code?.takeIf { it.isNotEmpty() }?.let {
            tagIcon?.apply {
                visibility = View.VISIBLE
                text = it
                setTextColor(
                    resolveColorData(itemView.context, tagData.tagText?.color)
                        ?: ContextCompat.getColor(itemView.context, R.color.sushi_white)
                )
            }
        } ?: run {
            tagIcon?.visibility = View.GONE
        }
        // At 400 dpi or below, the icon text size is replaced with dimen_11 in pixels. Above that,
        // the size is left as it is.
        if (itemView.context.resources.displayMetrics.densityDpi <= 400) {
            tagIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.dimen_11))
        }

        // These blocks change the data's gradientColorData in place, setting corner radius, stroke
        // width and stroke colour before it is drawn.
        tagData?.gradientColorData?.apply {
            cornerRadius = getDimenPixels(R.dimen.sushi_spacing_macro, containerView.context).toFloat()
        }
        tagData?.gradientColorData?.apply {
            strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, itemView.context)
        }
        tagData?.gradientColorData?.apply {
            strokeColor = tagData.borderColor
        }

        containerView?.setGradientBackground(
            tagData?.gradientColorData,
            R.color.sushi_white,
            cornerRadiusDimen = R.dimen.sushi_spacing_macro
        )
        containerView?.setGradientBackground(
            tagData?.gradientColorData,
            R.color.sushi_orange_100,
            cornerRadiusDimen = R.dimen.sushi_spacing_macro
        )

        // With a separator colour the container has no padding; otherwise it gets
        // sushi_spacing_mini on all four sides.
        val containerPadding = if (data?.verticalSeparatorColor != null) {
            0
        } else {
            containerView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        }
        containerView?.setPadding(containerPadding, containerPadding, containerPadding, containerPadding)

        subtitleText.bindTextData(
            ZTextData.create(
                textSizeType = 11,
                textData = tagData?.subtitle,
                color = R.color.sushi_grey_800,
            ),
            View.GONE
        )

        // The fallback to promo.imageData runs only when there is no first image. A first image
        // whose url is null still takes this branch, because run returns Unit, and bindImage then
        // returns early.
        promoData?.promo?.imageContainer?.images
            ?.let { getItemAt(0, it) }
            ?.run {
                bindImage(this, 0)
                playImageAnimation()
            }
            ?: kotlin.run {
                imageView?.loadImageAndToggleVisibilityDefault(
                    promoData
                        ?.promo
                        ?.imageData,
                    null
                )
            }
    }
}
