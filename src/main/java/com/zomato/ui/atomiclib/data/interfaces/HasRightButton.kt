/*
 * Data exposing a nullable title; the interface declares no other member.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface HasRightButton {
    val titleData: TextData?
}
