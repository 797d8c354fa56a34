/*
 * The subclass keeps the ZomatoPayV2CartSavings type argument at runtime so Gson can deserialize
 * into it.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.reflect.TypeToken

class ZomatoPayV2CartSavingsTypeToken : TypeToken<ZomatoPayV2CartSavings>()
