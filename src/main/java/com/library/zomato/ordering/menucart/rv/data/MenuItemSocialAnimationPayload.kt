/*
 * Holds no fields, so only its type tells a receiver anything.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemSocialAnimationPayload()
