/*
 * Keeps the location holder's bottom checkbox data in step with its checkbox view, undoing toggles
 * on a disabled box. It also tells the holder's action listener about each toggle that comes with
 * a button.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.CompoundButton

class CartLocationCheckListener(
    val holder: CartLocationViewHolder,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean,
    ) {
        // A disabled checkbox reverts the toggle.
        if (holder.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isDisabled == true) {
            holder.subtitle5CheckBox.isChecked = !isChecked
        }
        // Copies the view's state after any revert, so disabled data keeps its old value.
        holder.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isChecked = holder.subtitle5CheckBox.isChecked
        // The listener is called only when a non-null button is passed.
        button?.let {
            holder.actionListener?.onBottomCheckBoxClick(
                holder.cartLocationData?.bottomCheckboxContainer,
            )
        }
    }
}
