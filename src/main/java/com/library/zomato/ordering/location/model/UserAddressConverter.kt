/*
 * Builds a ZomatoLocation from a UserAddress by copying fields across one by one. Null text
 * becomes an empty string, and the city id is wrapped in a new City.
 */
package com.library.zomato.ordering.location.model

import android.text.TextUtils
import com.library.zomato.ordering.data.UserAddress
import com.zomato.ui.atomiclib.utils.orEmptyString

class UserAddressConverter {
    companion object {

        fun toZomatoLocation(userAddress: UserAddress): ZomatoLocation {
            val location = ZomatoLocation()
            location.entityId = userAddress.entityId
            location.entityType = userAddress.entityType ?: ""
            // entityName is set only when both alias and delivery subzone name are non-empty. For
            // example, "Home" and "Sector 5" give "Home - Sector 5"; otherwise the field keeps its
            // initial value.
            if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.deliverySubzoneName)) {
                location.entityName = userAddress.alias + " - " + userAddress.deliverySubzoneName
            }
            location.displayTitle = userAddress.displayTitle.orEmptyString()
            location.displaySubtitle = userAddress.displaySubtitle.orEmptyString()
            location.entityNameAlias = userAddress.addressText.orEmptyString()
            location.addressId = userAddress.id
            location.isOrderLocation = userAddress.isOrderLocation
            location.entityLatitude = userAddress.latitude
            location.entityLongitude = userAddress.longitude
            location.place = userAddress.place
            // The City is created before its id is assigned, because the safe call on the next
            // line would skip the id if city were null.
            location.city = City()
            location.city?.id = userAddress.cityId
            location.icon = userAddress.icon
            location.distance = userAddress.distance
            return location
        }
    }
}
