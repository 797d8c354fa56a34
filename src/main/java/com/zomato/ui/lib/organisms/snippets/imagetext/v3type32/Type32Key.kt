/*
 * Marker payload type; its constructor arguments are not stored, and the renderer checks only its
 * type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

class Type32Key(key: String, index: Int)
