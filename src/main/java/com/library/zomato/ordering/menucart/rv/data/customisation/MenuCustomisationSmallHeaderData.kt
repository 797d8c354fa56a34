/*
 * Models a compact header row in the customisation list, with title, optional subtitle, prefix
 * image and helper data. Its toggle state starts unmarked. The state and the favourite and share
 * buttons are mutable, so they can change without building a new row.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MenuCustomisationSmallHeaderData(
        val title: String,
        val customizationHelperData: CustomizationHelperData?,
        val prefixImageData: ImageData? = null,
        var state: ToggleState = ToggleState.STATE_UNMARKED,
        var favButton: SocialButtonData? = null,
        var shareButton: SocialButtonData? = null,
        val subtitle: String? = null
): UniversalRvData
