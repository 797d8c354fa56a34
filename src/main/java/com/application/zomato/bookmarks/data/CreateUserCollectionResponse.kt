package com.application.zomato.bookmarks.data

/**
 * Answer to creating a collection or adding/removing a restaurant in one: the collections touched
 * and the toast to show, as in any user-collection answer.
 */
class CreateUserCollectionResponse : UserCollectionResponse()
