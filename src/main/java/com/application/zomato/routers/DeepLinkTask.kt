/*
 * Packs one of four unrelated posted actions into a single Runnable: the receiver and up to three
 * arguments are stored untyped, and run() casts them back according to taskType. Type 0 turns a
 * rewards deep link into a screen intent and hands it to DeepLinkRouter's back-stack launcher.
 * Type 1 schedules a transport event, type 2 reports a completed media load to a listener, and the
 * default branch passes fetched credential data to a view model. The caller must put arguments of
 * the matching types in the matching slots for each taskType, since a mismatched argument makes a
 * cast throw inside run().
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.isInteger
import payments.npci.data.response.GetCredentialDataResponse
import payments.zomato.upibind.flows.manage.viewmodel.CancelMandateCallback
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl
import unnamed.ViewBuilderUtils
import java.util.logging.Logger

/**
 * Runnable that runs one of several posted tasks, chosen by [taskType].
 */
class DeepLinkTask(val receiver: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val taskType: Int) : Runnable {

    /**
     * Builds a type-3 task and reorders its arguments: viewModel becomes the receiver, string the
     * first argument, credentialData the second and alertData the third, which is the slot order
     * the default branch of run() reads.
     */
    constructor(
        alertData: AlertData?,
        string: String?,
        credentialData: GetCredentialDataResponse?,
        viewModel: ManageViewModelImpl?
    ) : this(viewModel, string, credentialData, alertData, 3)

    override fun run() {
        // Each branch reads the same four slots as its own types; any taskType other than 0, 1 or
        // 2 falls to the credential branch, whose casts throw unless the slots hold a view model,
        // string, credential data and alert data.
        when (taskType) {
            0 -> {
                val deepLinkRouter = receiver as DeepLinkRouter
                val pageType = firstArg as String?
                val idParam = secondArg as String?
                val uri = thirdArg as Uri
                val intent: Intent
                // Page types are compared case-sensitively, and a null pageType skips every named
                // case and ends in GENERIC_REWARDS.
                if (pageType != null && pageType.equals("loyalty")) {
                    // Example: idParam "42" opens the detail screen for card 42; a null or
                    // non-integer id such as "abc" falls back to the LOYALTY_REWARDS list.
                    if (idParam == null || !isInteger(idParam)) {
                        intent = ReferralScratchCardActivity.Companion.createIntent(
                            deepLinkRouter,
                            ReferralScratchCardActivity.PageType.LOYALTY_REWARDS,
                            null
                        )
                    } else {
                        val intValue = Integer.parseInt(idParam)
                        // The detail screen receives its InitModel under the "init_model" extra,
                        // with the fixed source string "DeepLinkRouter".
                        val model = DetailedScratchCardActivity.InitModel(
                            intValue,
                            "DeepLinkRouter",
                            null
                        )
                        intent = Intent(deepLinkRouter, DetailedScratchCardActivity::class.java)
                        intent.putExtra("init_model", model)
                    }
                } else if (pageType != null && pageType.equals("zpl")) {
                    // Every query parameter of the link is copied by name into the map handed to
                    // the ZPL screen; a link without a query gives an empty map, not null.
                    val hashMap = HashMap<String, String?>()
                    val queryParameterNames = uri.queryParameterNames
                    if (queryParameterNames != null) {
                        if (!queryParameterNames.isEmpty()) {
                            for (paramName in queryParameterNames) {
                                // A failure while reading one parameter is logged and that name is
                                // left out, so the remaining parameters are still copied.
                                try {
                                    hashMap[paramName] = uri.getQueryParameter(paramName)
                                } catch (e: Exception) {
                                    CrashReporter.logException(e)
                                }
                            }
                        }
                    }
                    intent = ReferralScratchCardActivity.Companion.createIntent(
                        deepLinkRouter,
                        ReferralScratchCardActivity.PageType.ZPL_REWARDS,
                        hashMap
                    )
                } else if (pageType != null && pageType.equals("zpay")) {
                    intent = ReferralScratchCardActivity.Companion.createIntent(
                        deepLinkRouter,
                        ReferralScratchCardActivity.PageType.ZPAY_REWARDS,
                        null
                    )
                } else if (pageType != null && pageType.equals("restaurant_rewards")) {
                    intent = ReferralScratchCardActivity.Companion.createIntent(
                        deepLinkRouter,
                        ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS,
                        null
                    )
                } else if (pageType != null && pageType.equals("nu_referral")) {
                    // The FAQ screen opens only when the first path segment is "faqs" in any
                    // letter case; no segments, or any other first segment, opens the NU_REWARDS
                    // list.
                    if (uri.pathSegments == null || uri.pathSegments.size <= 0 || !uri.pathSegments[0].toString().equals(
                            "faqs",
                            ignoreCase = true
                        )
                    ) {
                        intent = ReferralScratchCardActivity.Companion.createIntent(
                            deepLinkRouter,
                            ReferralScratchCardActivity.PageType.NU_REWARDS,
                            null
                        )
                    } else {
                        intent = GoldFAQActivity.Launcher.createIntent(
                            deepLinkRouter,
                            GoldFaqInitModel(null, null, null, null, FaqPageType.TYPE_NU)
                        )
                    }
                    // Both intents of this branch get use_case and source from the query; an
                    // absent parameter is stored as a null extra.
                    intent.putExtra("use_case", uri.getQueryParameter("use_case"))
                    intent.putExtra("source", uri.getQueryParameter("source"))
                } else if (pageType != null && pageType.equals("trivia")) {
                    intent = ReferralScratchCardActivity.Companion.createIntent(
                        deepLinkRouter,
                        ReferralScratchCardActivity.PageType.TRIVIA,
                        null
                    )
                } else {
                    intent = ReferralScratchCardActivity.Companion.createIntent(
                        deepLinkRouter,
                        ReferralScratchCardActivity.PageType.GENERIC_REWARDS,
                        null
                    )
                }
                // Every branch ends here, so the chosen intent is launched through the router's
                // back-stack helper rather than a plain startActivity.
                deepLinkRouter.startIntentsWithBackStack(intent)
            }
            1 -> {
                val scheduler = receiver as DefaultScheduler
                val transportContext = firstArg as TransportContext
                val callback = secondArg as TransportScheduleCallback
                val event = thirdArg as EventInternal
                val logger = Logger.getLogger(TransportRuntime::class.java.name)
                // An exception from scheduling is not rethrown: it is logged as a warning and
                // passed to the same callback, so failures also reach the caller through
                // onSchedule.
                try {
                    // The backend lookup ("Transport backend '%s' is not registered" when none is
                    // registered under transportContext.backendName), the persist under the
                    // synchronization guard and the callback run inside the scheduler's public
                    // schedule(); its backend registry, guard and store are private.
                    scheduler.schedule(transportContext, event, callback)
                } catch (e: Exception) {
                    logger.warning(ViewBuilderUtils.newBuilder("Error scheduling event ").append(e.message).toString())
                    callback.onSchedule(e)
                }
            }
            2 -> {
                val dispatcher = receiver as MediaSourceEventListener.EventDispatcher
                val listener = firstArg as MediaSourceEventListener
                val loadEventInfo = secondArg as LoadEventInfo
                val mediaLoadData = thirdArg as MediaLoadData
                // The listener receives the completed load together with the dispatcher's own
                // window index and media period id.
                listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData)
            }
            else -> {
                val manageViewModelImpl = receiver as ManageViewModelImpl
                val credentialData = secondArg as GetCredentialDataResponse
                val alertData = thirdArg as AlertData
                val string = firstArg as String
                // The credential data is passed both directly and inside the
                // CancelMandateCallback, which also carries the alert data, the string and the
                // view model.
                manageViewModelImpl.npciFunctions.onCredentialDataFetched(
                    credentialData,
                    CancelMandateCallback(alertData, string, credentialData, manageViewModelImpl)
                )
            }
        }
    }
}
