/*
 * Carries list settings through fragment arguments; it is Serializable so getSerializable can read
 * it back.
 */
package com.application.zomato.reviewv2.views

import java.io.Serializable

data class GenericReviewListFragmentStarter(
    val extraParams: HashMap<String, String>,
    val overlayDefaultSizeType: Int = 5,
    val emptyDataErrorString: String = "3"
) : Serializable
