/*
 * Exposes an optional post key string from an implementing item.
 */
package com.zomato.ui.lib.data.interfaces

interface PostKeyProvider {
    val postKey: String?
}
