package com.library.zomato.ordering.healthy.repo

/**
 * Retrofit service of the healthy-meal cart. The flow calls no endpoint of its own yet: the
 * catalogue comes through the customisation repository.
 */
interface HealthyCartApi
