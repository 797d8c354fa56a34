package com.zomato.ui.android.restaurantCarousel

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The anonymous TypeToken subclass captures ImageData as the Type Gson parses into.
 */
class ImageDataType : TypeToken<ImageData>()
