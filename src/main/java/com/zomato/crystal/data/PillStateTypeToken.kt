/*
 * Subclassing TypeToken records PillStateData as the generic type Gson parses into.
 */
package com.zomato.crystal.data

import com.google.gson.reflect.TypeToken

class PillStateTypeToken : TypeToken<PillStateData>() {
}
