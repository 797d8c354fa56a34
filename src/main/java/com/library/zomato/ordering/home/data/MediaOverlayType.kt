/*
 * Known overlay types; the deserializer matches the JSON type against media's name.
 */
package com.library.zomato.ordering.home.data

internal enum class MediaOverlayType {
    media
}
