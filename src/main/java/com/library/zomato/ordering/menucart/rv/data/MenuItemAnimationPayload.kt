/*
 * Declares a payload class with no fields or members.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemAnimationPayload
