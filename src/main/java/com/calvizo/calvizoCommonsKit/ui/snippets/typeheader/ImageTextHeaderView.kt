/*
 * Displays a header row with an optional image, a title, up to two subtitles joined by a
 * separator, and at most one right-side element: a button, an icon or an offer tag. The
 * constructor inflates the layout and wires the left-container click once. setData rebinds every
 * part from a new header and stores it in data, so click callbacks can pass it to the optional
 * HeaderClickListener. Each bind resets visibility, the press animator and the title margin, so
 * the view can be reused for different items.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutImageTextSnippetTypeHeaderBinding
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ImageTextHeaderView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val clickListener: HeaderClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataSetter<ImageTextSnippetDataTypeHeader> {

    /**
     * Renames the JVM setter so it does not clash with the setData override, which has the same
     * JVM signature.
     */
    @set:JvmName("setDataValue")
    var data: ImageTextSnippetDataTypeHeader? = null

    private val binding: QdLayoutImageTextSnippetTypeHeaderBinding

    private val titleStartMargin: Int

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        binding = QdLayoutImageTextSnippetTypeHeaderBinding.inflate(LayoutInflater.from(ctx), this, true)
        // Reads the title's start margin from the inflated layout before any bind changes it, so
        // it can be restored when no image is shown. It is 0 if the layout params carry no
        // margins.
        titleStartMargin = (binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        // Turning clipping off lets children draw beyond their parents' bounds instead of being
        // cut off.
        clipChildren = false
        clipToPadding = false
        clipToOutline = false

        binding.clLeftContainer.setOnClickListener {
            // Does nothing until setData has stored a header, and then always reports the most
            // recently bound one.
            data?.let { headerData ->
                clickListener?.onHeaderClicked(headerData)
            }
        }

        // The radius is resolved once per view. The array below holds x/y radius pairs for
        // top-left, top-right, bottom-right and bottom-left, so only the first and last pairs are
        // nonzero.
        val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()

        // Offer tag: only the left corners are rounded
        binding.tvOfferTag.setStrokedRoundedBackground(
            bgColor = ResourceHelper.getColor(R.color.sushi_blue_500),
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f,
                cornerRadius,
                cornerRadius
            ),
            strokeColor = ResourceHelper.getColor(R.color.tag_background_transparency),
            strokeWidth = getDimenPixels(R.dimen.sushi_spacing_femto, context)
        )

        binding.image.aspectRatio = 1f
    }

    override fun setData(newData: ImageTextSnippetDataTypeHeader?) {
        // A null header leaves the view and the stored data exactly as the previous bind left
        // them.
        if (newData == null) {
            return
        }
        data = newData

        // The press-scale animator is set or cleared on every bind, so a reused view never keeps
        // the effect from an item that had a click action.
        if (newData.clickAction != null) {
            binding.clLeftContainer.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(ctx, R.animator.scale_animator)
        } else binding.clLeftContainer.stateListAnimator = null

        // With image data, the corner radius is dimen_12 only for ROUNDED images and is reset to 0
        // otherwise. Without image data the image is hidden.
        data?.imageData?.let {
            binding.image.visibility = VISIBLE
            binding.image.loadZImage(ZImageData.create(data?.imageData))
            binding.image.setCornerRadius(
                if (it.type == ImageType.ROUNDED) {
                    ResourceHelper.getDimension(
                        R.dimen.dimen_12
                    )
                } else 0f
            )
        } ?: run {
            binding.image.visibility = GONE
        }

        binding.tvTitle.apply {
            bindTextDataWithDefaults(
                this,
                ZTextData.create(
                    type = 55,
                    data = newData.titleData,
                    textColorRes = R.color.sushi_black
                )
            )
        }

        // Reset
        binding.rightButton.visibility = GONE
        binding.rightIcon.visibility = GONE
        binding.tvOfferTag.visibility = GONE

        // Setup right bar
        newData.rightButtonData?.let { buttonData ->
            binding.rightButton.apply {
                visibility = VISIBLE
                setButtonData(buttonData)
                setTextFontWeight(700)
                // The callback receives the stored header, not the captured buttonData.
                setOnClickListener { clickListener?.onRightButtonClicked(data!!) }
            }
        } ?: run {
            // The icon is tried only when there is no button data, and the tag only when there is
            // neither. For example, a header with both icon and tag data shows just the icon.
            newData.rightIconData?.let { iconData ->
                binding.rightIcon.apply {
                    visibility = VISIBLE
                    setIconDataSimple(binding.rightIcon, ZIconData.create(iconData))
                }
            } ?: kotlin.run {
                newData.rightOfferTextData?.let {
                    binding.tvOfferTag.apply {
                        visibility = VISIBLE
                        setMarkdownTextDataWithDefaults(
                            ZTextData.create(type = 21, data = it, textColorRes = R.color.sushi_white)
                        )
                    }
                }
            }
        }

        // Must run after the image block because it reads the visibility set there. With an image
        // the title gets nano spacing; without one it returns to the margin read at inflation.
        if (binding.image.visibility == VISIBLE) {
            binding.tvTitle.setMarginsFromDimensWithDefaults(start = R.dimen.sushi_spacing_nano)
        } else {
            binding.tvTitle.setMarginsWithDefaults(start = titleStartMargin)
        }

        // hastitle is true only when the left underlined subtitle has non-empty text; hasSubtitle
        // checks subtitleData the same way.
        val hastitle = newData.leftUnderlinedSubtitleData?.text.isNullOrEmpty().not()
        val hasSubtitle = newData.subtitleData?.text.isNullOrEmpty().not()
        if (!hasSubtitle && !hastitle) {
            binding.tvLeftUnderlineSubtitle.visibility = GONE
            binding.tvLeftSeparator.visibility = GONE
            binding.tvSubtitle.visibility = GONE
            // The title margin step has already run above this early return.
            return
        }


        // Visibility here depends only on whether the object is null. An object with empty text is
        // still shown when the other subtitle has text. Only its text is bound, while the subtitle
        // below binds its whole data.
        with(newData.leftUnderlinedSubtitleData) {
            if (this != null) {
                binding.tvLeftUnderlineSubtitle.visibility = VISIBLE
                bindTextDataWithDefaults(
                    binding.tvLeftUnderlineSubtitle,
                    ZTextData.create(type = 12, text = text, textColorRes = R.color.sushi_black)
                )
            } else binding.tvLeftUnderlineSubtitle.visibility = GONE
        }

        with(newData.subtitleData) {
            if (this != null) {
                binding.tvSubtitle.visibility = VISIBLE
                bindTextDataWithDefaults(
                    binding.tvSubtitle,
                    ZTextData.create(type = 12, data = this, textColorRes = R.color.sushi_black)
                )
            } else binding.tvSubtitle.visibility = GONE
        }


        // For example, a header with only a subtitle hides the separator.
        binding.tvLeftSeparator.visibility = if (hastitle && hasSubtitle) {
            VISIBLE
        } else GONE
    }

    /**
     * onHeaderClicked fires from the left container and onRightButtonClicked from the right
     * button. The icon and the offer tag have no callback.
     */
    interface HeaderClickListener {
        fun onHeaderClicked(headerData: ImageTextSnippetDataTypeHeader)
        fun onRightButtonClicked(headerData: ImageTextSnippetDataTypeHeader)
    }
}
