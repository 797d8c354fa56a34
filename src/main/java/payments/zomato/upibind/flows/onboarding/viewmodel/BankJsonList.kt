package payments.zomato.upibind.flows.onboarding.viewmodel

import com.google.gson.annotations.Expose

/**
 * The NPCI bank JSON read by submitVpaSuggestion. No JSON keys are known, so Gson reads each field
 * under its own name.
 */
class BankJsonList {
    @Expose
    val bankData: List<BankJsonData>? = null
}

/**
 * One bank of the NPCI bank JSON; code is the bank's numeric code as text.
 */
class BankJsonData {
    @Expose
    val code: String? = null
}
