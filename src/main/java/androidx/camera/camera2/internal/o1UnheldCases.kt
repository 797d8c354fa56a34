// Ids of o1 (o1.kt) that nothing in the source constructs: the project builds o1 only for 7
// (ZStoryFragmentType4). These ids need classes and members the source does not hold
// (CustomBehavior.animatePartyView, the menucart tour helpers OfseTourHelper/OtofTourHelper/
// PriorityDeliveryTourHelper/DeliveryInstructionTourHelper, ManageViewModelImpl.paymentHandler), so they stay
// outside the build. o1 does not call this function; the ids' lines stand here as they stood in its when (the
// else branch among them; the when now has none).
package androidx.camera.camera2.internal

import android.os.Handler
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.CustomBehavior
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTourHelper
import com.library.zomato.ordering.menucart.tours.OfseTourHelper
import com.library.zomato.ordering.menucart.tours.OtofTourHelper
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTourHelper
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import kotlin.jvm.internal.Ref
import payments.npci.data.response.MakePaymentResponse
import payments.zomato.upibind.flows.manage.viewmodel.MakePaymentCallback
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl

/**
 * Dispatches on id using o1's receiver, firstArg and secondArg. Id 1 passes all three to
 * CustomBehavior.animatePartyView, id 6 shows a cart tour, and every other id starts a payment.
 */
internal fun o1.unheldRun() {
        when (id) {
            1 -> CustomBehavior.animatePartyView(receiver as CustomBehavior, firstArg as IntArray, secondArg as View)
            6 -> {
                val fragment = receiver as BaseCartFragment
                val tourData = firstArg as TourData
                val window = secondArg as Window
                // Stops when the fragment has no activity or its activity is finishing, so no tour
                // is shown or retried then.
                val activity = fragment.activity?.takeIf { !it.isFinishing } ?: return
                // Both positions fall back to -1 when the layout manager is absent or not a
                // LinearLayoutManager. RecyclerView also reports -1 when nothing is laid out, and
                // -1 makes the on-screen test below fail.
                val lastVisible = (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                val firstVisible = (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                // Finds the first adapter item whose type fits the tour: CartUserInfoData for
                // OFSE_TOUR, CartOnTimeOrFreeData for both OTOF_TOUR and PRIORITY_DELIVERY_TOUR,
                // and CartDeliveryInstructionData for DELIVERY_INSTRUCTION_TOUR. The result is -1
                // when nothing matches or the tour type is any other.
                val tourIndex = fragment.cartAdapter.items.indexOfFirst { data ->
                    (tourData.id == TourType.OFSE_TOUR && data is CartUserInfoData) ||
                        (tourData.id == TourType.OTOF_TOUR && data is CartOnTimeOrFreeData) ||
                        (tourData.id == TourType.PRIORITY_DELIVERY_TOUR && data is CartOnTimeOrFreeData) ||
                        (tourData.id == TourType.DELIVERY_INSTRUCTION_TOUR && data is CartDeliveryInstructionData)
                }
                // The Ref is handed to the delayed runnable below; it stays null when the item was
                // off screen or had no view.
                val tourView = Ref.ObjectRef<View?>()
                // For example, with items 3 to 8 visible, tourIndex 5 is looked up and shown now,
                // tourIndex 12 makes the list scroll toward 12, and tourIndex -1 fails both tests
                // so only the retry is posted.
                if (firstVisible != -1 && tourIndex >= firstVisible && lastVisible != -1 && tourIndex <= lastVisible) {
                    // The target item is on screen, so the tour can be shown right away.
                    val childAt = fragment.recyclerView.layoutManager?.findViewByPosition(tourIndex)
                    tourView.element = childAt
                    // When no view exists at that position, control skips the return and reaches
                    // the delayed retry.
                    if (childAt != null) {
                        // Each tour type has its own helper taking the activity, the item's view,
                        // the window and the tour data; any other type shows nothing but still
                        // returns.
                        when (tourData.id) {
                            TourType.OFSE_TOUR -> OfseTourHelper.show(activity, childAt, window, tourData)
                            TourType.OTOF_TOUR -> OtofTourHelper.show(activity, childAt, window, tourData)
                            TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTourHelper.show(activity, childAt, window, tourData)
                            TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTourHelper.show(activity, childAt, window, tourData)
                            else -> {}
                        }
                        // Returning here skips the delayed retry, so a tour shown now is not
                        // attempted again.
                        return
                    }
                } else if (tourIndex >= 0 && tourIndex < fragment.cartAdapter.itemCount) {
                    // The range check against itemCount keeps -1 and out-of-range indexes from
                    // becoming the smooth-scroll target.
                    fragment.smoothScroller.targetPosition = tourIndex
                    fragment.recyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
                }
                // Try again once the list has had time to scroll.
                Handler().postDelayed(
                    com.facebook.internal.security.a(fragment, tourView, tourData, activity, window, 1),
                    400L
                )
            }
            else -> {
                // Any id other than 1 and 6 lands here: paymentHandler receives the response and a
                // MakePaymentCallback built from the nullable alert data, the response and the
                // view model.
                val viewModel = receiver as ManageViewModelImpl
                val response = firstArg as MakePaymentResponse
                val alertData = secondArg as AlertData?
                viewModel.paymentHandler.makePayment(MakePaymentCallback(alertData, response, viewModel), response)
            }
        }
}
