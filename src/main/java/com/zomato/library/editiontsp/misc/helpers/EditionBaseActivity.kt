/*
 * Lets back presses trigger a configured action item. When the item carries API data with a URL, a
 * dynamic sheet is opened from that URL and the shared action state is marked, so later back
 * presses fall through. Any other action data goes to the verification listener without marking
 * the state. Which API service backs the sheet's repository depends on whether the activity is
 * outside the edition scope.
 */
package com.zomato.library.editiontsp.misc.helpers

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionDynamicSheetConfig
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.ui.android.baseClasses.BaseActivity

abstract class EditionBaseActivity : BaseActivity(), BackPressHandler {
    var toolbar: EditionToolbar? = null
    /**
     * While this is null, back presses run no action and return false.
     */
    var actionItemData: EditionActionItemData? = null

    val actionState: EditionActionState = EditionActionState()

    final override fun handleBackPress(): Boolean {
        return executeActionItem(activity = this, actionItemData = actionItemData)
    }

    fun executeActionItem(activity: AppCompatActivity?, actionItemData: EditionActionItemData?): Boolean {
        // After a sheet has opened, isHandled stays true for this activity, so every later call
        // returns false.
        if (!actionState.isHandled && activity != null && actionItemData != null) {
            val actionData = actionItemData.actionData
            if (actionData != null) {
                val isNotEditionTSPScope = EditionTSPHelper.isNotEditionActivity(activity)
                // The same scope flag picks the service and is also passed to the repository.
                val apiService: EditionApiService = if (isNotEditionTSPScope) {
                    RetrofitHelper.createRetrofitService(EditionApiService::class.java, "Zomato")
                } else {
                    RetrofitHelper.createEditionTspService()
                }

                if (actionData is EditionAPIData) {
                    // A null url opens nothing and leaves the state unmarked, so the method falls
                    // through to false.
                    actionData.url?.let { url ->
                        EditionDialogHelper.showDynamicSheetWithoutPreload(
                            activity.supportFragmentManager, url,
                            actionData.requestType, actionData.body,
                            EditionDynamicSheetConfig(
                                repository = EditionGenericListRepository(
                                    apiService, isNotEditionTSPScope
                                )
                            )
                        )
                        actionState.isHandled = true
                        return true
                    }
                } else {
                    // This path neither marks the state nor returns true, so it can repeat on
                    // every call.
                    EditionDialogHelper.verificationListener?.performAction(activity, actionItemData, true)
                }
            }
        }
        return false
    }
}
