/*
 * Hosts the referral scratch card screen. createIntent packs a page type and an optional map into
 * the intent. onCreate reads them back, using GENERIC_REWARDS when no type is given, and passes
 * them as arguments to a ReferralScratchCardFragment that it adds under a fixed tag.
 * onActivityResult finds the fragment by that same tag to log the selected card when a
 * request-code-17 result returns.
 */
package com.library.zomato.ordering.referralScratchCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.ui.android.baseClasses.BaseActivity
import java.io.Serializable
import java.util.HashMap

class ReferralScratchCardActivity : BaseActivity() {

    /**
     * Enum constants are Serializable, so a value can travel as the "page_type" intent extra and
     * bundle argument.
     */
    enum class PageType {
        GENERIC_REWARDS,
        LOYALTY_REWARDS,
        ZPL_REWARDS,
        ZPAY_REWARDS,
        NU_REWARDS,
        TRIVIA,
        RESTAURANT_REWARDS
    }

    companion object {
        @JvmStatic
        fun createIntent(router: DeepLinkRouter, pageType: PageType, map: HashMap<*, *>?): Intent {
            // The map is only added when non-null; onCreate later drops it again if it is empty.
            val intent = Intent(router, ReferralScratchCardActivity::class.java)
            intent.putExtra("page_type", pageType)
            if (map != null) {
                intent.putExtra("map", map)
            }
            return intent
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches log a ReferProceed event with the selected card id, which is null if no
        // fragment has the tag. RESULT_OK logs action "share"; every other result code logs
        // "cancel".
        if (requestCode == 17) {
            val fragRef =
                supportFragmentManager?.findFragmentByTag("ReferralScratchCardFragment") as? ReferralScratchCardFragment
            if (resultCode == Activity.RESULT_OK) {
                val cardId = fragRef?.selectedCardId
                val builder = CustomEventMetric.TrackingEvent()
                builder.eventName = "ReferProceed"
                builder.value = cardId
                builder.action = "share"
                JumboLogger.logEvent(builder.build())

            } else {
                val cardId = fragRef?.selectedCardId
                val builder = CustomEventMetric.TrackingEvent()
                builder.eventName = "ReferProceed"
                builder.value = cardId
                builder.action = "cancel"
                JumboLogger.logEvent(builder.build())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        var pageType = intent.getSerializableExtra("page_type") as? PageType
        val postData = intent.getSerializableExtra("map") as? HashMap<*, *>
        if (pageType == null) {
            pageType = PageType.GENERIC_REWARDS
        }
        val referralScratchCardFragment = ReferralScratchCardFragment()
        // Starts from the intent's extras, so a deep link's use_case and source reach the fragment.
        val argsBundle = intent.extras ?: Bundle()
        argsBundle.putSerializable("page_type", pageType)
        // Drops the map copied in from the extras, so only a non-empty map is put back for the
        // fragment.
        argsBundle.remove("map")
        if (postData != null && postData.isNotEmpty()) {
            argsBundle.putSerializable("map", postData as Serializable)
        }
        referralScratchCardFragment.arguments = argsBundle
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, referralScratchCardFragment, "ReferralScratchCardFragment")
        // Commits synchronously and without throwing after state is saved, so the tag lookup in
        // onActivityResult can find the fragment.
        ft.commitNowAllowingStateLoss()
    }

}
