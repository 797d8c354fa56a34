/*
 * Chooses whether showFragment adds or replaces the fragment in its container.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

enum class FragmentStackMethod {
    ADD, REPLACE
}
