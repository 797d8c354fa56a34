// Cases of q (q.kt) that nothing in the source constructs: the project builds q only for types 7, 16, 19,
// 28 and 29 (the last branch); type 5 is built only inside ObserverDispatcher's case 27, which nothing
// builds either. These cases need classes and members the source does not hold (androidx.appcompat.widget.k1,
// a shrunk runnable found nowhere; NitroTooltipView; MenuCustomizationFragment's shrunk cakeMessageGroup.a
// and adapter.h), so they stay outside the build. q does not call this function; the cases' lines stand here
// as they stood in its when.
package com.google.firebase.firestore.remote

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.k1
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleViewHolder
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.zStories.ZStoryFragmentType2
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.locationkit.CustomMapView
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipView
import com.zomato.android.zmediakit.photos.photos.view.CameraXController
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.LoadState
import com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardCardInfoBox
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import java.util.Locale

internal fun q.unheldRun() {
        when (type) {
            5 -> {
                val activity = (target as LocationSearchActivity)
                activity.onBackPressed()

                // Back is pressed first; k1(activity, 26) is posted on the binding root 500 ms
                // later.
                ViewUtils.getRootHandler(activity.binding).postDelayed(k1(activity, 26), 500L)
            }
            10 -> {
                val tooltip = target as NitroTooltipView
                tooltip.tooltipView.visibility = View.GONE
            }
            11 -> {
                val handler = target as MenuCustomizationFragment
                handler.cakeMessageGroup?.a?.let { handler.adapter.h(it) }
            }
        }
}
