/*
 * Central singleton through which a host app starts and runs the quick delivery module. It holds
 * the application context, the database and lazily built database managers, and init2 wires up the
 * rest. Once initialised is true, init2 records the user's location, address and details and fires
 * an optional deeplink action. It then sets the host callbacks, starts the network kit, app config
 * and analytics identity, and launches the primary and secondary config fetches. Finally it fills
 * the widget mapper, tracking transformer and action registries, where many integer widget types
 * get both a UI and a tracking transformer. updateUserIdentity can be called at any time to change
 * the stored user ids and resend the analytics user model.
 */
package com.daldelia.quickdelivery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.calvizo.calvizoCommonsCode.common.configCall.ConfigCall
import com.calvizo.calvizoCommonsCode.common.models.LatLon
import com.calvizo.calvizoCommonsCode.common.util.commonCoroutineContext
import com.calvizo.calvizoCommonsKit.base.action.ActionRegistry
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionItemMapper
import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.network.NetworkConfigImpl
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.identification.model.UserModel
import com.daldelia.quickdelivery.base.ActivityStackLifecycleCallbacks
import com.daldelia.quickdelivery.base.DefaultActivityStackTracker
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.transformers.ModifyCartActionTransformer
import com.daldelia.quickdelivery.base.init.InitModel
import com.daldelia.quickdelivery.base.init.QuickDeliveryCallbacks
import com.daldelia.quickdelivery.base.tracking.TransformerRegistry
import com.daldelia.quickdelivery.base.tracking.transformers.AddressWidgetTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.AspiringProductCardsTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.BillDetailsTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.CancellationPolicyTransformer as CancellationPolicyTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.CartCancellationPolicyTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.CartGiftingTracking
import com.daldelia.quickdelivery.base.tracking.transformers.ProductCardTrackingTransformer as CartItemTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.CartTipTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.CategoryImageTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.ChatSupportHeaderWidgetTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.ChatSupportWidgetTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.CancelOrderTimerTracking
import com.daldelia.quickdelivery.base.tracking.transformers.CouponTracking
import com.daldelia.quickdelivery.base.tracking.transformers.CouponTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.DeliveryPartnerTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.FESanitizationTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.FeSafetyWidgetTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.HeaderStatesTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.ImageListTracking
import com.daldelia.quickdelivery.base.tracking.transformers.ImageListTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.PromiseTimeTransformer as LocationPromiseTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.OrderDetailsListTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.OrderHistoryTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.OrderStatusTracking
import com.daldelia.quickdelivery.base.tracking.transformers.OrderSummaryDetailsTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.OrderSummaryTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.OrderSummaryWidgetTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.OutOfStockTracking
import com.daldelia.quickdelivery.base.tracking.transformers.PlainWidgetTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.ProductCardTransformer as ProductCardTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.ProductShelfTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.PromotionBannerTracking
import com.daldelia.quickdelivery.base.tracking.transformers.PromotionalCarouselTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.RecentAndTrendingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.RefundTimelineTracking
import com.daldelia.quickdelivery.base.tracking.transformers.SearchBarTransformer as SearchBarTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.SearchHistoryTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.SearchSuggestionTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.SearchSuggestionTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.ShipmentWidgetTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.StaticBannerTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.SuperKviTrackingTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.SuperKviTrackingTransformer2
import com.daldelia.quickdelivery.base.tracking.transformers.TimelineTracking
import com.daldelia.quickdelivery.base.tracking.transformers.TipTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.UserQuestionsTransformer
import com.daldelia.quickdelivery.base.tracking.transformers.VerticalCategoryTracking
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.service.database.AppDatabase
import com.daldelia.quickdelivery.service.database.cart.CartDBManager
import com.daldelia.quickdelivery.service.database.preferences.PreferencesDBManager
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.transformers.AlternativesTransformer
import com.daldelia.quickdelivery.ui.transformers.BType141ZTypePDPTransformer
import com.daldelia.quickdelivery.ui.transformers.BType1GridTransformer
import com.daldelia.quickdelivery.ui.transformers.BType221Transformer
import com.daldelia.quickdelivery.ui.transformers.BType230Transformer
import com.daldelia.quickdelivery.ui.transformers.CancellationPolicyTransformer
import com.daldelia.quickdelivery.ui.transformers.CarouselGalleryTransformer
import com.daldelia.quickdelivery.ui.transformers.CarouselTransformer
import com.daldelia.quickdelivery.ui.transformers.CartBillItemsTransformer
import com.daldelia.quickdelivery.ui.transformers.CartItemTransformer
import com.daldelia.quickdelivery.ui.transformers.CartPromoStripTransformer
import com.daldelia.quickdelivery.ui.transformers.CartShipmentTransformer
import com.daldelia.quickdelivery.ui.transformers.CartTipTransformer
import com.daldelia.quickdelivery.ui.transformers.CreditsStripTransformer
import com.daldelia.quickdelivery.ui.transformers.CrystalSnippetTransformer
import com.daldelia.quickdelivery.ui.transformers.CrystalType6Transformer
import com.daldelia.quickdelivery.ui.transformers.DeliveryLocationTransformer
import com.daldelia.quickdelivery.ui.transformers.FaqCardTransformer
import com.daldelia.quickdelivery.ui.transformers.FeatureDescriptionTransformer
import com.daldelia.quickdelivery.ui.transformers.ImageTextType13Transformer
import com.daldelia.quickdelivery.ui.transformers.IntroductionTransformer
import com.daldelia.quickdelivery.ui.transformers.KviProductCarouselTransformer
import com.daldelia.quickdelivery.ui.transformers.NonServiceableTransformer
import com.daldelia.quickdelivery.ui.transformers.OrderDetailsTransformer
import com.daldelia.quickdelivery.ui.transformers.OrderDetailsTransformer2
import com.daldelia.quickdelivery.ui.transformers.OrderHistoryTransformer
import com.daldelia.quickdelivery.ui.transformers.OrderHistoryTransformer2
import com.daldelia.quickdelivery.ui.transformers.OrderItemTransformer
import com.daldelia.quickdelivery.ui.transformers.OutOfStockCartTransformer
import com.daldelia.quickdelivery.ui.transformers.PrintPreviewTransformer
import com.daldelia.quickdelivery.ui.transformers.PrintSettingsTransformer
import com.daldelia.quickdelivery.ui.transformers.ProductBuyMoreTransformer
import com.daldelia.quickdelivery.ui.transformers.ProductCardTransformer
import com.daldelia.quickdelivery.ui.transformers.ProductCardTransformer2
import com.daldelia.quickdelivery.ui.transformers.ProductCardTransformer3
import com.daldelia.quickdelivery.ui.transformers.ProductCarouselTransformer
import com.daldelia.quickdelivery.ui.transformers.PromiseTimeTransformer
import com.daldelia.quickdelivery.ui.transformers.PromoCardTransformer
import com.daldelia.quickdelivery.ui.transformers.PromoInputTransformer
import com.daldelia.quickdelivery.ui.transformers.RefundTimelineTransformer
import com.daldelia.quickdelivery.ui.transformers.SearchBarTransformer
import com.daldelia.quickdelivery.ui.transformers.SearchHistoryTransformer
import com.daldelia.quickdelivery.ui.transformers.SuggestedKeywordsTransformer
import com.daldelia.quickdelivery.ui.transformers.Type166Transformer
import com.daldelia.quickdelivery.ui.transformers.Type232Transformer
import com.daldelia.quickdelivery.ui.transformers.Type237Transformer
import com.daldelia.quickdelivery.ui.transformers.Type26Transformer
import com.daldelia.quickdelivery.ui.transformers.TotalSavingsTransformer
import com.daldelia.quickdelivery.ui.transformers.TrendingSearchTransformer
import com.daldelia.quickdelivery.ui.transformers.UploadFileTransformer
import com.daldelia.quickdelivery.ui.transformers.WidgetHeaderTransformer
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkKitInitializer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import payments.zomato.upibind.sushi.data.BlockedPageEvent

/**
 * As a Kotlin object, every field below is process-wide and shared by all callers; init2 and
 * updateUserIdentity set the state, and the lazy managers read it.
 */
object QuickDeliveryLib {

    /**
     * Gate for init2, whose check() throws IllegalStateException while this is false; nothing in
     * this object sets it, so a caller must set it to true before init2.
     */
    var initialised = false
    /**
     * init2 sets this to true right after the initialised check passes and before any other step,
     * so it stays true even if a later step of init2 throws; it is never reset here.
     */
    var initStarted = false
    /**
     * init2 assigns QuickDeliveryInit here; reading it, or orderCallbacks, before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickDeliverySDKCallback: QuickDeliveryCallbacks
    /**
     * Read-only view of the host callbacks for order events; same object as quickDeliverySDKCallback.
     */
    val orderCallbacks: QuickDeliveryCallbacks
        get() = quickDeliverySDKCallback
    /**
     * Must be assigned before init2, which passes it to the deeplink action, the network kit and
     * the analytics library; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    /**
     * Must be assigned before the first read of cartDBManager or preferencesDBManager; neither
     * init2 nor updateUserIdentity reads or sets it.
     */
    lateinit var database: AppDatabase

    /**
     * lazy loading of database manager to ensure database instance is available before creating database managers
     * */
    val cartDBManager by lazy {
        // Built once on first access with Kotlin's default synchronized lazy. If database is not
        // assigned yet, that access throws, and because lazy does not cache the failure, the next
        // access tries again.
        CartDBManager(database.cartDao())
    }

    val preferencesDBManager by lazy {
        // Same pattern as cartDBManager but over the preferences DAO, so both managers wrap DAOs
        // from the one database instance.
        PreferencesDBManager(database.preferencesDao())
    }

    val activityLifecycleHandler by lazy {
        // Built on first access and then reused, so every user of this property shares the one
        // DefaultActivityStackTracker created here.
        ActivityStackLifecycleCallbacks(DefaultActivityStackTracker())
    }

    @JvmStatic
    fun updateUserIdentity(userId: Int?, externalUserId: Int?) {
        // Each id is stored when given and removed when null, so the stored values always match
        // the latest call. For example, userId 42 with externalUserId null stores user_id 42,
        // removes external_user_id, and sends userId "42" with custId null. initAnalytics later
        // treats a stored value of 0 or below as absent, so a 0 passed here is stored but reported
        // as no id.
        if (userId != null) {
            CommitPreferencesHelper.putInt(userId, "user_id")
        } else {
            CommitPreferencesHelper.remove("user_id")
        }

        if (externalUserId != null) {
            CommitPreferencesHelper.putInt(externalUserId, "external_user_id")
        } else {
            CommitPreferencesHelper.remove("external_user_id")
        }

        // Phone and email are sent only when the host is Calvizo. They come from userDetailsLd,
        // which init2 assigns.
        IdentificationManager.userAttributes.apply {
            // A new UserModel replaces the previous one as a whole, and flush() runs only after
            // the new model is in place.
            userModel = UserModel(
                    userId = userId?.toString(),
                    phoneNumber = if (HostAppType.CALVIZO == HostAppState.getHostAppType()) BlockedPageEvent.userDetailsLd.value?.contactDetails?.contactNumber else null,
                    email = if (HostAppType.CALVIZO == HostAppState.getHostAppType()) BlockedPageEvent.userDetailsLd.value?.contactDetails?.email else null,
                    custId = externalUserId?.toString()
            )
        }.flush()
    }

    /**
     * Preconditions are that initialised is true and appContext is assigned. The steps run in the
     * order written. The config fetch is launched but not awaited, so init2 returns before the
     * configs arrive.
     */
    @JvmStatic
    fun init2(
            initModel: InitModel) {
        // On failure, check() throws IllegalStateException with this message before any field,
        // including initStarted, is changed.
        check(initialised) { "SDK not initialised Call init() before calling this method" }
        initStarted = true
        LocationProvider.currentAddress = LocationAndAddress(initModel.location, initModel.currentUserAddress)
        // A new MutableLiveData instance replaces userDetailsLd instead of receiving a new value,
        // so observers attached to the old instance are not told about these details.
        // updateUserIdentity reads phone and email from this new instance.
        BlockedPageEvent.userDetailsLd = MutableLiveData(initModel.userDetails)

        // Runs only when initModel carries a deeplink, which is wrapped in a
        // CalvizoDeeplinkActionData. It runs before the host callbacks, network kit and app config
        // below are set up.
        initModel.deeplink?.let {
            ActionManager.performAction(appContext, ActionItemData(
                actionData = CalvizoDeeplinkActionData(it)
            ))
        }
        // From here on, quickDeliverySDKCallback and orderCallbacks return QuickDeliveryInit;
        // every init2 call assigns the same object again.
        quickDeliverySDKCallback = QuickDeliveryInit
        // Setup NetworkKitInitializer
        NetworkKitInitializer.initializeWithTag(
            appContext,
            NetworkConfig(NetworkConfigImpl()),
            "QuickDelivery"
        )
        AppConfigHelper.initialize()

        // The ids sent here are read back from the preferences that updateUserIdentity writes, so
        // ids stored by an earlier call to it are included.
        initAnalytics(initModel)

        // primary and secondary configs are fetched in parallel
        with(initModel.location) {
            // A new MainScope is created on each call and not kept, so nothing here can cancel the
            // fetch. The coroutine runs with MainScope's context merged with
            // commonCoroutineContext, whose elements take precedence.
            kotlinx.coroutines.MainScope().launch(commonCoroutineContext) {
                // Both async children start at once. If one fails, it cancels the launching
                // coroutine and with it the other fetch, and awaitAll rethrows. The results are
                // only awaited and are not used in this method.
                val primaryConfigData = async {
                    ConfigCall.fetchPrimaryConfig(LatLon(latitude.toString(), longitude.toString()))
                }
                val secondaryConfigData = async {
                    // The stored timestamp is sent as a string; when the key is absent, the
                    // default "0" is sent.
                    ConfigCall.fetchSecondaryConfig(CommitPreferencesHelper.getString("offer_zone_last_visit_ts", "0"))
                }
                awaitAll(primaryConfigData, secondaryConfigData)
            }
        }

        // Mappers are added only while the factory has none, so repeated init2 calls do not
        // register them again. It also means the host-specific choice for types 136 and 144 below
        // is fixed by the first call.
        WidgetRvFactory.let {
            if (it.mappers.isEmpty()) {
                // Each call pairs a widget type number with the UI transformer for that type; no
                // number appears twice in this block.
                it.registerMapper(166, Type166Transformer())
                it.registerMapper(102, ProductCardTransformer())
                it.registerMapper(140, SuggestedKeywordsTransformer())
                it.registerMapper(129, TrendingSearchTransformer())
                it.registerMapper(220, SearchHistoryTransformer())
                it.registerMapper(66, CarouselTransformer())
                it.registerMapper(0, CarouselGalleryTransformer())
                it.registerMapper(52, com.daldelia.quickdelivery.ui.transformers.ImageTextGridTransformer())
                it.registerMapper(55, ImageTextType13Transformer())
                it.registerMapper(77, KviProductCarouselTransformer())
                it.registerMapper(21, ProductCardTransformer3())
                it.registerMapper(87, OrderHistoryTransformer2())
                it.registerMapper(1, BType1GridTransformer())
                it.registerMapper(123, CartItemTransformer())
                it.registerMapper(141, BType141ZTypePDPTransformer())
                it.registerMapper(118, CartBillItemsTransformer())
                it.registerMapper(150, OutOfStockCartTransformer())
                it.registerMapper(160, OrderDetailsTransformer2())
                it.registerMapper(162, OrderItemTransformer())
                it.registerMapper(211, OrderDetailsTransformer())
                it.registerMapper(209, CrystalType6Transformer())
                it.registerMapper(210, CrystalSnippetTransformer())
                it.registerMapper(164, RefundTimelineTransformer())
                it.registerMapper(145, WidgetHeaderTransformer())
                it.registerMapper(212, OrderHistoryTransformer())
                it.registerMapper(121, CartTipTransformer())
                it.registerMapper(114, CartShipmentTransformer())
                it.registerMapper(213, TotalSavingsTransformer())
                // This is the ui.transformers CancellationPolicyTransformer. The tracking class
                // with the same simple name is imported as CancellationPolicyTrackingTransformer
                // and registered under 233.
                it.registerMapper(214, CancellationPolicyTransformer())
                it.registerMapper(119, NonServiceableTransformer())
                it.registerMapper(217, ProductCardTransformer2())
                it.registerMapper(168, CartPromoStripTransformer())
                it.registerMapper(167, PromoCardTransformer())
                it.registerMapper(169, PromoInputTransformer())
                it.registerMapper(218, CreditsStripTransformer())
                it.registerMapper(222, IntroductionTransformer())
                it.registerMapper(225, FaqCardTransformer())
                it.registerMapper(223, UploadFileTransformer())
                it.registerMapper(226, PrintPreviewTransformer())
                it.registerMapper(227, PrintSettingsTransformer())
                it.registerMapper(148, ProductCarouselTransformer())
                it.registerMapper(221, BType221Transformer())
                it.registerMapper(26, Type26Transformer())
                it.registerMapper(224, FeatureDescriptionTransformer())
                it.registerMapper(237, Type237Transformer())
                it.registerMapper(151, AlternativesTransformer())
                it.registerMapper(232, Type232Transformer())
                it.registerMapper(230, BType230Transformer())
                it.registerMapper(231, ProductBuyMoreTransformer())
                // Type 144 maps to a different transformer depending on the host app. Type 136
                // gets a mapper only in the Calvizo host, so other hosts have no mapper for it.
                if (HostAppType.CALVIZO == HostAppState.getHostAppType()) {
                    it.registerMapper(136, SearchBarTransformer())
                    it.registerMapper(144, DeliveryLocationTransformer())
                } else {
                    // This is the ui PromiseTimeTransformer. The tracking PromiseTimeTransformer
                    // is imported as LocationPromiseTrackingTransformer and registered for 144 in
                    // every host.
                    it.registerMapper(144, PromiseTimeTransformer())
                }
            }
        }

        // Filled only when the map is null or empty, the same guard as the widget mappers. Its
        // keys share numbers with the widget types but form a separate set. For example, 115 has a
        // tracking transformer but no widget mapper here, while 141 has a widget mapper but no
        // tracking transformer.
        TransformerRegistry.apply {
            if (this.transformersByType.isNullOrEmpty()) {
                this.registerTransformer(77, SuperKviTrackingTransformer2())
                this.registerTransformer(1, CategoryImageTrackingTransformer())
                this.registerTransformer(144, LocationPromiseTrackingTransformer())
                // Registered in every host, even though type 136 gets a widget mapper only when
                // the host type is HostAppType.CALVIZO.
                this.registerTransformer(136, SearchBarTrackingTransformer())
                this.registerTransformer(55, StaticBannerTrackingTransformer())
                this.registerTransformer(66, ImageListTrackingTransformer())
                this.registerTransformer(0, PromotionalCarouselTransformer())
                // This is an alias of the tracking ProductCardTransformer, a different class from
                // the ui ProductCardTransformer registered for 102 above.
                this.registerTransformer(102, ProductCardTrackingTransformer())
                this.registerTransformer(166, VerticalCategoryTracking())
                this.registerTransformer(21, SuperKviTrackingTransformer())
                this.registerTransformer(114, ShipmentWidgetTransformer())
                // CartItemTrackingTransformer is an alias of the tracking
                // ProductCardTrackingTransformer, not of the ui CartItemTransformer registered for
                // 123.
                this.registerTransformer(123, CartItemTrackingTransformer())
                this.registerTransformer(118, BillDetailsTrackingTransformer())
                this.registerTransformer(121, CartTipTrackingTransformer())
                this.registerTransformer(214, CartCancellationPolicyTrackingTransformer())
                this.registerTransformer(115, AddressWidgetTransformer())
                this.registerTransformer(160, OrderStatusTracking())
                this.registerTransformer(145, OrderDetailsListTransformer())
                this.registerTransformer(211, OrderSummaryDetailsTrackingTransformer())
                this.registerTransformer(209, ChatSupportHeaderWidgetTransformer())
                this.registerTransformer(210, ChatSupportWidgetTransformer())
                this.registerTransformer(87, OrderHistoryTrackingTransformer())
                this.registerTransformer(52, ImageListTracking())
                this.registerTransformer(201, DeliveryPartnerTrackingTransformer())
                this.registerTransformer(202, FESanitizationTrackingTransformer())
                this.registerTransformer(203, FeSafetyWidgetTrackingTransformer())
                this.registerTransformer(204, PlainWidgetTrackingTransformer())
                this.registerTransformer(205, HeaderStatesTrackingTransformer())
                this.registerTransformer(206, OrderSummaryTrackingTransformer())
                this.registerTransformer(208, OrderSummaryWidgetTransformer())
                this.registerTransformer(140, SearchSuggestionTransformer())
                this.registerTransformer(129, SearchSuggestionTrackingTransformer())
                this.registerTransformer(220, SearchHistoryTrackingTransformer())
                this.registerTransformer(168, CouponTrackingTransformer())
                this.registerTransformer(167, CouponTracking())
                this.registerTransformer(217, ProductShelfTrackingTransformer())
                this.registerTransformer(148, AspiringProductCardsTransformer())
                this.registerTransformer(150, OutOfStockTracking())
                this.registerTransformer(221, RecentAndTrendingTransformer())
                this.registerTransformer(237, CartGiftingTracking())
                this.registerTransformer(232, UserQuestionsTransformer())
                this.registerTransformer(233, CancellationPolicyTrackingTransformer())
                this.registerTransformer(234, TipTransformer())
                this.registerTransformer(235, CancelOrderTimerTracking())
                this.registerTransformer(164, RefundTimelineTracking())
                this.registerTransformer(236, PromotionBannerTracking())
                this.registerTransformer(239, TimelineTracking())
            }
        }

        // register action mappers
        val qdActionMappers : Map<String, ActionItemMapper<out ActionTyped>> = hashMapOf(
                Pair("modify_cart", ModifyCartActionTransformer())
        )

        // Unlike the two registries above, this has no emptiness check, so every init2 call writes
        // the entry for each key again.
        qdActionMappers.forEach {
            val actionItemMapper = it.value
            if (actionItemMapper is ActionItemMapper<*>) {
                ActionRegistry.registry[it.key] = actionItemMapper
            }
        }
    }

    /**
     * Sends the stored ids to analytics, plus the phone and email from initModel when the host
     * type is HostAppType.CALVIZO. It then sets the channel attribute and starts the analytics
     * library with its delegate.
     */
    private fun initAnalytics(initModel: InitModel) {
        IdentificationManager.userAttributes.apply {
            // A getInt result of 0 or below becomes null. For example, a stored 42 is sent as
            // "42", while a stored 0 is sent as no id.
            userModel = UserModel(
                    userId = CommitPreferencesHelper.getInt("user_id")
                            .takeIf { it > 0 }?.toString(),
                    phoneNumber = if (HostAppType.CALVIZO == HostAppState.getHostAppType()) initModel.userDetails?.contactDetails?.contactNumber else null,
                    email = if (HostAppType.CALVIZO == HostAppState.getHostAppType()) initModel.userDetails?.contactDetails?.email else null,
                    custId = CommitPreferencesHelper.getInt("external_user_id")
                            .takeIf { it > 0 }?.toString()
            )
        }.flush()
        // The channel attribute is written only when the host type is non-null; otherwise
        // extraAttributes is left as it is. It is flushed either way.
        IdentificationManager.frontendAttributes.apply {
            HostAppState.getHostAppType()?.let { extraAttributes["channel"] = it }
        }.flush()
        // Needs appContext to be assigned. The bridge is set as the delegate only after initialize
        // has returned.
        CalvizoAnalyticsLib.initialize(appContext)
        CalvizoAnalyticsLib.delegate = QuickDeliveryAnalyticsBridge()
    }

}
