/*
 * Holds the views of one cart order item row, each looked up once by id when the holder is built,
 * along with the row's data and listener. The stepper, menu and dialog listeners read
 * cartOrderItemData from the holder at the moment an event fires. That field starts null, so any
 * callback before it is set reports null. The companion helper replaces the total price text with
 * a notify-me message, but only for a logged-in user.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.BStepper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class CartOrderItemViewHolder(itemView: View, val listener: CartOrderItemActionListener? = null) :
    RecyclerView.ViewHolder(itemView), ActionListener {

    /**
     * Each view field is nullable, so a layout that lacks one of these ids leaves that field null
     * instead of failing during construction.
     */
    var rootContainer: View? = itemView.findViewById(R.id.root_container)
    var dishName: ZTextView?
    var dishFinalPrice: ZTextView?
    var dishOriginalPrice: ZTextView?
    var stepper: BStepper?
    var productImage: ZRoundedImageView?
    var unit: ZTextView?
    var selectedIndicator: View?
    var totalPrice :ZTextView?
    var ellipsis: ZIconFontTextView?
    var productImageContainer: View?
    var offerTag: ZTextView?
    var outOfStockTag: ZTextView?

    var cartOrderItemData: CartOrderItemData? = null

    init {
        dishName = itemView.findViewById(R.id.dish_name)
        dishFinalPrice = itemView.findViewById(R.id.dish_final_price)
        dishOriginalPrice = itemView.findViewById(R.id.dish_original_price)
        stepper = itemView.findViewById(R.id.dish_stepper)
        productImage = itemView.findViewById(R.id.product_image)
        unit = itemView.findViewById(R.id.unit)
        selectedIndicator = itemView.findViewById(R.id.selected_indicator)
        ellipsis = itemView.findViewById(R.id.ellipsis)
        totalPrice = itemView.findViewById(R.id.total_price)
        productImageContainer = itemView.findViewById(R.id.product_image_container)
        offerTag = itemView.findViewById(R.id.tv_offer_tag)
        outOfStockTag = itemView.findViewById(R.id.tv_out_of_stock_tag)
    }

    companion object {
        /**
         * StepperChangeListener compares inventory against this value, and a null inventory is
         * treated as equal to it. In both cases the selected indicator stays hidden.
         */
        const val DEFAULT_VALUE = 0
        fun showNotifyMeToast(holder: CartOrderItemViewHolder) {
            val calvizoCommonsKitCallback = ChatDataMapper.calvizoCommonsKitCallback
            // Comparing with true means only a true result changes the view. Any other result
            // leaves totalPrice as it was.
            if (calvizoCommonsKitCallback.isUserLoggedIn() == true) {
                // The text is built with type 21 and grey 500 color, using the notify-me toast
                // string.
                holder.totalPrice.bindTextDataWithDefaults(
                    ZTextData.Companion.create(
                        21,
                        TextData(ResourceHelper.getString(R.string.qd_notify_me_toast_text)),
                        textColor = R.color.sushi_grey_500
                    )
                )
                // The view is disabled right after it shows the message. Nothing in this class
                // enables it again.
                holder.totalPrice?.setEnabled(false)
            }
        }
    }

    /**
     * onShow and onHide from ActionListener do nothing for this row.
     */
    override fun onShow() {
    }

    override fun onHide() {
    }
}
