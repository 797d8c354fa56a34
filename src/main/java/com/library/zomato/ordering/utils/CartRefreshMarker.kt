/*
 * Empty marker interface with no members, so implementing it only tags a type.
 */
package com.library.zomato.ordering.utils

interface CartRefreshMarker
