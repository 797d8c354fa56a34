/*
 * Shows an address tag with a text input. Each onShow resets the error, sets a Done action with
 * sentence capitalisation and wires the cross button, then starts observing the selected address
 * tag. onHide stops that observation and clears any handler work. The observer is attached with
 * observeForever, so onShow and onHide must come in pairs.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.application.zomato.gold.newgold.cart.views.GoldCartObserver
import com.library.zomato.ordering.databinding.LayoutLocationTagItemWithTextBinding
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagTextViewModel
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class AddressTagWithTextViewHolder(
    val binding: LayoutLocationTagItemWithTextBinding?,
    viewModel: AddressTagTextViewModel?
) : BindingViewHolder<AddressTagWithText?, AddressTagTextViewModel?>(binding, viewModel),
    ActionListener {

    val handler = Handler(Looper.getMainLooper())
    val selectedTagObserver = GoldCartObserver(this, 6, viewModel)

    override fun onShow() {
        binding?.textLayout?.error = null
        binding?.textLayout?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.textLayout?.editText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Pressing the cross with blank text clicks the tag's toggle button, which runs whatever
        // click listener it has; non-blank text leaves the tag as it is.
        binding?.textLayout?.crossClickListener = object : ZTextInputField.CrossClickListener {
            override fun onCrossClick(text: String) {
                // Clearing the text deselects the tag
                if (text.isBlank()) {
                    binding?.tagLayout?.toggleButton?.callOnClick()

                }
            }
        }

        viewModel?.tagViewModel?.selectedTag?.selectedAddressTag?.observeForever(selectedTagObserver)
    }

    override fun onHide() {
        viewModel?.tagViewModel?.selectedTag?.selectedAddressTag?.removeObserver(selectedTagObserver)
        // Removes every pending callback and message on this holder's main-thread handler.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val ZERO = 0
    }
}
