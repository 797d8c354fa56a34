/*
 * A horizontal row built entirely in code: a left icon, a vertical title and subtitle column that
 * takes the remaining width, and a checkbox at the end. setData binds a ZCheckBox3Data, sets the
 * checked state without notifying anyone, then attaches a listener that reports later changes with
 * the row's position and the data's id. A tap anywhere on the row is forwarded to the checkbox.
 * interaction and position are read when a change happens, so callers may set them before or after
 * binding.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class CheckBox3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr),
    DataSetter<ZCheckBox3Data> {

    private val iconView: ZIconFontTextView
    private val titleView: ZTextView
    private val subTitleView: ZTextView
    internal val checkBox: ZCheckBox
    /**
     * Stays -1 until the caller sets it and is passed to the listener unchanged.
     */
    var interaction: CheckChangeListener? = null
    var position: Int = -1
    /**
     * Resolved once in init and reused on every disabled bind.
     */
    private val disabledColor: Int

    init {
        iconView = ZIconFontTextView(context)
        titleView = ZTextView(context)
        subTitleView = ZTextView(context)
        checkBox = ZCheckBox(context)
        val linearLayout = LinearLayout(context)
        val spacingMicro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        val spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        val iconEndMargin = context.resources.getDimensionPixelSize(R.dimen.dimen_10)
        disabledColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        val enabledTextColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        val enabledUnCheckedColor = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
        orientation = HORIZONTAL
        linearLayout.orientation = VERTICAL
        addView(iconView)
        iconView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                rightMargin = iconEndMargin
            }
        addView(linearLayout)
        // Width 0 with weight 1 makes the column fill the space between icon and checkbox, so long
        // titles wrap instead of pushing the checkbox out.
        linearLayout.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        linearLayout.addView(titleView)
        titleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        linearLayout.addView(subTitleView)
        subTitleView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = spacingMicro
            }
        addView(checkBox)
        checkBox.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        // Zeroing the minimums lets the checkbox measure to its content rather than any minimum
        // size from its style.
        checkBox.minHeight = 0
        checkBox.minWidth = 0
        // performClick toggles the checkbox, which then fires the checked listener set in setData.
        setOnClickListener {
            checkBox.performClick()
        }
    }

    /**
     * A null bind returns early and leaves the previous content on screen.
     */
    override fun setData(data: ZCheckBox3Data?) {
        if (data == null) {
            return
        }
        iconView.setIconDataWithFallback(data.leftIcon)
        titleView.bindTextDataWithDefaults(data.titleData)
        subTitleView.bindTextDataWithDefaults(data.subTitleData)
        // Clearing the listener first keeps the programmatic isChecked change from being reported
        // as a user change, for example when a reused row bound as unchecked is rebound as
        // checked.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = data.isChecked
        // The lambda captures this bind's data, so the callback reports the id and data of the
        // latest bind.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            interaction?.onCheckedChanged(position, data.id, isChecked, data)
        }
        // Disabling both the checkbox and the row keeps the row's own click from toggling the box,
        // and grey text overrides the data's colors.
        if (data.isDisabled) {
            checkBox.isEnabled = false
            isEnabled = false
            titleView.setTextColor(disabledColor)
            subTitleView.setTextColor(disabledColor)
        } else {
            checkBox.isEnabled = true
            isEnabled = true
            // When the data gives no color, each view keeps the color it currently has.
            titleView.setTextColor(data.titleData?.getTextColor(context) ?: titleView.currentTextColor)
            subTitleView.setTextColor(data.subTitleData?.getTextColor(context) ?: subTitleView.currentTextColor)
        }
    }

    /**
     * key carries the bound data's id, which may be null.
     */
    interface CheckChangeListener {
        fun onCheckedChanged(
            position: Int,
            key: String?,
            isChecked: Boolean,
            data: ZCheckBox3Data
        )
    }
}
