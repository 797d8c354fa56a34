/*
 * Renders a coupon entry row made of an input field and an apply button, both inflated from one
 * layout. Each setData call rebinds the hint, text watcher, button click and keyboard Done action.
 * Both the click and Done go through applyPromo, which tracks a coupon-entered event and then
 * passes the data and typed text to PromoInputListener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.databinding.GroupPairBinding
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.CustomEvent
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * interaction has no default but follows defaulted parameters, so Kotlin callers pass it by name;
 * a defStyleAttr of 0 applies no default style attribute.
 */
class PromoInputView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: PromoInputListener
) : LinearLayout(ctx, attr, defStyleAttr), DataSetter<PromoInputData> {

    interface PromoInputListener {
        fun onPromoTextInputApplyClick(data: PromoInputData?, promoString: String?)
    }

    val binding: GroupPairBinding

    /**
     * Holds the watcher attached by the latest setData, so the next call can detach it.
     */
    private var textWatcher: TextWatcher? = null

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_calvizo_promo_input, this, false)
        addView(view)
        // Id reported when a required child view is missing from the layout
        var missingId = R.id.apply_button
        // The input field is searched only once the button is found, so missingId ends on the
        // first absent view; if both are missing, the error names apply_button.
        val applyButton = ViewFinder.findChildView(R.id.apply_button, view) as ZTextView?
        val inputField = if (applyButton != null) {
            missingId = R.id.inputField
            ViewFinder.findChildView(R.id.inputField, view) as EditText?
        } else {
            null
        }
        if (applyButton == null || inputField == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // firstView holds the apply button and secondView holds the input field, and the casts in
        // applyPromo and setData depend on that order.
        binding = GroupPairBinding(view as ConstraintLayout, applyButton, inputField, 0)
    }

    /**
     * Reads the field's text at call time, so typed "SAVE10" becomes coupon_code "SAVE10" in the
     * tracked event; a tracking exception is only logged, and the listener is still called.
     */
    fun applyPromo(data: PromoInputData? ) {
        val promoString = (binding.secondView as EditText).text.toString()
        val properties = hashMapOf<String, Any?>(
            "event_name" to AnalyticsEvent.CouponEntered.event,
            "coupon_code" to promoString
        )
        try {
            val eventName = properties["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(CustomEvent(eventName as String, properties))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
        interaction.onPromoTextInputApplyClick(data, promoString)
    }

    override fun setData(data: PromoInputData?) {
        (binding.secondView as EditText).hint = data?.placeHolderText
        // setData can run again on the same view, so the earlier watcher is detached first and
        // only one stays attached.
        textWatcher?.let { (binding.secondView as EditText).removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any non-empty text after an edit recolours the apply button with the theme's accent
            // colour.
            override fun afterTextChanged(realEditable: Editable?) {
                if (realEditable.toString().isNotEmpty()) {
                    (binding.firstView as ZTextView).setTextColor(
                        ThemeUtils.resolveThemeColor(
                            R.attr.accentColor,
                            context
                        )
                    )
                }
            }
        }
        (binding.secondView as EditText).addTextChangedListener(textWatcher)
        (binding.firstView as ZTextView).setOnClickListener {
            applyPromo(data)
        }

        (binding.secondView as EditText).setOnEditorActionListener(
            PromoInputEditorListener(
                this,
                data
            )
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
