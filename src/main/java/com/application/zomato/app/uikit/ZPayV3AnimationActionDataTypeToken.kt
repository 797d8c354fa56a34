/*
 * Captures ZPayV3AnimationActionData as the Type argument read by Gson from this subclass.
 */
package com.application.zomato.app.uikit

import com.application.zomato.zomatoPayV3.data.ZPayV3AnimationActionData
import com.google.gson.reflect.TypeToken

class ZPayV3AnimationActionDataTypeToken : TypeToken<ZPayV3AnimationActionData>()
