package com.application.zomato.user.profile.repository;

/**
 * The view a user journey list reports to: a NewsFeedView, whose onError gets the failure
 * message of a page request.
 */
public interface UserJourneyListener extends NewsFeedView {
}
