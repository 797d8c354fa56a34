/*
 * Hosts the edition card upgrade screen: it styles a black toolbar, adds the upgrade fragment
 * under a fixed tag, and handles the result of a verification screen. When that result returns OK
 * for request code 1941, the activity finds the fragment by its tag and reloads its page details.
 * It then resets the shared verification listener and posts a dashboard refresh. Finally it reads
 * the stored validation response from the result intent, and either runs its click action or shows
 * a generic error toast.
 */
package com.zomato.library.editiontsp.upgrade

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.helpers.EditionBaseActivity
import com.zomato.library.editiontsp.misc.helpers.EditionPageType
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel

class EditionCardUpgradeActivity : EditionBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_card_upgrade)
        val toolbar: EditionToolbar = findViewById(R.id.toolbar_edition_card_upgrade)
        toolbar.interaction = EditionCardUpgradeToolbarListener(this)

        toolbar.setBackgroundColor(Color.BLACK)
        toolbar.showBackIcon()
        toolbar.setSeparatorColor(Color.BLACK)
        toolbar.tintLeftIconWhite()

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it, and adding it again would put a second fragment under the same tag.
        if (savedInstanceState == null) supportFragmentManager.run {
            beginTransaction().apply {
                this.add(
                    R.id.fl_edition_upgrade_container,
                    EditionCardUpgradeFragment().apply { arguments = Bundle() },
                    "EditionCardUpgrade"
                )
                commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1941 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // This tag must match the one used in onCreate, or the lookup returns null
                        // and the whole result is ignored.
                        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("EditionCardUpgrade")

                        if (fragment !is EditionCardUpgradeFragment)
                            return

                        // The page details reload on every OK result, before the response is read,
                        // so the screen refreshes even when the response later turns out to be
                        // missing or invalid.
                        fragment.viewModel.getPageDetails()

                        val refreshModel = EditionRefreshPagesModel(EditionPageType.DASHBOARD.value, null)
                        // Without a verification listener, neither the reset nor the dashboard
                        // refresh event happens.
                        EditionDialogHelper.verificationListener?.let { listener ->
                            listener.reset()
                            EventBus.post(EventMessage(AppUtils, refreshModel))
                        }

                        // The OTP screen hands back the validated upgrade response as a stored string
                        data?.getStringExtra("OTP_VERIFIED_RESPONSE")?.let { storedResponse ->
                            val validateResponse =
                                ZomatoNetworkHelper.getStoredObject(
                                    EditionCardUpgradeValidateResponse::class.java,
                                    storedResponse
                                ) as EditionCardUpgradeValidateResponse?

                            this.takeIf {
                                // Both checks run here, because "and" does not short-circuit. If
                                // the activity is finishing or destroyed, the response is dropped
                                // without a toast or an action.
                                !isFinishing and !isDestroyed
                            }?.let { activity ->
                                if (validateResponse == null) {
                                    (supportFragmentManager.findFragmentByTag("EditionCardUpgrade") as? EditionCardUpgradeFragment)?.showToast(
                                        activity.getString(R.string.error_generic)
                                    )
                                    // This return leaves onActivityResult entirely, so the generic
                                    // toast at the end is not shown twice.
                                    return
                                }
                                // Only the exact status "success" runs the click action. Any other
                                // status ends silently.
                                if (validateResponse.status == "success") {
                                    validateResponse.clickAction?.let { action ->
                                        EditionDialogHelper.verificationListener?.performAction(
                                            activity,
                                            action,
                                            true
                                        )
                                    }
                                }
                            }
                            // Whenever the extra is present, handling stops here. The toast below
                            // runs only when the data intent or its extra is null.
                            return
                        }
                        fragment.showToast(getString(R.string.error_generic))
                    }
                }
            }
        }
    }

    companion object
}
