/*
 * An empty marker interface; implementers are recognised by their type alone.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

interface DecorationMarker
