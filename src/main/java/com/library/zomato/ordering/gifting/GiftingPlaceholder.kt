/*
 * Declares an empty class with no members or behaviour.
 */
package com.library.zomato.ordering.gifting

class GiftingPlaceholder
