/*
 * Holds one process-wide, insertion-ordered map from string keys to arbitrary values.
 */
package com.calvizo.calvizoCommonsKit.base.action

object ActionRegistry {
    val registry = LinkedHashMap<String, Any>()
}
