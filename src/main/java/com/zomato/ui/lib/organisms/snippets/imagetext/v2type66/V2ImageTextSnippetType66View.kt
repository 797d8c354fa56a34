/*
 * Binds a V2ImageTextSnippetType66Data model onto a ConstraintLayout row, whose child views are
 * inflated and looked up once in init. setData fills the title, the optional subtitle, the right
 * button, the sized image and the optional bottom separator, then applies padding, a rounded
 * background and a rebuilt row of tags. The subtitle and tag row are hidden when their data is
 * absent, and the separator is hidden when it has no data. Clicks go to the optional Interaction:
 * the right button's action as primary and the subtitle suffix icon's action as secondary.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class V2ImageTextSnippetType66View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<V2ImageTextSnippetType66Data> {

    val imageView: ZRoundedImageView
    val titleView: ZTextView
    val subtitleContainer: LinearLayout
    val subtitleView: ZTextView
    val rightButton: ZButton
    val bottomSeparator: ZSeparator
    /**
     * Every use goes through a safe call, so if the layout has no tagsFlexBox id, tag binding is
     * skipped instead of crashing.
     */
    var tagsFlexBox: FlexboxLayout? = null

    /**
     * Holds the last non-null model; a null passed to setData leaves it and all views unchanged.
     */
    var currentData: V2ImageTextSnippetType66Data? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_66, this)

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleContainer = findViewById(R.id.ll_subtitle)
        subtitleView = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        val barrier: Barrier = findViewById(R.id.barrier)
        bottomSeparator = findViewById(R.id.bottom_separator)
        tagsFlexBox = findViewById(R.id.tagsFlexBox)
    }

    /**
     * Removes old children first so that rebinding a reused view does not pile up tags. Each tag
     * gets right and bottom micro margins to space wrapped items, and macro padding on both sides.
     */
    private fun setTagsDataInFlexBox(tagsData: List<TagData>) {
        tagsFlexBox?.removeAllViews()

        for (tagData in tagsData) {
            val tagView = ZTag(context)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            tagView.layoutParams = layoutParams
            tagView.setMarginsFromDimens(
                left = R.dimen.dimen_0,
                top = R.dimen.dimen_0,
                right = R.dimen.sushi_spacing_micro,
                bottom = R.dimen.sushi_spacing_micro
            )
            tagView.setTagData(tagData)

            tagView.setBackgroundColorOrGradient(tagData)

            tagView.setPaddingFromDimensWithDefaults(
                start = R.dimen.sushi_spacing_macro,
                end = R.dimen.sushi_spacing_macro
            )

            tagsFlexBox?.addView(tagView)
        }
    }

    override fun setData(data: V2ImageTextSnippetType66Data?) {
        // An early return keeps whatever was bound before, so a null rebind does not clear the
        // view.
        if (data == null) return

        currentData = data

        titleView.bindTextDataWithDefaults(
            ZTextData.create(
                33,
                textData = data.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )

        // A local val lets the click lambda below capture the non-null subtitle.
        val subtitleData = data.subtitleData
        if (subtitleData != null) {
            subtitleContainer.visibility = View.VISIBLE
            subtitleView.bindTextDataWithDefaults(
                ZTextData.create(
                    21,
                    textData = subtitleData,
                    colorResId = R.color.sushi_grey_700
                )
            )

            // The subtitle click listener is set only while the subtitle container is shown.
            // Only the suffix icon's action is forwarded; it is null when the text has no suffix icon.
            subtitleContainer.setOnClickListener { interaction?.onSecondaryAction(subtitleData.suffixIcon?.clickAction) }
        } else {
            subtitleContainer.visibility = View.GONE
        }

        // The listener is only replaced when button data exists, so binding null keeps any earlier
        // listener.
        ZButton.setButtonData(rightButton, data.rightButton)
        data.rightButton?.let { rightButtonData ->
            val clickListener = View.OnClickListener { interaction?.onPrimaryAction(rightButtonData.clickAction) }
            rightButton.setOnClickListener(clickListener)
        }

        // Width and height fall back to size_24 independently. For example, with a width given and
        // a null height, the width is converted by toPixels and the height uses the size_24
        // dimension.
        val imageWidth = data.imageData?.width?.toPixels() ?: getDimenPixels(R.dimen.size_24, context)
        val imageHeight = data.imageData?.height?.toPixels() ?: getDimenPixels(R.dimen.size_24, context)

        // The sizes are written into the existing layout params before the image load, which then
        // shows or hides the view.
        imageView.layoutParams.width = imageWidth
        imageView.layoutParams.height = imageHeight

        imageView.loadImageAndToggleVisibilityDefault(data.imageData, null)

        val bottomSeparatorData = data.bottomSeparator
        if (bottomSeparatorData != null) {
            bottomSeparator.setSeparatorConfig(bottomSeparatorData)
            bottomSeparator.setMarginsFromData(data.bottomSeparatorLayoutConfigData)
        } else {
            bottomSeparator.visibility = View.GONE
        }

        // Passing an empty LayoutConfigData when none is given means padding is always reapplied
        // rather than left from a previous bind.
        setPaddingFromData(data.layoutConfigData ?: LayoutConfigData())

        // The background colour falls back to sushi_white when bgColor does not resolve, and the
        // corner radius falls back to corner_radius_base.
        val containerBackgroundColor = context.resolveColorData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
        setSolidBackgroundWithRadius(
            data.cornerRadius ?: getDimenPixels(R.dimen.corner_radius_base, context).toFloat(),
            containerBackgroundColor,
            this
        )

        val tags = data.tags
        // A null or empty tag list hides the flexbox and leaves its old children in place.
        if (!tags.isNullOrEmpty()) {
            tagsFlexBox?.visibility = View.VISIBLE
            setTagsDataInFlexBox(tags)
        } else {
            tagsFlexBox?.visibility = View.GONE
        }

    }

    /**
     * Lets the host handle clicks: onPrimaryAction receives the right button's click action, and
     * onSecondaryAction receives the subtitle suffix icon's action, which may be null.
     */
    interface Interaction {
        fun onPrimaryAction(actionItemData: ActionItemData?)
        fun onSecondaryAction(actionItemData: ActionItemData?)
    }
}
