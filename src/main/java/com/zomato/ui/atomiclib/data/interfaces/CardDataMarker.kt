package com.zomato.ui.atomiclib.data.interfaces

/**
 * Card data with a tag.
 */
interface CardDataMarker : TagAware
