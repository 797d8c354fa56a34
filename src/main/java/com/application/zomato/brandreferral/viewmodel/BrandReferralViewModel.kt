/*
 * Declares the contract for the brand referral screen's view model. It exposes read-only LiveData
 * for page content, top and bottom containers, list items, overlays, toasts, loaders and
 * navigation to the collect page. It accepts calls to load data, apply a response, report page
 * load and resolve actions, and it also extends BrandReferralInteraction.
 */
package com.application.zomato.brandreferral.viewmodel

import androidx.lifecycle.LiveData

import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.brandreferral.view.BrandReferralInteraction
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface BrandReferralViewModel : BrandReferralInteraction {
    val brandRefContentLD: LiveData<BrandReferralResponse>
    val topContainerDataLD: LiveData<BrandReferralTopContainerData>
    val bottomButtonLD: LiveData<BrandReferralBottomContainerButtonData>
    /**
     * Each list is emitted together with a Boolean flag.
     */
    val rvDataList: LiveData<Pair<Boolean, List<UniversalRvData>>>
    val footerLabelLD: LiveData<TextData?>
    val nitroOverlayLD: LiveData<NitroOverlayData?>
    val toastMessageLD: LiveData<String?>
    val updateButtonLoaderStatusLD: LiveData<UpdateButtonActionModel?>
    val openCollectPageLD: LiveData<BrandReferralResponse?>
    val bottomContainerClipLD: LiveData<Boolean?>

    fun fetchData()

    /**
     * Takes a response directly, so content can be applied without going through fetchData.
     */
    fun processPageContent(response: BrandReferralResponse)

    fun onPageLoaded()

    /**
     * The actionItem can be null, so implementations must handle a position that has no action.
     */
    fun resolveAction(position: Int, actionItem: ActionItemData?)
}
