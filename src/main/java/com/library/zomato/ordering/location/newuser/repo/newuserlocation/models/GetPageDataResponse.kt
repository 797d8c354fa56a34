/*
 * Models the outcome of a page-data fetch as a sealed type, so callers handle exactly Error or
 * Success. Success groups the map pin display fields and the address form fields into nested data
 * classes. The location and confirm button sit beside them.
 */
package com.library.zomato.ordering.location.newuser.repo.newuserlocation.models

import com.library.zomato.ordering.location.model.AddressTemplate
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.utils.AddressTemplateCuratedData
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

sealed interface GetPageDataResponse {

    /**
     * Both fields default to null, which is what a failure callback produces.
     */
    data class Error(
        val errorCode: Int? = null,
        val errorMessage: String? = null
    ) : GetPageDataResponse

    data class Success(
        val pageTitle: String,
        val mapData: MapData,
        val addressData: AddressData,
        val location: ZomatoLocation?,
        val confirmButton: ButtonData?
    ) : GetPageDataResponse {
        data class MapData(
            val header: TextData?,
            val startIcon: IconData?,
            val title: TextData?,
            val subtitle: TextData?,
            val endButton: ButtonData?,
            val footer: LocationMapFooter?,
            val latLng: ZLatLng?,
            val headerGradient: GradientColorData?
        )

        /**
         * isTemplateValid is the only mutable property in these models, so it can be changed in
         * place after construction.
         */
        data class AddressData(
            val header: TextData?,
            val template: AddressTemplate?,
            val curatedData: AddressTemplateCuratedData?,
            var isTemplateValid: Boolean
        )
    }
}
