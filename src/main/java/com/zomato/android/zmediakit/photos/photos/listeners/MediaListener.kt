/*
 * Marker interface declaring no members for implementers.
 */
package com.zomato.android.zmediakit.photos.photos.listeners

interface MediaListener
