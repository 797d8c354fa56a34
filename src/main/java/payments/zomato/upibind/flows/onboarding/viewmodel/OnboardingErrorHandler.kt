/*
 * Turns onboarding flow failures into an error screen on the shared view model and hands plain
 * error messages to its showError.
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import payments.npci.BindingResultListener
import payments.npci.data.response.BaseOnboardingResponseData
import payments.zomato.upibind.generic.commondata.ErrorScreen

class OnboardingErrorHandler(private val viewModel: UpiSharedViewModelImpl) :
    BindingResultListener {

        override fun onFlowError(flowId: Int, onboardingResponseData: BaseOnboardingResponseData?) {
            // Code 6 falls back to the mobile mismatch screen
            val errorScreen: ErrorScreen? =
                onboardingResponseData?.errorScreen
                    ?: if (flowId == 6) viewModel.networkErrorScreen else viewModel.timeoutErrorScreen
            // The chosen screen object itself takes the status and header of the last
            // verify-mobile response, which are null if none was posted. A view model fallback
            // screen therefore keeps these values afterwards.
            errorScreen?.let {
                it.status = viewModel.verifyMobileLiveData.value?.status
                it.header =
                    viewModel.verifyMobileLiveData.value?.header
                viewModel.errorScreenLiveData.postValue(it)
            }
        }

        override fun onError(message: String) {
            viewModel.showError(message)
        }
    }
