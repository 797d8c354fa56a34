/*
 * Marker interface with no members, used only to tag implementing types.
 */
package com.zomato.ui.lib.data.interfaces

interface ItemMarker
