/*
 * Hosts the card tracking fragment under an edition toolbar and handles the result of the OTP
 * verification screen. onCreate inflates the layout, wires up the toolbar and adds the fragment
 * only on first creation. onActivityResult reads a stored response string from the result intent
 * and parses it into an EditionCardTrackingPageOTPPostResponse. On "success" it runs each of the
 * response's next actions: refresh events, dashboard navigation for lifecycle deeplinks, or the
 * generic edition handler. It then finishes; otherwise the response message is shown as a toast.
 */
package com.zomato.library.editiontsp.cardtracking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.commit

import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardActivity
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarView
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.EditionRefreshPagesModel
import com.zomato.ui.lib.data.action.RefreshPagesData

class EditionCardTrackingActivity : BaseActivity(), EditionToolbarView {

    companion object {
        /**
         * onActivityResult acts on a result only when it carries this request code and RESULT_OK;
         * any other result gets nothing beyond the super call.
         */
        internal const val OTP_VERIFIED_REQUEST_CODE = 9779
        /**
         * Extra key whose string value ZomatoNetworkHelper.getStoredObject turns back into the OTP
         * post response.
         */
        internal const val KEY_OTP_VERIFIED_RESPONSE: String = "OTP_VERIFIED_RESPONSE"
    }

    /**
     * Assigned in onCreate; every use goes through a safe call, so toolbar updates made before
     * then are skipped.
     */
    var toolbar : EditionToolbar? = null

    override fun setToolbarModel(model: ZEditionToolbarModel) {
        toolbar?.bindData(model, this)
    }

    override fun setTimelineProgressStepperData(data: ZTimelineProgressStepperData) {

    }

    override fun setSubmitFooterData(title: TextData) {
        // The footer title is shown as the toolbar title rather than in a separate footer.
        toolbar?.setToolbarTitle(ZTextData.create(25, title))
    }

    override fun setToolbarButton(buttonData: ButtonData) {

    }

    override fun setStatus(status: String?) {

    }

    /**
     * Shows nothing when the message is null or empty (e.g. ""), or when the activity is finishing
     * or destroyed.
     */
    fun showToast(msg: String?) {
        with(if(isFinishing || isDestroyed) null else this) {
            msg?.takeIf { it.isNotEmpty() }?.let {
                this?.let {
                    val toast = Toast.makeText(it, msg, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == OTP_VERIFIED_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(KEY_OTP_VERIFIED_RESPONSE)?.let {
                // A null parse result makes the activity finish silently at the check below.
                val responseObject = ZomatoNetworkHelper.getStoredObject(EditionCardTrackingPageOTPPostResponse::class.java, it) as EditionCardTrackingPageOTPPostResponse?
                val activity = if (isFinishing || isDestroyed) null else this
                if (activity != null) {
                    if (responseObject == null) {
                        activity.finish()
                        return
                    }
                    // Only the exact status "success" runs the actions; any other status leaves
                    // the activity open and shows the response message.
                    if (responseObject.status == "success") {
                        // Actions run in list order, and all of them are dispatched before the
                        // finish call that follows the loop.
                        responseObject.multiNextAction?.forEach { action ->
                            when(action.type){
                                "refresh_pages" -> {
                                    (action.actionData as? List<*>)
                                        ?.forEach {
                                            ((it as? RefreshPagesData)?.refreshPageData as? EditionRefreshPagesModel)
                                                ?.let { refreshData ->
                                                    EditionDialogHelper.verificationListener?.let { listener ->
                                                        listener.reset()
                                                        // Each RefreshPagesData element in the list posts
                                                        // its own event, and only when a verification
                                                        // listener exists, which is reset first.
                                                        EventBus.post(EventMessage(AppUtils, refreshData))
                                                    }
                                                }
                                        }
                                }
                                "deeplink" -> {
                                    // Null data or a null url finishes and returns right away, so
                                    // any actions after this one in the list are skipped.
                                    val deeplink = action.data as? DeeplinkActionData
                                    deeplink?.url?.let {
                                        // The match is case-insensitive and anywhere in the url,
                                        // so "LifeCycle" also matches.
                                        if (it.contains("lifecycle", true)) {
                                            // Opens the dashboard, preceded by the identity screen when the card is to be activated
                                            val activateCard =
                                                Uri.parse(it).getBooleanQueryParameter(
                                                    "activate_card",
                                                    false
                                                )
                                            val sheetData = responseObject.bottomSheetData
                                            val activitiesList: ArrayList<Intent> = arrayListOf()

                                            // Null when no verification listener is set; the
                                            // dashboard is then launched alone even if
                                            // activate_card is true.
                                            val identityIntent = EditionDialogHelper.verificationListener?.createIntent(this)
                                            val dashboardIntent = Intent(
                                                this,
                                                EditionDashboardActivity::class.java
                                            ).apply {
                                                putExtra(
                                                    "activate_card",
                                                    activateCard
                                                )
                                                // The sheet extra is added only when the response
                                                // carries bottom sheet data.
                                                sheetData?.let {
                                                    putExtra(
                                                        "sheet_data",
                                                        sheetData
                                                    )
                                                }
                                            }

                                            // Example: a url with activate_card=true and a
                                            // listener present gives [identity, dashboard].
                                            // startActivities puts the dashboard on top, so going
                                            // back leads to the identity screen.
                                            if(activateCard) {
                                                identityIntent?.let { activitiesList.add(it) }
                                            }

                                            activitiesList.add(dashboardIntent)
                                            // The size is above one only when the identity intent
                                            // was added; otherwise the dashboard starts on its own
                                            // with the same fade animation.
                                            if (activitiesList.size > 1) {
                                                startActivities(
                                                    activitiesList.toTypedArray(),
                                                    ActivityOptionsCompat.makeCustomAnimation(
                                                        this,
                                                        R.anim.fade_in_fast,
                                                        R.anim.fade_out_fast
                                                    ).toBundle()
                                                )
                                            } else {
                                                startActivity(
                                                    activitiesList[0],
                                                    ActivityOptionsCompat.makeCustomAnimation(
                                                        this,
                                                        R.anim.fade_in_fast,
                                                        R.anim.fade_out_fast
                                                    ).toBundle()
                                                )
                                            }

                                        } else {
                                            // Deeplinks without "lifecycle" go to the shared
                                            // edition action handler instead.
                                            EditionTSPHelper.handleEditionAction(this, action)
                                        }
                                    } ?: run {
                                        finish()
                                        return
                                    }
                                }
                                else -> {
                                    // Action types other than refresh and deeplink are left to the
                                    // shared handler.
                                    EditionTSPHelper.handleEditionAction(this, action)
                                }
                            }
                        }
                        // Screens launched by the actions above open while this activity closes,
                        // so it does not stay behind them.
                        finish()
                        return
                    }
                    // An empty message shows nothing, and the activity stays open for another
                    // attempt.
                    showToast(responseObject.message)
                }
                // Returning here keeps the generic error toast for the case where the result extra
                // is missing.
                return
            }
            // Reached only when a successful OTP result carries no response string.
            showToast(getString(R.string.error_generic))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edition_generic)

        toolbar = findViewById(R.id.toolbar_edition)
        // Toolbar interactions are routed to a listener that holds this activity.
        toolbar?.interaction = EditionCardTrackingToolbarListener(this)

        toolbar?.showCloseIcon()

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            // The "CardTracking" tag identifies this fragment in the container.
            add(
                R.id.fl_edition_container,
                EditionCardTrackingFragment.newInstance(),
                "CardTracking"
            )
        }
    }
}
