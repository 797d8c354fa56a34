/*
 * Handles a tap on a lazily loaded banner. It always records a tap event tagged with the page's
 * tracking name. Only when the banner carries a bottom sheet response does it open the card
 * tokenisation bottom sheet, passing that response as init_data.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.LazyBannerViewHolder
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetActivity
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class BannerTapListener(private val activity: PaymentOptionsActivity) : LazyBannerViewHolder.BannerCallback {

    override fun onBannerClicked(data: BannerData) {
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKBannerTapped",
            PaymentOptionsActivity.pageTrackingName(activity.page)
        )
        // If either link in this chain is null, nothing is launched, but the tap has already been
        // tracked above.
        data.bottomSheetResponseWrapper?.response?.let { response1 ->
            val context: Context = activity
            val intent = Intent(context, CardTokenisationBottomSheetActivity::class.java)
            intent.putExtra("init_data", response1)
            context.startActivity(intent)
        }
    }
}
