/*
 * Gson type token for AudioMediaData, which Media's deserializer uses to parse audio payloads.
 */
package com.zomato.ui.android.restaurantCarousel

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.media.AudioMediaData

class AudioMediaDataType : TypeToken<AudioMediaData>()
