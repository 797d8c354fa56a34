/*
 * Renders a snippet with a title, a subtitle, a left image, a right tag and an optional row of two
 * buttons, and forwards taps on the title and buttons to a listener. The layout is inflated and
 * its child views are looked up during construction. The click handlers read the stored data at
 * tap time, so they always follow the latest setData call. setData styles each button's text,
 * icon, rounded ripple background and shadow, and hides both buttons when no bottom container is
 * given.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyImageSize

class TextButtonSnippetType6View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    val interaction: TextButtonSnippetType6Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<TextButtonSnippetType6Data> {

    /**
     * Set by setData and read by the click handlers, which pass null actions until data arrives.
     */
    @JvmField var data: TextButtonSnippetType6Data? = null

    val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_base)

    val defaultPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    /**
     * Eight copies of cornerRadius, given as radii to both button backgrounds so every corner is
     * rounded the same.
     */
    val floatArray = floatArrayOf(
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius,
        cornerRadius, cornerRadius
    )

    init {
        // Must run before the findViewById initializers below, because Kotlin runs initializers in
        // declaration order and the lookups need the inflated views.
        inflate(context, R.layout.layout_text_button_snippet_type_6, this)
        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
    }

    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)

    private val leftButton: View = findViewById(R.id.left_button)
    private val rightButton: View = findViewById(R.id.right_button)
    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)

    /**
     * Both buttons inflate children with the same ids, so each lookup is scoped to its own button
     * to get the right child.
     */
    private val leftButtonLayout: View = leftButton.findViewById(R.id.type_6_button_linear_layout)
    private val rightButtonLayout: View = rightButton.findViewById(R.id.type_6_button_linear_layout)

    private val leftButtonIcon: ZIconFontTextView = leftButton.findViewById(R.id.button_icon)
    private val leftButtonText: ZTextView = leftButton.findViewById(R.id.button_text)

    private val rightButtonText: ZTextView = rightButton.findViewById(R.id.button_text)
    private val rightButtonIcon: ZIconFontTextView = rightButton.findViewById(R.id.button_icon)

    private val rightTag: ZTag = findViewById(R.id.right_tag)

    init {
        titleView.setOnClickListener {
            interaction?.onZTextButtonSnippetType6TitleClicked(data?.titleData?.clickAction)
        }
        leftButton.setOnClickListener {
            interaction?.onZTextButtonSnippetType6LeftButtonClicked(data?.bottomContainer?.leftButtonData?.clickAction)
        }
        rightButton.setOnClickListener {
            interaction?.onZTextButtonSnippetType6RightButtonClicked(data?.bottomContainer?.rightButtonData?.clickAction)
        }
    }

    /**
     * Null data is still stored, so later taps send null actions, but the views keep whatever an
     * earlier call drew.
     */
    override fun setData(data: TextButtonSnippetType6Data?) {
        this.data = data
        data ?: return

        // this.data is the value just assigned, so this reads the same titleData as
        // data.titleData.
        titleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(25, this.data?.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )

        subtitleView.setMarkdownTextDataWithDefaults(
            data = ZTextData.create(14, this.data?.subtitleData,
                colorResId = R.color.sushi_grey_400
            )
        )

        rightTag.setTagData(data.rightTagData)

        leftImage.applyImageSize(data.leftImageData)

        data.bottomContainer?.let { container ->
            leftButton.visibility = View.VISIBLE
            rightButton.visibility = View.VISIBLE
            // The button text and color are wrapped into a new TextData, so only these two fields
            // from the button data reach the text view.
            leftButtonText.bindTextDataWithDefaults(
                ZTextData.create(23, TextData(container.leftButtonData?.text,
                    color = container.leftButtonData?.color
                ))
            )
            leftButtonIcon.setIconDataWithFallback(container.leftButtonData?.prefixIcon)

            rightButtonText.bindTextDataWithDefaults(
                ZTextData.create(23, TextData(container.rightButtonData?.text,
                    color = container.rightButtonData?.color
                ))
            )
            rightButtonIcon.setIconDataWithFallback(container.rightButtonData?.prefixIcon)


            // The same grey is the ripple color for both buttons and matches the default stroke
            // color.
            val grey200 = ContextCompat.getColor(context, R.color.sushi_grey_200)
            // Missing colors fall back to a white background and a grey 200 stroke, with a thin
            // stroke taken from dimen_point_five.
            setRippleBackground(
                view = leftButtonLayout,
                bgColor = resolveColorData(context, data.bottomContainer?.leftButtonData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                radii = floatArray,
                strokeColor = resolveColorData(context, data.bottomContainer?.leftButtonData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                rippleColor = grey200,
                strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
            )

            setRippleBackground(
                view = rightButtonLayout,
                bgColor = resolveColorData(context, data.bottomContainer?.rightButtonData?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                radii = floatArray,
                strokeColor = resolveColorData(context, data.bottomContainer?.rightButtonData?.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                rippleColor = grey200,
                strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context)
            )

            // A transparent spot shadow with a grey ambient shadow gives each button a soft
            // outline.
            listOf(leftButtonLayout, rightButtonLayout).forEach { view ->
                view.setShadowColors(
                    spotShadowColor = ContextCompat.getColor(context, R.color.color_transparent),
                    ambientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
                )
                // The elevation is needed, because without it the shadow colors set above would
                // not draw.
                view.elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            }

        } ?: kotlin.run {
            // This runs only when bottomContainer is null, because the let block ends in forEach
            // and so returns Unit, never null.
            leftButton.visibility = View.GONE
            rightButton.visibility = View.GONE
        }

    }

    companion object {
        /**
         * Passed as defStyle when the caller gives none.
         */
        const val DEFAULT_VALUE = 0
    }
}
