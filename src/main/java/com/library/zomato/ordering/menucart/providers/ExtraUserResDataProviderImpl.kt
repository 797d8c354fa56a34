/*
 * Exposes an optional ExtraUserResData through the ExtraUserResDataProvider interface, reading
 * from it on every access, so every value is null when no data was given. resID is served as
 * restaurantID and vendorAuthKey as venderAuthkey.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

class ExtraUserResDataProviderImpl(@JvmField val extraUserResData: ExtraUserResData?) :
    CartDataProvider.ExtraUserResDataProvider {
    override val addressID get() = extraUserResData?.addressID
    override val restaurantID get() = extraUserResData?.resID
    override val selectedContactId get() = extraUserResData?.selectedContactId
    override val userName get() = extraUserResData?.userName
    override val userPhone get() = extraUserResData?.userPhone
    override val venderAuthkey get() = extraUserResData?.vendorAuthKey
    override val vendorID get() = extraUserResData?.vendorID
}
