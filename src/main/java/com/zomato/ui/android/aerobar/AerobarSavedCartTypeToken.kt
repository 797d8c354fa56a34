/*
 * Gson TypeToken subclass that captures AerobarSavedCartData as a runtime type for
 * deserialization.
 */
package com.zomato.ui.android.aerobar

import com.google.gson.reflect.TypeToken

class AerobarSavedCartTypeToken : TypeToken<AerobarSavedCartData>()
