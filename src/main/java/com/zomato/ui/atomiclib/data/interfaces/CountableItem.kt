package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks a list item that counts as a menu row when the share of the menu scrolled past is worked out.
 */
interface CountableItem
