/*
 * A RecyclerView holder that binds ZTipsSnippetDataType1 to a tips card: texts, total, an optional
 * reset button, the pill row, an optional apply-always checkbox and a shimmer overlay. Views are
 * looked up once in init. setData stores the data in the public data field, which the reset click
 * and the checkbox listener read at event time, so they act on whatever was bound last. Pill
 * events go through a new TipsSnippetType1Listener on each bind, and every user action ends at the
 * optional Interaction. shimmerEnabled carries the last enable flag from updateShimmer into the
 * next setData.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import androidx.core.view.doOnLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.utils.ViewStyleUtils

class TipsSnippetType1VH(itemView: View, val interaction: Interaction?) :
    RecyclerView.ViewHolder(itemView),
    DataSetter<ZTipsSnippetDataType1> {

    lateinit var title: ZTextView
    lateinit var subtitle1: ZTextView
    lateinit var subtitle2: ZTextView
    lateinit var total: ZTextView
    lateinit var tipOptionsView: TipOptionViewHolder
    lateinit var resetButton: ZButton
    lateinit var resetButtonContainer: FrameLayout
    lateinit var checkBox: ZCheckBox
    lateinit var shouldApplyAlwaysTitle: ZTextView
    lateinit var shimmerView: FrameLayout
    /**
     * Null until the first setData; the reset and checkbox listeners do nothing with data while it
     * is null.
     */
    @JvmField var data: ZTipsSnippetDataType1? = null
    /**
     * Starts true, so the first bind with startShimmer also shimmers the pills; afterwards it
     * holds the enable value last passed to updateShimmer.
     */
    private var shimmerEnabled = true
    /**
     * Writes the new state back into the bound data so a later rebind shows it, then reports it
     * with the checkbox's click action.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        data?.tipCheckBoxData?.isChecked = isChecked
        interaction?.onTipsSnippetType1CheckBoxClick(isChecked, data?.tipCheckBoxData?.clickAction)
    }

    init {
        with(itemView) {
            title = findViewById(R.id.title)
            subtitle1 = findViewById(R.id.subtitle1)
            subtitle2 = findViewById(R.id.subtitle2)
            total = findViewById(R.id.total)
            tipOptionsView = findViewById(R.id.cart_tip_options_view)
            resetButton = findViewById(R.id.reset_button)
            resetButtonContainer = findViewById(R.id.reset_button_container)
            checkBox = findViewById(R.id.checkbox)
            shouldApplyAlwaysTitle = findViewById(R.id.shouldApplyAlwaysTitle)
            shimmerView = findViewById(R.id.shimmerView)
        }
        resetButton.setOnClickListener {
            data?.rightButtonData?.let { buttonData ->
                interaction?.onTipsSnippetType1ResetClick(buttonData)
            }
        }
    }

    override fun setData(data: ZTipsSnippetDataType1?) {
        // A null argument returns at once, leaving views and the stored data from the previous
        // bind.
        with(data ?: return) {
            this@TipsSnippetType1VH.data = this

            title.bindTextDataWithDefaults(titleData)

            subtitle1.bindTextDataWithDefaults(subtitleData)

            subtitle2.bindTextDataWithDefaults(subtitle2Data)

            total.bindTextData(rightTitleData)

            rightButtonData?.let {
                resetButtonContainer.visibility = View.VISIBLE
                resetButton.setButtonData(it)
            } ?: run {
                resetButtonContainer.visibility = View.INVISIBLE
            }

            // Each color falls back to the view's current value, so a missing state keeps colors
            // from an earlier bind instead of resetting them.
            tipOptionsView.defaultBgColor = unSelectedState?.bgColor ?: tipOptionsView.defaultBgColor

            tipOptionsView.defaultBorderColor = unSelectedState?.borderColor ?: tipOptionsView.defaultBorderColor

            tipOptionsView.selectedBgColor = selectedState?.bgColor ?: tipOptionsView.selectedBgColor

            tipOptionsView.selectedBgBorderColour = selectedState?.borderColor ?: tipOptionsView.selectedBgBorderColour

            // Pills are rebuilt only when pillButtons is present, and a null list leaves the
            // previous pills in place. Each pill gets the snippet's currency first, and
            // deselection is allowed unless disableDeselect is true.
            if (pillButtons != null) {
                pillButtons?.forEach { it.currency = data.currency }
                TipOptionViewHolder.setTipOptions(tipOptionsView, pillButtons ?: emptyList(), disableDeselect ?: false)
            }

            // Rebuilt on every bind so the listener holds the current data for the identification
            // id.
            tipOptionsView.listener = TipsSnippetType1Listener(this@TipsSnippetType1VH, this)

            tipCheckBoxData?.let {
                shouldApplyAlwaysTitle.visibility = View.VISIBLE
                checkBox.visibility = View.VISIBLE
                shouldApplyAlwaysTitle.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        12,
                        it.title,
                        textColorRes = R.color.sushi_grey_600
                    )
                )
                // The listener is detached while isChecked is set so the programmatic change
                // neither rewrites data nor calls onTipsSnippetType1CheckBoxClick; a null
                // isChecked shows as checked.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = it.isChecked ?: true
                checkBox.setOnCheckedChangeListener(checkedChangeListener)
                // Tapping the label toggles the box, which fires checkedChangeListener as a direct
                // tap would.
                shouldApplyAlwaysTitle.setOnClickListener {
                    checkBox.toggle()
                }
            } ?: run {
                shouldApplyAlwaysTitle.visibility = View.GONE
                checkBox.visibility = View.GONE
            }

            // Only startShimmer equal to true shows the shimmer; null counts as false.
            updateShimmer(startShimmer == true, shimmerEnabled)
        } ?: Unit
    }

    /**
     * Showing starts the overlay shimmer from doOnLayout, which waits until the view has been laid
     * out, and shimmers the pills only if enable is true. Hiding removes the view and clears its
     * overlay. enable is stored in both cases.
     */
    fun updateShimmer(show: Boolean, enable: Boolean) {
        if (show) {
            shimmerView.visibility = View.VISIBLE
            shimmerView.doOnLayout {
                ViewStyleUtils
                    .shimmerFor(shimmerView)
                    .start()
            }

            if (enable) {
                tipOptionsView.shimmerOnPills()
            }
        } else {
            shimmerView.visibility = View.GONE
            shimmerView.overlay.clear()
        }
        shimmerEnabled = enable
    }

    interface Interaction {
        fun onTipsSnippetType1Click(pill: ZTipPillViewData?, id: String?)
        fun onTipsSnippetType1ToggleKeyboard(show: Boolean)
        fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
        fun onTipsSnippetType1CheckBoxClick(checked: Boolean, actionItemData: ActionItemData?)
        fun onTipsSnippetType1ApplyClicked(pill: ZTipPillViewData?)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
