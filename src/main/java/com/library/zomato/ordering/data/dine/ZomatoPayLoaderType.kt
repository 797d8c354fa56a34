/*
 * Loader styles whose constant names match the JSON values Gson maps.
 */
package com.library.zomato.ordering.data.dine

enum class ZomatoPayLoaderType {
    full_page,
    shimmer_right_container
}
