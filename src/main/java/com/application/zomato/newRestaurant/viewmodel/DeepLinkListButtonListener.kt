package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData

class DeepLinkListButtonListener(
    private val viewModel: HorizontalDeepLinkListButtonListVM,
    private val data: DeepLinkButtonData
) : DeepLinkListener {
    /**
     * Passes the link and this button's text to showAlert; through the restaurant actions.
     */
    override fun onDeepLinkAction(deepLink: String?) {
        viewModel.restaurantActions.showAlert(deepLink, data.text)
    }
}
