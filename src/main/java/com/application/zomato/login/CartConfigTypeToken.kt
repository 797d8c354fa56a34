/*
 * Captures nullable CartConfig as a runtime type for Gson deserialization.
 */
package com.application.zomato.login

import com.application.zomato.appconfig.CartConfig
import com.google.gson.reflect.TypeToken

class CartConfigTypeToken : TypeToken<CartConfig?>() {}
