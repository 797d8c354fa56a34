/*
 * Supplies Gson the NetworkVideoData type that Media selects for "video" entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.video.NetworkVideoData

class NetworkVideoDataTypeToken :TypeToken<NetworkVideoData>(){}
