/*
 * Binds an image-text snippet into an inflated layout: up to four text lines, plus either a Lottie
 * animation loaded from a URL or a static image. Type12SnippetView inflates the layout, then
 * builds a ViewHolder that finds the child views. The outer setData sets the content description
 * and passes the item on to the holder. The holder stores the item for click dispatch, binds the
 * texts, and shows the animation, the image, or neither.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.toPixels

class Type12SnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType12> {

    interface OnSnippetClickListener {
        fun onSnippetClicked(snippet: ImageTextSnippetDataType12)
    }

    /**
     * Set in init, only after inflation, so that the holder's findViewById calls see the inflated
     * children.
     */
    val viewHolder: ViewHolder

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_12, this@Type12SnippetView)
        viewHolder = ViewHolder(this)
    }

    fun setInteraction(interaction: OnSnippetClickListener?) {
        viewHolder.interaction = interaction
    }

    /**
     * A null item returns at once and leaves the previous binding and content description as they
     * were.
     */
    override fun setData(type: ImageTextSnippetDataType12?) {
        if (type == null) return
        contentDescription = type.contentDescription?.accessibilityTextToRead
        viewHolder.setData(type)
    }

    /**
     * Caches the child views once and rebinds them on each setData call, so one instance can be
     * reused across items.
     */
    class ViewHolder(val containerView: View): DataSetter<ImageTextSnippetDataType12> {


        val titleView = containerView.findViewById<ZTextView>(com.appsflyer.R.id.title)
        val subtitleView = containerView.findViewById<ZTextView>(R.id.subTitle1)
        val subtitle2View = containerView.findViewById<ZTextView>(R.id.subTitle2)
        val subtitle3View = containerView.findViewById<ZTextView>(R.id.subTitle3)
        val imageView = containerView.findViewById<ZRoundedImageView>(com.appsflyer.R.id.image)
        val animationView = containerView.findViewById<ZLottieAnimationView>(R.id.animation_view)

        /**
         * The setter gets a different JVM name because the default setter
         * setData(ImageTextSnippetDataType12?) would clash with the overridden setData below.
         */
        @set:JvmName("assignData")
        var data: ImageTextSnippetDataType12? = null
        var interaction: OnSnippetClickListener? = null

        init {
            // The item is read when the click happens, not when the listener is set. A click
            // before any bind, or with no interaction set, does nothing.
            containerView.setOnClickListener {
                data?.let { interaction?.onSnippetClicked(it) }
            }
            getScreenWidthPx(containerView.context)

        }

        override fun setData(newData: ImageTextSnippetDataType12?) {
            data = newData
            // Every text line is white and capped at 8 lines. Only the type and the source field
            // differ between them.
            titleView.bindTextDataWithDefaults(ZTextData.create(type = 27,data = newData?.titleData,colorResId = R.color.sushi_white,maxLines = 8))
            subtitleView.bindTextDataWithDefaults(ZTextData.create(type = 23,data = data?.subtitleData,colorResId = R.color.sushi_white,maxLines = 8))
            subtitle2View.bindTextDataWithDefaults(ZTextData.create(type = 13,data = data?.subtitle2Data,colorResId = R.color.sushi_white,maxLines = 8))
            // When markdownSubtitle3Text is present, its text replaces the plain subtitle3 text
            // but keeps the style built in z.
            subtitle3View.bindTextDataWithDefaults(ZTextData.create(type = 12,data = data?.subtitle3Data,colorResId = R.color.sushi_white,maxLines = 8).let { z -> data?.markdownSubtitle3Text?.let { ZTextData.createWithText(it, z) } ?: z })


            val imageData = data?.image
            val isCrystal = data?.isDataForCrystal

            // A missing radius gives square corners.
            imageView?.setCornerRadius(data?.cornerRadius ?: 0f)

            // Three cases follow: a non-empty animation URL wins, then a non-empty image URL,
            // otherwise both views are hidden.
            if (imageData?.animationData?.url.isNullOrEmpty().not() && imageData?.animationData != null) {

                // The animation is loaded on its first bind and whenever this view last loaded another URL
                if (imageData.animationData?.currentState == 0 || animationView?.getTag(R.id.animation_view) != imageData.animationData?.url) {
                    // The URL last loaded is kept on the view, so a view rebinding the same item
                    // skips the network load.
                    imageData.animationData?.currentState = 1
                    animationView?.setTag(R.id.animation_view, imageData.animationData?.url)
                    animationView?.setAnimationFromUrl(imageData.animationData?.url.orEmptyString())
                }

                imageView?.visibility = View.GONE
                animationView?.visibility = View.VISIBLE
                // Any scale type other than FIT_XY or CENTER_INSIDE falls back to CENTER_CROP.
                animationView?.scaleType = when (imageData.scaleType) {
                    ScaleType.FIT_XY -> android.widget.ImageView.ScaleType.FIT_XY
                    ScaleType.CENTER_INSIDE -> android.widget.ImageView.ScaleType.CENTER_INSIDE
                    else -> ImageView.ScaleType.CENTER_CROP
                }
                animationView?.repeatMode = LottieDrawable.RESTART
                // With no repeat count the animation loops without end, since -1 is Lottie's
                // infinite count.
                animationView?.repeatCount = imageData.animationData?.repeatCount ?: -1
                // Posted so that containerView.width is read after layout, when it is no longer 0.
                // For example, a width of 1080 with a width factor of 0.5 gives 540px, and a
                // heightRatio of 2 then gives a height of 270px.
                containerView.post {
                    // animationRatio by which the animation will be scaled to the container width
                    val deviceWidth = containerView.width
                    val animationRatio = imageData?.animationData?.width?.toFloat() ?: 1f
                    val scaledAnimationWidth = (deviceWidth * animationRatio).toInt()
                    val ratio = imageData?.animationData?.heightRatio ?: 1f
                    val scaledAnimationHeight = (scaledAnimationWidth / ratio).toInt()
                    val animationLp = animationView?.layoutParams as? ConstraintLayout.LayoutParams
                    animationLp?.let {
                        it.width = scaledAnimationWidth
                        it.height = scaledAnimationHeight
                    }
                    // Assigning the params back requests a new layout with the new size before
                    // playback starts.
                    animationView?.layoutParams = animationLp
                    animationView?.playAnimation()
                }
            } else if (imageData?.url.isNullOrEmpty().not()) {
                // A missing width falls back to -1, which is MATCH_PARENT. A missing height wraps
                // the content.
                imageView?.layoutParams?.width = imageData?.width?.toPixels() ?: -1
                imageView?.layoutParams?.height = imageData?.height?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT

                imageView.loadImageWithDefaults(imageData)

                imageView!!.visibility = View.VISIBLE
                animationView?.visibility = View.GONE

                // Foregrounds need API 23 (M) or later. With no title the gradient is cleared.
                // With a title, crystal items get the plain bottom gradient and the rest get the
                // rounded one.
                if (data?.titleData == null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imageView.foreground = null
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && true == isCrystal) {
                    imageView.foreground = ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.gradient_bottom
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageView.foreground = ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.gradient_bottom_rounded
                    )
                }
            } else {
                // Hiding both views keeps a reused holder from showing the previous item's media.
                imageView?.visibility = View.GONE
                animationView?.visibility = View.GONE
            }

            // Runs after every branch, so the outline always follows the item just bound.
            containerView.setCornerRadiiOutline(newData)

        }
    }
}
