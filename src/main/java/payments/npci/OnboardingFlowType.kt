/*
 * Five onboarding flow kinds: default, mobile verification, forgot MPIN, and two account-adding
 * flows.
 */
package payments.npci

enum class OnboardingFlowType {
    DEFAULT,
    MOBILE_VERIFY,
    FORGOT_MPIN,
    ONBOARDING_ADD_ACCOUNT,
    ADD_ACCOUNT
}
