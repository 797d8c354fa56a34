/*
 * Bundles the texts, search bar, bank lists and next-screen title and image for bank selection,
 * and inherits tracking fields from BaseTrackingData.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.SearchBarData

/**
 * Every field is nullable, so a missing section arrives as null for readers to handle.
 */
data class SelectBankInitModel(
    val title: TextData?,
    val searchBar: SearchBarData?,
    val banks: PopularBanks?,
    val allBanks: AllBanks?,
    val nextScreenTitle: TextData?,
    val nextScreenAnimation: ImageData?
): BaseTrackingData()
