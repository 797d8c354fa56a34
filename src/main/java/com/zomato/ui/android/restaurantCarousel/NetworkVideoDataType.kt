/*
 * Gson type token for NetworkVideoData, which Media's deserializer uses to parse video payloads.
 */
package com.zomato.ui.android.restaurantCarousel

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.NetworkVideoData

class NetworkVideoDataType : TypeToken<NetworkVideoData>()
