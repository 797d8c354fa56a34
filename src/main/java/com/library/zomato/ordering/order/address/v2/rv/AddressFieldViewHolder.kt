/*
 * Binds one address text field to its view model. Each onShow sets the field's enabled state,
 * input options and padding, attaches five observers with observeForever and installs one text
 * watcher. onHide detaches those same observers and clears the handler's pending work.
 * observeForever is not tied to a lifecycle, so every onShow has to be matched by an onHide or the
 * observers stay attached. Typing clears the layout error and resets the shake flag.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.MultiCaseObserver
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartMultiObserver
import com.library.zomato.ordering.databinding.ItemAddressFieldBinding
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.menucart.views.UiEventDispatcher
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class AddressFieldViewHolder(
    val binding: ItemAddressFieldBinding?,
    viewModel: AddressTextFieldViewModel?
) : BindingViewHolder<AddressField?, AddressTextFieldViewModel?>(binding, viewModel),
    ActionListener {
    var compoundDrawables: Array<Drawable>? =
        binding?.editTextOtherAddress?.editText?.compoundDrawablesRelative
    /**
     * Bound to the main looper; onHide drops every callback and message posted to it, whatever its
     * token.
     */
    val handler = Handler(Looper.getMainLooper())

    val shakeObserver = FeedingIndiaCartMultiObserver(this, 1, viewModel)

    val enabledObserver = TaggedObserver(this, 6)

    val selectionObserver = UiEventDispatcher(this, 12)

    val focusObserver = MultiCaseObserver(this, 4, viewModel)

    val textObserver = EventDispatcher(this, 19)

    private var textWatcher: TextWatcher? = null

    /**
     * Disabling empties a non-empty field and turns off focus, clicks and cursor, while enabling
     * keeps whatever text is already there; the layout error is cleared in both cases.
     */
    fun setEnabledState(enabled: Boolean) {
        binding?.editTextOtherAddress?.editText?.apply {
            // The emptiness check skips setText on a field that is already empty, so no
            // text-change callback fires for it; when text is cleared, an attached watcher also
            // sets shakeLD to false.
            if (!enabled && !text.isNullOrEmpty()) {
                setText("")
            }

            isFocusable = enabled
            isFocusableInTouchMode = enabled
            isClickable = enabled
            isLongClickable = enabled
            isCursorVisible = enabled
        }
        binding?.editTextOtherAddress?.error = null
    }

    override fun onShow() {
        viewModel?.let { addressFieldVm ->

            // Without an enabled LiveData the field stays enabled
            val isEnabled = if (addressFieldVm.addressField?.enabledLD != null) {
                // Reads the current value once so the view is in the right state before the
                // observer is attached; a null value counts as disabled.
                addressFieldVm.addressField?.enabledLD?.value == true
            } else {
                true
            }
            setEnabledState(isEnabled)
            addressFieldVm.addressField?.enabledLD?.observeForever(enabledObserver)

            addressFieldVm.addressField?.shakeLD?.observeForever(shakeObserver)
            addressFieldVm.hintVisible.observeForever(textObserver)
            addressFieldVm.clearVisible.observeForever(selectionObserver)
            addressFieldVm.addressField?.isFocused?.observeForever(focusObserver)

            val editText = binding?.editTextOtherAddress?.editText
            editText?.gravity = Gravity.CENTER_VERTICAL

            val extraSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            val baseSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            editText?.setPadding(
                extraSpacing,
                baseSpacing,
                extraSpacing,
                baseSpacing
            )
            // Falls back to the Next action and plain text when the field supplies no value.
            editText?.imeOptions =
                addressFieldVm.addressField?.imeAction ?: EditorInfo.IME_ACTION_NEXT
            editText?.inputType =
                addressFieldVm.addressField?.inputType ?: InputType.TYPE_CLASS_TEXT

            // This tests the input class. For example, TYPE_CLASS_TEXT or
            // TYPE_TEXT_FLAG_CAP_SENTENCES passes, because masking with TYPE_MASK_CLASS leaves
            // TYPE_CLASS_TEXT.
            if (editText != null && editText.inputType and InputType.TYPE_MASK_CLASS
                == InputType.TYPE_CLASS_TEXT
            ) {
                // Sets only the raw type, so a text type carrying TYPE_TEXT_FLAG_CAP_SENTENCES
                // ends up as bare TYPE_CLASS_TEXT, without the key listener being rebuilt as the
                // inputType setter does.
                editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            }

            // Puts the cursor at the start; index 0 is valid even when the field is empty.
            editText?.setSelection(0)

            // A recycled holder is shown again on the same EditText, so the old watcher is removed
            // first; otherwise each onShow would stack one more watcher.
            textWatcher?.let { editText?.removeTextChangedListener(it) }
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) { // Empty block
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    binding?.editTextOtherAddress?.error = null
                    binding?.editTextOtherAddress?.error = null
                    // Any edit, including a deletion, turns the shake flag off.
                    addressFieldVm.addressField?.shakeLD?.value = false

                }

                override fun afterTextChanged(s: Editable?) { // Empty block
                }
            }.also { editText?.addTextChangedListener(it) }

            binding?.editTextOtherAddress?.setZTextViewType(23)
            // Remove the start padding of the input layout's children
            binding?.editTextOtherAddress?.let { layout ->
                for (i in 0 until layout.childCount) {
                    layout.getChildAt(i).apply {
                        setPadding(
                            0,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
        }

    }

    /**
     * Mirrors the registrations in onShow; for LiveData, removing an observer that was never added
     * has no effect.
     */
    override fun onHide() {
        handler.removeCallbacksAndMessages(null)
        viewModel?.addressField?.shakeLD?.removeObserver(shakeObserver)
        viewModel?.addressField?.enabledLD?.removeObserver(enabledObserver)
        viewModel?.hintVisible?.removeObserver(textObserver)
        viewModel?.clearVisible?.removeObserver(selectionObserver)
        viewModel?.addressField?.isFocused?.removeObserver(focusObserver)
    }

    init {
        // Set once at construction rather than on each onShow, so it holds across every bind of
        // this holder.
        binding?.editTextOtherAddress?.setMaxLines(3)
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
