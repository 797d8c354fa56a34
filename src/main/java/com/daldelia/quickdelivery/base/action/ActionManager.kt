/*
 * Routes UI actions to their handlers. performAction checks the runtime type of the action data
 * inside an ActionItemData and does one of three things: opens a screen, sheet, dialog or outside
 * app; changes the cart through the cart database manager and stored preferences; or builds a new
 * ActionItemData and calls itself again. Deeplink strings are matched by substring and turned into
 * typed action data, so they go through the same dispatch as every other kind. performActions
 * feeds a list of generic actions through performAction in list order, and showModal builds the
 * dialog for generic dialog data. Cart refresh and re-creation run in coroutines on the main
 * dispatcher, and a shared handler logs their failures.
 */
package com.daldelia.quickdelivery.base.action

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.AgeConsentDialogActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ChangePageUriActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.DialogState
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ExternalDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PdpCartItemActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PrintDiscardData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShareActionData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.OpenAppRatingAction
import com.calvizo.calvizoCommonsKit.base.data.OpenChatSupportData
import com.calvizo.calvizoCommonsKit.base.data.QdGenericBottomSheetData
import com.calvizo.calvizoCommonsKit.base.data.interaction.OpenDialerAction
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.QdCartActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.ui.popup.PromoDialogData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils as CommonUtils2
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppFlavor
import com.calvizo.commonWidgetizedUiKit.ui.view.CommonWidgetizedFragment
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.blinkitaction.AboutUsData
import com.daldelia.quickdelivery.base.action.blinkitaction.ActionItemFilter
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoReInitCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoRefreshCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSearchActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSyncUserSessionActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.ExternalDeeplinkData
import com.daldelia.quickdelivery.base.action.blinkitaction.LoginData
import com.daldelia.quickdelivery.base.action.blinkitaction.OpenInBrowserData
import com.daldelia.quickdelivery.base.action.blinkitaction.PdpGalleryData
import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.base.cart.CartModule
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.views.printknowmorebottomsheet.PrintKnowMoreModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductBuyMoreResponseModel
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType162Data
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.SnackBarHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.upibind.sushi.data.BlockedPageEvent
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no per-call state; exceptionHandler is its only property and is shared by the coroutines
 * launched for cart re-creation and refresh.
 */
object ActionManager {

    /**
     * Added to the scope of the re-init and refresh cart coroutines, so an uncaught exception
     * there is logged instead of going to the default handler; the session sync coroutine is
     * launched without it.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineErrorHandler(CoroutineExceptionHandler)

    /**
     * The element is keyed with the CoroutineExceptionHandler key, so the coroutine machinery
     * looks it up as the context's exception handler.
     */
    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Every uncaught exception is passed to the host SDK callback for logging; it is not
            // rethrown.
            QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(exception)
        }
    }

    /**
     * Lets Java callers reach this as a static method. Branches are tried in declaration order and
     * the first matching type wins; most branches silently do nothing when context is null or of
     * the wrong activity type.
     */
    @JvmStatic
    fun performAction(context: Context?, calvizoGenericActionData: ActionItemData) {
        // The value of the when becomes the value of let, so a branch that ends in null lets the
        // fallback run block below execute as well.
        calvizoGenericActionData.actionData?.let { actionData ->
            when (actionData) {
                is CalvizoDeeplinkActionData -> {
                    // Needs both a non-null context and a non-null deeplink; otherwise the branch
                    // yields null.
                    context?.apply {
                        actionData.deeplink?.let {
                            // Checks run top to bottom and the first substring hit wins, so a
                            // deeplink whose text contains both "login" and "help" opens login,
                            // and "about-us" is tested before all others.
                            when {
                                it.contains("about-us") -> {
                                    performAction(this, ActionItemData(actionData = AboutUsData()))
                                }
                                it.contains("login") -> {
                                    performAction(this, ActionItemData(actionData = LoginData()))
                                }
                                it.contains("help") -> {
                                    performAction(this, ActionItemData(actionData = OpenChatSupportData()))
                                }
                                it.contains("web-external") -> {
                                    // Uri.getQueryParameter returns the decoded value, or null
                                    // when the parameter is absent; a null web_url later makes the
                                    // ExternalDeeplinkData branch return without doing anything.
                                    val uri = Uri.parse(it)
                                    val webUrl = uri.getQueryParameter("web_url")
                                    performAction(this, ActionItemData(actionData = ExternalDeeplinkData(webUrl)))
                                }
                                it.contains("share-social") -> {
                                    val uri = Uri.parse(it)
                                    val message = uri.getQueryParameter("message")
                                    val image = uri.getQueryParameter("image")
                                    val link = uri.getQueryParameter("link")
                                    val platform = uri.getQueryParameter("platform")
                                    // Image data is only built when an image parameter is present.
                                    // The third constructor argument is always null on this path.
                                    val quickDeliveryImageData = if (image != null) ImageData(image) else null
                                    // Arguments are positional, so the order message, link, null,
                                    // image, platform must match the ShareActionData constructor.
                                    val shareActionData = ShareActionData(
                                        message,
                                        link,
                                        null,
                                        quickDeliveryImageData,
                                        platform
                                    )
                                    performAction(this, ActionItemData(actionData = shareActionData))
                                }
                                it.contains("clipboard") -> {
                                    val uri = Uri.parse(it)
                                    val text = uri.getQueryParameter("text")
                                    // A missing text parameter yields null, and the clipboard
                                    // branch then skips both the copy and the toast.
                                    performAction(this, ActionItemData(actionData = CopyToClipboardData(text)))
                                }
                                it.contains("web-browser") -> {
                                    val uri = Uri.parse(it)
                                    val url = uri.getQueryParameter("url")
                                    // A missing url parameter yields null, which the
                                    // OpenInBrowserData branch rejects before any browser lookup.
                                    performAction(this, ActionItemData(actionData = OpenInBrowserData(url)))
                                }
                                else -> {
                                    // A deeplink that matches none of the substrings goes to
                                    // SnackBarHelper unchanged, carrying the original action data.
                                    SnackBarHelper.openDeeplinkAction(this, actionData)
                                }
                            }
                        }
                    }
                }
                is DeeplinkActionData -> {
                    actionData.url?.let {
                        // Rewraps the url as a Calvizo deeplink and recurses, so it goes through
                        // the same substring routing. A null url does nothing.
                        val data = ActionItemData(actionData = CalvizoDeeplinkActionData(deeplink = actionData.url))
                        performAction(context, data)
                    }
                }
                is PdpGalleryData -> {
                    context?.let {
                        // Opens a fixed internal deeplink and passes the whole PdpGalleryData as
                        // the extra under the key gallery_data.
                        SnackBarHelper.openDeeplink(
                            it,
                            "daldelia://pdp_gallery",
                            hashMapOf("gallery_data" to actionData)
                        )
                    }
                }
                is ExternalDeeplinkActionData -> {
                    actionData.deeplink?.let {
                        // Builds an ACTION_VIEW intent for the raw deeplink, so any installed app
                        // that handles the URI may open it; nothing happens when the deeplink or
                        // the context is null.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        context?.startActivity(intent)
                    }
                }
                is CalvizoModifyCartActionData -> {
                    // Only the subtypes add, delete and update are handled; any other subtype, or
                    // a null one, changes nothing.
                    when (actionData.subtype) {
                        "add" -> {
                            actionData.payload?.apply {
                                when {
                                    // When both add_item and add_items are set, only the add_items
                                    // list is added and add_item is not added separately.
                                    add_item != null && add_items != null -> {
                                        QuickDeliveryLib.cartDBManager.addItemsToCart(add_items)
                                    }
                                    add_items != null -> {
                                        QuickDeliveryLib.cartDBManager.addItemsToCart(add_items)
                                    }
                                    add_item != null -> {
                                        QuickDeliveryLib.cartDBManager.addItemToCart(add_item)
                                    }
                                }
                            }
                        }
                        "delete" -> {
                            // The delete_items list is passed as given, null included when payload
                            // or list is missing.
                            QuickDeliveryLib.cartDBManager.removeItemsFromCart(actionData.payload?.delete_items)
                        }
                        "update" -> {
                            // Both the items to add and the items to delete go in a single replace
                            // call.
                            QuickDeliveryLib.cartDBManager.replaceItemsFromCart(actionData.payload?.add_items, actionData.payload?.delete_items)
                        }
                    }
                    // Gives the branch a non-null value, so the fallback run block is skipped
                    // after a cart modification.
                    Unit
                }
                is BottomSheetKnowMoreData -> {
                    (context as? CalvizoPrintActivity)?.let {
                        // Any PrintKnowMoreBottomSheetFragment already attached is dismissed
                        // first, so only one know-more sheet is on screen at a time.
                        it.supportFragmentManager.fragments.forEach {
                            if (it is PrintKnowMoreBottomSheetFragment)
                                it.dismiss()
                        }
                    }

                    (context as? CalvizoPrintActivity)?.let { activity ->
                        PrintKnowMoreModel(
                            data = actionData
                        ).let {
                            // The sheet is shown under its own tag through the activity's fragment
                            // manager; both steps only run when context is a CalvizoPrintActivity.
                            it.bottomSheetDialogFragment.show(
                                activity.supportFragmentManager,
                                it.bottomSheetDialogFragment.tag
                            )
                        }
                    }
                }
                is UploadFileData -> {
                    (context as? CalvizoPrintActivity)?.apply {
                        // The MIME pattern accepts any file type. The launcher belongs to the
                        // print activity, so upload only starts from that screen.
                        this.filePickerLauncher.launch("*/*")
                    }
                }
                is CalvizoGenericDialogData -> {
                    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                        val calvizoDialog = fragmentManager.fragments.find {
                            fragment -> fragment is CalvizoDialogFragment
                        }
                        // If a CalvizoDialogFragment is already attached, the new dialog is
                        // dropped rather than stacked.
                        calvizoDialog?.apply {
                            return
                        }
                        // Fragments are scanned in manager order, and the first
                        // CommonWidgetizedFragment hosts the modal in its child fragment manager.
                        for (fragment in fragmentManager.fragments) {
                            (fragment as? CommonWidgetizedFragment)?.apply {
                                // The modal type read from the dialog data decides which layout
                                // showModal builds.
                                showModal(actionData.modalType, actionData, childFragmentManager)
                                return
                            }
                        }
                        // Reached only when no top-level fragment is a CommonWidgetizedFragment;
                        // the activity's own fragment manager then hosts the modal.
                        showModal(actionData.modalType, actionData, fragmentManager)
                    }
                }
                is CalvizoReInitCartActionData -> {
                    // The stored cart id and promo code are cleared synchronously, before the
                    // coroutine is launched, so both are already empty when createCart runs.
                    CommitPreferencesHelper.apply {
                        putString("cart_id", "")
                        putString("promo_code", "")
                    }
                    // Each call makes a new scope with its own job. No screen owns it, so leaving
                    // a screen does not cancel the work, and failures go to exceptionHandler.
                    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                        CartModule.cartRepository.createCart(null)
                    }
                }
                is CalvizoRefreshCartActionData -> {
                    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                        // Runs in the same kind of unowned main-dispatcher scope as cart
                        // re-creation, and failures are logged the same way.
                        CartModule.cartRepository.fetchWithRequest(null)
                    }
                }
                is CalvizoSyncUserSessionActionData -> {
                    // This scope has no exceptionHandler, so an exception thrown here is not
                    // passed to the SDK logger.
                    CoroutineScope(Dispatchers.Main).launch {
                        // The access token is committed only when the host returns a non-null
                        // value; the cart id and promo code are cleared afterwards, inside the
                        // same coroutine, once the fetch has finished.
                        QuickDeliveryLib.quickDeliverySDKCallback.fetchAccessToken()?.apply {
                            CommitPreferencesHelper.commitString("access_token", this)
                        }
                        CommitPreferencesHelper.apply {
                            putString("cart_id", "")
                            putString("promo_code", "")
                        }
                    }
                }
                is CalvizoSearchActionData -> {
                    context?.let {
                        // The query is URL-encoded into the deeplink. A null query becomes an
                        // empty one.
                        SnackBarHelper.openDeeplink(it, "daldelia://search-products?q=${Uri.encode(actionData.query.orEmpty())}", null)
                    }
                }
                is OpenDialerAction -> {
                    // Nothing happens when the action carries no number.
                    actionData.number?.let { number ->
                        val activity = context as? Activity
                        try {
                            val dialIntent = Intent(Intent.ACTION_DIAL)
                            dialIntent.data = Uri.parse("tel:$number")
                            // NEW_TASK is required because the intent is started from the
                            // application context rather than an activity; CLEAR_TASK clears any
                            // existing task of the target.
                            dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            // When context is not an Activity, activity is null and no intent is
                            // started, so the catch and its toast are only reachable with a real
                            // activity.
                            activity?.applicationContext?.startActivity(dialIntent)
                        } catch (exception: ActivityNotFoundException) {
                            // Shown when no app on the device handles ACTION_DIAL for the tel URI.
                            Toast.makeText(
                                activity,
                                "There are no dialer apps installed.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Makes the let value non-null, so the fallback block does not run after a
                        // dial attempt.
                        Unit
                    }
                }

                is QdGenericBottomSheetData -> {
                    (context as? FragmentActivity)?.let {
                        // The empty branch means nothing is shown while the activity is finishing
                        // or destroyed, so no UI is attached to an activity that is going away.
                        if(it.isFinishing || it.isDestroyed) {
                        }
                        else {
                            (calvizoGenericActionData.actionData as? QdGenericBottomSheetData)?.apply {
                                // Passes the whole ActionItemData, not only the sheet data, to the
                                // host callback, together with the live activity.
                                QuickDeliveryLib.quickDeliverySDKCallback.openGenericBottomSheet(it, calvizoGenericActionData)
                            }
                        }
                    }
                    Unit
                }

                is CancelOrderBottomSheetData -> {
                    (context as? FragmentActivity)?.let {
                        // Same guard as the generic bottom sheet: no sheet is shown on a finishing
                        // or destroyed activity.
                        if(it.isFinishing || it.isDestroyed) {
                        }
                        else {
                            (calvizoGenericActionData.actionData as? CancelOrderBottomSheetData)?.apply {
                                // A null order id becomes an empty string, and the sheet is always
                                // added under the same tag.
                                CancelOrderBottomSheet(this.order_id.orEmpty()).show(it.supportFragmentManager, "CancelOrderBottomSheet")
                            }
                        }
                    }
                    Unit
                }

                is LoginData -> {
                    // Handled entirely by the host SDK callback; context is not used.
                    QuickDeliveryLib.quickDeliverySDKCallback.openLogin()
                }

                is AboutUsData -> {
                    // Delegated to the host SDK callback without context, like login.
                    QuickDeliveryLib.quickDeliverySDKCallback.openAboutUs()
                }

                is PrintDiscardData -> {
                    // Discarding the print flow clears the stored cart id and promo code first,
                    // then the cart creation time, the cart database and the print preferences,
                    // and only after that applies the optional product change.
                    CommitPreferencesHelper.apply {
                        putString("cart_id", "")
                        putString("promo_code", "")
                    }
                    CommitPreferencesHelper.run {
                        // The edit is made while holding the helper object's monitor; when prefs
                        // is null nothing is written.
                        synchronized(this) {
                            prefs?.edit()?.putLong("cart_created_time", -1L)?.apply()
                        }
                    }
                    QuickDeliveryLib.cartDBManager.clearCart()
                    PrintCartManager.clearPrintPreferences()

                    val addActionType = actionData.type
                    val cartActionItem = actionData.data?.actionData
                    // The product change is applied to the cart that was just cleared. Only a
                    // CartItem payload with type ADD or REMOVE changes a quantity; any other
                    // payload or type leaves the cart empty.
                    if (cartActionItem is CartItem) {
                        when (addActionType) {
                            CartActionType.ADD -> QuickDeliveryLib.cartDBManager.incrementProductQuantity(cartActionItem)
                            CartActionType.REMOVE -> QuickDeliveryLib.cartDBManager.decrementProductQuantity(cartActionItem)
                            else -> {}
                        }
                    }
                    Unit
                }

                is OpenChatSupportData -> {
                    // The context may be null here and is passed to the chat callback as given.
                    QuickDeliveryLib.quickDeliverySDKCallback.openChat(context, actionData.type, actionData.source, actionData.orderId)
                }

                is ExternalDeeplinkData -> {
                    // The decoded URL is only used for the emptiness check below; a decode failure
                    // is logged and yields null.
                    val webURL = actionData.webUrl?.let {
                        try {
                            URLDecoder.decode(it, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
                            null
                        }
                    }
                    // A null, empty or undecodable URL ends the action without a toast or a log
                    // entry.
                    if (webURL.isNullOrEmpty())
                        return
                    val uri = Uri.parse(actionData.webUrl)
                    // The host must match either remote-config list, web_whitelisted_domains or
                    // web_internal_domains. The check runs on the stored webUrl as given, which is
                    // also the URL that openWebView receives.
                    if (OrderingUtils.hasMatchingUri(uri, AppConfigHelper.getRemoteConfig().config.getString("web_whitelisted_domains")) ||
                        OrderingUtils.hasMatchingUri(uri, AppConfigHelper.getRemoteConfig().config.getString("web_internal_domains"))) {
                        QuickDeliveryLib.quickDeliverySDKCallback.openWebView(context, actionData.webUrl)
                    } else {
                        // For a host in neither list, the user sees the unknown-URL message and an
                        // IllegalStateException carrying the URL is logged.
                        context?.apply {
                            showToast(0, ResourceHelper.getString(R.string.unknown_url), this)
                        }
                        val exception = IllegalStateException(actionData.webUrl)
                        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(exception)
                    }
                }

                is ShareActionData -> {
                    context?.apply {
                        // Sharing needs a context; with a null context the branch yields null.
                        ShareUtils.share(this, actionData)
                    }
                }

                is CopyToClipboardData -> {
                    // Null or empty text skips both the copy and the toast. The toast is also
                    // skipped when the resource string is empty.
                    val copiedText = actionData.text
                    val copiedToastText = ResourceHelper.getString(R.string.qd_copied_to_clipboard)
                    context?.run {
                        if (!TextUtils.isEmpty(copiedText)) {
                            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                                val clip: ClipData = ClipData.newPlainText("CopiedTextLabel", copiedText)
                                setPrimaryClip(clip)
                                if (!TextUtils.isEmpty(copiedToastText)) {
                                    Toast.makeText(this@run, copiedToastText, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    Unit
                }

                is QdFetchApiActionData, is QdInsertWidgetActionData, is ChangePageUriActionData -> {
                    // Only a false result from the activity ends the dispatch here; otherwise the fragments are tried
                    val filteredData = (context as? ActionItemFilter)?.accept(calvizoGenericActionData)?.takeIf { !it }
                    filteredData?.apply { return }

                    (context as? FragmentActivity)?.supportFragmentManager?.fragments?.let { fragments ->
                        for (fragment in fragments) {
                            val actionItemFilter = fragment as? ActionItemFilter
                            if (actionItemFilter != null) {
                                actionItemFilter.accept(calvizoGenericActionData)
                                return
                            } else {
                                for (childFragment in fragment.childFragmentManager.fragments) {
                                    (childFragment as? ActionItemFilter)?.apply {
                                        this.accept(calvizoGenericActionData)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }

                is QdCartActionData -> {
                    // A positive stored print_id sends the cart action to PrintCartManager as a
                    // popup on the product card and leaves the cart database unchanged; zero or a
                    // negative value changes the quantity directly.
                    if (CommitPreferencesHelper.getInt("print_id") > 0) {
                        (context as? FragmentActivity)?.supportFragmentManager?.apply {
                            PrintCartManager.showPopUpOnProductCard(this, actionData.type, actionData.actionData)
                        }
                    } else {
                        val addActionType = actionData.type
                        // The CartItem sits two levels deep, inside the action data of the nested
                        // ActionItemData; any other type leaves the cart unchanged.
                        val cartActionItem = actionData.actionData?.actionData
                        if (cartActionItem is CartItem) {
                            when (addActionType) {
                                CartActionType.ADD -> QuickDeliveryLib.cartDBManager.incrementProductQuantity(cartActionItem)
                                CartActionType.REMOVE -> QuickDeliveryLib.cartDBManager.decrementProductQuantity(cartActionItem)
                                else -> {}
                            }
                        }
                        Unit
                    }
                }

                is OpenAppRatingAction -> {
                    context?.run {
                        // The package name is a non-empty literal, so nullIfEmpty never yields
                        // null here and the let body always runs.
                        val packageName = "com.daldelia.customerapp".nullIfEmpty()
                        packageName?.let {
                            try {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$packageName")
                                )
                                // The market scheme opens the store app; if no app handles it, the
                                // catch retries with the store's https details page, and that
                                // second start is not guarded.
                                startActivity(intent)
                            } catch (exception: ActivityNotFoundException) {
                                val intent = Intent(
                                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                                startActivity(intent)
                            }
                        }
                        // Makes the run value non-null, so the fallback block is skipped.
                        Unit
                    }
                }

                is SelectAddressData -> {
                    // A non-null addressSelectionSource opens address selection for that source;
                    // when it is null, the cart address selection opens instead.
                    context?.run {
                        actionData.addressSelectionSource?.let {
                            QuickDeliveryLib.quickDeliverySDKCallback.openAddressSelection(this, it)
                        } ?: QuickDeliveryLib.quickDeliverySDKCallback.openCartAddressSelection(this)
                    }
                }

                is BType162Data -> {
                    // String templates render null ids as the text null, so productId 12 with a
                    // null merchantId gives productId=12&merchantId=null in the deeplink.
                    val productId = "${actionData.productId}"
                    val merchantId = "${actionData.merchantId}"
                    context?.let {
                        SnackBarHelper.openDeeplink(it, "daldelia://pdp?productId=$productId&merchantId=$merchantId", null)
                    }
                }

                is OpenInBrowserData -> {
                    // A null or blank URL returns before the browser lookup and the clipboard
                    // fallback.
                    if (actionData.url.isNullOrBlank()) {
                        return
                    }
                    // When there is no default browser, or the default is this app's own package,
                    // the URL is not opened; the failure is logged and the URL is copied to the
                    // clipboard with the usual toast.
                    val browserPkg = CommonUtils2.getDefaultBrowserPackage(context)
                    if (browserPkg != null && browserPkg != context?.packageName) {
                        CommonUtils2.openUrlInBrowser(context, actionData.url, browserPkg)
                    } else {
                        QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(Throwable("No browser package found: $browserPkg"))
                        val copiedText = actionData.url
                        val copiedToastText = ResourceHelper.getString(R.string.qd_copied_to_clipboard)
                        context?.run {
                            if (!TextUtils.isEmpty(copiedText)) {
                                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                                    val clip: ClipData = ClipData.newPlainText("CopiedTextLabel", copiedText)
                                    setPrimaryClip(clip)
                                    if (!TextUtils.isEmpty(copiedToastText)) {
                                        Toast.makeText(this@run, copiedToastText, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                    Unit
                }
                is AlertData -> {
                    // Each button's click action is dispatched recursively through performAction
                    // with the same context; dismissing the dialog does nothing.
                    AlertDialogHelper.showAlertDialog(
                        data = actionData,
                        context = context,
                        actionCallback = { buttonActionData ->
                            buttonActionData.clickAction?.let {
                                performAction(context, it)
                            }
                        },
                        dismissListener = {},
                    )
                }
                is PdpCartItemActionData -> {
                    (context as? FragmentActivity)?.let { fragmentActivity ->
                        fragmentActivity.supportFragmentManager.fragments.forEach { fragment ->
                            if (fragment is PDPBottomSheetFragment)
                                // Open PDP bottom sheets are dismissed before the product page
                                // deeplink opens, so the sheet does not stay on top of it.
                                fragment.dismiss()
                        }
                    }
                    val cartItem = (actionData.cartItem as? CartItem)
                    // A missing or non-CartItem payload gives empty ids, so the deeplink becomes
                    // productId=&merchantId= and still opens.
                    val productId = cartItem?.productId?.toString() ?: ""
                    val merchantId = cartItem?.merchantId?.toString() ?: ""
                    val variantId = actionData.variantId
                    context?.let {
                        SnackBarHelper.openDeeplink(it,
                            "daldelia://pdp?productId=$productId&merchantId=$merchantId",
                            null
                        )
                    }
                }
                is ProductBuyMoreResponseModel -> {
                    // The sheet is only shown for actionType open_buy_more_bottom_sheet; any other
                    // action type with this data does nothing.
                    when (calvizoGenericActionData.actionType) {
                        "open_buy_more_bottom_sheet" -> {
                            (context as? FragmentActivity)?.let { fragmentActivity ->
                                fragmentActivity.supportFragmentManager.fragments.forEach { fragment ->
                                    if (fragment is ProductBuyMoreBottomSheet) {
                                        // Dismissing any existing buy-more sheet first keeps a
                                        // single instance on screen.
                                        fragment.dismiss()
                                    }
                                }
                                ProductBuyMoreBottomSheet.newInstance(actionData).show(
                                    fragmentActivity.supportFragmentManager,
                                    "ProductBMSM Bottom Sheet"
                                )
                            }
                        }
                        else -> Unit
                    }
                }
                is OpenPermissionSettingsData -> {
                    context?.let {
                        // Opens the system app details screen for the calling context's package,
                        // where the user can change this app's permissions.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", it.packageName, null)
                        intent.data = uri
                        it.startActivity(intent)
                    }
                }
                is InvokeCallbackActionData -> {
                    // Runs the callback synchronously on the caller's thread; context is ignored.
                    actionData.callback.invoke()
                }
                is AgeConsentDialogActionData -> {
                    (context as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                        (fragmentManager.fragments.find {
                            // Any attached age consent sheet is dismissed first, for every dialog
                            // state, so open replaces it and close just removes it.
                            fragment -> fragment is AgeConsentBottomSheet
                        } as? AgeConsentBottomSheet)?.dismiss()
                        when (actionData.state) {
                            DialogState.open -> {
                                AgeConsentBottomSheet.newInstance(actionData).show(
                                    fragmentManager,
                                    "Age Consent Bottom Sheet"
                                )
                            }
                            DialogState.close -> {
                                val isAgeConsentGranted = actionData.isAgeConsentGranted
                                // The consent result is written to BlockedPageEvent only when the
                                // LIT flavor string equals production; otherwise the close state
                                // just dismisses the sheet.
                                if (HostAppFlavor.LIT.flavor == "production") {
                                    BlockedPageEvent.ageConsentGranted = isAgeConsentGranted
                                }
                            }
                            else -> {}
                        }
                        // Makes the let value non-null, so the fallback block is skipped.
                        Unit
                    }
                }
                else -> Unit
            }
        } ?: run {
            // Reached when there is no action data or its handler could not run
            when(calvizoGenericActionData.actionType) {
                "remove_gift" -> {
                    // For remove_gift, an Activity context gets result code 1030 and is finished,
                    // so the previous screen receives that code; a non-Activity context does
                    // nothing, and any other action type also falls through with no effect.
                    val activity =  context as? Activity
                    (context as? Activity)?.setResult(1030)
                    activity?.finish()
                    return
                }
            }
        }
    }

    /**
     * Lets Java callers reach this as a static method. A null list does nothing. Each element's
     * type and data become a new ActionItemData and are dispatched one after another in list
     * order; coroutines that an action launches may still finish after later actions have run.
     */
    @JvmStatic
    fun performActions(context: Context?, responseActionData: List<CalvizoGenericActionData>?) {
        responseActionData?.forEach {
            performAction(context, ActionItemData(it.type, it.data))
        }
    }

    /**
     * Lets Java callers reach this as a static method. Shows the dialog through the given fragment
     * manager, which performAction picks from the first widgetized fragment or the activity.
     */
    @JvmStatic
    fun showModal(modalType: String?, data: CalvizoGenericDialogData, manager: FragmentManager) {
        // Only the exact type PROMO_OFFER_APPLIED_MODAL gets the custom promo layout; every other
        // value, null included, is converted with BottomShowcaseData.fromDialogData.
        if (modalType == "PROMO_OFFER_APPLIED_MODAL") {
            // Unchecked cast: for the promo modal type, extras must be PromoDialogData, otherwise
            // a ClassCastException is thrown.
            val extras = data.extras as PromoDialogData
            // The title falls back to an empty string when the heading is missing, while the
            // subtitle and description pass possibly-null text through.
            val showcaseData = BottomShowcaseData(
                title = ZTextData.create(23, null, extras.heading?.text ?: "", textAlignment = extras.heading?.textAlign),
                subtitle = ZTextData.create(37, null, extras.body?.text, textAlignment = extras.body?.textAlign),
                description = ZTextData.create(13, null, extras.description?.text, textAlignment = extras.description?.textAlign),
                image = null,
                button = listOf(ButtonData().apply {
                    text = extras.button?.text
                    // The single button gets the same dimension resource as its margin on all four
                    // sides.
                    layoutConfig = LayoutConfigData(marginTop = R.dimen.dimen_16, marginBottom = R.dimen.dimen_16, marginStart = R.dimen.dimen_16, marginEnd = R.dimen.dimen_16)
                }),
                buttonWeight = emptyList(),
                buttonsGravity = 17,
                orientation = "horizontal",
                isBlocker = false,
                drawableResource = R.drawable.tick,
            )
            // The third argument is null on both paths, so the promo and the generic dialogs are
            // shown the same way.
            CalvizoDialogFragment.show(showcaseData, manager, null)
        } else {
            CalvizoDialogFragment.show(
                BottomShowcaseData.fromDialogData(data),
                manager,
                null
            )
        }
    }
}
