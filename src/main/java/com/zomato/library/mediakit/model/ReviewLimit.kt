package com.zomato.library.mediakit.model

import java.io.Serializable

/**
 * The user's review limit status ("reviews_limit_status" in the user reply). Nothing reads its
 * fields yet, so it holds none.
 */
class ReviewLimit : Serializable
