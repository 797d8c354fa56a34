/*
 * Captures ToggleTextAnimationData as a reflectable generic type so Gson can deserialise it.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData

class ToggleTextAnimationTypeToken : TypeToken<ToggleTextAnimationData>()
