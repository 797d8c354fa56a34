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

// Runs one of several deferred tasks, chosen by [id], on the captured arguments.
class o1(
    @JvmField val receiver: Any?,
    @JvmField val id: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Runnable {

    override fun run() {
        when (id) {
            1 -> CustomBehavior.animatePartyView(receiver as CustomBehavior, firstArg as IntArray, secondArg as View)
            6 -> {
                val fragment = receiver as BaseCartFragment
                val tourData = firstArg as TourData
                val window = secondArg as Window
                // When there is no activity or it is finishing, run() returns before the retry is
                // posted, so no further attempt is made.
                val activity = fragment.activity?.takeIf { !it.isFinishing } ?: return
                // Both positions become -1 when the layout manager is not a LinearLayoutManager,
                // which forces the scroll-and-retry path.
                val lastVisible = (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                val firstVisible = (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
                // The result is -1 when no item matches. OTOF and priority delivery tours both
                // target the first CartOnTimeOrFreeData.
                val tourIndex = fragment.cartAdapter.items.indexOfFirst { data ->
                    (tourData.id == TourType.OFSE_TOUR && data is CartUserInfoData) ||
                        (tourData.id == TourType.OTOF_TOUR && data is CartOnTimeOrFreeData) ||
                        (tourData.id == TourType.PRIORITY_DELIVERY_TOUR && data is CartOnTimeOrFreeData) ||
                        (tourData.id == TourType.DELIVERY_INSTRUCTION_TOUR && data is CartDeliveryInstructionData)
                }
                val tourView = Ref.ObjectRef<View?>()
                // Because firstVisible is at least 0 here, a tourIndex of -1 never passes this
                // check.
                if (firstVisible != -1 && tourIndex >= firstVisible && lastVisible != -1 && tourIndex <= lastVisible) {
                    // The target item is on screen, so the tour can be shown right away.
                    val childAt = fragment.recyclerView.getChildAt(tourIndex)
                    tourView.element = childAt
                    // When no child is found, nothing is shown and control falls through to the
                    // delayed retry, with tourView still null.
                    if (childAt != null) {
                        when (tourData.id) {
                            TourType.OFSE_TOUR -> OfseTourHelper.show(activity, childAt, window, tourData)
                            TourType.OTOF_TOUR -> OtofTourHelper.show(activity, childAt, window, tourData)
                            TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTourHelper.show(activity, childAt, window, tourData)
                            TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTourHelper.show(activity, childAt, window, tourData)
                            else -> {}
                        }
                        // Returning here keeps a shown tour from being followed by the retry.
                        return
                    }
                } else if (tourIndex >= 0 && tourIndex < fragment.cartAdapter.itemCount) {
                    // The target position is set on the snap helper before it is handed to the
                    // layout manager. When the index is -1 or past the end, no scroll starts but
                    // the retry is still posted.
                    fragment.smoothScroller.targetPosition = tourIndex
                    fragment.recyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
                }
                // Try again once the list has had time to scroll.
                Handler().postDelayed(
                    com.facebook.internal.security.a(fragment, tourView, tourData, activity, window, 1),
                    400L
                )
            }
            7 -> {
                val fragment = receiver as ZStoryFragmentType4
                val textView = firstArg as ZTextView
                val colorData = secondArg as ColorData?
                val flAnimationContainer = fragment.binding!!.flAnimationContainer
                // The container gets text width + size_38 + dimen_10, while the swipe offset gets
                // only text width + dimen_10.
                val widthWithIcon = ResourceHelper.getDimension(R.dimen.size_38) + textView.width.toFloat()
                setViewWidth(flAnimationContainer, ResourceHelper.getDimension(R.dimen.dimen_10) + widthWithIcon)
                fragment.binding!!.animationMessage.visibility = View.INVISIBLE
                fragment.swipeUpOffset = ResourceHelper.getDimension(R.dimen.dimen_10) + textView.width.toFloat()
                fragment.binding!!.flAnimationContainer.visibility = View.VISIBLE
                setCircleStrokeBackground(
                    fragment.binding!!.bookmarkContainer,
                    ResourceHelper.getColorWithAlpha(fragment.iconAlpha, R.color.sushi_black),
                    null,
                    null
                )
                // The colour is null when colorData is null, when the fragment has no context, or
                // when resolving gives null.
                val color = if (colorData != null) {
                    fragment.context?.let { resolveColorData(it, colorData) }
                } else {
                    null
                }
                if (color != null) {
                    val intValue = color.toInt()
                    val dummyAnimationView = fragment.binding!!.dummyAnimationView
                    ViewUtils.setBubbleBackground(ResourceHelper.getDimension(R.dimen.size_38), intValue, intValue, dummyAnimationView)
                } else {
                    // Fall back to the default colour when no colour could be resolved.
                    val dummyAnimationView = fragment.binding!!.dummyAnimationView
                    // The fallback passes the same resolved colour for both colour arguments.
                    val defaultColor = ResourceHelper.getColorWithAlpha(fragment.iconAlpha, R.color.sushi_black)
                    ViewUtils.setBubbleBackground(
                        ResourceHelper.getDimension(R.dimen.size_38),
                        defaultColor,
                        ResourceHelper.getColorWithAlpha(fragment.iconAlpha, R.color.sushi_black),
                        dummyAnimationView
                    )
                }
            }
            8 -> {
                val data = receiver as HorizontalRvData
                val viewHolder = firstArg as HorizontalListViewHolder
                val container = secondArg as Container
                val scrollData = data.scrollData!!
                // A scroll is tried only when scrollToPos is set and no reset is pending.
                val scrollResult: Any? = scrollData.scrollToPos?.takeIf { !scrollData.shouldResetScroll }?.let { position ->
                    if (position <= -1 || position == Int.MIN_VALUE) {
                        // This return leaves run() itself, not only the lambda, so the reset check
                        // below is also skipped.
                        return
                    }
                    try {
                        val manager = container.layoutManager as? LinearLayoutManager
                        // Without a LinearLayoutManager both bounds are 0, so any position other
                        // than 0 is scrolled to.
                        val firstPosition = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
                        val lastPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                        // Only scroll when the requested item is not already in view.
                        if (position < firstPosition || position > lastPosition) {
                            container.smoothScrollToPosition(position)
                        }
                        // A non-null result marks that a scroll was attempted, whether it
                        // succeeded or was caught as an exception.
                        Unit
                    } catch (e: Exception) {
                        e
                    }
                }
                // The reset runs only when no scroll was attempted. The flag is cleared
                // afterwards, so scrolling to 0 happens once per request.
                if (scrollResult == null && scrollData.shouldResetScroll) {
                    // The holder's recyclerView (protected) is this same Container.
                    container.scrollToPosition(0)
                    scrollData.shouldResetScroll = false
                }
            }
            else -> {
                // Every id outside 0 to 8 lands here.
                val viewModel = receiver as ManageViewModelImpl
                val response = firstArg as MakePaymentResponse
                val alertData = secondArg as AlertData?
                viewModel.paymentHandler.makePayment(MakePaymentCallback(alertData, response, viewModel), response)
            }
        }
    }
}
