/*
 * Supplies Gson the AudioMediaData type that Media selects for "audio" entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken

class AudioMediaDataTypeToken :TypeToken<AudioMediaData>(){}
