/*
 * Maps a type key to a parse target Type, or null.
 */
package com.library.zomato.ordering.restaurant.data

import java.lang.reflect.Type

interface TypeTokenProvider {
    fun getTypeToken(typeKey: String): Type?
}
