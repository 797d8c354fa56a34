/*
 * Defers UI work as a Runnable: the constructor captures a receiver, an integer id and two
 * arguments, and run later casts them to the types that id expects and acts on them. Id 7 sizes
 * and shows a story fragment's animation container next to a text view and paints its bubble
 * backgrounds. Id 8 applies a horizontal list's pending scroll request to its container. The
 * arguments must match the types the chosen id expects, or run fails with a ClassCastException.
 */
package androidx.camera.camera2.internal

import android.os.Handler
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.CustomBehavior
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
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

    /**
     * Nothing is returned. Each branch works only through side effects on the objects it was
     * given, and an id with no branch here does nothing.
     */
    override fun run() {
        when (id) {
            // Ids 1, 6 and the else branch stand in o1UnheldCases.kt (nothing builds o1 for them).
            7 -> {
                // The fragment's binding is dereferenced with !! throughout, so this branch needs
                // the fragment's view binding to still exist when it runs.
                val fragment = receiver as ZStoryFragmentType4
                val textView = firstArg as ZTextView
                val colorData = secondArg as ColorData?
                val flAnimationContainer = fragment.binding!!.flAnimationContainer
                val widthWithIcon = ResourceHelper.getDimension(R.dimen.size_38) + textView.width.toFloat()
                // The container width is the text width plus the size_38 icon slot plus a dimen_10
                // gap. For example, a 200 px text, a 100 px slot and a 30 px gap give 330 px.
                setViewWidth(flAnimationContainer, ResourceHelper.getDimension(R.dimen.dimen_10) + widthWithIcon)
                // INVISIBLE rather than GONE keeps the message's space in the layout.
                fragment.binding!!.animationMessage.visibility = View.INVISIBLE
                // The swipe offset leaves out the icon slot, so with the same numbers it is 30 +
                // 200 = 230 px.
                fragment.swipeUpOffset = ResourceHelper.getDimension(R.dimen.dimen_10) + textView.width.toFloat()
                fragment.binding!!.flAnimationContainer.visibility = View.VISIBLE
                // The bookmark container always gets the black stroke at the fragment's iconAlpha,
                // whatever colorData holds.
                setCircleStrokeBackground(
                    fragment.binding!!.bookmarkContainer,
                    ResourceHelper.getColorWithAlpha(fragment.iconAlpha, R.color.sushi_black),
                    null,
                    null
                )
                // A colour resolves only when colorData is given and the fragment still has a
                // context; otherwise the default branch below runs.
                val color = if (colorData != null) {
                    fragment.context?.let { resolveColorData(it, colorData) }
                } else {
                    null
                }
                if (color != null) {
                    val intValue = color.toInt()
                    val dummyAnimationView = fragment.binding!!.dummyAnimationView
                    // The resolved colour is passed as both bubble colours.
                    ViewUtils.setBubbleBackground(ResourceHelper.getDimension(R.dimen.size_38), intValue, intValue, dummyAnimationView)
                } else {
                    // Fall back to the default colour when no colour could be resolved.
                    val dummyAnimationView = fragment.binding!!.dummyAnimationView
                    val defaultColor = ResourceHelper.getColorWithAlpha(fragment.iconAlpha, R.color.sushi_black)
                    // Both colours here are the same alpha-adjusted black used for the bookmark
                    // stroke.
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
                // scrollData must be set when this branch runs, since !! throws otherwise.
                val scrollData = data.scrollData!!
                // A position is used only when no reset is pending. A pending reset turns the
                // result to null so the reset below runs instead.
                val scrollResult: Any? = scrollData.scrollToPos?.takeIf { !scrollData.shouldResetScroll }?.let { position ->
                    if (position <= -1 || position == Int.MIN_VALUE) {
                        // This returns from run itself, so a negative position also skips the
                        // reset check below.
                        return
                    }
                    try {
                        val manager = container.layoutManager as? LinearLayoutManager
                        // With no LinearLayoutManager both bounds fall back to 0, so any position
                        // above 0 scrolls and position 0 does not.
                        val firstPosition = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
                        val lastPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                        // Only scroll when the requested item is not already in view.
                        if (position < firstPosition || position > lastPosition) {
                            container.smoothScrollToPosition(position)
                        }
                        // Unit marks a finished attempt, and a caught exception becomes the result
                        // instead. Either non-null value keeps the reset below from running.
                        Unit
                    } catch (e: Exception) {
                        e
                    }
                }
                // For example, with scrollToPos 5 and shouldResetScroll true, takeIf yields null.
                // The list then jumps to 0 without animation, and the flag is cleared so the reset
                // happens only once.
                if (scrollResult == null && scrollData.shouldResetScroll) {
                    // The holder's recyclerView (protected) is this same Container.
                    container.scrollToPosition(0)
                    scrollData.shouldResetScroll = false
                }
            }
        }
    }
}
