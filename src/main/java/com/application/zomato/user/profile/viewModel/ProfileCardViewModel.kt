/*
 * Holds the data and tap handling for a profile card: a title, an image url, a placeholder, a
 * width and a deeplink. The constructor copies its arguments into fields in init, and the
 * @JvmField values the binding reads copy them again. A tap runs through DelayedClickListener, may
 * send a tracking event, and then hands the deeplink to the listener if one was given.
 */
package com.application.zomato.user.profile.viewModel

import com.application.zomato.R
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class ProfileCardViewModel @JvmOverloads constructor(sender: String?,
                           title: String,
                           deeplink: String?,
                           listener: DeeplinkListener? = null,
                           imageResId: Int? = R.drawable.user_img_bg_grey
) : ViewModel() {

    interface DeeplinkListener {
        fun fireDeeplink(deeplink: String?)
    }

    val sender: String?
    @JvmField
    val title: String
    val deeplink: String?
    val listener: DeeplinkListener?
    val imageResId: Int?
    val imageWidth: Int

    init {
        this.sender = sender
        this.title = title
        this.deeplink = deeplink
        this.listener = listener
        this.imageResId = imageResId
        // This is computed once, at construction.
        imageWidth = ViewUtils.getScreenWidth() / 4
    }

    /*
     * The card binding reads these: the image url is what the header passes as sender (the
     * transaction's image), the width is imageWidth and the placeholder is imageResId.
     */
    @JvmField
    val imageUrl: String? = sender

    @JvmField
    val viewWidth: Int = imageWidth

    @JvmField
    val imagePlaceholder: Int? = imageResId

    @JvmField
    val clickListener: DelayedClickListener = DelayedClickListener(object : DelayedClickListener.Action2 {
        override fun execute() {
            // The event is sent only when the title matches the localised "your orders" string,
            // ignoring case.
            if (title.equals(ResourceHelper.getString(R.string.your_orders),
                    ignoreCase = true)) {
                val cleverTapAPI = CleverTapUtils.cleverTapAPI
                val cleverTapEvent = CleverTapTracker.createEvent("Your_Orders_Card_Tapped")
                cleverTapEvent.addProperty("Order_Profile", "Page_Source")
                CleverTapUtils.sendEvent(cleverTapEvent)
            }
            // Without a listener the tap does nothing beyond tracking.
            if (listener != null) listener.fireDeeplink(deeplink)
        }
    })

}
