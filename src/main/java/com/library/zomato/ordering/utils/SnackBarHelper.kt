package com.library.zomato.ordering.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.daldelia.quickdelivery.common.deeplink.DeeplinkModelFactory
import com.daldelia.quickdelivery.common.deeplink.QDBottomSheetModal
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Opens quick-delivery deeplinks: the deeplink (plus extra query values) is parsed into a page or
 * bottom-sheet model. A page model starts its activity with the model under the "model" extra; a
 * bottom-sheet model is shown on the context's activity. A route the parser does not know goes to
 * the app's own deeplink handling.
 */
object SnackBarHelper {

    @JvmStatic
    fun openDeeplinkAction(context: Context, actionData: CalvizoDeeplinkActionData) {
        actionData.deeplink?.let { openDeeplink(context, it, null) }
    }

    @JvmStatic
    fun openDeeplink(context: Context, deeplink: String, extraParams: Map<String, Any?>?) {
        when (val model = DeeplinkModelFactory.parseDeeplinkModel(deeplink, extraParams)) {
            is QDPageModel -> {
                val intent = Intent(context, model.clazz).putExtra("model", model)
                // A context that is not an Activity needs a new task to start one.
                if (context.getActivity() == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            is QDBottomSheetModal -> {
                (context.getActivity() as? FragmentActivity)?.let { activity ->
                    val sheet = model.bottomSheetDialogFragment
                    sheet.show(activity.supportFragmentManager, sheet.tag)
                }
            }
            else -> AppIntentUtils.openDeepLink(context, deeplink, null)
        }
    }
}
