package com.library.zomato.ordering.newpromos.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Mode 0 shows or hides the page loader (showLoaderLD). Mode 1 sets the promo field's hint and its
 * apply button text (updateInputEditTextLD).
 */
class PromoLoaderObserver(private val activity: PromoActivity, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val show = value as? Boolean ?: return
                activity.overlayView.visibility = if (show) View.VISIBLE else View.GONE
                activity.emptyStateView.setProgressVisible(show)
            }
            else -> {
                val update = value as? Pair<*, *> ?: return
                (update.first as? String)?.let { activity.promoEditText.setHint(it) }
                (update.second as? ButtonData)?.text?.let { activity.promoEditText.setRightActionText(it) }
            }
        }
    }
}
