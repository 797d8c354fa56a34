/*
 * Builds a ProPlanPageV2ViewModelImpl from the given init model plus the fragment's host home-page
 * data, repo and curator, all read when create runs.
 */
package com.application.zomato.pro.planPage.v2.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v2.domain.ProPlanPageV2ViewModelImpl

class PlanPageViewModelFactory(
    private val fragment: ProPlanPageV2Fragment,
    private val model: ProHomePageInitModel
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked and the result is cast to T without a check, so this factory
     * should only be asked for a type that ProPlanPageV2ViewModelImpl satisfies.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return  ProPlanPageV2ViewModelImpl(
            model,
            fragment.host?.getHomePageData(),
            fragment.repo,
            fragment.curator
        ) as T
    }
}
