/*
 * A serializable pair of an address and a location, either of which may be null.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation

import java.io.Serializable

data class NewUserLocationActivityResult(
    val userAddress: UserAddress?,
    val zomatoLocation: ZomatoLocation?
) : Serializable
