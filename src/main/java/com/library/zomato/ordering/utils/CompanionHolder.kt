/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.library.zomato.ordering.utils

class CompanionHolder {
    companion object
}
