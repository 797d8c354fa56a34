/*
 * Holds one java.util.Random instance that all callers share.
 */
package com.library.zomato.ordering.menucart.repo

import java.util.Random

object RandomUtils {
    val random = Random()
}
