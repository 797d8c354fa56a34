package com.zomato.ui.atomiclib.data.interfaces

/** Data that carries a body to post with its action. */
interface PostBodyProvider {
    var postBody: String?
}
