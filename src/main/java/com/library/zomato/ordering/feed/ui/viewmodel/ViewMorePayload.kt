/*
 * Marker payload with no data, emitted when more comments are requested.
 */
package com.library.zomato.ordering.feed.ui.viewmodel

import com.library.zomato.ordering.feed.model.action.payload.ActionPayload

class ViewMorePayload : ActionPayload
