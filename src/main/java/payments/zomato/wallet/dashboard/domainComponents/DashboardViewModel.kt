/*
 * Contract between the wallet dashboard fragment and its view model. The view model exposes
 * LiveData streams that the fragment observes (rows, header, footer, overlays, dialogs, toasts,
 * navigation, shimmer). It also takes clicks from list rows by extending each snippet's listener
 * interface. Loading goes through performAction for a load, onPullToRefresh for a swipe and
 * getLoadMoreData for paging.
 */
package payments.zomato.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30InteractionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Handler
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import payments.zomato.wallet.dashboard.view.WalletTransactionItemView
import payments.zomato.wallet.rechargeCart.view.PillView2

/**
 * Extending every listener interface lets the fragment pass this one object to each renderer that
 * needs click callbacks.
 */
interface DashboardViewModel : ActionItemClickListener, ImageTextType43ClickListener, ImageTextInteraction, ImageTextType30InteractionListener, ZTextViewItemViewHolder.ZTextViewInteractionListener, WalletTransactionItemView.TransactionInteraction, PillView2.PillClickListener, V2ImageTextSnippetView.Interaction, TextSnippetType4Handler {
    /**
     * Only rvItemsLD, overlayLD and actionItemDataLD are read-only here; the other streams are
     * MutableLiveData, so holders of the view model can post to them.
     */
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val headerLD: MutableLiveData<TextData>
    val footerLD: MutableLiveData<*>
    val pageLoadingLD: MutableLiveData<*>
    val overlayLD: LiveData<NitroOverlayData>
    val actionItemDataLD: LiveData<ActionItemData>
    val navigationLD: MutableLiveData<*>
    val dialogLD: MutableLiveData<*>
    val bottomSheetLD: MutableLiveData<*>
    val errorLD: MutableLiveData<*>
    /**
     * DashboardExceptionHandler posts exception messages here, so the value can be null.
     */
    val showToastLD: MutableLiveData<String>
    val snackbarLD: MutableLiveData<*>
    val shimmerVisibilityLD: MutableLiveData<Boolean>
    val hasMore: Boolean
    val requestTypeLD: RequestType

    /**
     * With both defaults this call serves as the first load in the fragment and as the retry from
     * the error overlay.
     */
    fun performAction(actionData: ActionItemData? = null, requestType: RequestType = RequestType.NORMAL)
    fun onPullToRefresh()
    fun getLoadMoreData()
    /**
     * The page observer turns this off when a load starts and on again when it fails.
     */
    fun setPullRefreshing(isRefreshing: Boolean)
}
