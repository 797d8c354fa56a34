/*
 * Contract for asking whether a blocker, given as a nullable string, is blocked.
 */
package com.zomato.crystal.util

interface BlockerCheck {
    fun isBlocked(blocker: String?): Boolean
}
