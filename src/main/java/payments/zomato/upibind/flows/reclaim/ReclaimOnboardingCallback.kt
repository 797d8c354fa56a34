/*
 * Receives results of the onboarding flow that starts after SMS verification. User input goes to
 * the client's reclaim call with a ReclaimSubmitResultCallback. Flow errors are mapped by error
 * code to an error screen on the bottom sheet, falling back to screens in the stored flow
 * response.
 */
package payments.zomato.upibind.flows.reclaim

import payments.npci.BindingResultListener
import payments.npci.data.response.BaseOnboardingResponseData
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextData

class ReclaimOnboardingCallback(
    private val flowState: ReclaimFlowState
) : BindingResultListener {

    override fun submitInput(data: String?) {
        flowState.npciClient?.handleReclaim(
            ReclaimSubmitResultCallback(flowState),
            data
        )
    }

    override fun onFlowError(errorCode: Int, data: BaseOnboardingResponseData?) {
        // stopState is set to 2 for every error code, including codes that show no screen.
        flowState.getBottomSheet()?.stopState = 2
        when (errorCode) {
            1, 2, 3, 5 -> {
                // A server-supplied error screen takes precedence; for example, code 3 with no
                // errorScreen shows the stored nextErrorScreen instead.
                val errorInfo = data?.errorScreen
                if (errorInfo != null) {
                    flowState.getBottomSheet()?.showImageText(
                        ImageTextData(errorInfo.title, errorInfo.subtitle, errorInfo.image, false, errorInfo.footerData)
                    )
                } else {
                    flowState.flowResponse?.nextErrorScreen?.let { screen ->
                        flowState.getBottomSheet()?.showImageText(
                            ImageTextData(
                                screen.title,
                                screen.subtitle,
                                screen.image,
                                false,
                                screen.footerData
                            )
                        )
                    }
                }
            }
            6 -> {
                // Code 6 ignores the passed data and uses only the stored mobile-mismatch screen;
                // nothing is shown if that screen is absent.
                val data = flowState.flowResponse?.mobileMismatchErrorScreen
                if (data != null) {
                    flowState.getBottomSheet()?.showImageText(
                        ImageTextData(data.title, data.subtitle, data.image, false, data.footerData)
                    )
                }
            }
            else -> {
                // Do nothing for other error codes
            }
        }
    }

}
