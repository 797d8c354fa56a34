/*
 * Captures the generic type BaloonRatingData so that Gson can deserialize JSON into it at runtime.
 */
package com.library.zomato.ordering.feed.snippet.util

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.feed.snippet.model.BaloonRatingData

class BalloonRatingTypeToken: TypeToken<BaloonRatingData>()
