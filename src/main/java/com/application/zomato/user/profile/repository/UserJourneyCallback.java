/*
 * Handles the reply to one page request for a user's journey list and writes the result into the
 * shared UserJourneyRepository. On success it appends the page's items, sets the cursor for the
 * next request and sets whether more pages exist, each according to the repository's journeyType.
 * A non-2xx status, a null body or a transport failure all reach the repository's listener as
 * onError with an empty message, and the list and cursor stay unchanged.
 */
package com.application.zomato.user.profile.repository;

import com.application.zomato.data.User;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;

import okhttp3.HttpUrl;

import retrofit2.Call;

public final class UserJourneyCallback extends BaseRetrofitCallback<User> {
  public final UserJourneyRepository repository;

  public UserJourneyCallback(UserJourneyRepository repository) {
    this.repository = repository;
  }

  @Override
  public final void onResponseImpl(Call<User> call, retrofit2.Response<User> response) {
    // The raw OkHttp status is checked as well as the body, so a 2xx reply with no body also
    // counts as an error.
    if (!response.raw().isSuccessful() || response.body() == null) {
      if (repository.mListener != null) {
        ((UserJourneyListener) repository.mListener).onError("");
      }
      return;
    }

    HttpUrl requestUrl = response.raw().request().url();

    switch (repository.journeyType) {

      case REVIEWS:
        repository.addToList(response.body().get_reviews());
        // The cursor is an offset equal to the item count so far. After two pages of 10, the next
        // request starts at "20", and moreAvailable stays true while 20 is below the server's
        // total.
        repository.startCursor =  String.valueOf(repository.list.size());
        repository.moreAvailable = repository.list.size() < response.body().getReviewsCount();
        break;

      case PHOTOS:
        repository.addToList(response.body().getPhotos());
        repository.startCursor =  String.valueOf(repository.list.size());
        repository.moreAvailable = repository.list.size() < response.body().getPhotosCount();
        break;

      case BLOGS:
        repository.addToList(response.body().get_Blogs());
        repository.startCursor =  String.valueOf(repository.list.size());
        repository.moreAvailable = repository.list.size() < response.body().getBlogsCount();
        break;

      case DINELINE:
        repository.addToList(response.body().getActivity().getNewsFeed());
        // The dineline feed pages by a score the server returns, not by an offset, and the server
        // states directly whether more exist (getMore() equal to 1).
        repository.startCursor =  response.body().getActivity().getMinScore();
        repository.moreAvailable = response.body().getActivity().getMore() == 1;
    }

  }

  @Override
  public final void onFailureImpl(Call<User> call, Throwable t) {
    if (repository.mListener != null) {
      ((UserJourneyListener) repository.mListener).onError("");
    }
  }
}
