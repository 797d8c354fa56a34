package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.menucart.repo.CustomisationBottomSheetViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface DiningPackagesDataCurator : CustomizationDataCurator {

    /**
     * Builds the header row of the brunch package customisation sheet from the view model.
     */
    fun getBrunchesCustomizationHeaderData(
        repo: CustomisationBottomSheetViewModel
    ): UniversalRvData
}
