/*
 * The subclass keeps the ZomatoPayV2CartItem type argument at runtime so Gson can deserialize into
 * it.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.reflect.TypeToken

class ZomatoPayV2CartItemTypeToken : TypeToken<ZomatoPayV2CartItem>()
