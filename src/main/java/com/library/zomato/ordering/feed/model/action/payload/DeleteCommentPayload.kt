/*
 * Immutable Serializable value that holds the comment id, review id and status strings for a
 * deletion.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class DeleteCommentPayload(
    val commentId: String,
    val reviewId: String,
    val status: String
) : Serializable
