package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.tab.SearchBarData
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.data.VerificationScreenData

/**
 * Setters are private, so only Gson, by reflection, fills these fields; each stays null when its
 * key is missing.
 */
class SelectBankResponseContainer : BaseOnboardingScreenResponse()  {
    /**
     * JSON key "all_banks" maps to otherBanks.
     */
    @SerializedName("all_banks") @Expose var otherBanks : AllBanks?=null
        private set
    @SerializedName("popular_banks") @Expose var popularBanks : PopularBanks? = null
        private set
    @SerializedName("search_bar") @Expose var searchBar : SearchBarData? = null
        private set
    @SerializedName("verification_screen") @Expose var verificationScreenData: VerificationScreenData? = null
        private set
    /**
     * Bank list, next screen, error message, alert and fab read by the shared view model. No JSON
     * key is known, so Gson reads it under its own name.
     */
    @Expose var data: SelectBankData? = null
        private set
}
