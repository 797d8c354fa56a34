/*
 * Serializable value wrapping one nullable id, and its equality compares only that id.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class EditCommentPayload(val id: String?) : Serializable
