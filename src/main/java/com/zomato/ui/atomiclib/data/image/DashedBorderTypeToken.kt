/*
 * Captures DashedBorderData as a reflectable generic type for Gson deserialisation.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.reflect.TypeToken

class DashedBorderTypeToken : TypeToken<DashedBorderData>()
