/*
 * Publishes the accept-button footer from each successful onboarding response to the held
 * MediatorLiveData, ignoring other statuses so the last posted footer stays.
 */
package com.zomato.edition.onboarding.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.zomato.commons.network.Resource
import com.zomato.edition.onboarding.models.EditionButtonAcceptFooterModel
import com.zomato.edition.onboarding.models.EditionOnboardingResponse

internal class EditionOnboardingFooterSectionHandler(
    private val thisApply: MediatorLiveData<EditionButtonAcceptFooterModel>,
) : (Resource<EditionOnboardingResponse>) -> Unit {
    override fun invoke(resource: Resource<EditionOnboardingResponse>) {
        if (resource.status == Resource.Status.SUCCESS) {
            // A successful response with no data or no buttonAccept still posts null.
            thisApply.postValue(resource.data?.buttonAccept)
        }
    }
}
