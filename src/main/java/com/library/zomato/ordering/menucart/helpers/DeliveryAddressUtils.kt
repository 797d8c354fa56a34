/*
 * Extension functions that turn address and location models into display strings for a delivery
 * header. buildAddressLabelWithPrefix prefers the user address alias and otherwise falls back to
 * buildLocationLabel on the location. In both cases it prepends the string chosen by
 * getDeliveryPrefix.
 */
package com.library.zomato.ordering.menucart.helpers

import android.text.TextUtils

import com.application.zomato.R
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper

fun AddressResultModel.buildAddressLabel() : String{
    val userAddress = userAddress ?: return ""

    // Locality prefers the place name and falls back to the delivery subzone name when the place
    // name is null or empty.
    val locality : String? = if(!TextUtils.isEmpty(userAddress.place?.placeName)){
         userAddress.place?.placeName
    } else{
        userAddress.deliverySubzoneName
    }

    // Example: addressText "12 Main St" with locality "Park" gives "12 Main St, Park"; a null
    // locality gives just "12 Main St". Without addressText only the locality is used.
    return if(!TextUtils.isEmpty(userAddress.addressText)){
        "${userAddress.addressText}${locality.prefixWithComma()}"
    }else{
        CommonExtensions.orEmpty(locality)
    }
}

fun AddressResultModel.buildAddressLabelWithPrefix(isErrorActive: Boolean) : String{
    // The name is wrapped in ** markers, and the result is an empty string when both userAddress
    // and zomatoLocation are null.
    return if(userAddress != null){
        "${getDeliveryPrefix(isErrorActive)} **${userAddress.alias} **"
    }
    else if(zomatoLocation != null){
        "${getDeliveryPrefix(isErrorActive)} **${zomatoLocation.buildLocationLabel()} **"
    }
    else ""
}


/**
 * Source priority is savedLocationText, then place name, then entityName, each prefixed with
 * "alias - " when entityNameAlias is set. The result is empty if all three are empty, even when an
 * alias exists.
 */
fun ZomatoLocation.buildLocationLabel(): String {
    var prefix = ""

    if(!TextUtils.isEmpty(entityNameAlias)){
        prefix = "${entityNameAlias} - "
    }

    var result = ""

    if (!TextUtils.isEmpty(savedLocationText)){
        result = "$prefix$savedLocationText"
    }
    else if(!TextUtils.isEmpty(place?.placeName)){
        result = "$prefix${place?.placeName!!}"
    }
    else if(!TextUtils.isEmpty(entityName)){
        result = "$prefix$entityName"
    }

    return result
}

fun getDeliveryPrefix(isErrorActive: Boolean) : String{
    return if(!isErrorActive)
        ResourceHelper.getString(R.string.not_delivering_at) else
        ResourceHelper.getString(R.string.delivery_at)
}

fun String?.prefixWithComma() : String{
    // Null and empty both yield an empty string, so callers can append the result unconditionally.
    return if(this.isNullOrEmpty()) "" else ", $this"
}

fun AddressResultModel?.isO2Serviceable(): Boolean{
   // Returns false for a null receiver or any null link in the chain, not only for an explicit
   // false.
   return this?.zomatoLocation?.place?.isO2Serviceablity == true
}
