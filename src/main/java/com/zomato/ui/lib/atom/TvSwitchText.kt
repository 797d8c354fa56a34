/*
 * Renders a two-tab switch plus an end button from a ZTvSwitchDataWithEndText, and reports tab
 * taps and end-button taps to a TvSwitchListener. setData stores the data in switchData, which
 * every other method reads. updateViews then binds the tab titles and the end button, and
 * updateButtonColors repaints the container and both tabs. A tab tap writes the new position into
 * switchData before redrawing and notifying the listener, so the listener receives the updated
 * data. Position 1 means the right tab, and any other position is treated as the left.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.HasEndButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

class TvSwitchText : LinearLayout, DataSetter<ZTvSwitchDataWithEndText> {

    private val tvSwitch: ZTvSwitch
    private val endButton: ZButton
    /**
     * leftButton and rightButton are looked up inside tvSwitch rather than this layout, so both
     * ids must sit under tv_switch in the inflated layout.
     */
    private val leftButton: ZTextView
    private val rightButton: ZTextView

    /**
     * The listeners installed by setClickInteraction capture the argument passed to it, not this
     * property, so assigning this field directly does not change who receives callbacks.
     */
    var interaction: TvSwitchListener? = null
    /**
     * Shared state read by getTab, both update methods and both click handlers; while it is null
     * those paths fall back to position 0 and default colors.
     */
    var switchData: ZTvSwitchDataWithEndText? = null

    companion object {
        /**
         * Index of the left tab; DEFAULT_POSITION + 1 is the right tab and the only value that
         * selects it.
         */
        const val DEFAULT_POSITION = 0
    }

    constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        interaction: TvSwitchListener? = null,
    ) : super(ctx, attrs, defStyle) {
        // The layout must be inflated into this view before the findViewById calls below can
        // resolve the child views.
        View.inflate(context, R.layout.layout_tv_switch_text, this)
        tvSwitch = findViewById(R.id.tv_switch)
        endButton = findViewById(R.id.tv_switch_end_button)
        leftButton = tvSwitch.findViewById(R.id.left_button)
        rightButton = tvSwitch.findViewById(R.id.right_button)
        this.interaction = interaction
        setClickInteraction(interaction)
    }

    /**
     * Looks up position in switchData.tabs via getItemAt, giving null when no data or tab list is
     * set.
     */
    fun getTab(position: Int): TabRendererData? {
        return switchData?.tabs?.let { getItemAt(position, it) }
    }

    /**
     * Paints the container with the large corner radius and each tab with the smaller one; each
     * color comes from switchColorConfig and falls back to a sushi palette color when it cannot be
     * resolved. For example, selectedPosition 1 shows the right tab in selectedTitleColor on
     * selectedBgColor (default black on white) and the left tab in defaultTitleColor on
     * defaultBgColor (default grey 500 on grey 100). Values 0, 2 or -1 all select the left tab.
     */
    fun updateButtonColors(selectedPosition: Int) {
        val defaultBGColor = context.resolveColorData(
            switchData?.switchColorConfig?.defaultBgColor
        ) ?: context.resources.getColor(R.color.sushi_grey_100)

        tvSwitch.apply {
            setSolidBackgroundWithRadius(
                context.resources.getDimension(R.dimen.sushi_corner_radius_large),
                defaultBGColor,
                this
            )
            val selectedButton: ZTextView?
            val nonSelectedButton: ZTextView? = if (selectedPosition == DEFAULT_POSITION + 1) {
                selectedButton = tvSwitch.findViewById(R.id.right_button)
                tvSwitch.findViewById(R.id.left_button)
            } else {
                selectedButton = tvSwitch.findViewById(R.id.left_button)
                tvSwitch.findViewById(R.id.right_button)
            }
            val i = context.resolveColorData(switchData?.switchColorConfig?.defaultTitleColor)
            nonSelectedButton?.setTextColor(
                i ?: context.resources.getColor(R.color.sushi_grey_500)
            )
            if (nonSelectedButton != null) {
                setSolidBackgroundWithRadius(
                    context.resources.getDimension(R.dimen.sushi_corner_radius),
                    context.resolveColorData(switchData?.switchColorConfig?.defaultBgColor)
                        ?: context.resources.getColor(R.color.sushi_grey_100),
                    nonSelectedButton
                )
            }

            val j = context.resolveColorData(switchData?.switchColorConfig?.selectedTitleColor)
            selectedButton?.setTextColor(
                j ?: context.resources.getColor(R.color.sushi_black)
            )
            if (selectedButton != null) {
                setSolidBackgroundWithRadius(
                    context.resources.getDimension(R.dimen.sushi_corner_radius),
                    context.resolveColorData(switchData?.switchColorConfig?.selectedBgColor)
                        ?: context.resources.getColor(R.color.sushi_white),
                    selectedButton
                )
            }
        }
    }

    fun updateViews(switchData: ZTvSwitchDataWithEndText?) {
        // Only position 1 marks the right tab selected, and the left tab always takes the opposite
        // state, so exactly one tab is selected.
        rightButton.isSelected = (switchData?.selectedPosition == DEFAULT_POSITION + 1)
        leftButton.isSelected = !rightButton.isSelected
        // Titles come from tabs 0 and 1 only when those tabs implement HasRightButton; otherwise
        // null title data is bound.
        leftButton.bindTextData(
            ZTextData.create(23, (getTab(DEFAULT_POSITION) as? HasRightButton)?.titleData)
        )
        rightButton.bindTextData(
            ZTextData.create(23, (getTab(DEFAULT_POSITION + 1) as? HasRightButton)?.titleData)
        )
        // The end button and the colors read the stored switchData rather than the argument, so
        // switchData must be set before this call; setData and the tap handler both set it first.
        ZButton.setButtonData(endButton, (getTab(this.switchData?.selectedPosition ?: DEFAULT_POSITION) as? HasEndButton)?.endButton)
        updateButtonColors(this.switchData?.selectedPosition ?: DEFAULT_POSITION)
    }

    fun setClickInteraction(interaction: TvSwitchListener?) {
        this.interaction = interaction
        tvSwitch.setZTvSwitchInteraction(object : ZTvSwitch.Interaction {
            override fun onTabSelected(position: Int) {
                // The position is stored before redrawing so updateViews and the listener see it;
                // with no data set, the views still refresh from defaults but the listener is not
                // called.
                switchData?.selectedPosition = position
                updateViews(switchData)
                val data = switchData ?: return
                // The second argument is the other tab: tapping 0 passes 1, and tapping 1 passes
                // 0.
                interaction?.onPositionSelected(
                    position,
                    if (position == DEFAULT_POSITION) DEFAULT_POSITION + 1 else DEFAULT_POSITION,
                    data
                )
            }
        })

        // Dispatches the click action of the selected tab's end button, using position 0 when none
        // is set; nothing is sent when there are no tabs or that tab has no click action.
        endButton.setOnClickListener {
            val tabs = switchData?.tabs
            if (tabs != null) {
                val tab = getItemAt(switchData?.selectedPosition ?: 0, tabs)
                val clickAction = tab?.endButton?.clickAction
                if (clickAction != null) {
                    interaction?.onRightTextTapped(clickAction)
                }
            }
        }
    }

    override fun setData(data: ZTvSwitchDataWithEndText?) {
        this.switchData = data
        // A null argument clears switchData but leaves the views showing the previous data.
        if (data == null) return
        updateViews(data)
        updateButtonColors(data.selectedPosition)
    }
}
