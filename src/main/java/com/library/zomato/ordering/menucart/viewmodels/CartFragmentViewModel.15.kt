package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.z
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.commons.common.Event
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15ActionListener
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartFragmentViewModel : ViewModel(),
    GoldPlanActionListener,
    TextButtonViewHolder.ActionListener,
    ImageTextType15ActionListener {

    @JvmField
    val cartRepo: CartRepoImpl

    @JvmField
    val nextActionData: z<CartNextActionData>

    @JvmField
    val goldActionEvent: z<Event<GoldActionWithTrackingData>>

    /**
     * Supplies the cart mode, payment client and shared repo, which a no-argument factory cannot
     * pass to the constructor.
     */
    class CartViewModelFactory(val cartMode: CartMode,
                               val paymentSDKClient: PaymentSdkClient,
                               val sharedModel: MenuCartRepo): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked: callers must request CartFragmentViewModel, or the
            // unchecked cast fails where the result is used.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    fun showChangePaymentPopup(popupObject: PopupObject) {
        // Tagged with NextActionType.CHANGE_PAYMENT so the dialog's action is told apart from
        // other cart dialogs.
        postDialogData(
            CartDialogData(
                popupObject.title,
                popupObject.msg,
                "",
                popupObject.btnLabel,
                popupObject.cancelBtnLabel,
                false,
                NextActionType.CHANGE_PAYMENT
            )
        )

    }

    override fun refreshMenu() {}



    override fun onActionItemClicked(actionItem: ActionItemData?) {
        // Item clicks from the text-button and image-text snippets are posted as TYPE_ADD_TO_CART;
        // a null actionItem is passed on unchanged.
        postGoldAction(TYPE_ADD_TO_CART, actionItem)
    }

    override fun onGoldActionButtonClicked(data: GoldActionData?) {
        // Sends cartRepo.getResId() and the current order flow with the clicked data, which may be
        // null.
        goldActionEvent.value = Event(
            GoldActionWithTrackingData(
                cartRepo.getResId(),
                OrderSDK.getInstance().getOrderFlow(),
                data
            )
        )
    }

    override fun removeGoldMembership() {
        TODO("Not yet implemented")
    }

    companion object {
        const val TYPE_ADD_TO_CART = 6
    }
}
