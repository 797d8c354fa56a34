/*
 * Observes LiveData that drives the customization fragment's message areas, with kind picking the
 * branch. Kind 0 binds TextData into the button message and shows or hides it together with its
 * container. Any other kind fills the mini message from the snackbar config title, inserting the
 * current customisation price.
 */
package com.library.zomato.ordering.menucart.views

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.replacePlaceholders

class SnackbarUpdateObserver(val fragment: BaseMenuCustomizationFragment,
                             val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null TextData hides both the button message and its container, after binding
                // with the blue 500 default colour.
                val data = value as TextData?
                fragment.buttonMessage.bindTextDataWithDefaults(ZTextData.create(
                    type = 21,
                    textData = data,
                    colorRes = R.color.sushi_blue_500
                ))
                fragment.buttonMessage.gravity =
                    getGravityFromString(data?.alignment ?: TextData.ALIGNMENT.center.name)
                fragment.buttonMessage.visibility = if (data != null) View.VISIBLE else View.GONE
                fragment.messageContainer.visibility = if (data != null) View.VISIBLE else View.GONE
            }
            else -> {
                val price = value as SpannableString?
                val messageView = fragment.miniMessageContainer
                val snackbarConfig = fragment.customizationHelperData.customisationConfig?.snackbar
                var message: String? = null
                // Text is built when either a price or a snackbar config exists. A missing price
                // puts an empty string into the customisation_price placeholder, and a missing
                // config leaves no title to fill. With neither, null is set and the mini message
                // is cleared.
                if (price != null || snackbarConfig != null) {
                    val replacementMap = mutableMapOf<String, String>()
                    replacementMap["customisation_price"] = price?.toString() ?: ""
                    message = replacePlaceholders(snackbarConfig?.title?.text, replacementMap)
                }

                messageView.text = message
            }
        }
    }
}
