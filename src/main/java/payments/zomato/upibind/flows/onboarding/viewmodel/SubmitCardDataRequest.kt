package payments.zomato.upibind.flows.onboarding.viewmodel

import com.google.gson.annotations.Expose

/**
 * Card details of a debit-card entry, posted through UpiOnboardingApi.postUpiPin. No JSON keys are
 * known for these fields, so Gson writes each under its own name.
 */
data class SubmitCardDataRequest(
    @Expose val account_ref: String?,
    @Expose val TokenRequest: TokenRequest?,
    @Expose val flow_type: String?,
    @Expose val flow_id: String?
)

data class TokenRequest(
    @Expose val accountdetail: AccountDetail?,
    @Expose val card: Card?,
    @Expose val token: Token?
)

data class AccountDetail(
    @Expose val bankName: String?,
    @Expose val accountref: String?
)

data class Card(
    @Expose val expiry: String?,
    @Expose val number: String?,
    @Expose val CVV: Int?
)

data class Token(
    @Expose val challenge: List<Challenge>?
)

/**
 * One card check (name such as "CARDEXPIRYDATE" or "CARDCVV") with its value for the account.
 */
data class Challenge(
    @Expose val accountref: String?,
    @Expose val name: String?,
    @Expose val value: String?
)
