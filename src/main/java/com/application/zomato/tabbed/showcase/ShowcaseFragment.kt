/*
 * Shows one showcase page and turns its stepper taps into cart updates. onCreate reads the snippet
 * from arguments. onViewCreated builds an ImageTextSnippetType70View only when that snippet is
 * Type70 data. An increment is refused, with a long toast, while the instant cart has a max-out
 * message. Otherwise each increment or decrement goes through updateOrderItemQuantity, which
 * changes the snippet's quantity, refreshes the view and posts the matching OrderItem on the
 * EventBus.
 */
package com.application.zomato.tabbed.showcase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.utils.OrderingHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data

class ShowcaseFragment : BaseFragment(), ImageTextSnippetType70View.ZV2ImageTextSnippetType70Interaction {
    /**
     * Read from arguments in onCreate. The stepper later mutates this same object's quantity.
     */
    private var snippetData: UniversalRvData? = null
    private var snippetView: ImageTextSnippetType70View? = null
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var containerLayout: FrameLayout

    companion object {
        const val snippetKey = "snippet_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A value that is missing or not UniversalRvData leaves snippetData null, and the page
            // stays empty.
            snippetData = it.getSerializable(snippetKey) as? UniversalRvData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_showcase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        containerLayout = view.findViewById(R.id.container)

        // Any other data type adds no view, so the inflated container stays blank.
        if (snippetData is ZV2ImageTextSnippetType70Data) {
            snippetView = context?.let {
                ImageTextSnippetType70View(
                    it,
                    interaction = this
                ).apply {
                    // isShowcase is set on the data before setData, so the view is built in
                    // showcase mode.
                    setData((snippetData as? ZV2ImageTextSnippetType70Data)?.apply { isShowcase = true })
                }
            }

            containerLayout.addView(snippetView)
        }
    }


    /**
     * The toggle, click and viewed callbacks deliberately do nothing on a showcase page.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {

    }


    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {

    }


    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
    }

    /**
     * The return value tells the view whether the increment happened. It is false when a max-out
     * message is set, and then the quantity and cart are left untouched.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(data: ZV2ImageTextSnippetType70Data?): Boolean {

        val maxOutCartMessage = InstantCartManagerImpl.maxOutCartMsg
        if (!maxOutCartMessage.isNullOrBlank()) {
            context?.let {
                OrderingUtils.communicator?.handleItemAction(
                    it,
                    ActionItemData(
                        actionType = "show_toast",
                        actionData = ToastActionData(message = maxOutCartMessage, shouldProvideFeedback = true, durationType = ToastDuration.LONG)
                    ),
                    null
                )
            }
            return false
        }

        updateOrderItemQuantity(data, true)
        return true
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(data: ZV2ImageTextSnippetType70Data?) {


        updateOrderItemQuantity(data, false)
    }

    override fun onMaxQuantityAdded(data: ZV2ImageTextSnippetType70Data?) {
        // A limit config without a click action ends here with no effect.
        val clickData = data?.stepperData?.limitConfigData?.clickAction ?: return
        context?.let {
            OrderingUtils.communicator?.handleItemAction(
                it,
                clickData,
                null
            )
        }
    }

    /**
     * Only acts when metadata is a stored map whose "type" is "order_item". The "order_item" entry
     * is serialized to a string and parsed back as an OrderItem. The new quantity is applied to
     * the snippet, the view is refreshed, and the OrderItem carrying that quantity is posted.
     */
    fun updateOrderItemQuantity(data: ZV2ImageTextSnippetType70Data?, increased: Boolean) {
        val metaData = data?.metadata.let {
            (ZomatoNetworkHelper.getStoredObject(
                HashMap<Any?, Any?>().javaClass,
                it as? String,
            )) as HashMap<*, *>?
        }

        if (metaData?.get("type") == "order_item") {

            val orderItemResponse = ZomatoNetworkHelper.serialize(
                metaData?.get("order_item"),
            )

            // When the order item serializes to a blank string, nothing changes: no quantity
            // update, no refresh, no event.
            if (!orderItemResponse.isBlank()) {

                data?.let {
                    // A null quantity counts as 0. Example: 2 becomes 3 on increment and 1 on
                    // decrement.
                    it.quantity = if (increased) (it.quantity ?: 0) + 1 else (it.quantity ?: 0) - 1
                }

                // The view is refreshed before the event is posted, so the page shows the new
                // count straight away.
                if (snippetView is ImageTextSnippetType70View) {
                    snippetView?.refresh()
                }

                val orderItem = (ZomatoNetworkHelper.getStoredObject(OrderItem::class.java,
                    orderItemResponse) as? OrderItem)
                // The posted OrderItem always carries the snippet's updated count, not the
                // quantity stored in metadata.
                orderItem?.quantity = data?.quantity ?: 0

                EventBus.post(EventMessage(OrderingHelper.instance, orderItem))
            }
        }
    }
}
