/*
 * Captures List<UserAddress> as a runtime Type so Gson can deserialize address lists.
 */
package com.library.zomato.ordering.location.search.model

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.UserAddress

class UserAddressListType : TypeToken<List<UserAddress>>()
