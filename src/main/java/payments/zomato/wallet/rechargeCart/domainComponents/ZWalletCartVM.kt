package payments.zomato.wallet.rechargeCart.domainComponents

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66View
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider
import payments.zomato.wallet.rechargeCart.view.CartInputView
import payments.zomato.wallet.rechargeCart.view.UpdateInputText

/**
 * Contract for the cart screen's view model. It is its own coroutine scope and takes cart input,
 * snippet and checkbox callbacks directly.
 */
interface ZWalletCartVM : PaymentLiveDataProvider, CartInputView.CartInteraction, CoroutineScope, V2ImageTextSnippetType66View.Interaction, ZCheckBoxType3Snippet.CheckBoxInteraction {

    fun setPostbackParams(params: String?)

    /**
     * The entered amount with its prefix, shown as the checkout button's title.
     */
    val formattedAmount: String

    /**
     * Fetches the cart page behind the loader overlay. The fragments call it once every observer
     * is in place.
     */
    fun loadPage()

    /**
     * Fetches the cart again with the current inputs; showLoader puts the loader overlay up first.
     */
    fun refreshCartCall(showLoader: Boolean)

    /**
     * Each concrete cart supplies its own id. The recharge cart returns 3.
     */
    val flowType: Int

    val toggleCartButtonContainer: MutableLiveData<Boolean>

    val startPlaceOrderProgress: SingleEventLiveData<DineActionProgressData>
    val titleLD: MutableLiveData<TextData?>
    val rvItemsLD: MutableLiveData<List<UniversalRvData>>
    val showToastLD: SingleEventLiveData<String?>
    /**
     * True while the entered input fails validation, which keeps the checkout button disabled.
     */
    val paymentStatusLD: MutableLiveData<Boolean>
    val paymentInProgressLD: MediatorLiveData<ZTextData?>
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val nitroOverlayLD: MutableLiveData<NitroOverlayData>
    val tooltipLD: LiveData<TooltipActionData?>
    val tooltipActionLD: MutableLiveData<TooltipActionData?>
    val feeListLD: MutableLiveData<List<Pair<String, ButtonData>>>
    val rangeListLD: MutableLiveData<List<Pair<String, TextData>>>
    val cartViewStateLD: MutableLiveData<UpdateInputText>
    val actionLD: MutableLiveData<ActionItemData?>
    val bottomSheetActionLD: MutableLiveData<ActionItemData?>
    val selectPaymentMethodLD: MutableLiveData<ActionItemData?>
    /**
     * Posted before a bottom sheet opens from the cart, so the keyboard can be put away.
     */
    val overlayVisibleLD: MutableLiveData<Unit>
    /**
     * Each event pairs an intent with its request code. The result comes back through
     * handleActivityResult under that same code.
     */
    val startActivityForResult: SingleEventLiveData<Pair<Intent, Int>>

    /**
     * Receives results that the host activity forwards through the cart fragment.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onCheckoutClicked()
    fun onChangePaymentClicked()
    fun retryPayment()
}
