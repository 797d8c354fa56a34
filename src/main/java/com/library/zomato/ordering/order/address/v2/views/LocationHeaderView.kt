/*
 * Header view that inflates a location layout and binds a LocationHeaderV3Data into it: title,
 * subtitle, left icon with caption, right action button, an optional prompt with a triangular
 * arrow, and a background colour. The child views are looked up once in init. setData is the only
 * entry point, and it hands each part of the data to its own setup helper. A null icon, button or
 * prompt hides that view, and a null colour leaves the background as it was.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.snippets.ZTriangle

class LocationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
val changeListener: ChangeButtonListener? = null

) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<LocationHeaderV3Data> {

    private val leftIcon: ZIconFontTextView
    private val leftIconCaption: ZTextView
    private val promptRect: LinearLayout
    private val promptLayout: LinearLayout
    private val promptTitle: ZTextView
    private val promptArrow: ZTriangle
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightButton: ZButton

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflating with this as root attaches the layout's views to this FrameLayout and returns
        // this same view, so the layoutParams set below belong to the header itself.
        val view = View.inflate(context, R.layout.layout_location_header_v3, this)

        leftIcon = view.findViewById(R.id.left_icon)
        leftIconCaption = view.findViewById(R.id.left_icon_caption)
        promptRect = view.findViewById(R.id.ll_prompt_rect)
        promptLayout = view.findViewById(R.id.prompt_layout)
        promptTitle = view.findViewById(R.id.prompt_title)
        promptArrow = view.findViewById(R.id.zt_prompt)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        rightButton = view.findViewById(R.id.text_button_right_action)

        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The three text helpers differ only in the numeric argument passed to ZTextData.create and in
     * their default colour: black for the title and caption, grey 800 for the subtitle.
     */
    private fun setupTitle(data: TextData?) {
        title.bindTextDataWithDefaults(
            ZTextData.create(36, data, defaultTextColor = R.color.sushi_black)
        )
    }

    private fun setupSubtitle(data: TextData?) {
        subtitle.bindTextDataWithDefaults(
            ZTextData.create(23, data, defaultTextColor = R.color.sushi_grey_800)
        )
    }

    private fun setupLeftIconCaption(data: TextData?) {
        leftIconCaption.bindTextDataWithDefaults(
            ZTextData.create(21, data, defaultTextColor = R.color.sushi_black)
        )
    }

    /**
     * Null icon data sets the icon to GONE, so it takes no space in the layout, rather than
     * leaving it empty.
     */
    private fun setupLeftIcon(data: IconData?) {
        data?.let { setIconDataWithFallback(leftIcon, it) }
            ?: leftIcon.run { visibility = GONE }
    }

    /**
     * With data, the button is bound and its clicks go through a SwitchingClickListener built from
     * this view, the code 22 and the same ButtonData. Without data, the button is hidden.
     */
    private fun setupButtonData(data: ButtonData?) {
        data?.let {
            rightButton.setButtonData(it)
            rightButton.setOnClickListener(
                SwitchingClickListener(
                    this,
                    22,
                    it
                )
            )
        } ?: rightButton.run { visibility = GONE }
    }

    /**
     * The rounded rectangle and the arrow both take the container's bgColor, with sushi_orange_100
     * as the fallback and sushi_spacing_macro as the corner radius. A null container hides the
     * whole prompt layout.
     */
    private fun setupBottomPrompt(container: BottomPromptContainer?) {
        if (container != null) {
            ViewUtils.setCornerBackground(
                ResourceHelper.getDimension(R.dimen.sushi_spacing_macro),
                ViewUtils.getColorOrDefault(
                    context,
                    container.bgColor,
                    ResourceHelper.getColor(R.color.sushi_orange_100)
                ), promptRect
            )
            promptArrow.setColor(
                ViewUtils.getColorOrDefault(
                    context,
                    container.bgColor,
                    ResourceHelper.getColor(R.color.sushi_orange_100)
                )
            )
            promptLayout.visibility = View.VISIBLE
            // Unlike the other text fields, the prompt title is created without a default text
            // colour.
            promptTitle.bindTextDataWithDefaults(
                ZTextData.create(23, container.title)
            )
        } else {
            promptLayout.visibility = View.GONE
        }
    }

    /**
     * Null colour data leaves whatever background the header already had.
     */
    private fun setupBgColor(data: ColorData?) {
        data?.let {
            // The colour is applied to this header itself. An
            // unresolvable colour falls back to 0, which is fully transparent.
            setBackgroundColor(
                ViewUtils.getColorOrDefault(context, it, 0)
            )
        }
    }

    /**
     * A null header returns before touching any child view, so the previous binding stays on
     * screen. Otherwise every section is rebound in this fixed order, with distanceText feeding
     * the left icon caption.
     */
    override fun setData(data: LocationHeaderV3Data?) {
        data?: return
        setupTitle(data.title)
        setupSubtitle(data.subtitle)
        setupLeftIcon(data.leftIcon)
        setupLeftIconCaption(data.distanceText)
        setupButtonData(data.rightButton)
        setupBottomPrompt(data.bottomPromptContainer)
        setupBgColor(data.bgColor)
    }

    /**
     * Type of changeListener; an implementer receives a ButtonData.
     */
    interface ChangeButtonListener {
        fun onChangeButtonClicked(item: ButtonData)
    }

}
