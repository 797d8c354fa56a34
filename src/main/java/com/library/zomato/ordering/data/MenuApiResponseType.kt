/*
 * Labels two variants of the menu API response, V1 and V2.
 */
package com.library.zomato.ordering.data

enum class MenuApiResponseType {
    V1,
    V2
}
