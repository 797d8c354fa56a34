/*
 * Shows an image-and-text card: a ConstraintLayout inflates its layout and passes all binding to
 * the nested ViewHolder. ViewHolder.setData fills the title, the subtitle button and the tag, then
 * picks either a static image or a Lottie animation, rounds the corners, sets clickability,
 * container visibility and elevation. Animations go through bindAnimation, which posts
 * lottieRunnable to size the Lottie view from its measured width. The outer view replays the
 * animation when attached and cancels it when detached. Clicks on the root reach
 * ImageTextClickListener with whatever data was bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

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
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ZImageTextSnippetType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType13> {

    init {
        // This init block runs before the viewHolder initializer below, so the children exist by
        // the time ViewHolder looks them up with findViewById.
        inflate(context, R.layout.layout_image_text_snippet_type_13, this)
    }

    val viewHolder = ViewHolder(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays the animation from the last bound data after reattachment; with no data,
        // bindAnimation(null) hides the Lottie view instead.
        viewHolder.bindAnimation(viewHolder.data?.image)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        with(viewHolder) {
            // This is the same Runnable instance that bindAnimation posted, so a pending resize is
            // dropped and no animation keeps running while the view is detached.
            lottieView?.let { it.removeCallbacks(lottieRunnable) }
            lottieView?.let { if (it.isAnimating()) it.cancelAnimation() }
        }
    }

    fun setInteraction(interaction: ImageTextClickListener?) {
        viewHolder.interaction = interaction
    }

    override fun setData(data: ImageTextSnippetDataType13?) {
        // Null data is ignored, so the previous binding stays on screen rather than being cleared.
        data ?: return
        viewHolder.setData(data)
    }

    class ViewHolder(
        itemView: View
    ) : DataSetter<ImageTextSnippetDataType13> {
        val rootView: View = itemView
        val titleView: ZTextView? = itemView.findViewById(com.appsflyer.R.id.title)
        val imageView: ImageView? = itemView.findViewById(com.appsflyer.R.id.image)
        val tagView: ZTag? = itemView.findViewById(R.id.tag)
        /**
         * The subtitle is shown in a ZButton, so its colour and icons are set through button APIs
         * in setSubtitle.
         */
        val buttonView: ZButton? = itemView.findViewById(R.id.subtitle)
        val containerLayout: ViewGroup? = itemView.findViewById(R.id.container_layout)
        val lottieView: ZLottieAnimationView? = itemView.findViewById(R.id.lottie_view)

        /**
         * Renaming the JVM setter stops it clashing with the overridden
         * setData(ImageTextSnippetDataType13?), which has the same signature.
         */
        @set:JvmName("assignData")
        var data: ImageTextSnippetDataType13? = null
        /**
         * Reads data when the click happens, so the item bound most recently is reported; nothing
         * is sent if either data or interaction is null.
         */
        val clickListener = View.OnClickListener { _ ->
            data?.let { snippetData -> interaction?.OnImageTextSnippetClicked13(snippetData) }
        }
        var interaction: ImageTextClickListener? = null

        // resizes the lottie view so that it keeps the animation's aspect ratio; one Runnable, so
        // that removeCallbacks finds the posted one
        val lottieRunnable = Runnable {
            val animationData = data?.image
            // Height is width divided by aspectRatio, else by heightRatio, else by 1 (square): for
            // example, a width of 300 with aspectRatio 1.5 gives a height of 200.
            val requiredHeight =
                lottieView?.measuredWidth?.toFloat()?.div(
                    animationData?.aspectRatio ?: animationData?.animationData?.heightRatio ?: 1f
                )
            // Layout params are only reassigned when the height actually changes, which avoids a
            // needless relayout.
            if (lottieView?.layoutParams?.height != requiredHeight?.toInt()) {
                lottieView?.let {
                    it.layoutParams = it.layoutParams?.apply {
                        height = requiredHeight?.toInt() ?: 0
                    }
                }
            }
        }

        init {
            itemView.setOnClickListener(clickListener)
            val focusColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_700)
            val ambientColor = ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
            itemView.setShadowColors(focusColor, ambientColor)
        }

        override fun setData(data: ImageTextSnippetDataType13?) {
            this.data = data

            var roundedCornerRadius: Float
            val hasImage = data?.image != null

            // With an image the title gets the white colour resource; without one it gets the
            // primary text colour attribute, and Int.MIN_VALUE fills whichever slot is not chosen.
            val titleColor = if (hasImage) R.color.sushi_white else Int.MIN_VALUE
            val subtitleColor = if (hasImage) Int.MIN_VALUE else android.R.attr.textColorPrimary

            // set paddings
            containerLayout?.let {
                // Padding is applied only over an image; without one every side is 0. The bottom
                // reuses the page-side padding.
                val pageSidePadding = if(hasImage) getDimenPixels(R.dimen.sushi_spacing_page_side, it.context) else 0
                val basePadding = if(hasImage) getDimenPixels(R.dimen.sushi_spacing_alone, it.context) else 0
                it.setPadding(pageSidePadding, basePadding, pageSidePadding, pageSidePadding)
            }

            // set title
            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    13,
                    textData = data?.title,
                    colorResId = titleColor,
                    textColorAttr = subtitleColor,
                ),
                ifNullState = View.GONE
            )

            // set subtitle
            fun setSubtitle() {
                val textData = data?.subtitle
                if (textData != null) {
                    buttonView?.visibility = View.VISIBLE
                    // Uses the subtitle's own colour when it resolves, otherwise falls back to the
                    // theme's themeColor500.
                    var sColor = buttonView?.context?.let { context ->
                        resolveColorData(context, textData.color)
                    }
                    if(sColor == null) {
                        sColor =  buttonView?.context?.let { ctx ->
                            ThemeUtils.resolveThemeColor(R.attr.themeColor500, ctx)
                        }
                    }
                    sColor?.let { buttonView?.setButtonColor(it.toInt()) }

                    if (buttonView != null) {
                        // Prefix and suffix icon codes become start and end compound text on the
                        // button; null codes are passed through as well.
                        CompoundDrawableProvider.CompoundDrawableHelper.setStartText(buttonView, buttonView, textData.prefixIcon?.code)
                        CompoundDrawableProvider.CompoundDrawableHelper.setEndText(buttonView, buttonView, textData.suffixIcon?.code)
                        buttonView.text = textData.text
                    }
                } else {
                    buttonView?.visibility = View.GONE
                }
            }
            setSubtitle()

            // The tag is shown only when the data carries one; otherwise it is hidden, so a reused
            // view does not keep an old tag.
            if(data?.tag != null) {
                tagView?.visibility = View.VISIBLE
                tagView?.setTagData(data.tag)
            } else {
                tagView?.visibility = View.GONE
            }

            // corner radius
            roundedCornerRadius = data?.cornerRadius?.toPixels()?.toFloat()
                ?: rootView.context.resources.getDimension(if (data?.imagewithRoundedCorners == false) R.dimen.dimen_0 else R.dimen.sushi_spacing_base)

            // set image
            if (hasImage) {
                fun setAnimation() {
                    // A non-empty animation URL hides the static image and plays Lottie; otherwise
                    // Lottie is hidden and the image is loaded instead.
                    if (data?.image?.animationData?.url?.isNullOrEmpty() == false) {
                        imageView?.visibility = View.GONE
                        bindAnimation(data?.image)
                    } else {
                        lottieView?.visibility = View.GONE
                        imageView.loadImageAndToggleVisibilityDefault(data?.image, null)
                    }
                }
                setAnimation()

                // add a gradient layer when a title is shown
                if (data?.title != null) {
                    // View.setForeground is only called on API 23 and up, so older devices get no
                    // gradient.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imageView?.setForeground(
                                ContextCompat.getDrawable(rootView.context, R.drawable.gradient_bottom_rounded)
                        )
                    }
                } else {
                    // The gradient is cleared when there is no title, so a reused view does not
                    // keep an earlier gradient.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imageView?.setForeground(null)
                    }
                }
            } else {
                // Without an image, both the static and the animated image views are hidden.
                imageView?.visibility = View.GONE
                lottieView?.visibility = View.GONE
            }

            // clip the root view to the corner radius
            setOutlineWithRadius(roundedCornerRadius, 0, rootView)

            // set click action.
            val hasClickAction = data?.clickAction != null
            // The listener is attached again whenever the root is switched back to clickable.
            if (hasClickAction) {
                if (rootView.isClickable.not()) {
                    rootView.isClickable = true
                    rootView.setOnClickListener(clickListener)
                }
            }
            if (hasClickAction.not()) {
                // The listener stays attached, but a non-clickable root no longer turns touches
                // into clicks.
                rootView.isClickable = false
            }

            // The container is hidden once its title, button and tag are all gone, so its padding
            // leaves no empty strip.
            if (titleView?.visibility == View.GONE && buttonView?.visibility == View.GONE && tagView?.visibility == View.GONE) {
                containerLayout?.visibility = View.GONE
            } else {
                containerLayout?.visibility = View.VISIBLE
            }

            // Set Shadow
            if (data?.shouldHideShadow == true) {
                // Hiding the shadow lowers elevation to the small femto value rather than removing
                // it entirely.
                rootView.elevation = rootView.context.resources.getDimension(R.dimen.sushi_spacing_femto)
            } else {
                rootView.elevation = rootView.context.resources.getDimension(R.dimen.sushi_spacing_base)
            }
        }

        fun bindAnimation(image: ImageData?) {
            var animationDataSet = false
            if(image != null && lottieView != null && image.animationData?.url.isNullOrEmpty().not()) {
                lottieView.visibility = View.VISIBLE
                // The resize is posted to run after layout, when measuredWidth holds a real value.
                lottieView.post(lottieRunnable)
                lottieView.setAnimationFromUrl(
                    image.animationData?.url
                )
                // repeat == false plays once (0 repeats); otherwise repeatCount is used, or
                // INFINITE when it is null. For example, repeat null with repeatCount 2 gives 2.
                lottieView.setRepeatCount(
                    if(image.animationData?.repeat == false) 0 else image.animationData?.repeatCount ?: LottieDrawable.INFINITE
                )
                lottieView.playAnimation()
                animationDataSet = true
            }
            // Any image without an animation URL hides the lottie view.
            if(!animationDataSet) {
                lottieView?.cancelAnimation()
                lottieView?.visibility = View.GONE
            }
        }
    }

    interface ImageTextClickListener {
        /**
         * Called from clickListener with the bound data, and only when the root is clicked while
         * data is set.
         */
        fun OnImageTextSnippetClicked13(itemData: ImageTextSnippetDataType13)
    }
}
