/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package com.application.zomato.app

class CompanionHolder {
    companion object
}
