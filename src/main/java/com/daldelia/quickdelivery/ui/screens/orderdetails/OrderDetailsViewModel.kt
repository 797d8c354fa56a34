/*
 * Feeds the order-details list through the base data holder, picks one sticky bottom button from
 * the fetched widgets, and copies the order snippet's subtitle when it is tapped. The repository
 * is passed to the base class twice. Snippet interactions go to the supplied provider, except the
 * text click handled here. After a successful fetch, the response objects are scanned in order and
 * the first widget that qualifies posts a button to stickyButtonData.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType160Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class OrderDetailsViewModel(orderDetailsRepository: OrderDetailsTransformer,
                                 private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
                                 private val initialParamsListener: PageDataProvider
) : BaseRvDataHolderImpl<OrderDetailsResponse>(orderDetailsRepository, orderDetailsRepository),
        BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Set with postValue, so observers get the value on the main thread. It stays unset when no
     * widget qualifies.
     */
    private val _stickyButtonData: MutableLiveData<ButtonData> = MutableLiveData()
    val stickyButtonData: LiveData<ButtonData>
        get() = _stickyButtonData

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        // A null data or id fails this check, so only the order snippet triggers a copy.
        if(data?.identificationData?.id == ORDER_SNIPPET_ID) {
            handleClickActionEvent(ActionItemData(actionData = CopyToClipboardData(data.subtitleTextViewItemData?.text?.text)))
        }
    }

    override fun isEmptyResponse(responseData: OrderDetailsResponse): Boolean {
        // A null list and an empty list both count as an empty response.
        return responseData.objects.isNullOrEmpty()
    }

    override fun onDataFetchSuccessful(responseData: OrderDetailsResponse) {
        // The base handling runs before the button is chosen.
        super.onDataFetchSuccessful(responseData)
        // The first matching widget decides the sticky bottom button
        responseData.objects?.forEach {
            when (it.type){
                STICKY_BOTTOM_BUTTON_TYPE -> {
                    // A type-160 widget whose data is not BType160Data throws ClassCastException
                    // here.
                    val data = it.data as BType160Data
                    // With a blank or missing ctaText, this widget is skipped and the loop goes
                    // on. The label is fixed, and ctaText only decides whether the button appears.
                    if (!data.ctaText.isNullOrBlank()) {
                        _stickyButtonData.postValue(ButtonData().apply {
                            text = "Track your order"
                            subtext = null
                            size = "large"
                            type = "solid"
                            clickAction = ActionItemData(actionData = CalvizoDeeplinkActionData(it.action?.defaultUri))
                        })
                        // This return exits the whole function, not just the lambda. For objects
                        // typed [165, 160], the result is "Repeat order".
                        return
                    }
                }

                REPEAT_ORDER_TYPE -> {
                    _stickyButtonData.postValue(ButtonData().apply {
                        text = "Repeat order"
                        subtext = "VIEW CART ON NEXT STEP"
                        size = "large"
                        type = "solid"
                        // The action is null when actions is null or empty.
                        clickAction = ActionItemData(actionData = it.actions?.firstOrNull()?.data)
                    })
                    return
                }
            }
        }
    }

    /**
     * The value is read again from the provider on every access.
     */
    override val initialApiRequestData: ApiParams? get() = initialParamsListener.getPageData()

    override val screenType: ScreenType get() = ScreenType.ORDER_DETAIL

    companion object {
        private const val ORDER_SNIPPET_ID = "order_snippet_id"

        private const val REPEAT_ORDER_TYPE = 165

        private const val STICKY_BOTTOM_BUTTON_TYPE = 160
    }
}
