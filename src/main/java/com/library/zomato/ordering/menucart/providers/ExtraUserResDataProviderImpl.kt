package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/**
 * Every getter returns null when extraUserResData itself is null, as well as when that field is
 * unset.
 */
class ExtraUserResDataProviderImpl(@JvmField val extraUserResData: ExtraUserResData?) :
    CartDataProvider.ExtraUserResDataProvider {
    override fun getAddressID() = extraUserResData?.addressID
    override fun getRestaurantID() = extraUserResData?.resID
    override fun getSelectedContactId() = extraUserResData?.selectedContactId
    override fun getUserName() = extraUserResData?.userName
    override fun getUserPhone() = extraUserResData?.userPhone
    override fun getVenderAuthkey() = extraUserResData?.vendorAuthKey
    override fun getVendorID() = extraUserResData?.vendorID
}
