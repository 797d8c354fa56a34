/*
 * A horizontal capsule view that draws a rounded, bordered background, shows a title symbol on one
 * side and holds a text input field, all driven by a CapsuleData. setData stores the data, paints
 * the background, picks the symbol side, then either shows a hint over cleared text or binds the
 * action data. It always ends in updateEditableState, which reads the stored data to toggle
 * editing and to focus the field. setEditable changes the stored data and reruns that same step,
 * and the textWatcher setter keeps one watcher attached that setData detaches while it clears the
 * text.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setInputFieldData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.capsule.CapsuleData

class ZCapsule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<CapsuleData> {

    private val symbolLeft: ZTextView
    private val symbolRight: ZTextView
    val inputField: ZTextInputField
    /**
     * Theme window background color, used as the fill when the data has no bgColor and so also as
     * the stroke when neither color is given.
     */
    private val backgroundColor: Int
    private val cornerRadius: Float
    private val strokeWidth: Int
    private var capsuleData: CapsuleData? = null
    /**
     * The JVM setter is renamed to setOverrideZTextViewType; the type is applied only on the
     * branch where the action text is not empty.
     */
    @set:JvmName("setOverrideZTextViewType")
    var overrideTextViewType: Int? = null
    var textWatcher: TextWatcher? = null
        set(value) {
            inputField.editText.removeTextChangedListener(field)
            field = value
            field?.let { inputField.editText.addTextChangedListener(it) }
        }

    /**
     * A null type changes nothing; otherwise the type is mapped to a dimen resource for the pixel
     * text size and to a weight, e.g. type 23 gives 23 / 10 = 2, then (2 + 3) * 100 = 500.
     */
    fun applyTextStyle(type: Int?) {
        type?.let {
            ZTextView.TextSizeMapper.getTextSizeDimen(it).let {
                inputField.editText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelOffset(it).toFloat()
                )
            }
            // Font weight derived from the text type, e.g. 300 for types below 10
            inputField.setTextFontWeight((it / 10 + 3) * 100)
        }
    }

    /**
     * Dimensions are read before inflating, and inflate must run before findViewById or the three
     * child views would not be found; padding replaces only start and end, keeping top and bottom.
     */
    init {
        backgroundColor = ThemeUtils.resolveThemeColor(android.R.attr.windowBackground, context)
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
        inflate(getContext(), R.layout.capsule_layout, this)
        inputField = findViewById(R.id.inputField)
        symbolLeft = findViewById(R.id.symbolLeft)
        symbolRight = findViewById(R.id.symbolRight)
        setPadding(padding, paddingTop, padding, paddingBottom)
        orientation = HORIZONTAL
    }
    override fun setData(data: CapsuleData?) {
        capsuleData = data
        // Visible data gives VISIBLE; otherwise the data's cornerRadius value is used when
        // present, and INVISIBLE when it is null or the data itself is null.
        visibility = if (data?.visible == true) VISIBLE else data?.cornerRadius ?: View.INVISIBLE
        val strokeColor = data?.borderColor?.getColor(context)
        val fillColor = data?.bgColor?.getColor(context)
        val finalFillColor = fillColor ?: backgroundColor

        // The stroke falls back to the fill, so with no border color the border matches the fill,
        // e.g. no colors at all gives window background for both.
        this.setRectBackgroundWithDefaults(
            bgColor = finalFillColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor ?: finalFillColor,
            strokeWidth = strokeWidth
        )
        // paddingLeft equal to 1 puts the title on the right symbol and hides the left one; any
        // other value does the reverse. Null title data leaves both symbols as a previous bind
        // left them.
        data?.titleData?.let {
            (if (data.paddingLeft == 1) symbolRight else symbolLeft).bindTextDataWithDefaults(it)
            (if (data.paddingLeft == 1) symbolRight else symbolLeft).visibility = VISIBLE
            (if (data.paddingLeft == 1) symbolLeft else symbolRight).visibility = GONE
        }

        // An empty action text shows the hint instead of the input data
        if (data?.actionData?.text?.isEmpty() == true) {
            // Hint text comes from the subtitle, and its type sets the text size and weight.
            inputField.editText.setHint(data?.subtitleData?.text)
            applyTextStyle(data?.subtitleData?.type)
            inputField.editText.let {
                // The watcher is detached while the text is cleared so the reset does not reach
                // it, then reattached.
                it.removeTextChangedListener(textWatcher)
                it.setText("")
                textWatcher?.let { watcher -> it.addTextChangedListener(watcher) }
            }
        } else {
            // Null data, null action data or a null action text also land here.
            inputField.setInputFieldData(data?.actionData)
            overrideTextViewType?.let(::applyTextStyle)
        }
        updateEditableState()
    }

    private fun updateEditableState() {
        // Only paddingRight equal to 1 makes the field editable, with paddingTop passed as the
        // input type; null data makes it read-only.
        if (capsuleData?.paddingRight == 1) {
            inputField.setEditable(true)
            capsuleData?.let { inputField.setInputType(it.paddingTop) }
            // The focus result is taken now, and the keyboard is requested 200 ms later only if
            // focus was granted.
            val hasFocus = inputField.editText.requestFocus()
            inputField.editText.postDelayed(
                {
                    // Show the keyboard once the field has taken focus
                    if (hasFocus) {
                        val imm =
                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.showSoftInput(inputField.editText, InputMethodManager.SHOW_IMPLICIT)
                    }
                },
                200
            )
        } else {
            inputField.setEditable(false)
        }
    }

    fun setEditable(isEditable: Int) {
        // With no data set, the assignment is skipped and the field ends up read-only whatever
        // value is passed.
        capsuleData?.paddingRight = isEditable
        updateEditableState()
    }

    interface Interaction {
        fun onCapsuleClicked()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
