/*
 * Carries a user id, a follow flag and an increment, with hand-written equality, hashing and text
 * over all three fields. Unlike the comment payloads, it does not implement Serializable.
 */
package com.library.zomato.ordering.feed.model.action.payload

class FollowPersonPayload(val userId: String, val isFollowing: Boolean, val incrementValue: Int) {
    override fun toString(): String {
        return "FollowPersonPayload(userId=$userId, isFollowing=$isFollowing, incrementValue=$incrementValue)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FollowPersonPayload) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        if (isFollowing != other.isFollowing) {
            return false
        }
        return incrementValue == other.incrementValue
    }

    /**
     * Folds the fields with multiplier 31, where true adds 1 and false adds 0. For example, an id
     * hash of 5, following, and an increment of 2 give 31*(31*5+1)+2 = 4838.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (if (isFollowing) 1 else 0)
        result = 31 * result + incrementValue.hashCode()
        return result
    }
}
