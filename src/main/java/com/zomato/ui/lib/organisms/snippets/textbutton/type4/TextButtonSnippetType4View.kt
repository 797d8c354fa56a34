/*
 * A vertical LinearLayout row that inflates a fixed layout, caches its child views once in init,
 * and redraws them from a TextButtonSnippetDataType4 on each setData call. The click listeners are
 * set up in init but read snippetData only when a tap happens, so they act on the most recently
 * bound data. Taps on the right button, the left icon and the two bottom button containers go to
 * the optional interaction with the matching click action; with no interaction, taps do nothing.
 * When their data is absent, the left icon and the bottom button row are hidden with GONE.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class TextButtonSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: TextButtonType4Interaction? = null
) : LinearLayout(ctx, attrs, defStyle), DataSetter<TextButtonSnippetDataType4> {

    /**
     * Resolved once at construction and applied to all four sides of rightButton's padding on
     * every bind.
     */
    private val macroSpacing: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    private val buttonsContainer: View
    private val firstButtonIcon: ZIconFontTextView
    private val firstButtonText: ZTextView
    private val secondButtonText: ZTextView
    private val secondButtonIcon: ZIconFontTextView
    private val leftIcon: ZIconFontTextView
    private val leftTitle: ZTextView
    private val leftSubtitle: ZTextView
    private val rightButton: ZButton
    private val leftImage: ZRoundedImageView

    init {
        // Inflating with this as root attaches the layout's children directly to this view, so it
        // must run before any findViewById below.
        View.inflate(context, R.layout.layout_text_button_snippet_type_4, this)
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        )
        buttonsContainer = findViewById(R.id.button_container)
        val buttonOneContainer: View = buttonsContainer.findViewById(R.id.bottom_button1)
        val buttonTwoContainer: View = buttonsContainer.findViewById(R.id.bottom_button2)

        // Both bottom buttons use the same child ids, so each lookup is scoped to its own
        // container; a lookup on the whole view would return only the first match.
        firstButtonIcon = buttonOneContainer.findViewById(R.id.button_icon)
        firstButtonText = buttonOneContainer.findViewById(R.id.button_text)
        secondButtonText = buttonTwoContainer.findViewById(R.id.button_text)
        secondButtonIcon = buttonTwoContainer.findViewById(R.id.button_icon)

        leftIcon = findViewById(R.id.icon_left)
        leftTitle = findViewById(R.id.left_title)
        leftSubtitle = findViewById(R.id.left_subtitle)
        rightButton = findViewById(R.id.right_button)
        leftImage = findViewById(R.id.left_image)

        // Nothing is sent while no data is bound or rightButton2 is null; otherwise its
        // clickAction is passed as is, even when null.
        rightButton.setOnClickListener { _ ->
            snippetData?.rightButton2?.let {
                interaction?.onTextButtonType4Clicked(it.clickAction)
            }
        }

        leftIcon.setOnClickListener { _ ->
            snippetData?.icon?.clickAction?.let {
                interaction?.onTextButtonType4Clicked(it)
            }
        }

        // Unlike the two listeners above, the bottom button listeners always call the interaction
        // and pass a null action when data or the button is missing.
        buttonOneContainer.setOnClickListener { _ ->
            interaction?.onTextButtonType4ButtonClicked(snippetData?.getFirstButton()?.clickAction)
        }

        buttonTwoContainer.setOnClickListener { _ ->
            interaction?.onTextButtonType4SecondButtonClicked(snippetData?.getSecondButton()?.clickAction)
        }

        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = android.view.Gravity.CENTER
    }

    /**
     * Public to read but set only by setData; the click listeners read it at tap time.
     */
    var snippetData: TextButtonSnippetDataType4? = null
        private set

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * snippetData is stored before the null check, so setData(null) clears what the listeners read
     * but leaves the views showing the previous content.
     */
    override fun setData(data: TextButtonSnippetDataType4?) {
        snippetData = data
        if (data == null) return

        leftTitle.bindTextDataWithDefaults(ZTextData.create(
            22,
            snippetData?.titleData,
            colorResId = R.color.sushi_grey_600
        ))

        leftSubtitle.bindTextDataWithDefaults(ZTextData.create(
            37,
            snippetData?.subtitleData,
            colorResId = R.color.sushi_black
        ))

        val leftIconCode = snippetData?.icon?.code
        // The icon is shown only when it has a code; with a null code it is hidden, so its
        // clickAction can never be tapped.
        if (leftIconCode != null) {
            leftIcon.visibility = View.VISIBLE
            leftIcon.text = leftIconCode

            // The fill comes from the first border colour in the data, falling back to white when
            // that resolves to null; the stroke is always grey 200, whatever the data holds.
            val iconBgColor = context?.let {
                it.resolveColorData(snippetData?.icon?.border?.colors?.firstOrNull())
            } ?: ContextCompat.getColor(context, R.color.sushi_white)
            val iconBorderColor = resources.getColor(R.color.sushi_grey_200)
            val iconCornerRadius = resources.getDimension(R.dimen.sushi_tag_capsule_corner_radius)
            val iconBorderWidth =  resources.getDimensionPixelOffset(R.dimen.dimen_point_five)

            leftIcon.setRectBackgroundWithDefaults(
                bgColor = iconBgColor,
                cornerRadius = iconCornerRadius,
                strokeColor = iconBorderColor,
                strokeWidth = iconBorderWidth,
            )
        } else leftIcon.visibility = View.GONE

        // Padding is set after setButtonData on every bind, so it replaces any padding that
        // setButtonData applied.
        rightButton.setButtonData(snippetData?.rightButton2)
        rightButton.setPadding(macroSpacing, macroSpacing, macroSpacing, macroSpacing)

        // The row is shown whenever bottomButtons is non-null, even if it holds fewer than two
        // entries; a missing button then has its text and icon bound from null values.
        if (snippetData?.bottomButtons != null) {
            buttonsContainer.visibility = View.VISIBLE
            val firstButton = snippetData?.getFirstButton()

            firstButtonText.bindTextDataWithDefaults(ZTextData.create(
                23, TextData(firstButton?.text, color = firstButton?.color)
            ))
            firstButtonIcon.setIconDataWithFallback(firstButton?.prefixIcon)

            val secondButton = snippetData?.getSecondButton()
            secondButtonText.bindTextDataWithDefaults(ZTextData.create(
                23, TextData(secondButton?.text, color = secondButton?.color)
            ))
            secondButtonIcon.setIconDataWithFallback(secondButton?.prefixIcon)
        } else buttonsContainer.visibility = View.GONE

        // Sizing only happens when the image sits in a ConstraintLayout, because the safe cast
        // skips it otherwise. Width and height come from the image data in pixels, or else default
        // to the size_133 and size_20 dimensions; for example, data without a width gets the
        // size_133 width.
        leftImage.loadImageAndToggleVisibilityDefault(snippetData?.leftImage, null)

        (leftImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.width = snippetData?.leftImage?.width?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.size_133)
            layoutParams.height = snippetData?.leftImage?.height?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.size_20)
        }
    }
}
