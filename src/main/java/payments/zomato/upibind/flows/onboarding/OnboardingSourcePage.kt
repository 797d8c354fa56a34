/*
 * Enumerates onboarding source pages, each holding a snake_case string that is exposed through
 * type.
 */
package payments.zomato.upibind.flows.onboarding

enum class OnboardingSourcePage(
    value: String
) {
    SELECT_VPA("select_vpa"),
    VERIFY_MOBILE("verify_mobile"),
    VERIFY_MOBILE_POLLING("verify_mobile_polling"),
    SELECT_BANKS("select_banks"),
    ERROR_SCREEN("error_screen"),
    FINDING_ACCOUNT("finding_account"),
    SELECT_ACCOUNT("select_account"),
    SET_PIN("set_pin");

    val type = value
}
