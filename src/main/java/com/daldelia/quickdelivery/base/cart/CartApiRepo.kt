/*
 * Cart API holder built on ApiServiceHolder and bound to the AppInfoApi service interface.
 */
package com.daldelia.quickdelivery.base.cart

import com.daldelia.quickdelivery.base.ApiServiceHolder
import com.daldelia.quickdelivery.service.api.AppInfoApi

class CartApiRepo : ApiServiceHolder<AppInfoApi>(AppInfoApi::class.java)
