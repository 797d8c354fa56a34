/*
 * Has the same hand-written value semantics as FollowPersonPayload, keyed by post id, like flag
 * and increment, and is likewise not Serializable.
 */
package com.library.zomato.ordering.feed.model.action.payload

class LikePostPayload(val postId: String, val isLiked: Boolean, val incrementValue: Int) {
    override fun toString(): String {
        return "LikePostPayload(postId=$postId, isLiked=$isLiked, incrementValue=$incrementValue)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LikePostPayload) {
            return false
        }
        if (postId != other.postId) {
            return false
        }
        if (isLiked != other.isLiked) {
            return false
        }
        return incrementValue == other.incrementValue
    }

    /**
     * Adds the increment as its raw int, which equals Int.hashCode, so equal payloads hash the
     * same as they would with FollowPersonPayload's form.
     */
    override fun hashCode(): Int {
        var result = postId.hashCode()
        result = 31 * result + (if (isLiked) 1 else 0)
        result = 31 * result + incrementValue
        return result
    }
}
