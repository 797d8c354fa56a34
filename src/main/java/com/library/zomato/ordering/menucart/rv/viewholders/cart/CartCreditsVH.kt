/*
 * Binds a cart credits checkbox row. Without a popup object, the checkbox toggles freely and
 * reports each change through onCreditsToggled. With a popup object, the checkbox is made
 * non-clickable, and taps on the row or the checkbox, as well as check changes, all go to
 * onPopupClicked instead. Every listener, colour and clickability setting is reassigned on each
 * bind, so a recycled holder carries nothing over from its previous item.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.utils.resolveColorData

class CartCreditsVH(itemView: View, val creditsClickListener: CreditsClickListener) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private var checkBox: SushiCheckBox = itemView.findViewById(R.id.checkbox)


    fun bind(cartCreditsData: CartCreditsData) {
        // The old listener is cleared before setting isChecked, so the programmatic state change
        // does not fire the callback from the previous binding.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = cartCreditsData.selected
        checkBox.text = cartCreditsData.title?.text.orEmpty()
        // API 23 and above use the single-argument setTextAppearance; older versions need the
        // Context overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            checkBox.setTextAppearance(com.application.zomato.R.style.CartCreditsCheckStyle)
        }
        else
        {
            checkBox.setTextAppearance(checkBox.context, com.application.zomato.R.style.CartCreditsCheckStyle)
        }
        when {
            cartCreditsData.popupObject == null -> {
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    creditsClickListener.onCreditsToggled(isChecked)
                }
                // Colour is set after the text appearance so it overrides the style's colour; grey
                // 800 is used when the title colour is missing or cannot be resolved.
                checkBox.setTextColor(resolveColorData(checkBox.context, cartCreditsData.title?.color)
                        ?: ResourceHelper.getColor(com.application.zomato.R.color.sushi_grey_800))
                checkBox.setCheckChangeAllowedListener { true }
                checkBox.isClickable = true
                // Both click listeners are cleared so that a holder last bound with a popup no
                // longer opens it on tap.
                checkBox.setOnClickListener(null)
                itemView.setOnClickListener(null)

            }
            else -> {
                itemView.setOnClickListener {
                    creditsClickListener.onPopupClicked(cartCreditsData.popupObject)
                }
                checkBox.setOnClickListener {
                    creditsClickListener.onPopupClicked(cartCreditsData.popupObject)
                }
                checkBox.setOnCheckedChangeListener { _, _ ->
                    creditsClickListener.onPopupClicked(cartCreditsData.popupObject)
                }
                // The popup state falls back to a lighter grey 600 when the title colour is
                // missing.
                checkBox.setTextColor(resolveColorData(checkBox.context, cartCreditsData.title?.color)
                        ?: ResourceHelper.getColor(com.application.zomato.R.color.sushi_grey_600))
                // The checkbox is made non-clickable and its allowed listener returns false, so
                // taps here lead to the popup and not to a toggle.
                checkBox.isClickable = false
                checkBox.setCheckChangeAllowedListener { false }
            }
        }
    }

    /**
     * Callbacks for credits checkbox interactions
     */
    interface CreditsClickListener {
        /**
         * Called with the new checked state, only when the row has no popup object.
         */
        fun onCreditsToggled(isChecked: Boolean)
        fun onPopupClicked(popupObject: PopupObject?)
    }
}
