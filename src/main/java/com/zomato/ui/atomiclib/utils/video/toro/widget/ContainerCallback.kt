/*
 * Declares an empty interface with no members, so implementing it adds no methods and only marks
 * the type.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

interface ContainerCallback
