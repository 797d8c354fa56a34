package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.zomato.ui.atomiclib.molecules.ZStepper

class BStepper : ZStepper {
    var bCtaData: BCtaData? = null
        set(value) {
            field = value
            // Refreshes the add-button text whenever the CTA data changes, including the
            // assignment made by the constructor.
            updateButtonText(this, value)
        }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        bCtaData: BCtaData? = null,
    ) : super(context, attrs, defStyleAttr) {
        this.bCtaData = bCtaData
    }

    override fun setCount(count: Int) {
        super.setCount(count)
        // The button text depends on the count, so it is recomputed after every count change.
        updateButtonText(this, bCtaData)
    }

    /**
     * Lifts the ceiling left by an earlier bind (a recycled card keeps its old inventory limit);
     * the count itself stays.
     */
    fun reset() {
        setMaxCount(Int.MAX_VALUE)
    }
}
