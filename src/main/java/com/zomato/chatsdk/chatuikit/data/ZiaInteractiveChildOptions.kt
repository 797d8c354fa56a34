/*
 * Pairs the list of interactive children with one mutable visibility flag.
 */
package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

data class ZiaInteractiveChildOptions(
    var visibility: Boolean,
    val childs: List<ZiaInteractiveChildData>
) : Serializable
