/*
 * Declares an empty interface with no members, usable as a marker type.
 */
package com.library.zomato.ordering.feed.model.action.payload

interface ActionPayload
