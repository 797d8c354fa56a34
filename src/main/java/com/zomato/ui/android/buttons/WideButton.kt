/*
 * Button view on a FrameLayout that binds a WideButtonState through data binding, plus the view
 * model, holder and item data for showing the same button in a recycler list. setData copies a
 * WideButtonData into the state, refreshes the bindings, then applies the enabled flag and the
 * background color. setEnabled switches between the remembered bgColor with small elevation and a
 * fixed disabled color with no elevation. The nested view model maps its collapsible expanded
 * state onto enabled and visible.
 */
package com.zomato.ui.android.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.databinding.WideButtonBaseBinding
import com.zomato.ui.android.databinding.WideButtonBinding
import com.zomato.ui.android.mvvm.recyclerview.StickyHeaderRenderer
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.CollapsibleItemViewModel
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class WideButton : FrameLayout {

    /**
     * Remembered so that re-enabling can repaint it; holds the theme color until setData replaces
     * it.
     */
    var bgColor = ResourceHelper.getStyledColor(R.attr.themeColor400)
    var smallElevation: Float = ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_small).toFloat()
    /**
     * Inflated and attached to this layout while the properties initialise, so it exists before
     * the constructor body binds the state.
     */
    var binding: WideButtonBinding? = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wide_button, this, true)
    var viewModel: WideButtonState? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr :Int = 0, defStyleRes : Int = 0):super(context, attrs, defStyleAttr, defStyleRes){
        // The state must exist before it is handed to the binding, which reads its fields.
        viewModel = WideButtonState()
        binding?.setWideButtonData(viewModel)
        // Starts with the enabled look's elevation.
        setElevation(smallElevation)
    }

    private fun setButtonBackground(backGroundColor: Int) {
        val cornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_base)
        // The corner radius, the fill color and the feedback color all go to ViewUtils, which
        // builds the background.
        ViewUtils.setLayeredBackground(cornerRadius, backGroundColor, ResourceHelper.getColor(R.color.white_feedback_color), this)
    }

    fun setData(data: WideButtonData?) {
        // Null data is ignored, and the previous state and look stay.
        if (data != null) {
            viewModel?.data = data
            viewModel?.notifyChange()
            // This runs setEnabled, which sets the elevation and paints with the old bgColor; the
            // next two steps then store the data's color and paint with it.
            isEnabled = data.enabled
            bgColor = data.bgColor
            setButtonBackground(bgColor)
        }
    }

    /**
     * Every isEnabled assignment, including the one in setData, comes through here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val elevation: Float

        if (enabled) {
            setButtonBackground(bgColor)
            elevation = smallElevation
        } else {
            // The disabled color is fixed and does not depend on the data.
            val backgroundColor = ResourceHelper.getColor(R.color.sushi_green_300)
            setButtonBackground(backgroundColor)
            elevation = 0f
        }
        setElevation(elevation)
    }

    interface OnButtonClickListener {
        fun onWideButtonClick(viewPosition: Int)
    }

    /**
     * Holder that renders WideButtonData with WideButtonViewModel through StickyHeaderRenderer;
     * the info provider may be null.
     */
    class WideButtonViewHolder(binding: WideButtonBaseBinding, viewModel: WideButtonViewModel, infoProvider: StickyContainerInfoProvider?) : StickyHeaderRenderer<WideButtonData, WideButtonViewModel>(binding,viewModel,infoProvider){
        companion object
    }

    /**
     * The click listener is a public field, so the binding can reach it without a getter.
     */
    class WideButtonViewModel(stateListener: CollapsibleItemViewModel.StateListener?, @JvmField val onButtonClickListener: OnButtonClickListener?) : CollapsibleItemViewModel(stateListener) {

        var enabled: Boolean = true
            set(value) {
                // Visibility is copied from enabled before the notification, so the binding reads
                // both values already updated.
                field = value
                visible = value
                notifyPropertyChanged(84)
            }

        /** The button shows while enabled; read by the binding under property id 84. */
        @JvmField
        var visible: Boolean = true

        /** The bound WideButtonData, read by the binding. */
        @JvmField
        var data: Any? = null

        // The expanded state is used as the enabled state of the button
        override var isExpanded: Boolean
            get() = enabled
            set(value) {
                // Goes through the enabled setter, so visible and the property notification
                // follow.
                enabled = value
            }

        override fun setItem(data: Any?) {
            // The cast fails on null or on any type other than WideButtonData; the same object is
            // kept as item for the base class and as data for the binding.
            item = data as WideButtonData
            this.data = data
            notifyChange()
        }


    }

    class WideButtonState : ViewModel() {
        /**
         * Empty strings are shown until setData supplies real data.
         */
        @JvmField var data: WideButtonData = WideButtonData("","","")
        @JvmField var accentColor = ResourceHelper.getColor(R.color.sushi_green_700)
        @JvmField var greyColor = ResourceHelper.getColor(R.color.sushi_grey_400)
    }

    class WideButtonData(@JvmField var title: String,@JvmField var subtitle: String,@JvmField var titleIcon:String) : RecyclerItem {
        @JvmField var titleColor: Int = ResourceHelper.getColor(R.color.sushi_white)
        @JvmField var subtitleColor: Int = ResourceHelper.getColor(R.color.sushi_white)
        @JvmField var iconColor: Int = ResourceHelper.getColor(R.color.sushi_white)
        /**
         * It is not a field like its siblings, so Java code reads it through a getter; setData
         * copies it into the button's bgColor.
         */
        var bgColor = ResourceHelper.getStyledColor(R.attr.themeColor400)
        @JvmField var enabled: Boolean = true
        /**
         * -1 until a caller assigns the item's place.
         */
        @JvmField var position : Int = -1
        override fun getType(): Int = 1007
    }

    /** define whether its sticky or listing item*/
    enum class WideButtonIdentifier(val type: Int) {
        PLAN_STICKY(0),
        PLAN_LIST(1)
    }
}
