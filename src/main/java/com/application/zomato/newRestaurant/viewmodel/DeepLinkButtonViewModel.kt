/*
 * Carries a deep-link button's data together with the DeepLinkListener that handles its link.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class DeepLinkButtonViewModel(
    val deepLinkData: DeepLinkButtonData,
    val listener: DeepLinkListener
) : ViewModel()
