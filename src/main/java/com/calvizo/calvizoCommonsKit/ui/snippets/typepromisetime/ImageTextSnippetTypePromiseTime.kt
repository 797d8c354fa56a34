/*
 * A row view that inflates a fixed layout, looks up each of its children by id, and fills them
 * from an ImageTextSnippetDataTypePromiseTime. The constructor builds the binding once. setData
 * then shows or hides the left image, a looping right animation, the title, the subtitles, the tag
 * and the icon, and styles the container's colour, elevation, border, margins and padding. Clicks
 * go to the optional ActionListener, which receives the data held in the data field. That field is
 * written only by setData, so the click handlers see the most recent snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutImageTextSnippetTypePromiseTimeBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val listener: ActionListener? = null,
) : LinearLayout(ctx, attrs, defStyle), DataSetter<ImageTextSnippetDataTypePromiseTime> {

    /**
     * The property's generated setter would have the same JVM signature as
     * setData(ImageTextSnippetDataTypePromiseTime?) from DataSetter, so it is renamed to avoid the
     * clash.
     */
    @set:JvmName("setDataValue")
    var data: ImageTextSnippetDataTypePromiseTime? = null

    /**
     * The pixel size is read once, on first use, and reused for both the left image's frame and
     * its inner image view.
     */
    private val lottieDimen by lazy { ResourceHelper.getDimensionPixelOffset(R.dimen.size_32) }

    val binding: QdLayoutImageTextSnippetTypePromiseTimeBinding

    init {
        // The layout is inflated without attaching it and then added by hand. Its root becomes the
        // only direct child of this LinearLayout.
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_image_text_snippet_type_promise_time, this, false)
        addView(view)

        // Fails on the first required child that is missing from the inflated layout
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            val child = ViewFinder.findChildViewById(id, view) as T?
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        val bottomSeparator: View = requireChild(R.id.bottom_separator)
        val container: LinearLayout = requireChild(R.id.container)
        val leftImage: ZLottieImageView = requireChild(R.id.left_image)
        val llSubitle2: ConstraintLayout = requireChild(R.id.ll_subitle2)
        val rightImage: ZLottieAnimationView = requireChild(R.id.right_image)
        val subtitle: ZTextView = requireChild(R.id.subtitle)
        val subtitle2: ZTextView = requireChild(R.id.subtitle2)
        val subtitle2LeftTag: ZTextView = requireChild(R.id.subtitle2_left_tag)
        val subtitle2RightIcon: ZIconFontTextView = requireChild(R.id.subtitle2_right_icon)
        val title: ZTextView = requireChild(com.appsflyer.R.id.title)
        val titleSubtitleContainer: LinearLayout = requireChild(R.id.title_subtitle_container)
        // The binding is built by hand from the children found above, so the argument order must
        // match the binding constructor's parameter order. The inflated root must be a
        // LinearLayout, or the cast throws.
        binding = QdLayoutImageTextSnippetTypePromiseTimeBinding(
            view as LinearLayout,
            bottomSeparator,
            container,
            leftImage,
            llSubitle2,
            rightImage,
            subtitle,
            subtitle2,
            subtitle2LeftTag,
            subtitle2RightIcon,
            title,
            titleSubtitleContainer,
        )
    }

    fun resetAlpha() {
        binding.container.setAlpha(1f)
    }

    init {
        // With clipping turned off, children such as the elevated container can draw outside this
        // view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        binding.container.apply {
            // The lambda reads data when the click happens, not now, so it forwards whatever
            // snippet setData last stored, or null if none was stored.
            setOnClickListener {
                listener?.onTypePromiseTimeClicked(data)
            }

            data?.clickAction?.let {
                setOnTouchListener(TypePromiseTimeTouchListener(this@ImageTextSnippetTypePromiseTime, 0))
            }
        }
    }

    /**
     * A null argument returns at once and leaves the previous binding on screen. Every section
     * below sets visibility in both branches, so a recycled view does not keep parts from an
     * earlier snippet.
     */
    override fun setData(data: ImageTextSnippetDataTypePromiseTime?) {
        data ?: return
        this.data = data

        // left image
        if (data.leftImageData?.url.isNullOrBlank() && data.leftImageData?.animationData == null) {
            // The last margin argument goes from size_8 to zero when the image is hidden, so the
            // text block does not keep a gap for an absent image.
            binding.titleSubtitleContainer.setMarginsFromDimens(null, null, null, R.dimen.dimen_0)
            binding.leftImage.visibility = GONE
        } else {
            binding.leftImage.visibility = VISIBLE
            binding.titleSubtitleContainer.setMarginsFromDimens(null, null, null, R.dimen.size_8)
            val imageViewLeft = binding.leftImage.imageView
            imageViewLeft.loadImageWithDefaults(data.leftImageData)
            binding.leftImage.lottieAnimationView.visibility = GONE
            binding.leftImage.imageView.visibility = VISIBLE
            val leftImageLayoutParams = binding.leftImage.layoutParams
            leftImageLayoutParams.width = lottieDimen
            leftImageLayoutParams.height = lottieDimen
            binding.leftImage.layoutParams = leftImageLayoutParams
            binding.leftImage.imageView.layoutParams = LayoutParams(lottieDimen, lottieDimen)
            // Falls back to the sushi_white colour when the hex value is missing or cannot be
            // parsed.
            val bgColor = parseColorOrDefault(
                ContextCompat.getColor(context, R.color.sushi_white),
                data.leftImageData?.backgroundColorHex,
            )
            setSolidBackgroundWithRadius(
                getDimenPixels(R.dimen.dimen_10, binding.leftImage.context),
                bgColor,
                binding.leftImage,
            )
        }

        // right image
        if (data.rightImageData?.url.isNullOrBlank()) {
            binding.rightImage.visibility = GONE
        } else {
            binding.rightImage.apply {
                visibility = VISIBLE
                // Only the URL decides visibility. A right image with animation data but a blank
                // URL stays hidden.
                setAnimationFromUrl(data.rightImageData?.url)
                // loop forever
                repeatCount = -1
                playAnimation()
            }
        }

        // title
        if (data.titleData?.text.isNullOrBlank()) {
            binding.title.visibility = GONE
        } else {
            binding.title.apply {
                visibility = VISIBLE
                // Each text field is hidden when its text is null or blank, so an empty string
                // behaves like a missing field.
                bindTextDataWithDefaults(ZTextData.create(47, data.titleData))
            }
        }

        // subtitle
        if (data.subtitleData?.text.isNullOrBlank()) {
            binding.subtitle.visibility = GONE
        } else {
            binding.subtitle.apply {
                visibility = VISIBLE
                bindTextDataWithDefaults(ZTextData.create(13, data.subtitleData))
            }
        }

        // subtitle 2
        if (data.subtitle2Data?.text.isNullOrBlank()) {
            // Hiding the whole subtitle-2 row also hides the left tag and right icon inside it,
            // whatever their own data says.
            binding.llSubitle2.visibility = GONE
        } else {
            binding.llSubitle2.visibility = VISIBLE
            binding.subtitle2.apply {
                visibility = VISIBLE
                bindTextDataWithDefaults(ZTextData.create(14, data.subtitle2Data))
            }
            // left tag
            if (data.subtitle2LeftTagData?.tagText?.text.isNullOrBlank()) {
                binding.subtitle2LeftTag.visibility = GONE
            } else {
                binding.subtitle2LeftTag.apply {
                    visibility = VISIBLE
                    bindTextDataWithDefaults(ZTextData.create(22, data.subtitle2LeftTagData?.tagText))
                }
                // The tag's stroked background is applied only when its colour resolves. Otherwise
                // the background it had before is left in place.
                val tagColor = resolveColorData(context, data.subtitle2LeftTagData?.tagColorData)
                val cornerRadius = resources.getDimension(R.dimen.sushi_spacing_micro)
                tagColor?.toInt()?.let {
                    binding.subtitle2LeftTag.setStrokedRoundedBackground(
                        it,
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        ContextCompat.getColor(context, R.color.sushi_grey_200),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            }

            // right icon
            if (data.subtitle2RightIcon?._code.isNullOrBlank()) {
                binding.subtitle2RightIcon.visibility = GONE
            } else {
                binding.subtitle2RightIcon.apply {
                    visibility = VISIBLE
                    setIconDataWithFallback(data.subtitle2RightIcon)
                    setOnClickListener {
                        listener?.onTypePromiseTimeSubtitle2RightIconClicked(data)
                    }
                    // The touch listener is installed inside try so that any exception is
                    // swallowed. The icon then stays visible and keeps its click listener.
                    touchEnabled = true
                    try {
                        setOnTouchListener(TypePromiseTimeTouchListener(this, 4))
                    } catch (e: Exception) {
                        // no-op
                    }
                }
            }
        }

        // action
        if (data.clickAction != null) {
            // With a click action, this outer view gets a click listener and the container gets a
            // touch listener. Without one, only this view is made non-clickable, and the
            // container's listener from init stays attached.
            setOnClickListener(SwitchingClickListener(this, 1))
            binding.container.setOnTouchListener(TypePromiseTimeTouchListener(this, 0))
        } else {
            isClickable = false
        }

        // background color
        val bgColor = resolveColorData(context, data.backgroundColor)
            ?: resolveColorData(context, data.bgColor)
        binding.container.setBackgroundColor(bgColor?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white))

        // elevation
        val elevation = data.elevation
        // A missing elevation is reset to 0, so a recycled view does not keep a shadow from an
        // earlier snippet.
        if (elevation != null) {
            binding.container.elevation = elevation.toFloat()
        } else {
            binding.container.elevation = 0f
        }

        // corner radius and border color
        val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)
        
        // This runs after setBackgroundColor, so when a border colour is present the rounded
        // stroked drawable replaces the plain fill. It reuses the same resolved fill colour and
        // uses grey_200 when the border colour does not resolve.
        data.borderColor?.let { borderColorData ->
            binding.container.setStrokedRoundedBackground(
                bgColor?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_white),
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                resolveColorData(context, borderColorData)?.toInt() ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }

        // bottom shadow
        if (data.showBottomShadow == true) {
            binding.bottomSeparator.visibility = VISIBLE
        } else {
            binding.bottomSeparator.visibility = GONE
        }

        binding.container.setMarginsFromData(data.layoutConfigData)
        // Called after setMarginsFromData, so any margin it writes replaces the layout-config
        // value for that side.
        binding.container.setMarginsWithDefaults(top = data.marginTopPx)

        binding.container.setPaddingFromData(data.layoutConfigData)
    }

    /**
     * Both callbacks receive the snippet stored by the last setData. That can be null if a click
     * arrives before any data was set.
     */
    interface ActionListener {
        fun onTypePromiseTimeClicked(snippetData: ImageTextSnippetDataTypePromiseTime?)
        fun onTypePromiseTimeSubtitle2RightIconClicked(snippetData: ImageTextSnippetDataTypePromiseTime?)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
