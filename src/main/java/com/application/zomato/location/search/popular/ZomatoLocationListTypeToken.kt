/*
 * Captures the generic type List<ZomatoLocation> so Gson can deserialize the cached list despite
 * type erasure.
 */
package com.application.zomato.location.search.popular

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.ZomatoLocation

class ZomatoLocationListTypeToken : TypeToken<List<ZomatoLocation>>()
