package com.library.zomato.ordering.location

/**
 * Has no members; implementing it only tags a type.
 */
interface LocationMarker
