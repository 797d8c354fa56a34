/*
 * Gson TypeToken that keeps the LocationAudioData type through runtime erasure.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.reflect.TypeToken

class LocationAudioDataTypeToken : TypeToken<LocationAudioData>()
