package com.library.zomato.ordering.history.repo

/**
 * A HistorySearchRepo subclass that adds nothing, so all its fetching and reset behaviour comes
 * from the parent.
 */
class OnlineOrderHistoryRepo(private val service: HistoryApiService) : HistorySearchRepo(service)
