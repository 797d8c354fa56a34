/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.application.zomato.gold.newgold.cart.tracking

class CartTracker
