package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import androidx.camera.view.r
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.google.android.datatransport.runtime.n
import com.google.android.datatransport.runtime.t
import com.google.android.exoplayer2.source.b0
import com.google.android.exoplayer2.source.v
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardActivity
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.isInteger
import payments.npci.data.response.GetCredentialDataResponse
import payments.zomato.upibind.flows.manage.viewmodel.CancelMandateCallback
import payments.zomato.upibind.flows.manage.viewmodel.ManageViewModelImpl
import unnamed.ViewBuilderUtils

/**
 * Runnable that runs one of several posted tasks, chosen by [taskType].
 */
class DeepLinkTask(val receiver: Any?, val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val taskType: Int) : Runnable {

    /**
     * Reorders its arguments so the view model becomes the receiver, and fixes taskType at 3. The
     * else branch of run() reads them back from those slots.
     */
    constructor(
        alertData: AlertData?,
        string: String?,
        credentialData: GetCredentialDataResponse?,
        viewModel: ManageViewModelImpl?
    ) : this(viewModel, string, credentialData, alertData, 3)

    /**
     * Each branch casts the four slots to the types its caller stored there. A taskType that does
     * not match the slot contents throws ClassCastException.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val deepLinkRouter = receiver as DeepLinkRouter
                val pageType = firstArg as String?
                val idParam = secondArg as String?
                val uri = thirdArg as Uri
                val intent: Intent
                // Page types match case-sensitively. A null or unmatched value falls through to
                // the generic rewards page.
                if (pageType != null && pageType.equals("loyalty")) {
                    // A missing or non-integer id opens the loyalty rewards list instead of a
                    // single card. parseInt is reached only for values isInteger accepts.
                    if (idParam == null || !isInteger(idParam)) {
                        intent = ReferralScratchCardActivity.Companion.createIntent(
                            deepLinkRouter,
                            ReferralScratchCardActivity.PageType.LOYALTY_REWARDS,
                            null
                        )
                    } else {
                        val intValue = Integer.parseInt(idParam)
                        val model = DetailedScratchCardActivity.InitModel(
                            intValue,
                            "DeepLinkRouter",
                            null
                        )
                        intent = Intent(deepLinkRouter, DetailedScratchCardActivity::class.java)
                        intent.putExtra("init_model", model)
                    }
                } else if (pageType != null && pageType.equals("zpl")) {
                    // Every query parameter of the link is forwarded. A lookup that throws is
                    // logged and skipped, so the remaining parameters still go through.
                    val hashMap = HashMap<String, String?>()
                    val queryParameterNames = uri.queryParameterNames
                    if (queryParameterNames != null) {
                        if (!queryParameterNames.isEmpty()) {
                            for (paramName in queryParameterNames) {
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
                    // A first path segment equal to "faqs" in any case opens the FAQ screen. For
                    // example, nu_referral with the path /FAQs gets the FAQ screen. No segments or
                    // any other first segment opens the rewards page.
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
                    // Both extras go on whichever of the two intents was built. A missing query
                    // parameter is put as null.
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
                // Every branch assigns intent, so exactly one screen is started per run.
                deepLinkRouter.startIntentsWithBackStack(intent)
            }
            1 -> {
                val scheduler = receiver as com.google.android.datatransport.runtime.scheduling.a
                val transportContext = firstArg as t
                val callback = secondArg as com.google.android.datatransport.g
                val event = thirdArg as n
                val logger2 = com.google.android.datatransport.runtime.scheduling.a.f
                try {
                    // A null result means no backend is registered under transportContext.b(). The
                    // callback then gets an IllegalArgumentException and nothing is scheduled.
                    val setting = scheduler.c.v(transportContext.b())
                    if (setting == null) {
                        val callbackPattern = String.format(
                            "Transport backend '%s' is not registered",
                            transportContext.b()
                        )
                        logger2.warning(callbackPattern)
                        callback.a(IllegalArgumentException(callbackPattern))
                    } else {
                        scheduler.e.e(
                            r(
                                scheduler,
                                transportContext,
                                setting.b(event)
                            )
                        )
                        // Null here marks success. Any exception thrown inside the try, including
                        // one from this call, is logged and passed to the same callback.
                        callback.a(null)
                    }
                } catch (e2: Exception) {
                    logger2.warning(ViewBuilderUtils.newBuilder("Error scheduling event ").append(e2.message).toString())
                    callback.a(e2)
                }
            }
            2 -> {
                val dispatcher = receiver as b0.a
                val listener = firstArg as b0
                val loadEventInfo = secondArg as com.google.android.exoplayer2.source.r
                val mediaLoadData = thirdArg as v
                listener.t(dispatcher.a, dispatcher.b, loadEventInfo, mediaLoadData)
            }
            else -> {
                // Slots follow the secondary constructor: firstArg is the string, secondArg the
                // credential data, thirdArg the alert data. Any taskType other than 0–2 lands
                // here. The casts are non-null, so null arguments throw.
                val manageViewModelImpl = receiver as ManageViewModelImpl
                val credentialData = secondArg as GetCredentialDataResponse
                val alertData = thirdArg as AlertData
                val string = firstArg as String
                manageViewModelImpl.npciFunctions.onCredentialDataFetched(
                    credentialData,
                    CancelMandateCallback(alertData, string, credentialData, manageViewModelImpl)
                )
            }
        }
    }
}
