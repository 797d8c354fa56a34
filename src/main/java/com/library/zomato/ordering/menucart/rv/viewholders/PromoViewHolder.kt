/*
 * Shows one OrderPromo as a card and routes taps on its action button by the click action's type.
 * Views, colours and dimensions are read once in the constructor so later binding can reuse them.
 * orderPromo must be set before the button is pressed. While it is null, the tap falls to the last
 * branch with a null action and an empty code. Apply types pass the voucher code on to be applied.
 * The copy type hands the code to the listener and locks the button. Every other type goes to
 * onActionClicked.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class PromoViewHolder(itemView: View, val listener: PromoActionListener?) : RecyclerView.ViewHolder(itemView) {

    val image: ZRoundedImageView = itemView.findViewById(com.appsflyer.R.id.image)
    val title: ZTextView = itemView.findViewById(R.id.promo_title)
    val subtitle: ZTextView = itemView.findViewById(R.id.promo_subtitle)
    val code: ZTextView = itemView.findViewById(R.id.promo_code)
    val promoImage: ZRoundedImageView = itemView.findViewById(R.id.promo_image)
    val actionButton: ZButton = itemView.findViewById(R.id.promo_action)
    val codeLayout: ConstraintLayout = itemView.findViewById(R.id.promoCodeLayout)
    val topSeparator: NitroZSeparator = itemView.findViewById(R.id.promo_code_top_separator)
    val verticalSubtitles: LinearLayout = itemView.findViewById(R.id.promo_vertical_subtitles)
    val displayCodeTitle: ZTextView = itemView.findViewById(R.id.display_code_title)

    var orderPromo: OrderPromo? = null

    val spacingFemto = itemView.context.resources.getDimension(R.dimen.sushi_spacing_femto)
    val spacingNano = itemView.context.resources.getDimension(R.dimen.sushi_spacing_nano)
    val spacingMini = itemView.context.resources.getDimension(R.dimen.sushi_spacing_mini)
    val whiteColor = ContextCompat.getColor(itemView.context, R.color.sushi_white)
    val grey200Color = ContextCompat.getColor(itemView.context, R.color.sushi_grey_200)
    val spacingMacro = itemView.context.resources.getDimension(R.dimen.sushi_spacing_macro)
    val spacingExtra = itemView.context.resources.getDimension(R.dimen.sushi_spacing_extra)
    val pointSevenDimen = AppUtils.getPixelDimension(itemView, R.dimen.dimen_point_seven)

    fun onPromoActionClicked() {
        // Branches are checked in order, and only the first match runs.
        when {
            // Both apply types behave the same. A null voucherCode reaches the listener as an
            // empty string, through orEmptyString.
            orderPromo?.promoActionButton?.clickAction?.actionType == "apply_promo" ||
                orderPromo?.promoActionButton?.clickAction?.actionType == "apply_promo_code" ->
                listener?.onApplyPromoCode(orderPromo?.voucherCode.orEmptyString())
            orderPromo?.promoActionButton?.clickAction?.actionType == "copy_to_clipboard" -> {
                // With a null or empty code nothing happens at all. There is no fall-through to
                // the last branch, and the button stays enabled.
                if (!TextUtils.isEmpty(orderPromo?.voucherCode)) {
                    listener?.onCopyToClipboard(orderPromo?.voucherCode.orEmptyString())
                    // After a copy, the button shows the order_copied text and is disabled, so the
                    // same code can't be copied twice. Nothing in this holder enables it again.
                    setTextOrHide(actionButton, ResourceHelper.getString(R.string.order_copied))
                    actionButton.setEnabled(false)
                    // Records a "copy" event for this promo. The other three arguments are passed
                    // as null.
                    UIKitDataTrackerProviderImpl.trackAll(orderPromo, "copy", null, null, null)
                }
            }
            else ->
                listener?.onActionClicked(orderPromo?.promoActionButton?.clickAction, orderPromo?.voucherCode.orEmptyString())
        }
    }

    interface PromoActionListener {
        fun onCopyToClipboard(voucherCode: String?)
        fun onApplyPromoCode(voucherCode: String?)
        fun onActionClicked(actionItemData: ActionItemData?, voucherCode: String?)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
