/*
 * Supplies Gson the ImageData type that Media selects for "image" entries.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageDataTypeToken :TypeToken<ImageData>(){}
