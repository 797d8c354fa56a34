/*
 * Shared helpers for the UPI screens, centred on handleActionItem, which turns server-sent
 * ActionItemData into local work: deeplinks, bottom sheets, clipboard copies, activities, API
 * calls, alerts, toasts, page-refresh events and page dismissal. Its Boolean result tells the
 * caller whether the action was consumed, and false leaves it to the caller. Dismissal goes
 * through dismissBottomSheet, which searches the fragment tree for the top bottom sheet; when none
 * can be dismissed, the activity is finished instead. API-call actions loop back into
 * handleActionItem through ApiCallOnTapCallback. The other helpers parse a JSON string map, bind a
 * ButtonData to a button view, report connectivity and end an activity with its bundle flattened
 * to string extras.
 */
package payments.zomato.upibind.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.UpiCommunicatorHolder
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.ResourceHelper as CrystalResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.ToastActionData

import payments.npci.OnboardingFlowType
import payments.zomato.upibind.flows.manage.ManageParentActivity
import payments.zomato.upibind.flows.manage.data.ManageUpiAccountActionItem
import payments.zomato.upibind.flows.manage.data.OpenPayActionItem
import payments.zomato.upibind.flows.manage.data.OpenPinScreenActionItem
import payments.zomato.upibind.flows.manage.data.OpenUpiComplaintsListActionItem
import payments.zomato.upibind.flows.manage.data.RefreshUpiHomeData
import payments.zomato.upibind.flows.manage.data.UpiRaiseComplaintActionItem
import payments.zomato.upibind.flows.manage.fragments.form.UpiGenericFormActivity
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.PayInfoActivity
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiOnboardingInitModel
import payments.zomato.upibind.generic.bottomsheet.ApiCallHandler
import payments.zomato.upibind.generic.bottomsheet.UpiGenericBottomSheet
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextFragment
import payments.zomato.upibind.network.UpiJson
import payments.zomato.upibind.sushi.data.BlockedPageEvent
import payments.zomato.upibind.sushi.data.RefreshUpiHomeEvent
import payments.zomato.upibind.sushi.data.CoroutineJobHelper
import payments.zomato.upibind.sushi.data.MandatesHomeEvent
import payments.zomato.upibind.sushi.data.UpiPayInfoPageEvent
import payments.zomato.upibind.upiui.customAlertPopup.UpiCustomAlertDialog

/**
 * A singleton, so its functions are called as UpiUtils.x and its one mutable field is shared
 * across the whole process.
 */
object UpiUtils {

    // Returns true when a bottom sheet (or a nested one) was found and handled.
    fun dismissBottomSheet(context: Context, fragmentManager: FragmentManager?): Boolean {
        // A context that is not an AppCompatActivity ends the search with false, even when a
        // fragmentManager is passed, because every recursive level checks this again.
        val baseActivity = context as? AppCompatActivity ?: return false
        // A null manager marks the top-level call, and nested calls pass a fragment's
        // childFragmentManager.
        val fragManager = fragmentManager ?: baseActivity.supportFragmentManager
        val allFragments = fragManager.fragments.orEmpty()

        // Walks from the last added fragment back to the first, so the topmost sheet is met first;
        // with [ListFragment, SheetA], SheetA is checked before ListFragment's children.
        for (i in allFragments.lastIndex downTo 0) {
            val childFragment = allFragments[i]
            when (childFragment) {
                is BottomSheetDialogFragment -> {
                    // A sheet nested inside this sheet is dismissed in preference to this one; if
                    // that succeeds, this sheet stays open and true is returned.
                    if (dismissBottomSheet(context, childFragment.childFragmentManager).not()) {
                        val size = childFragment.childFragmentManager.fragments.size
                        // The sheet itself is dismissed only when it has no child fragments or its
                        // first child is an ImageTextFragment. Any other content leaves it open
                        // and ends the search with false, so the dismiss_page action finishes the
                        // activity instead.
                        if (size == 0 || childFragment.childFragmentManager.fragments[0] is ImageTextFragment) {
                            childFragment.dismiss()
                        } else {
                            return false
                        }
                    }
                    // The first bottom sheet met ends the search either way, so sheets earlier in
                    // the list are never examined.
                    return true
                }
            }
            // Plain fragments are searched through their children, and the method returns as soon
            // as a sheet deeper in the tree is handled.
            childFragment?.let {
                if (dismissBottomSheet(context, it.childFragmentManager)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Also serves as the fallback device id when a PIN request carries none.
     */
    fun getDeviceId(): String {
        return UpiCommunicatorHolder.deviceId
    }

    /**
     * Ends the page with the flow's result: RESULT_OK with every bundle value as a string extra,
     * or RESULT_CANCELED when there is no bundle. Nothing happens once the activity is finishing
     * or destroyed (the same finish as the manage page's finishWithResult).
     */
    fun handleIntentResponse(activity: Activity?, dataToReturn: Bundle?) {
        activity?.takeUnless { it.isFinishing || it.isDestroyed }?.also { host ->
            if (dataToReturn != null) {
                val resultData = Intent().apply {
                    // Each value is stored as its toString, so an Int 5 becomes "5" and a null
                    // value becomes "null"; the receiver gets only String extras.
                    dataToReturn.keySet().forEach { key ->
                        putExtra(key, dataToReturn.get(key).toString())
                    }
                }
                host.setResult(Activity.RESULT_OK, resultData)
            } else {
                host.setResult(Activity.RESULT_CANCELED)
            }
            host.finish()
        }
    }

    /**
     * Builds a new state on each call from the application's current active network, read through
     * AppCommunicator.application, which must be set because of the !! below.
     */
    fun buildConnectivityState(): NoContentViewState {
        val noContentViewState = NoContentViewState()
        val context = AppCommunicator.application
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        // 1 when a network is connected, 0 when offline
        if (netInfo != null && netInfo.isConnected) {
            noContentViewState.type = 1
        } else {
            noContentViewState.type = 0
        }
        return noContentViewState
    }

    /**
     * Example: "{\"a\":\"1\"}" gives a map holding a to 1, and a null input gives an empty map
     * without any report.
     */
    fun parseUpiNetworkMap(jsonMap: String?): Map<String, String> {
        return try {
            jsonMap?.let {
                val type = object : TypeToken<Map<String, String>>() {}.type
                val gson = GsonHelper.getGson("upi_network")
                val map: Map<String, String> = gson.fromJson(it, type)
                map
            } ?: emptyMap()
        } catch (e: Exception) {
            // Malformed JSON is reported without a message and swallowed, so callers never see an
            // exception and simply receive no entries.
            ExceptionTracker.reportException(e, null)
            emptyMap()
        }
    }

    /**
     * Returns true when the action was consumed here. Several branches return true even when
     * nothing visible happens, so true does not mean any screen changed.
     */
    fun handleActionItem(context: Context, actionItemData: ActionItemData): Boolean {
        // These action types are left to the caller.
        when (actionItemData.actionType) {
            "change_mpin", "check_balance", "open_active_mandates" -> return false
        }

        // A match on the actionData class wins over the actionType: a matching class is handled
        // and returns true whatever the type string says, and only unmatched data falls through to
        // the actionType switch further down.
        actionItemData.actionData.let { actionData ->
            when (actionData) {
                is DeeplinkActionData -> {
                    actionData.url?.let {
                        val appCommunicator = CrystalResourceHelper.logger
                        appCommunicator?.openDeepLink(context, it)
                    }
                    // Returns true even when the url or the logger is null, so the action counts
                    // as consumed although no link opened.
                    return true
                }

                is UpiGenericBottomSheetData -> {
                    val fragment =
                        UpiGenericBottomSheet.newInstance(actionData)
                    // The sheet is shown only from a live AppCompatActivity; any other context
                    // shows nothing, yet true is still returned.
                    val baseActivity =
                        if (context is AppCompatActivity && !context.isFinishing && !context.isDestroyed) context else null
                    val tag = "GenericBottomSheet"
                    baseActivity?.let {
                        // The tag check stops a second sheet from opening while one tagged
                        // GenericBottomSheet is already added, for example after a quick double
                        // tap.
                        if (it.supportFragmentManager.findFragmentByTag(tag)?.isAdded != true) {
                            fragment.show(it.supportFragmentManager, tag)
                        }
                    }
                    return true
                }

                is CopyToClipboardData -> {
                    val textToCopy = actionData.text
                    val toastData = ResourceHelper.getString(R.string.order_copied)
                    // Null or empty text copies nothing and shows no toast, and the toast also
                    // needs a non-empty order_copied string.
                    if (!TextUtils.isEmpty(textToCopy)) {
                        val clipboard =
                            context.getSystemService(
                                Context.CLIPBOARD_SERVICE,
                            ) as ClipboardManager
                        val clip = ClipData.newPlainText("CopiedTextLabel", textToCopy)
                        clipboard.setPrimaryClip(clip)
                        if (!TextUtils.isEmpty(toastData)) {
                            Toast.makeText(context, toastData, Toast.LENGTH_SHORT).show()
                        }
                    }
                    return true
                }

                is OpenPayActionItem -> {
                    context.startActivity(PayInfoActivity.createIntent(context, actionData))
                    return true
                }

                is ManageUpiAccountActionItem -> {
                    // This branch and the complaints-list branch pass the whole actionItemData to
                    // ManageParentActivity.createIntent, while the pay branch passes only
                    // actionData.
                    context.startActivity(ManageParentActivity.createIntent(context, actionItemData))
                    return true
                }

                is UpiRaiseComplaintActionItem -> {
                    (actionData as? ApiCallActionData?)?.let {
                        // The form opens only when the complaint data is also an
                        // ApiCallActionData, carried as the EXTRA_DATA extra. Because this branch
                        // comes before the ApiCallActionData branch, such an item opens the form
                        // and does not fire the call.
                        with(context) {
                            val intent = Intent(context, UpiGenericFormActivity::class.java)
                                .apply { putExtra("EXTRA_DATA", it) }
                            startActivity(intent)
                        }
                    }
                    return true
                }

                is OpenUpiComplaintsListActionItem -> {
                    context.startActivity(ManageParentActivity.createIntent(context, actionItemData))
                    return true
                }

                is OpenPinScreenActionItem -> {
                    // postParams are parsed into a SetUpiPinRequest. A missing mobile number
                    // becomes an empty string, a missing device id falls back to getDeviceId(),
                    // and the flow starts in FORGOT_MPIN mode.
                    val request = UpiJson
                        .fromJson(SetUpiPinRequest::class.java, actionData.postParams)
                    val mobile = request?.mobileNumber.orEmpty()
                    val deviceId = request?.deviceId ?: getDeviceId()
                    val model =
                        UpiOnboardingInitModel(request, OnboardingFlowType.FORGOT_MPIN, mobile, deviceId)
                    // The activity is launched for a result with FIRST_ACTIVITY_REQUEST_CODE, but
                    // only from an AppCompatActivity; any other context builds the intent and
                    // starts nothing, yet true is returned.
                    val intent = UpiActivity.createIntent(context, model)
                    (context as? AppCompatActivity)?.startActivityForResult(
                        intent,
                        ManageParentFragment.FIRST_ACTIVITY_REQUEST_CODE,
                    )
                    return true
                }

                is ApiCallActionData -> {
                    // The callback can feed the response's own action back into this method, so
                    // one tap can chain several actions.
                    ApiCallHandler.executeApiCall(actionData, ApiCallOnTapCallback(context))
                    return true
                }

                is AlertData -> {
                    // The alert needs an activity reached from the context, and nothing shows when
                    // none is found.
                    context.getActivity()?.let {
                        UpiCustomAlertDialog.showCustomAlert(it, actionData)
                    }
                    return true
                }

                is ToastActionData -> {
                    // A null title or text shows nothing, but the action still counts as handled.
                    actionData.title?.text?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
            }
        }

        // This is null when the context is not an AppCompatActivity, and then dismiss_page cannot
        // finish the page.
        val baseActivity = context as? AppCompatActivity

        when (actionItemData.actionType) {
            "refresh_pages" -> {
                (actionItemData.actionData as? List<*>)?.let {
                    // Each list entry is handled on its own: entries that are not RefreshPagesData
                    // are skipped, and a non-list actionData does nothing yet still returns true.
                    // Example: [upi_home, foo, foo] posts one RefreshUpiHomeEvent and calls
                    // resolveActionItem twice with the same outer actionItemData.
                    it.forEach { refreshPageData ->
                        (refreshPageData as? RefreshPagesData)?.let { refreshPagesData ->
                            when (refreshPagesData.refreshPageType) {
                                "upi_manage" -> {
                                    // The upi_manage, upi_home and upi_pay_info_page entries pass
                                    // their refreshPageData when it is a RefreshUpiHomeData and
                                    // null otherwise. The blocked and mandates pages always get
                                    // null.
                                    val data = refreshPagesData.refreshPageData as? RefreshUpiHomeData
                                    EventBus.post(EventMessage(CoroutineJobHelper.instance, data))
                                }
                                "upi_home" -> {
                                    val data = refreshPagesData.refreshPageData as? RefreshUpiHomeData
                                    EventBus.post(
                                        EventMessage(RefreshUpiHomeEvent, data))
                                }
                                "upi_pay_info_page" -> {
                                    val data = refreshPagesData.refreshPageData as? RefreshUpiHomeData
                                    EventBus.post(
                                        EventMessage(UpiPayInfoPageEvent, data))
                                }
                                "upi_blocked_page" -> {
                                    EventBus.post(
                                        EventMessage(BlockedPageEvent, null))
                                }
                                "mandates_home" -> {
                                    EventBus.post(
                                        EventMessage(MandatesHomeEvent, null))
                                }
                                else -> resolveActionItem(context, actionItemData)
                            }
                        }
                    }
                }

                return true
            }

            "dismiss_page", "upi_redirection_action" -> {
                // The nested action runs first, while the page still exists. After that the top
                // bottom sheet is dismissed, or the activity is finished when no sheet could be
                // dismissed.
                val actionData = actionItemData.actionData as? ActionItemData
                actionData?.let {
                    handleActionItem(context, it)
                }
                if (!dismissBottomSheet(context, null)) {
                    baseActivity?.finish()
                }
                return true
            }

            else -> {
                // Any other action type is reported as unhandled, so the caller can apply its own
                // handling.
                return false
            }
        }
    }

    /**
     * Delegates to the app-wide communicator with null as the third argument; handleActionItem
     * uses this for refresh page types it does not recognise.
     */
    fun resolveActionItem(
            context: Context,
            actionItemData: ActionItemData,
    ) {
        UpiCommunicatorHolder.communicator.resolveActionItem(context, actionItemData, null)
    }

    fun bindButton(view: View?, data: ButtonData?) {
        if (view == null) return
        if (data == null) return
        // A blank title hides the whole button, but the rest of the binding still runs.
        view.visibility = if (data.text.isNullOrBlank()) View.GONE else View.VISIBLE
        val titleView = view.findViewById<ZTextView>(R.id.title)
        val iconView = view.findViewById<ZIconFontTextView>(R.id.suffixIcon)
        val subtextView = view.findViewById<ZTextView>(R.id.subtitle)

        // sushi_red_500 is passed as the colour resource next to the server's bgColor. The border
        // reuses the resolved background colour when no borderColor is sent, so an outline button
        // without one gets a stroke that matches its fill colour.
        val bgColor = ZColorData.create(colorRes = R.color.sushi_red_500, colorData = data.bgColor).getColor(view.context)
        val borderColor = if (data.borderColor != null) {
            ZColorData.create(colorRes = R.color.sushi_red_500, colorData = data.borderColor).getColor(view.context)
        } else {
            bgColor
        }

        val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_corner_radius)
        // Only "solid" and "outline" change the background, and any other type keeps the view's
        // current background.
        when (data.type) {
            "solid" -> {
                setSolidBackgroundWithRadius(
                    radius = cornerRadius,
                    backgroundColor = bgColor,
                    view = view,
                )
            }

            "outline" -> {
                view.setRectBackgroundWithDefaults(
                    bgColor = Color.TRANSPARENT,
                    cornerRadius = cornerRadius,
                    strokeColor = borderColor,
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                )
            }
        }

        // The title and subtitle share the button's text colour and markdown flag, with white
        // passed as the default colour.
        val titleData = TextData(
            text = data.text,
            color = data.color,
            isMarkdown = data.isMarkdown,
        )

        val subtextData = TextData(
            text = data.subtext,
            color = data.color,
            isMarkdown = data.isMarkdown,
        )

        titleView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 25,
                textData = titleData,
                textColor = R.color.sushi_white,
            ),
        )

        subtextView?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 12,
                textData = subtextData,
                textColor = R.color.sushi_white,
            ),
        )

        // The suffix icon is bound in white only when the layout has a suffixIcon view.
        if (iconView != null) {
            setIconDataSimple(
                iconView,
                ZIconData.create(data = data.suffixIcon, colorRes = R.color.sushi_white),
            )
        }
    }

    /**
     * Each value is written through a string template, so a Long 12 becomes "12". The early return
     * keeps setResult and finish from running on an activity that is already going away.
     */
    fun finishWithResult(activity: Activity?, extras: Bundle?) {
        activity?.let {
            if (it.isFinishing || it.isDestroyed) return
            val intent = Intent()
            if (extras != null) {
                for (key in extras.keySet()) {
                    intent.putExtra(key, "${extras[key]}")
                }
                it.setResult(Activity.RESULT_OK, intent)
            } else {
                it.setResult(Activity.RESULT_CANCELED)
            }
            it.finish()
        }
    }

    @JvmField
    var mediaPlayer: MediaPlayer? = null

}
