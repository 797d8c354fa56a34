/*
 * Draws a rounded rail with an optional image, a markdown title and an optional toggle button, and
 * sends taps either to the toggle or to a click callback. setData stores the item in currentData,
 * paints the background and border, binds the title, image and button, and then adjusts padding.
 * updateTitle later reads currentData to swap the title for the toggle's selected or unselected
 * text, so setData must run first. The renderer calls updateTitle again after it changes the
 * toggle state through a payload.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class InfoRailType4View @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction,
) : FrameLayout(ctx, set, defStyleAttr), DataSetter<InfoRailType4Data> {

    /**
     * On top of the toggle callbacks it inherits, this receives the click action of rails that
     * have no toggle button.
     */
    interface Interaction : ToggleInteraction {
        fun onInfoRailType4Clicked(item: ActionItemData?)
    }

    /**
     * Set by setData and read by updateTitle; it stays null until the first bind.
     */
    var currentData: InfoRailType4Data? = null

    /**
     * These child views are looked up once in init from the inflated layout and reused on every
     * bind.
     */
    val image: ZRoundedImageView
    val title: ZTextView
    val button: ZButton
    val container: LinearLayout

    init {
        inflate(context, R.layout.info_rail_type_4, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        button = findViewById(R.id.button)
        container = findViewById(R.id.container)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val initialValue = 0
    }

    fun updateTitle() {
        // Does nothing when there is no toggle button. Otherwise the state's title text wins and
        // the item's own title is the fallback. For example, a selected toggle with no
        // selectedState title shows the titleData text.
        currentData?.toggleButton?.let { data ->
            if (data.isSelected) {
                title.text = data.selectedState?.title?.text ?: currentData?.titleData?.text
            } else {
                title.text = data.unselectedState?.title?.text ?: currentData?.titleData?.text
            }
        }
    }

    override fun setData(data: InfoRailType4Data?) {
        currentData = data

        // The background falls back to grey 100 when bgColor is null or cannot be resolved.
        val bgColor = resolveColorData(context, data?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        val roundedRadius = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
        // The border falls back to the background color, then to grey 100. A rail with only
        // bgColor therefore gets a stroke the same color as its fill.
        val borderColor = resolveColorData(context, data?.borderColor)
            ?: resolveColorData(context, data?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_100)

        setRectBackgroundWithDefaults(
            bgColor = bgColor,
            cornerRadius = roundedRadius,
            strokeColor = borderColor,
            strokeWidth = getDimenPixels(R.dimen.dimen_point_five, context),
        )

        // Grey 900 is the default text color passed in along with the title data.
        title.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                32,
                data?.titleData,
                textColorRes = R.color.sushi_grey_900,
            ),
        )
        title.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_mini, context)

        if (data?.imageData != null) {
            image.visibility = VISIBLE
            image.loadImageAndToggleVisibilityDefault(data.imageData, null)
        } else {
            image.visibility = GONE
        }

        // With a toggle, a tap anywhere on the rail clicks the button, so the toggle interaction
        // handles it and this view does not send clickAction. Each bind replaces the listener, so
        // a reused view drops the previous one.
        data?.toggleButton?.let {
            button.visibility = VISIBLE
            SnippetToggleHelper.bindToggleButton(
                button,
                it,
                (interaction as? ToggleInteraction),
            )
            setOnClickListener { button.performClick() }
            // This runs after the markdown title is set, so a toggle state's title replaces it.
            updateTitle()
        } ?: run {
            button.visibility = GONE
            // Without a toggle, the click action goes to onInfoRailType4Clicked, even when it is
            // null.
            setOnClickListener { interaction.onInfoRailType4Clicked(data?.clickAction) }
        }

        // The title gets start padding only next to an image or toggle. The else branch resets it
        // because views are reused.
        if (data?.toggleButton != null || data?.imageData != null) {
            title.setPadding(getDimenPixels(R.dimen.sushi_spacing_mini, context), 0, 0, 0)
        } else {
            title.setPadding(0, 0, 0, 0)
        }

        // A white rail on a white background gets no horizontal padding
        if (data?.borderColor?.type != "white" || data?.bgColor?.type != "white") {
            // Horizontal padding is dropped only when both types are exactly "white". A null color
            // counts as not white, so the rail keeps its padding.
            val padding = getDimenPixels(R.dimen.dimen_10, context)
            container.setPadding(
                padding,
                container.paddingTop,
                padding,
                container.paddingBottom,
            )
        } else {
            // Top and bottom padding keep whatever values the container already has.
            container.setPadding(0, container.paddingTop, 0, container.paddingBottom)
        }
    }
}
