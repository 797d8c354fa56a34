/*
 * Supplies Gson the AnimationData type that Media selects for "lottie" entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData

class AnimationDataTypeToken :TypeToken<AnimationData>(){}
