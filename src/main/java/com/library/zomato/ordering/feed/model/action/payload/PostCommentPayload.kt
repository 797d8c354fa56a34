/*
 * Serializable result of posting a comment; here status is an Int, while DeleteCommentPayload's
 * status is a String.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class PostCommentPayload(
    val commentId: String,
    val dummyId: String,
    val reviewId: String,
    val status: Int
) : Serializable
