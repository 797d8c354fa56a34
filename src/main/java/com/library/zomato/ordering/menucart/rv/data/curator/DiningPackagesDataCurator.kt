package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackageCardData
import com.library.zomato.ordering.menucart.repo.CustomisationBottomSheetViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface DiningPackagesDataCurator : CustomizationDataCurator {

    /**
     * Builds the header row of the brunch package customisation sheet from the view model.
     */
    fun getBrunchesCustomizationHeaderData(
        repo: CustomisationBottomSheetViewModel
    ): UniversalRvData

    /** Read from the name: the dining package card of a package entry; an entry that is not such a card gives none. */
    fun getCustomizationDiningCardData(data: UniversalRvData): DiningPackageCardData? = data as? DiningPackageCardData
}
