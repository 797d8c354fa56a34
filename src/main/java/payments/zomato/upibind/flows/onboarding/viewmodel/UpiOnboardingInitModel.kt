/*
 * Bundles onboarding start parameters into a Serializable object; defaults let callers omit any
 * field, falling back to DEFAULT flow type.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import java.io.Serializable

import payments.npci.OnboardingFlowType

class UpiOnboardingInitModel(
        val extraData: Serializable? = null,
        val onboardingFlowType: OnboardingFlowType = OnboardingFlowType.DEFAULT,
        val mobileNumber: String = "",
        val deviceId: String = ""
) : Serializable
