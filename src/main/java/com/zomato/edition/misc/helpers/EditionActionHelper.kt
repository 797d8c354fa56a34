/*
 * Decides whether the current activity should close after a deeplink action. Chat deeplinks and
 * non-deeplink actions never close it. Some activity types always close. The form activity closes
 * only depending on the order of its stacked fragments.
 */
package com.zomato.edition.misc.helpers

import android.app.Activity
import com.zomato.edition.address.views.EditionAddressActivity
import com.zomato.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.edition.form.additional.views.EditionFormAdditionalFragment
import com.zomato.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.edition.form.views.EditionFormActivity
import com.zomato.edition.kycwebview.EditionKYCWebViewActivity
import com.zomato.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class EditionActionHelper {

    companion object {

        @JvmStatic
        fun finishForDeeplink(item: ActionItemData?, activity: Activity?) {
            // There is nothing to finish without an activity.
            if (activity == null) {
                return
            }

            // A null item, a null action, or any action that is not a deeplink leaves the activity
            // open.
            item?.actionData?.let { actionData ->
                if (actionData is DeeplinkActionData) {

                    // The comparison with true treats a null URL as not a chat link.
                    val isChatLink = actionData.url?.startsWith("zomato://chat") == true
                    if (isChatLink) {
                        return
                    }

                    val shouldFinish = when (activity) {
                        is EditionOnboardingActivity,
                        is EditionKYCWebViewActivity,
                        is EditionAddressActivity,
                        is EditionCardSuccessActivity -> {
                            true
                        }

                        is EditionFormActivity -> {
                            // The fragments are scanned in the fragment manager's order.
                            val stackedFragments = activity.supportFragmentManager.fragments
                            var n = 0
                            // Finish only if a form step is stacked before any KYC options screen
                            while (n < stackedFragments.size) {

                                // Examples: for [options, basic] the first element returns at once
                                // and nothing finishes. For [basic, options] the loop breaks at n
                                // = 0, and 0 < 2 finishes the activity. An empty list or one with
                                // no matching fragment ends with n == size, so it does not finish.
                                when (stackedFragments[n]) {
                                    is EditionBasicFormFragment,
                                    is EditionFormAdditionalFragment,
                                    is EditionScheduleFormFragment -> {
                                        break
                                    }
                                    is EditionKYCOptionsFragment -> {
                                        // This return leaves the whole function, not just the
                                        // loop, so finish is skipped.
                                        return
                                    }
                                }

                                n++
                            }
                            // This is true only when the loop ended early at a form fragment.
                            n < stackedFragments.size
                        }
                        else -> {
                            false
                        }
                    }

                    if (shouldFinish) {
                        activity.finish()
                    }
                }
            }
        }
    }
}
