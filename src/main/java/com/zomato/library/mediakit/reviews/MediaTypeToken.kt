/*
 * Gives Gson the HeadingDescriptionData type used for MEDIA section data.
 */
package com.zomato.library.mediakit.reviews

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.HeadingDescriptionData

class MediaTypeToken : TypeToken<HeadingDescriptionData>()
