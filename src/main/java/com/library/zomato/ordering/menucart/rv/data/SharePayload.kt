/*
 * A pair of flags: whether to hide progress and whether sharing is enabled.
 */
package com.library.zomato.ordering.menucart.rv.data

class SharePayload(
    val hideProgress: Boolean,
    val shareEnable: Boolean
)
