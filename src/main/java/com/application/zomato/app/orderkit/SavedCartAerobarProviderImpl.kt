/*
 * Keeps the aerobar in step with locally saved carts. Cart events reload the stored cart or carts,
 * delete any without a positive resId or dishes, and either add a bar built by buildAeroBarData or
 * remove the bar keyed by getItemCount. buildAeroBarData may apply an O2 config kept in
 * SharedPrefs, which overrides the title and subtitle and marks the bar with a TTL. The callers
 * then schedule its removal on the shared mainHandler. Every scheduling first cancels all pending
 * callbacks, so at most one TTL timer is live. The listener built into each bar handles dismissal,
 * deeplink clicks and the discard dialogs.
 */
package com.application.zomato.app.orderkit

import android.os.Handler
import android.os.Looper
import com.application.zomato.R
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.SavedCartConfig
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.listeners.SavedCartListener
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AerobarSavedCartData
import com.zomato.ui.android.aerobar.LocalAerobarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarStateCallback
import com.zomato.ui.android.aerobar.CollapseDismissListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils
import java.util.Locale

class SavedCartAerobarProviderImpl : SavedCartListener {
    /**
     * Posts on the main looper. removeCallbacksAndMessages(null) on it cancels every pending TTL
     * timer this instance has posted, not only the timer for one cart.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * The lazy block only returns the AeroBarManager object, so calls through aerobar and direct
     * AeroBarManager calls reach the same object.
     */
    val aerobar: AeroBarManager by lazy {
        AeroBarManager
    }

    companion object {
        const val defaultCode: Int = 0

        @JvmStatic
        fun applyViewCartTexts(aeroBarData: AeroBarData, viewCartText: String?) {
            val compoundBtnActionTitleData = TextData(
                text = viewCartText ?: ResourceHelper.getString(R.string.view_cart),
                color = ColorData(type = "white", tint = "500"),
                font = TextSizeData(weight = "bold", size = "300")
            )
            aeroBarData.compoundBtnActionTitleData = compoundBtnActionTitleData

            if (viewCartText != null) {
                aeroBarData.compoundBtnActionSubtitleData = TextData(
                    text = ResourceHelper.getString(R.string.view_cart_v2),
                    color = ColorData(type = "white", tint = "500", alpha = 0.7),
                    font = TextSizeData("regular", size = "200")
                )
            }
        }
    }

    /**
     * Re-checks every saved cart of each identifier except INSTANT_CART through onCartItemChanged,
     * which removes the bar of any cart that is gone or has no dishes.
     */
    override fun onCartCleared() {
        val identifiers = SavedCartIdentifier.values().filterNot {
            it ==  SavedCartIdentifier.INSTANT_CART
        }
        identifiers.forEach {
            // Only the read is locked on the ZUtilKT class monitor. The onCartItemChanged calls
            // run outside it.
            val savedCarts = synchronized(ZUtilKT::class.java) {
                SavedCartWrapper.getAllSavedCartsForCartIdentifier(it)
            }
            // Walks from the last index to the first, so the first cart in the list is the last
            // one re-added to the aerobar. An empty list runs no iterations.
            for (index in savedCarts.size - 1 downTo 0) {
                onCartItemChanged(savedCarts[index].resId, it)
            }
        }
    }

    /**
     * A cart is shown only if it exists, has resId > 0 and its order has at least one dish. A
     * stored cart that fails this check is deleted, and then, like a missing cart, its bar is
     * removed by resID and key.
     */
    override fun onCartItemChanged(resID: Int, type: SavedCartIdentifier) {
        val savedCart = ZUtilKT.getSavedCart(resID, type)
        var showSavedCart = true
        if (savedCart != null) {
            if (savedCart.resId > 0 && savedCart.getOrder() != null && savedCart.getOrder().dishes != null && savedCart.getOrder().dishes.size > 0) {
                showSavedCart =  true
            } else {
                // Deletes using the cart's own stored identifier rather than the type argument.
                ZUtilKT.deleteSavedCart(resID, savedCart.savedCartIdentifier)
                showSavedCart = false
            }
            if (showSavedCart) {
                val aeroBarData = buildAeroBarData(savedCart)
                aerobar.addSavedCart(aeroBarData, type?.name, true)

                // Remove the configured aerobar once its TTL (in seconds) has run out
                if (aeroBarData.idForTtl != null && aeroBarData.idForTtl == "ID_FOR_TTL") {
                    // Cancels any earlier timer, so only the newest configured bar can expire on
                    // schedule.
                    mainHandler.removeCallbacksAndMessages(null)
                    val currentTime = System.currentTimeMillis().div(1000)
                    // Times are in seconds. Example: ttl 600, startTime 1000 and now 1450 give
                    // 150, so the removal runs after 150000 ms. At 1700 the result is -100, and
                    // onCartEmptied clears the config and timers at once.
                    val interval = aeroBarData.ttl - (currentTime - aeroBarData.startTime)
                    if (interval > 0) {
                        mainHandler.postDelayed(
                            OrderActionRunnable(
                                this, aeroBarData, resID, type
                            ), interval * 1000L
                        )
                    } else {
                        onCartEmptied()
                    }
                }
                // Returning here skips the removal below, which only runs for missing or invalid
                // carts.
                return
            }
        }
        aerobar.removeResFromMultiCart(resID, getItemCount(type), type?.name)
    }

    /**
     * Derives all of the bar's texts, icons, deeplinks and listeners from one saved cart. The O2
     * config, the layout type and the cart identifier decide which fields are set, and later steps
     * overwrite some earlier ones.
     */
    fun buildAeroBarData(savedCart: SavedCart): AeroBarData {
        val type = savedCart.savedCartIdentifier
        // getItemCount gives a fixed int per identifier. The remove calls pass the same value, so
        // a bar built here is found again by that key.
        val aeroBarData = AeroBarData(getItemCount(type))
        var o2SavedCartConfig: SavedCartConfig? = null
        // The config is a JSON string. If the key is absent, the parse below is skipped and no
        // config applies.
        var serializedString: String? = SharedPrefs.getString(
            "o2_saved_cart_config_for_aerobar",
            null
        )
        if (serializedString != null) {
            try {
                o2SavedCartConfig = CommonsKit.getJsonParser().fromJson(SavedCartConfig::class.java, serializedString) as SavedCartConfig?
                val startTimeMillis = o2SavedCartConfig?.startTimeMillis
                // Drop a config that is incomplete or whose TTL has expired
                if (o2SavedCartConfig == null || o2SavedCartConfig.resultTtl == null || startTimeMillis == null ||
                    System.currentTimeMillis().div(1000) - startTimeMillis >= o2SavedCartConfig.resultTtl
                ) {
                    // Example: resultTtl 300, startTimeMillis 1000 and a current time of 1300
                    // seconds give 300 >= 300, so the key is deleted. At 1299 the config is kept.
                    SharedPrefs.remove("o2_saved_cart_config_for_aerobar")
                    o2SavedCartConfig = null
                }
            } catch (t: Throwable) {
                // A parse failure is logged and treated as having no config.
                CrashReporter.logException(t)
                o2SavedCartConfig = null
            }
        }

        val subtitleHelper = AeroBarSubtitleHelper()
        // The cancel icon depends on the layout. It is used as the right action for type-2
        // non-config bars and for every O2 bar.
        val cancelIcon = if (subtitleHelper.aeroBarType2) {
            ResourceHelper.getString(R.string.icon_font_cross)
        } else {
            ResourceHelper.getString(R.string.iconfont_trash)
        }

        // Default right action. It stays only on non-O2 bars outside the type-2 branch.
        aeroBarData.rightActionText = ResourceHelper.getString(R.string.iconfont_new_cross)

        // The config overrides the texts only when both the cart and the config are O2. Any other
        // case uses the cart's own title.
        if (type == SavedCartIdentifier.O2_CART && o2SavedCartConfig != null && o2SavedCartConfig.savedCartIdentifier == SavedCartIdentifier.O2_CART) {
            aeroBarData.titleTextData = o2SavedCartConfig.title
            aeroBarData.subtitleTextData = o2SavedCartConfig.subtitle
            aeroBarData.ttl = o2SavedCartConfig.resultTtl ?: 0
            aeroBarData.startTime =
                o2SavedCartConfig.startTimeMillis
                    ?: System.currentTimeMillis().div(1000)
            // Callers check this marker to start the TTL timer, using ttl and startTime set just
            // above.
            aeroBarData.idForTtl = "ID_FOR_TTL"
        } else {
            aeroBarData.title = savedCart.title
            if(AeroBarManager.isAeroBarType2()) {
                aeroBarData.subtitleTextData = subtitleHelper.getSubtitleTextData(savedCart)
                applyViewCartTexts(aeroBarData, savedCart.cartTotal)
                aeroBarData.rightActionText = cancelIcon
            } else {
                aeroBarData.subtitle = savedCart.subtitle?.takeIf { it.isNotBlank() }
                    ?: ResourceHelper.getString(R.string.aerobar_saved_cart_subtitle)
            }
        }

        aeroBarData.resID = savedCart.resId.toString()
        if(!subtitleHelper.aeroBarType2) {
            // In the non-type-2 layout, O2 bars later replace this with the lowercase view_cart
            // text.
            aeroBarData.leftActionText = ResourceHelper.getString(R.string.aerobar_action_text_view)
        }
        aeroBarData.isShowLeftIconAction = false
        aeroBarData.isShowRightIconAction = true
        aeroBarData.canShowGlowAnimation = true
        aeroBarData.rightActionTackbackText = ResourceHelper.getString(R.string.accessibility_aerobar_right_action)

        // An identifier outside these four gets an empty id.
        aeroBarData.id = when (type) {
            SavedCartIdentifier.O2_CART -> "SAVED_CART"
            SavedCartIdentifier.GROCERY_CART -> "SAVED_GROCERY_CART"
            SavedCartIdentifier.DINING_PACKAGES_CART -> "SAVED_DINING_PACKAGES_CART"
            SavedCartIdentifier.INSTANT_CART -> "SAVED_INSTANT_CART"
            else -> ""
        }
        aeroBarData.redirectionTemplate = savedCart.redirectionTemplate

        // O2 bars get extra fields here, some of which replace values set above.
        if (type == SavedCartIdentifier.O2_CART) {
            // A non-blank cart subtitle wins in both branches. Otherwise, for example, 1 item
            // gives the singular string with 1 and 3 items give the plural string with 3, each in
            // the layout's version.
            val subtitle = if (savedCart.getTotalItems() <= 1) {
                savedCart.subtitle?.takeIf { it.isNotBlank() }
                    ?: if(subtitleHelper.aeroBarType2) {
                        ResourceHelper.getStringWithInt(R.string.aerobar_saved_cart_v2_subtitle1_singular, savedCart.getTotalItems())
                    } else {
                        ResourceHelper.getStringWithInt(R.string.aerobar_saved_cart_subtitle_singular, savedCart.getTotalItems())
                    }
            } else {
                savedCart.subtitle?.takeIf { it.isNotBlank() }
                    ?: if(subtitleHelper.aeroBarType2) {
                        ResourceHelper.getStringWithInt(R.string.aerobar_saved_cart_v2_subtitle1_plural, savedCart.getTotalItems())
                    } else {
                        ResourceHelper.getStringWithInt(R.string.aerobar_saved_cart_subtitle_plural, savedCart.getTotalItems())
                    }
            }

            val viewCartText = savedCart.cartTotal
            if(AeroBarManager.isAeroBarType2()) {
                applyViewCartTexts(aeroBarData, viewCartText)
            } else {
                aeroBarData.leftActionText =
                    ResourceHelper.getString(R.string.view_cart).lowercase(Locale.getDefault())
            }

            // In the type-2 layout this replaces subtitleTextData, including a value taken from
            // the config. Otherwise the earlier value stays.
            subtitleHelper.getSubtitleTextData(savedCart)?.let {
                aeroBarData.subtitleTextData = it
            }
            aeroBarData.subtitle1TextData = TextData(subtitle)
            aeroBarData.numberOfItems = savedCart.getTotalItems()
            aeroBarData.sessionId = savedCart.sessionId
            aeroBarData.subtitle = subtitle
            aeroBarData.isCanShowtitleSuffixIcon = true

            // This overrides the default right action for O2 bars, the config case included.
            aeroBarData.rightActionText = cancelIcon
            aeroBarData.rightIconSize =
                ResourceHelper.getDimension(R.dimen.iconfont_size_very_small)
            aeroBarData.rightIconElevation =
                ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)

        }

        // The listener captures this cart's type. Every delete, dismissal and dialog below acts on
        // that identifier.
        val aeroBarListener = object : AeroBarListener {

            // resID was written from savedCart.resId, so toInt recovers it, and a null resID gives
            // -1. The cart is deleted, dismissal is recorded only when isDismissed is true, and
            // the config and timers are always cleared.
            override fun onShown(data: AeroBarData, isDismissed: Boolean) {
                data?.let { aeroBarData ->
                    val resId = aeroBarData.resID?.toInt() ?: -1
                    // The delete and dismiss calls use the type this bar was built for.
                    ZUtilKT.deleteSavedCart(resId, type)
                    if (isDismissed)
                        ZUtilKT.onSavedCartDismissed(type)
                    onCartEmptied()
                }
            }

            // The type-2 layout opens leftDeeplink, which has the cart open. Otherwise it opens
            // deeplink, which does not.
            override fun onOpened(data: AeroBarData) {
                if(AeroBarManager.isAeroBarType2()) {
                    data?.let { onViewClicked(data) }
                } else {
                    data?.let { onBodyClicked(data) }
                }
            }

            override fun onBodyClicked(aeroBarData: AeroBarData) {
                AeroBarHelper.handleDeeplinkActionWithData(aeroBarData, aeroBarData.deeplink)
            }

            override fun onViewClicked(aeroBarData: AeroBarData) {
                AeroBarHelper.handleDeeplinkActionWithData(aeroBarData, aeroBarData.leftDeeplink)
            }

            override fun onRated(data: AeroBarData, rating: Int) {}

            // If the top activity is gone, the call is only logged. Otherwise a discard dialog is
            // shown. With multi-cart enabled, an O2 bar's message names its title, and every other
            // case uses the generic message.
            override fun onCrossClicked(aeroBarData: AeroBarData) {
                val aeroBarManager = AeroBarManager
                val topActivity = aeroBarManager.getTopActivity()
                if (AppIntentUtils.isActivityGone(topActivity)) {
                    CrashReporter.logException(Throwable("Aerobar clicked when activity is destroyed"))
                } else {
                    val message = if (aeroBarManager.isMultiCartEnabled()) {
                        if (type == SavedCartIdentifier.O2_CART) {
                            ResourceHelper.getFormattedString(R.string.aerobar_saved_cart_message_o2_cart, aeroBarData.title)
                        } else {
                            ResourceHelper.getString(R.string.aerobar_saved_cart_message)
                        }
                    } else {
                        ResourceHelper.getString(R.string.aerobar_saved_cart_message)
                    }

                    CustomDialog.CustomDialogBuilder(topActivity!!).apply {
                        this.message = message
                        setPositiveText(R.string.dialog_button_discard)
                        negativeText =
                                ResourceHelper.getString(R.string.cancel).uppercase(Locale.getDefault())
                        // On a dialog action, AeroBarClearCartListener receives this provider, the
                        // captured type and the bar data.
                        actionListener = AeroBarClearCartListener(
                                this@SavedCartAerobarProviderImpl,
                                type,
                                aeroBarData
                        )
                        show().setCancelable(true)
                    }
                }
            }

            // Shows a discard-all dialog for the loaded carts if the top activity is still alive.
            // A positive count is put into the message, and zero or less uses the plain string.
            override fun onItemsLoaded(
                cartsToBeDiscarded: ArrayList<*>,
                count: Int,
                onAeroBarDismissedListener: CollapseDismissListener
            ) {
                val activity = AeroBarManager.getTopActivity()
                if (AppIntentUtils.isActivityGone(activity)) {
                    CrashReporter.logException(Throwable("Aerobar clicked when activity is destroyed"))
                } else {
                    CustomDialog.CustomDialogBuilder(activity!!).apply {
                        message = if(count > 0){
                            ResourceHelper.getStringWithInt(R.string.aerobar_saved_cart_discard_all_with_count,count)
                        } else {
                            ResourceHelper.getString(R.string.aerobar_saved_cart_discard_all)
                        }
                        setPositiveText(R.string.dialog_button_discard)
                        negativeText =
                                ResourceHelper.getString(R.string.cancel).uppercase(Locale.getDefault())
                        actionListener = ClearCartListener(
                                cartsToBeDiscarded, onAeroBarDismissedListener
                        )
                        show().setCancelable(true)
                    }
                }
            }
        }

        aeroBarData.aeroBarClickListener = aeroBarListener
        // Each bar gets its own MultiCardInteraction holding its cart.
        aeroBarData.multiCardAeroBarInteraction = MultiCardInteraction(savedCart)
        aeroBarData.isPersistantState = false
        // Both deeplinks use the same local aerobar data and differ only in the openCart flag.
        aeroBarData.deeplink = savedCartDeeplink(
            savedCart,
            AeroBarHelper.findSavedCartData(aerobar.localAerobarDataList.orEmpty()),
            false
        )
        aeroBarData.leftDeeplink = savedCartDeeplink(
            savedCart,
            AeroBarHelper.findSavedCartData(aerobar.localAerobarDataList.orEmpty()),
            true
        )
        aeroBarData.imageUrl = savedCart.imageUrl
        aeroBarData.deeplinkPostBackParams = savedCart.postBackParams
        // The impression flag is set again on every build.
        AeroBarManager.setTrackMultiCartImpression(true)
        return aeroBarData
    }

    /**
     * The menu deeplink of the cart's restaurant (with the cart open when [openCart]), carrying the
     * params of the server's redirection template that matches the cart's template type.
     */
    private fun savedCartDeeplink(savedCart: SavedCart, localData: LocalAerobarData?, openCart: Boolean): String {
        // Takes the first server template whose type equals the cart's redirectionTemplate. No
        // local data, data of another class or no match gives null params.
        val template = (localData?.data as? AerobarSavedCartData)?.redirectionTemplate
            ?.firstOrNull { it.type == savedCart.redirectionTemplate }
        return OrderSDK.getSavedCartDeeplink(
            openCart, savedCart.resId, savedCart.savedCartIdentifier, "aerobar", template?.cartParamsMap
        )
    }

    /**
     * For each identifier except INSTANT_CART, removeSavedCart re-adds the latest valid cart or
     * removes that identifier's bar.
     */
    override fun onCheckoutStarted() {
        val identifiers = SavedCartIdentifier.values().filterNot {
            it ==  SavedCartIdentifier.INSTANT_CART
        }
        identifiers.forEach {
            removeSavedCart(it)
        }
    }

    /**
     * These values are only keys that match a bar to its identifier. Any other identifier gets -1.
     */
    override fun getItemCount(type: SavedCartIdentifier): Int {
        type ?: return -1
        return when (type) {
            SavedCartIdentifier.O2_CART -> 3
            SavedCartIdentifier.GROCERY_CART -> 7
            SavedCartIdentifier.DINING_PACKAGES_CART -> 8
            SavedCartIdentifier.INSTANT_CART -> 9
            else -> -1
        }
    }

    /**
     * Covers every identifier, INSTANT_CART included. The list starts empty and is read only after
     * removeByType receives it, then each bar gets the non-type-2 subtitle and view text and is
     * re-added under the identifier's name.
     */
    override fun onCartRefreshed() {
        SavedCartIdentifier.values().forEach {
            val aeroBarDataList = ArrayList<AeroBarData>()
            aerobar.removeByType(getItemCount(it), aeroBarDataList)
            aeroBarDataList.forEach { aeroBarData ->
                aeroBarData.apply {
                    subtitle = ResourceHelper.getString(R.string.aerobar_saved_cart_subtitle)
                    leftActionText = ResourceHelper.getString(R.string.aerobar_action_text_view)
                    aerobar.addSavedCart(this, it.name, true)
                }
            }
        }
    }

    /**
     * Uses the same validity check as onCartItemChanged, but on the latest cart of the identifier.
     * An invalid cart deletes every cart of that identifier.
     */
    override fun removeSavedCart(identifier: SavedCartIdentifier) {
        val savedCart = ZUtilKT.getLatestSavedCart(identifier)

        var showSavedCart = true
        if (savedCart != null) {
            if(savedCart.resId > 0 && savedCart.getOrder() != null && savedCart.getOrder().dishes != null && savedCart.getOrder().dishes.size > 0) {
                showSavedCart = true
            } else {
                ZUtilKT.deleteSavedCarts(savedCart.savedCartIdentifier)
                showSavedCart = false
            }
            if (showSavedCart) {
                val aeroBarData = buildAeroBarData(savedCart)
                aerobar.addSavedCart(aeroBarData, identifier?.name, true)

                // Remove the configured aerobar once its TTL (in seconds) has run out
                if (aeroBarData.idForTtl != null && aeroBarData.idForTtl == "ID_FOR_TTL") {
                    mainHandler.removeCallbacksAndMessages(null)
                    val currentTime = System.currentTimeMillis().div(1000)
                    val interval = aeroBarData.ttl - (currentTime - aeroBarData.startTime)
                    if (interval > 0) {
                        // The timer removes this identifier's bar by key directly, unlike
                        // onCartItemChanged, which posts OrderActionRunnable.
                        mainHandler.postDelayed({
                            aerobar.removeSavedCart(
                                getItemCount(identifier), identifier?.name
                            )
                        }, (interval * 1000L))
                    } else {
                        onCartEmptied()
                    }
                }
                return
            }
        }
        // Reached when the identifier has no cart or its latest cart was invalid.
        aerobar.removeSavedCart(getItemCount(identifier), identifier?.name)
    }

    /**
     * Clears the stored cart config and every pending TTL timer. It is called from onShown and
     * when a configured TTL has already run out.
     */
    override fun onCartEmptied() {
        OrderPrefsHelper.clearSavedCartConfig()
        mainHandler.removeCallbacksAndMessages(null)
    }

    class MultiCardInteraction(private val savedCart: SavedCart) : AeroBarStateCallback {
        /**
         * Records the dismissal for the cart's identifier, then posts notifyListeners(true) to
         * ZUtilKT.handler instead of calling it inside this callback.
         */
        override fun onDismissed() {
            ZUtilKT.onSavedCartDismissed(savedCart.savedCartIdentifier)
            // The shrunk post-dismiss Runnable had no basis; the bar is refreshed after dismissal.
            ZUtilKT.handler.post { AeroBarManager.notifyListeners(true) }
        }

        override fun onVisibilityChanged(isVisible: Boolean) {
        }
    }
}
