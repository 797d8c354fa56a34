package com.zomato.photofilters.geometry

/**
 * Stands in for the photo filter library's curve point (not served): one knot of a tone curve,
 * input level [x] mapped to output level [y], both 0..255.
 */
class b(@JvmField val x: Float, @JvmField val y: Float)
