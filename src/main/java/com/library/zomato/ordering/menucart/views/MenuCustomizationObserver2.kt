/*
 * Observes values for a customization fragment, with kind choosing how the untyped value is read.
 * Kind 0 hands a list of rows to onMenuItemsUpdated. Any other kind reads it as add-button message
 * data and sets the add button's text. A value of the wrong type makes the AddButtonMessageData
 * cast throw ClassCastException. The List cast checks only that the value is a List, not the
 * element type.
 */
package com.library.zomato.ordering.menucart.views

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setButtonPriceTextWithDefaults

class MenuCustomizationObserver2 constructor(val fragment: BaseMenuCustomizationFragment, val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> BaseMenuCustomizationFragment.onMenuItemsUpdated(fragment, value as List<UniversalRvData>)
            else -> {
                val data = value as AddButtonMessageData
                val buttonData = data.buttonData
                // With button data, the message gets white text, the optional prefix and suffix
                // icon codes and a fixed size. Without it, only the plain message is set.
                if (buttonData != null) {
                    fragment.addButton.setButtonPriceTextWithDefaults(
                        text = data.message.toString(),
                        color = ContextCompat.getColor(fragment.requireContext(), R.color.sushi_white),
                        suffixIcon = buttonData.suffixIcon?.code,
                        prefixIcon = buttonData.prefixIcon?.code,
                        textSize = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_textsize_500)
                            .toFloat()
                    )
                } else {
                    fragment.addButton.text = data.message
                }
            }
        }
    }
}
