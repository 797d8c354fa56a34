package payments.zomato.upibind.utils

import android.content.Context
import android.telephony.SubscriptionManager

object SimDetector {

    /**
     * Always answers through onSimDetected exactly once, even on failure. On failure it reports a
     * sim as present and nothing as removed.
     */
    @JvmStatic
    fun detectSims(context: Context, simDetectionListener: SimDetectionListener) {
        try {
            val isNoSim: Boolean
            var carrierName: String?= null
            var carrier1: String?= null
            var carrier2: String?= null
            var isStoredSimRemoved: Boolean

            val subscriptionManager = context
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager;

            // A null list and an empty list both lead to the no-sim branch.
            if (subscriptionManager.activeSubscriptionInfoList?.isNotEmpty() == true &&
                subscriptionManager.activeSubscriptionInfoList.size > 0
            ) {
                // sim is present
                isNoSim = false

                val subscriptionInfoList = subscriptionManager.activeSubscriptionInfoList
                // default carrier name
                carrierName = subscriptionManager.activeSubscriptionInfoList[0].carrierName as String

                // Assume the stored sim is removed until it is found
                isStoredSimRemoved = true
                // The flag is cleared as soon as any active subscription's id equals the stored
                // id. Stored id -103 is the default when nothing was saved.
                for (subscriptionInfo in subscriptionManager.activeSubscriptionInfoList) {
                    val upiSharedPreferences = context.getSharedPreferences(
                        "SSS",
                        Context.MODE_PRIVATE
                    )

                    // Check if stored sim still present
                    if (upiSharedPreferences.getInt("sim_subscription_id", -103) ==
                        subscriptionInfo.subscriptionId
                    ) {
                        isStoredSimRemoved = false
                    }
                }

                // Only the first two subscriptions are reported; any further ones are ignored.
                if (subscriptionInfoList.size > 1) {
                    // sim count greater than 1 then get all carrier names
                    carrier1 = subscriptionInfoList[0].carrierName as String
                    carrier2 = subscriptionInfoList[1].carrierName as String

                    //  on dual sim detected
                    simDetectionListener.onDualSimDetected(carrier1, carrier2)
                }

                //  on sim detected; a stored sim only counts as removed if one was stored
                simDetectionListener.onSimDetected(
                    "",
                    carrierName,
                    isNoSim,
                    isStoredSimRemoved && context.getSharedPreferences("SSS", Context.MODE_PRIVATE)
                        .getInt("sim_subscription_id", -103) != -103
                )
            } else {
                // sim is absent
                isNoSim = true

                //  on sim detected; a stored sim is removed if one was stored
                simDetectionListener.onSimDetected(
                    "",
                    null,
                    isNoSim,
                    context.getSharedPreferences("SSS", Context.MODE_PRIVATE)
                        .getInt("sim_subscription_id", -103) != -103
                )
            }
        } catch (e: Exception) {
            //  on sim detected
            simDetectionListener.onSimDetected("", null, false, false)
            // The listener is called before the exception is reported, so the caller always gets a
            // result first.
            ExceptionTracker.reportException(e, null)
        }
    }
}
