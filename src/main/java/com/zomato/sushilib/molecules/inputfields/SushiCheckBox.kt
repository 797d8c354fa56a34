package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import com.zomato.sushilib.utils.widgets.CompoundButtonTinter

/**
 * Check box tinted with the control colour. A [CheckChangeAllowedListener] can veto changes of
 * the checked state.
 */
open class SushiCheckBox @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.checkboxStyle
) : AppCompatCheckBox(ctx, attrs, defStyleAttr) {

    fun interface CheckChangeAllowedListener {
        /** Returns whether the box may take the [checked] state. */
        fun isCheckChangeAllowed(checked: Boolean): Boolean
    }

    private val tinter = CompoundButtonTinter(this)
    private var checkChangeAllowedListener: CheckChangeAllowedListener? = null

    init {
        tinter.applyAttributes(attrs)
    }

    fun setControlColor(@ColorInt color: Int) {
        tinter.setActiveColor(color)
    }

    fun setCheckChangeAllowedListener(listener: CheckChangeAllowedListener?) {
        checkChangeAllowedListener = listener
    }

    override fun setChecked(checked: Boolean) {
        // Also called by the superclass constructor, while the listener is still null.
        if (checked != isChecked && checkChangeAllowedListener?.isCheckChangeAllowed(checked) == false) {
            return
        }
        super.setChecked(checked)
    }
}
