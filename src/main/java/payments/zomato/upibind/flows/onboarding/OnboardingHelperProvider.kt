/*
 * A top-level factory lambda; each call returns a new UpiPermissionHelper.
 */
package payments.zomato.upibind.flows.onboarding

val OnboardingHelperProvider: () -> UpiPermissionHelper = {
    UpiPermissionHelper()
}
