/*
 * Handles the full subzone response: it stores the subzone and its user on the repository, resets
 * paging from the size of the first review batch, notifies an ExpertDetailListener and then
 * appends those reviews. A failure, an unsuccessful response or an empty body only reports an
 * empty error message.
 */
package com.application.zomato.user.expertDetail.repository;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import retrofit2.Call;
import retrofit2.Response;

public final class ExpertSubzoneCallback extends BaseRetrofitCallback<ExpertSubzone.Container> {
    private final ExpertDetailRepository repository;

    public ExpertSubzoneCallback(ExpertDetailRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailureImpl(Call<ExpertSubzone.Container> call, Throwable error) {
        if (repository.mListener != null) {
            repository.mListener.onError("");
        }
    }

    @Override
    public void onResponseImpl(Call<ExpertSubzone.Container> call, Response<ExpertSubzone.Container> res) {
        if (!res.isSuccessful() || res.body() == null) {
            if (repository.mListener != null) {
                repository.mListener.onError("");
            }
            return;
        }

        ExpertSubzone.Container response = res.body();
        repository.subzone = response.getESubzone();
        // The user is replaced only when the response carries one; otherwise the user from the
        // arguments is kept.
        if (repository.subzone.getUser() != null) {
            repository.user = repository.subzone.getUser();
        }

        // The offset restarts at the size of the first batch, e.g. 10 reviews out of 30 gives
        // offset 10 and hasMore true.
        int offset = ListUtils.isNullOrEmpty(repository.subzone.getReviews()) ? 0 : repository.subzone.getReviews().size();
        repository.hasMore = repository.subzone.getReviewsCount() > offset;
        repository.reviewOffset = offset;

        // onDataLoaded fires before the reviews are added to the list, so the listener sees the
        // new subzone first.
        if (repository.mListener instanceof ExpertDetailRepository.ExpertDetailListener) {
            ((ExpertDetailRepository.ExpertDetailListener)repository.mListener).onDataLoaded();
        }
        repository.addToList(repository.subzone.getReviews());
    }
}
