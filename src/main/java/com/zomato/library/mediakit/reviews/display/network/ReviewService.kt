/*
 * Empty interface with no members, implemented by the singleton ReviewServiceImpl.
 */
package com.zomato.library.mediakit.reviews.display.network

interface ReviewService
