/*
 * Declares an empty marker interface; implementing it adds no members.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface RvMarker
