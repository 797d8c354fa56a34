/*
 * Carries out one of five fragment-specific UI steps, with the fragment and payload cast according
 * to caseId. Cases 1 and 2 size a bottom sheet by giving its behavior's peek height and the dialog
 * view's own height the same value. Case 0 refreshes one adapter row with a social animation
 * payload, case 3 shows a tab error through the customization view model, and every other caseId
 * opens an add-on recommendation sheet from the search fragment. A payload of the wrong type
 * throws when cast.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemSocialAnimationPayload
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zdatakit.utils.AppIntentUtils

class MenuFragmentRunnable(val fragment: Fragment, val payload: Any?, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val tabFragment = fragment as MenuTabFragment
                // The payload is read as a Triple whose second element holds the adapter position;
                // any Number is accepted and truncated to Int.
                val viewInfo = payload as Triple<Any?, Any?, Any?>
                // Passing a payload lets the adapter rebind only the changed parts of the row
                // instead of the whole item.
                tabFragment.universalAdapter?.notifyItemChanged((viewInfo.second as Number).toInt(), MenuItemSocialAnimationPayload())
            }
            1 -> {
                val cartOosFragment = fragment as CartOosRecommendationFragment
                val dialogView = payload as View
                // The sheet takes 90% of the screen height: a 2000 px screen gives 1800 px.
                val bottomSheetHeight = (ViewUtils.getScreenHeight() * 0.9).toInt()
                // The behavior is taken from the dialog view's parent, so the view must already be
                // attached to a parent that has a BottomSheetBehavior, or from() throws.
                val bottomSheetBehavior = BottomSheetBehavior.from(dialogView.parent as View)
                bottomSheetBehavior.setPeekHeight(bottomSheetHeight)
                ViewUtils.setViewHeight(bottomSheetHeight, dialogView)
            }
            2 -> {
                val locationCorrectionPromptFragment = fragment as LocationCorrectionPromptFragment
                val dialogView = payload as View
                // Sizing is skipped entirely once the activity is gone.
                if (!AppIntentUtils.isActivityGone(locationCorrectionPromptFragment.activity)) {
                    // The sheet is sized to the sum of its visible parts plus spacing
                    var bottomSheetHeight = 0
                    val mapFrame = locationCorrectionPromptFragment.mapFrame
                    // Each missing view adds 0, so absent parts shrink the sheet instead of
                    // failing.
                    bottomSheetHeight += mapFrame?.measuredHeight ?: 0
                    val primaryButton = locationCorrectionPromptFragment.primaryButton
                    bottomSheetHeight += primaryButton?.measuredHeight ?: 0
                    val secondaryButton = locationCorrectionPromptFragment.secondaryButton
                    bottomSheetHeight += secondaryButton?.measuredHeight ?: 0
                    val subtitleView = locationCorrectionPromptFragment.subtitleView
                    bottomSheetHeight += subtitleView?.measuredHeight ?: 0
                    val titleView = locationCorrectionPromptFragment.titleView
                    bottomSheetHeight += titleView?.measuredHeight ?: 0
                    val bannerImage = locationCorrectionPromptFragment.bannerImage
                    bottomSheetHeight += bannerImage?.measuredHeight ?: 0
                    val separator = locationCorrectionPromptFragment.separator
                    bottomSheetHeight += separator?.measuredHeight ?: 0
                    // Four extra spacings are added on top: parts summing to 900 px with a 16 px
                    // spacing give 964 px.
                    val bottomSheetHeight2 = bottomSheetHeight + ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 4
                    val bottomSheetBehavior = BottomSheetBehavior.from(dialogView.parent as View)
                    bottomSheetBehavior.setPeekHeight(bottomSheetHeight2)
                    ViewUtils.setViewHeight(bottomSheetHeight2, dialogView)
                }
            }
            3 -> {
                val menuCustomizationFragment = fragment as MenuCustomizationFragment
                // A null payload is allowed here; it makes this case do nothing, as do a detached
                // fragment or a null tab id.
                val customisationTabData = payload as MenuCustomisationTabRvData?
                if (menuCustomizationFragment.isAdded && customisationTabData != null) {
                    val tabId = customisationTabData.tabId
                    if (tabId != null) {
                        menuCustomizationFragment.getViewModel7()?.showErrorMessage(tabId, "tab")
                    }
                }
            }
            else -> {
                val searchFragment = fragment as MenuSearchFragment
                val openAddOnRecommendationModel = payload as OpenAddOnRecommendationModel
                // The sheet is shown only while the fragment is added and its activity is neither
                // destroyed nor finishing.
                searchFragment.let { fragment ->
                    if (fragment.isAdded)
                        fragment
                    else
                        null
                }?.let { fragment ->
                    val activity = fragment.activity
                    if (activity != null &&
                        !activity.isDestroyed &&
                        !activity.isFinishing) {
                        // Hosting the sheet in the child fragment manager ties it to this search
                        // fragment's lifecycle.
                        AddOnRecommendationFragment.newInstance(openAddOnRecommendationModel)
                            .show(fragment.childFragmentManager, "AddOnRecommendationFragment")
                    }
                }
            }
        }
    }
}
