/*
 * Custom LinearLayout card for a menu promo. setData binds a tag line with an optional icon, a
 * subtitle, an image and a bordered, tinted background with a matching left half circle, and a tap
 * passes the bound data to communicator.onPromoClicked. When the promo's image container holds
 * images, the view cycles through them. setImageData shows one image and records its index on the
 * model, playImageAnimation starts a scale animation, and onAnimationFinished posts a one-second
 * delayed switch to the next image. The index and the play count live on the model, so they
 * persist when the same object is rebound.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineRight
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.AnimationFinishCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.WeakCallbackHolder
import com.zomato.commons.helpers.ResourceHelper
import java.lang.ref.WeakReference

class MenuPromoV3View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
    var communicator: PromoCommunicator? = null
) : LinearLayout(context, attributeSet, defStyleRes),
    DataSetter<MenuPromoV3Data>,
    AnimationFinishCallback {
    companion object {
        const val DEFAULT_ID = 0
    }


    interface PromoCommunicator {
        fun onPromoClicked(menuPromoV3Data: MenuPromoV3Data)
        fun onPromoViewed(menuPromoV3Data: MenuPromoV3Data)
    }

    val defaultRadius: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    /**
     * Main-looper handler, so delayed image switches run on the UI thread and can all be cancelled
     * at once.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val imageCornerSize: Float = resources.getDimension(R.dimen.size_25)
    private var imageAnimator: WeakCallbackHolder? = null
    /**
     * True from the moment a switch is queued until it runs. Detaching cancels the queued switch
     * but leaves this flag set.
     */
    private var pendingImageSwitch = false

    private fun setPromoIconData(promoData : TagData?) {
        // The icon is shown only when the prefix icon code is non-empty. The let block yields
        // Unit, so promoIconToBeShown is null exactly when the block did not run.
        var promoIconToBeShown: Any? = promoData?.tagText?.prefixIcon?.code?.takeIf { it.isNotEmpty() }?.let {
            tagViewIcon?.visibility = View.VISIBLE
            tagViewIcon?.text = it
            tagViewIcon?.setTextColor(resolveColorData(context, promoData?.tagText?.color) ?: ContextCompat.getColor(context, R.color.sushi_white))
        }
        if (promoIconToBeShown == null) {
            tagViewIcon?.visibility = View.GONE
        }

        val textSize =
            if (context.resources.displayMetrics.densityDpi <= 400) {
                context.resources.getDimension(R.dimen.dimen_11)
            } else {
                context.resources.getDimension(R.dimen.dimen_10)
            }
        tagViewIcon?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

    }

    init {
        // Must stay above the findViewById properties below. Kotlin runs property initializers and
        // init blocks in declaration order, so those lookups would otherwise find no children.
        inflate(context, R.layout.menu_promos_v3_view, this)
    }

    val tagViewText: ZTextView? = findViewById(R.id.tagViewText)
    val tagViewIcon: ZIconFontTextView? = findViewById(R.id.tagViewIcon)
    val containerLL: LinearLayout? = findViewById(R.id.containerLL)
    val containerView: LinearLayout? = findViewById(R.id.containerView)
    val subtitle: ZTextView? = findViewById(R.id.subtitle)
    val image: ZRoundedImageView? = findViewById(R.id.image)
    val leftHalfCircle: View? = findViewById(R.id.left_half_circle)
    var promoData: MenuPromoV3Data? = null
    private var strokeWidth = getDimenPixels(R.dimen.dimen_one_point_five, context)


    init {
        setOnClickListener {
            val menuPromoV3Data = promoData
            if (menuPromoV3Data != null) {
                communicator?.onPromoClicked(menuPromoV3Data)
            }
        }
        imageAnimator = WeakCallbackHolder(WeakReference<AnimationFinishCallback>(this))
    }

    private fun setupLeftCircleView(strokeColor: Int) {
        leftHalfCircle?.let {
            // White fill, with the same stroke color and width as the card border and a rounded
            // outline only on the right side.
            it.setRectBackgroundWithDefaults(
                ResourceHelper.getColor(R.color.sushi_white),
                ResourceHelper.getDimension(R.dimen.dimen_5), strokeColor, strokeWidth
            )
            it.setRoundOutlineRight(
                ResourceHelper.getDimension(R.dimen.dimen_5)
            )
        }
    }


    override fun setData(data: MenuPromoV3Data?) {

        promoData = data
        setMarginsFromData(promoData?.layoutConfigData)
        tagViewText?.setTextColor(
            resolveColorData(context, data?.tagData?.tagText?.color) ?: ContextCompat.getColor(context, R.color.sushi_grey_800)
        )

        tagViewText?.text = data?.tagData?.tagText?.text
        tagViewText?.setTextViewType(44)
        setPromoIconData(data?.tagData)
        // These lines write the corner radius, stroke width and stroke color into the bound
        // model's tag gradient data, not onto a view.
        data?.tagData?.gradientColorData?.cornerRadius = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
        data?.tagData?.gradientColorData?.strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)

        data?.tagData?.gradientColorData?.strokeColor = data?.tagData?.borderColor


        subtitle.bindTextData(
            ZTextData.Companion.create(
                textType = 12,
                data = data?.tagData?.subtitle,
                colorRes = R.color.sushi_grey_800
            ),
            8,
            null
        )

        // If an image exists at index 0, the cycle restarts from it; otherwise the single promo
        // imageData is loaded. Because the play count stays on the model, rebinding data whose
        // count has reached repeatCount shows the image without animating.
        data?.promo?.imageContainer?.images?.let { getItemAt(DEFAULT_ID, it) }?.let {
            setImageData(it, 0)
            playImageAnimation()
        } ?: kotlin.run {
            image.loadImageAndToggleVisibilityDefault(data?.promo?.imageData, null)
        }

        containerView?.let {
            setSolidBackgroundWithRadius(
                defaultRadius,
                ResourceHelper.getColor(R.color.sushi_white),
                it
            )
        }
        // The card border and the left half circle share this color so their outlines match.
        val strokeColor = (resolveColorData(context, data?.promo?.borderColor)
            ?: ResourceHelper.getColor(R.color.sushi_blue_500))
        // Only the first gradient color is used as the fill, with blue 100 when it does not
        // resolve.
        setRectBackgroundWithDefaults(
            resolveColorData(context, data?.promo?.gradientColorData?.let { getItemAt(DEFAULT_ID, it) })
                ?: ResourceHelper.getColor(R.color.sushi_blue_100),
            defaultRadius,
            strokeColor,
            strokeWidth
        )
        setupLeftCircleView(strokeColor)


    }


    fun setImageData(imageData: ImageData?, animationCurrentImagePosition: Int) {
        // When the image or its url is null, nothing changes and the position is not recorded.
        imageData?.let {
            val imageUrl = it.url
            imageUrl?.let { url ->
                val temp = it.type
                when (temp) {
                    // Circular images are centered with a corner radius of half of size_25. All
                    // other types use CENTER_INSIDE with square corners.
                    ImageType.CIRCLE -> {
                        image?.scaleType = ImageView.ScaleType.CENTER
                        image?.cornerRadius = imageCornerSize / 2
                    }

                    else -> {
                        image?.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        image?.cornerRadius = 0f
                    }
                }
                image?.loadImageAndToggleVisibilityDefault(it, null)
                // Stored on the model so onAnimationFinished can compute the next index.
                promoData?.promo?.imageContainer?.animationCurrentImagePosition =
                    animationCurrentImagePosition
            }
        }
    }

    fun playImageAnimation() {
        promoData?.promo?.imageContainer?.let {
            // A null repeatCount means no limit. With repeatCount 2, the first two calls animate
            // and the third only makes the image visible. The count grows after each start, and
            // the duration defaults to 1000 ms.
            if (it.shouldAnimate == true && it.animationPlayedCurrentCount < (it.repeatCount
                    ?: Int.MAX_VALUE)
            ) {
                imageAnimator?.startScaleAnimation(image, it.animationDuration ?: 1000L)
                it.animationPlayedCurrentCount += 1
            } else {
                image?.visibility = View.VISIBLE
            }
        }
    }


    override fun onAnimationFinished() {
        // Clearing first leaves at most one queued switch, even if several animations finish close
        // together.
        handler.removeCallbacksAndMessages(null)
        pendingImageSwitch = true
        // Moves on to the next image of the container after a short pause
        handler.postDelayed({
            pendingImageSwitch = false
            promoData?.promo?.imageContainer?.let { container ->
                val images = container.images
                if (!images.isNullOrEmpty()) {
                    // Wraps around the list: with 3 images and current index 2, (2 + 1) % 3 gives
                    // 0.
                    val nextPosition = (container.animationCurrentImagePosition + 1) % images.size
                    setImageData(getItemAt(nextPosition, images), nextPosition)
                    playImageAnimation()
                }
            }
        }, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A switch that detaching cancelled is queued again here, with a fresh one-second delay.
        if (pendingImageSwitch) {
            onAnimationFinished()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before detaching so no switch runs while the view is off screen.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


}
