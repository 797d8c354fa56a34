/*
 * Gson TypeToken that keeps List<UserAddress>'s element type available at runtime for parsing.
 */
package com.library.zomato.ordering.order.address.v2.repo

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.UserAddress

class UserAddressListType : TypeToken<List<UserAddress>>()
