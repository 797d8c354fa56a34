/*
 * Declares an empty marker interface; implementing it adds no members or behaviour.
 */
package com.zomato.ui.android.init

interface InitMarker
