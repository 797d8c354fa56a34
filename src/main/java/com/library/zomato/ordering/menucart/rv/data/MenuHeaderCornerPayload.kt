/*
 * Carries top and bottom corner radii, each nullable and null by default.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuHeaderCornerPayload(val topRadius: Float? = null, val bottomRadius: Float? = null)
