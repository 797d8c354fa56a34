/*
 * Decides what an error (no-content) view shows. For the first binds it shows only its image.
 * After a remote-configured number of binds it shows a list of active orders instead. The orders
 * come from the in-memory OrderCache, or from a database read when the cache is older than an
 * hour. bindNoContentView counts binds and picks the order source. renderActiveOrders refreshes
 * the cache, checks remote-config flags and whether a bottom sheet already covers the screen, then
 * inflates one clickable row per order or falls back to the image. Coroutines run on the main
 * dispatcher, and only the database query switches to IO.
 */
package com.zomato.ui.android.overlay.data

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.overlay.OverlayHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ActiveOrderDBWrapper(val context: Context) : CoroutineScope {
    private val prefixIconTag = "e92f"
    private val supportIconTag = "e88c"
    private val animationUrl = "https://b.zmtcdn.com/data/o2_assets/cooking2.json"
    private val imageBias = 0.4f
    /**
     * Counts binds that showed only the image; it belongs to this instance, so each wrapper counts
     * separately and nothing here resets it.
     */
    internal var retryCount = 0
    /**
     * Read once at construction. If the key has no value, Remote Config returns 0, so the very
     * first bind already takes the order path.
     */
    private val retryThreshold =
        FirebaseRemoteConfig.getInstance().getLong("NCV_RETRY_BUTTON_THRESHOLD_COUNT")
    private val compactImageBias = 0.2f

    /**
     * The context holds only the main dispatcher and no Job, so launched work resumes on the main
     * thread and the wrapper keeps no handle to cancel it.
     */
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext + Dispatchers.Main

    /**
     * Walks the fragments from the last one down, recursing into child managers, and returns true
     * when a BottomSheetDialogFragment is found whose child manager is empty or itself holds a
     * sheet. The first sheet met decides the answer, even when that answer is false. A null or
     * non-AppCompat activity, or an empty manager, gives false. Example: fragments [A, S] with S a
     * sheet without children are visited S first, so the result is true and A is never checked.
     */
    private fun isOrderSheetShown(activity: Activity?, fragmentManager: FragmentManager?): Boolean {
        if (activity == null || activity !is AppCompatActivity)
            return false
        // Only the first call may pass null; recursive calls always pass a child manager.
        val shownFragmentManager = fragmentManager ?: activity.supportFragmentManager
        for (i in shownFragmentManager.fragments.indices.reversed()) {
            val fragment = shownFragmentManager.fragments[i]
            // A gone activity counts as covered, so the caller keeps the plain image instead of
            // inflating rows.
            if (AppIntentUtils.isActivityGone(activity))
                return true
            if (fragment is BottomSheetDialogFragment) {
                return isOrderSheetShown(
                    activity,
                    fragment.childFragmentManager
                ) || fragment.childFragmentManager.fragments.size == 0
            } else if (fragment != null && isOrderSheetShown(activity, fragment.childFragmentManager)) {
                return true
            }
        }
        return false
    }

    fun bindNoContentView(
        noContentView: NoContentView, noContentViewData: NoContentViewState, sizeType: Int
    ) {
        val llContainer: LinearLayout =
            noContentView.findViewById(R.id.ncv_ll_container)
        val emptyCaseNoContentImage: AppCompatImageView =
            noContentView.findViewById(R.id.emptycase_no_content_image)
        // Restores the default drawable size and the 0.4 bias on every bind, because a previous
        // render may have shrunk the image to the compact size and 0.2 bias.
        val params = emptyCaseNoContentImage.layoutParams
        val layoutParams: ConstraintLayout.LayoutParams? = if (params is ConstraintLayout.LayoutParams) {
            params.also {
                it.horizontalBias = imageBias
            }
        } else null
        layoutParams?.height =
            ResourceHelper.getDimensionPixelSize(R.dimen.no_content_view_drawable_width)
        layoutParams?.width =
            ResourceHelper.getDimensionPixelSize(R.dimen.no_content_view_drawable_width)
        emptyCaseNoContentImage.layoutParams = layoutParams
        // With a threshold of 2, binds one and two show the image and raise retryCount to 2. Bind
        // three and every later bind go to the orders branch, since the counter no longer grows
        // there.
        if (retryCount < retryThreshold) {
            llContainer.visibility = View.GONE
            emptyCaseNoContentImage.visibility = View.VISIBLE
            retryCount += 1
        } else {
            // Both views start hidden here. If rendering returns early on null orders, they stay
            // hidden.
            llContainer.visibility = View.GONE
            emptyCaseNoContentImage.visibility = View.GONE
            // The cached list is reused synchronously only while it is younger than 3,600,000 ms.
            // For example, a list written ten minutes ago is used, while one written two hours
            // ago, or a null list, triggers a database read.
            val orders =
                if (System.currentTimeMillis() - OrderCache.lastUpdateTime < 3600000) OrderCache.orders else null
            if (orders != null) {
                renderActiveOrders(orders, noContentView, noContentViewData, sizeType)
            } else {
                // The DAO query runs on IO and rendering resumes on the main thread. A missing
                // database or DAO yields null, which renderActiveOrders ignores.
                launch {
                    renderActiveOrders(
                        withContext(Dispatchers.IO) {
                            OrderCache.activeOrderDb?.activeOrderDao()?.getActiveOrders()
                        }, noContentView, noContentViewData, sizeType
                    )
                }
            }
        }
    }

    private fun renderActiveOrders(
        orders: List<ActiveOrderTable>?,
        noContentView: NoContentView,
        noContentViewData: NoContentViewState,
        sizeType: Int
    ) {
        if (orders == null)
            return
        // Each render from a database read restarts the one-hour window; renders fed from the
        // cache itself do not. An empty list is cached too.
        if (orders !== OrderCache.orders) {
            OrderCache.orders = orders
            OrderCache.lastUpdateTime = System.currentTimeMillis()
        }

        val llContainer: LinearLayout = noContentView.findViewById(R.id.ncv_ll_container)
        val emptyCaseNoContentImage: AppCompatImageView =
            noContentView.findViewById(R.id.emptycase_no_content_image)

        // True means "keep the image only". It turns false only when every condition below holds
        // and the sheet check finds no covering sheet. An exception during the check is logged and
        // also lets the list render.
        var isShowing = true
        if (orders.isNotEmpty() && FirebaseRemoteConfig.getInstance()
                .getBoolean("IS_DEGRADED_MODE_ENABLED_O2") && (noContentViewData.type == 1 || noContentViewData.type == 0)
            && (sizeType != 2 && sizeType != 3)
        ) {
            // Orders are listed only in degraded mode for these error and size types,
            // and only while no bottom sheet is already covering the screen.
            isShowing = try {
                // Only a ContextThemeWrapper context is unwrapped to its base activity. Any other
                // context gives null, which isOrderSheetShown treats as "not shown".
                val parentActivityContext =
                    (context as? ContextThemeWrapper)?.baseContext?.getActivity()
                isOrderSheetShown(
                    parentActivityContext,
                    (parentActivityContext as? AppCompatActivity)?.supportFragmentManager
                )
            } catch (e: Exception) {
                CrashReporter.logException(e)
                false
            }
        }

        if (isShowing) {
            llContainer.visibility = View.GONE
            emptyCaseNoContentImage.visibility = View.VISIBLE
        } else {
            val orderContainer: LinearLayout = noContentView.findViewById(R.id.ncv_order_items)
            // Clearing first keeps repeated renders from stacking duplicate rows.
            orderContainer.removeAllViews()
            val orderList: ArrayList<String> = ArrayList()
            for (order in orders) {
                val orderView: View = LayoutInflater.from(context)
                    .inflate(R.layout.offline_order_view, noContentView, false)
                orderView.setRectBackgroundWithDefaults(
                    ResourceHelper.getColor(R.color.sushi_white),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                    ResourceHelper.getColor(R.color.sushi_grey_300),
                    ResourceHelper.getDimensionPixelSize(R.dimen.dimen_point_five)
                )
                val circle: FrameLayout = orderView.findViewById(R.id.circle)
                val image: ZRoundedImageView = orderView.findViewById(R.id.image)
                val animationView: ZLottieAnimationView =
                    orderView.findViewById(R.id.animation_view)
                val imageUrl = order.imageUrl
                // When offline, the whole circle is hidden. Online, a remote image is loaded when
                // the order has a URL; otherwise the cooking animation plays in its place.
                if (!NetworkUtils.isNetworkConnected()) {
                    circle.visibility = View.GONE
                } else {
                    if (imageUrl != null) {
                        circle.visibility = View.VISIBLE
                        image.visibility = View.VISIBLE
                        animationView.visibility = View.GONE
                        ZImageLoader.loadUrlInto(imageUrl, image)
                    } else {
                        circle.visibility = View.VISIBLE
                        animationView.visibility = View.VISIBLE
                        image.visibility = View.GONE
                        animationView.setAnimationFromUrl(animationUrl)
                    }
                }
                val button: ZButton = orderView.findViewById(R.id.button)
                val title: ZTextView = orderView.findViewById(R.id.title)
                val subtitle: ZTextView = orderView.findViewById(R.id.subtitle)
                title.text = order.title
                subtitle.text = String.format(
                    ResourceHelper.getString(R.string.order_id),
                    order.orderId
                )
                val buttonData = ButtonData()
                with(buttonData) {
                    type = "text"
                }
                // An order with data gets the prefix icon at the larger text size, grey 700 color
                // and an order impression event. Without data, it gets the support icon and label
                // only when the support flag is on. With neither, the row is still built but never
                // added.
                if (order.data != null) {
                    buttonData.prefixIcon = IconData(prefixIconTag)
                    buttonData.prefixIcon?.size = ResourceHelper.getDimensionPixelSize(
                        R.dimen.sushi_textsize_500
                    )
                    buttonData.color = ColorData("grey", "700")
                    OverlayHelper.showOverlay(
                        "order_impression_from_error_page",
                        order.orderId,
                        "",
                        ""
                    )
                } else if (FirebaseRemoteConfig.getInstance().getBoolean("IS_ONE_SUPPORT_ENABLED_O2")) {
                    buttonData.prefixIcon = IconData(supportIconTag)
                    buttonData.text =
                        ResourceHelper.getString(R.string.order_chat_support_toolbar_text)
                    buttonData.prefixIcon?.size = ResourceHelper.getDimensionPixelSize(
                        R.dimen.sushi_textsize_300
                    )
                    OverlayHelper.showOverlay(
                        "support_impression_from_error_page",
                        order.orderId,
                        "",
                        ""
                    )
                }
                button.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                // The row and its button share this listener. The support flag is read again at
                // click time, so the action follows the flag's value then, not at render.
                val actionClickListener = View.OnClickListener {
                    if (order.data != null) {
                        AppIntentUtils.openDeepLink(context.applicationContext, "exampleapp://t/" + order.orderId, null)
                        OverlayHelper.showOverlay("order_clicked_from_error_page", order.orderId, "", "")
                    } else if (FirebaseRemoteConfig.getInstance().getBoolean("IS_ONE_SUPPORT_ENABLED_O2")) {
                        AppIntentUtils.openDeepLink(context.applicationContext, "exampleapp://chat?service_type=delivery" + "&tab_id=" + order.orderId, null)
                        OverlayHelper.showOverlay("support_clicked_from_error_page", order.orderId, "", "")
                    }
                }
                orderView.setOnClickListener(actionClickListener)
                button.setOnClickListener(actionClickListener)
                if (orderView.parent != null) {
                    val parent: ViewGroup? = orderView.parent as ViewGroup?
                    parent?.removeView(orderView)
                }
                // This mirrors the button setup: only rows that have a click action are added, and
                // their ids are collected for the seen event.
                if (order.data != null || FirebaseRemoteConfig.getInstance().getBoolean("IS_ONE_SUPPORT_ENABLED_O2")) {
                    orderContainer.addView(orderView)
                    orderList.add(order.orderId)
                }
            }
            // Counts added rows, not orders. For example, three orders with only one carrying data
            // and the support flag off give one row and the singular header.
            val orderCount = orderContainer.childCount
            if (orderCount == 0) {
                llContainer.visibility = View.GONE
                emptyCaseNoContentImage.visibility = View.VISIBLE
            } else {
                // Compact layout: the image shrinks to size_120 with a 0.2 bias so the list fits
                // beside it; bindNoContentView restores the default on the next bind.
                val params = emptyCaseNoContentImage.layoutParams
                val layoutParams: ConstraintLayout.LayoutParams? = if (params is ConstraintLayout.LayoutParams) {
                    params.also {
                        it.horizontalBias = compactImageBias
                    }
                } else null
                layoutParams?.height =
                    ResourceHelper.getDimensionPixelSize(R.dimen.size_120)
                layoutParams?.width =
                    ResourceHelper.getDimensionPixelSize(R.dimen.size_120)
                emptyCaseNoContentImage.layoutParams = layoutParams
                llContainer.visibility = View.VISIBLE
                emptyCaseNoContentImage.visibility = View.VISIBLE
                val orderSize: Int = orderCount
                val headerText: Int =
                    if (orderSize == 1) R.string.recent_order_header else R.string.recent_orders_header
                val heading: String = ResourceHelper.getString(headerText)
                val headerView: View =
                    LayoutInflater.from(context).inflate(R.layout.active_orders_title, noContentView, false)
                val header: ZTextView? = headerView.findViewById<View>(R.id.header) as? ZTextView
                header?.text = heading
                // When the container has more than one child, the view at index 0 is treated as an
                // earlier header and replaced; otherwise the header is inserted at the front.
                if (llContainer.childCount > 1) {
                    llContainer.removeViewAt(0)
                    llContainer.addView(headerView, 0)
                } else
                    llContainer.addView(headerView, 0)
                // Reports the collected order ids as a JSON array together with the row count.
                OverlayHelper.showOverlay(
                    "active_order_error_view_seen",
                    GsonHelper.toJson(orderList, "Zomato").toString(),
                    orderSize.toString()
                )
            }
        }
    }
}
