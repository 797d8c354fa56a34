/*
 * Loads the dining-preference questions for a restaurant, date and time, then keeps the user's
 * selected option ids in line with the options returned. fetchDiningPreferences cancels any
 * request still pending, so only the newest one can update state. Success and failure both end in
 * refreshState. refreshState recomputes hasQuestions, checks the stored selections against the
 * current options, and then asks the callback's fragment to redraw the preferences.
 */
package com.zomato.android.book.checkavailability.fragments;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.android.book.network.BookingApi;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public final class DiningPreferenceRepository extends DataRepository {
    /**
     * The in-flight call, kept so a newer fetch can cancel it.
     */
    public Call<DiningPreference.Container> pendingRequest;
    /**
     * True only when a preference is loaded and it has at least one question.
     */
    public boolean hasQuestions = false;
    public DiningPreference diningPreference = null;
    public DiningPreferenceCallback callback = null;
    /**
     * Option ids stored as strings; created in the constructor so refreshState can always iterate
     * it.
     */
    public ArrayList<String> selectedOptionIds = null;

    public DiningPreferenceRepository(EmptyRepositoryCallback emptyRepositoryCallback) {
        this.callback = emptyRepositoryCallback;
        this.selectedOptionIds = new ArrayList<>();
    }

    /**
     * Every selected id must match the option id of some question's option, or the whole selection
     * is replaced. Example: selections ["3","7"] with options 3 and 5 keep "3" and then fail on
     * "7", so the selection becomes the preselected list, such as ["5"]. If every id matches, the
     * selection is kept as it is.
     */
    public static void refreshState(DiningPreferenceRepository diningPreferenceRepository) {
        DiningPreference diningPreference = diningPreferenceRepository.diningPreference;
        boolean resetSelection = true;
        if (diningPreference == null) {
            diningPreferenceRepository.hasQuestions = false;
        } else if (ListUtils.isNullOrEmpty(diningPreference.getQuestionInfoArrayList())) {
            diningPreferenceRepository.hasQuestions = false;
        } else {
            diningPreferenceRepository.hasQuestions = true;
        }
        if (diningPreferenceRepository.diningPreference != null) {
            boolean noSelection = ListUtils.isNullOrEmpty(diningPreferenceRepository.selectedOptionIds);
            Iterator<String> iterator = diningPreferenceRepository.selectedOptionIds.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    String selectedId = iterator.next();
                    List<QuestionInfo> questionInfoArrayList = diningPreferenceRepository.diningPreference.getQuestionInfoArrayList();
                    if (!ListUtils.isNullOrEmpty(questionInfoArrayList)) {
                        boolean found = false;
                        for (QuestionInfo questionInfo : questionInfoArrayList) {
                            List<DiningOption> diningOptionList = questionInfo.getDiningOptionList();
                            // Questions without options are skipped rather than failing the match.
                            if (ListUtils.isNullOrEmpty(diningOptionList)) {
                                continue;
                            }
                            for (DiningOption diningOption : diningOptionList) {
                                if (String.valueOf(diningOption.getOptionId()).equals(selectedId)) {
                                    found = true;
                                    // This break leaves only the option loop; found stays true
                                    // while the remaining questions are scanned.
                                    break;
                                }
                            }
                        }
                        if (found) {
                            continue;
                        }
                    }
                } else {
                    // All ids matched, so the selection is reset only if it was empty to begin
                    // with.
                    resetSelection = noSelection;
                }
                // An unknown stored option or an empty selection falls back to the preselected options
                if (resetSelection) {
                    diningPreferenceRepository.selectedOptionIds.clear();
                    // Preselected ids are stored as decimal strings so they compare with the
                    // option ids in the match above.
                    for (Integer optionId : diningPreferenceRepository.diningPreference.getPreselectedOptionList()) {
                        diningPreferenceRepository.selectedOptionIds.add(String.valueOf(optionId.intValue()));
                    }
                }
                break;
            }
        }
        // Runs even when no preference is loaded, so the fragment redraws after a failure too; the
        // callback is assumed to be an EmptyRepositoryCallback.
        DiningPreferenceCallback diningPreferenceCallback = diningPreferenceRepository.callback;
        if (diningPreferenceCallback != null) {
            ((EmptyRepositoryCallback) diningPreferenceCallback).fragment.showDiningPreferences();
        }
    }

    public final void fetchDiningPreferences(BookingDetails bookingDetails, String date, String time, int resId) {
        Call<DiningPreference.Container> retrofitCall = this.pendingRequest;
        // Cancelling the older call keeps a slow earlier response from overwriting a newer date or
        // time.
        if (retrofitCall != null) {
            retrofitCall.cancel();
        }
        // A new booking sends order id 0; otherwise getOrderId must hold a decimal integer, or
        // parseInt throws NumberFormatException.
        int orderId = bookingDetails != null ? Integer.parseInt(bookingDetails.getOrderId()) : 0;
        this.pendingRequest = RetrofitHelper.createRetrofitService(BookingApi.class, "Zomato").getDiningPreferences(resId, date, time, orderId, NetworkUtils.getLocaleParams());
        this.pendingRequest.enqueue(new BaseRetrofitCallback<DiningPreference.Container>() { // from class: com.zomato.android.book.checkavailability.fragments.DiningPreferenceRepository.1
            @Override // com.zomato.commons.network.retrofit.BaseRetrofitCallback
            public final void onResponseImpl(Call<DiningPreference.Container> retrofitCall2, Response<DiningPreference.Container> retrofitResponse) {
                DiningPreference.Container body = retrofitResponse.body();
                if (body == null) {
                    onFailure(retrofitCall2, new Throwable("Response body null"));
                    return;
                }
                // The field is assigned before the null check, so a body with no data leaves
                // diningPreference null for the next refreshState.
                DiningPreferenceRepository.this.diningPreference = body.getData();
                if (DiningPreferenceRepository.this.diningPreference == null) {
                    onFailure(retrofitCall2, new Throwable("Dining pref body null"));
                    return;
                }
                DiningPreferenceRepository.refreshState(DiningPreferenceRepository.this);
            }

            @Override // com.zomato.commons.network.retrofit.BaseRetrofitCallback
            public final void onFailureImpl(Call<DiningPreference.Container> retrofitCall2, Throwable th) {
                // On failure the last loaded preference, if any, is kept and the selection is
                // checked against it again.
                DiningPreferenceRepository.refreshState(DiningPreferenceRepository.this);
            }
        });
    }

    /**
     * Declares no methods of its own; it only narrows DataRepository.ActionListener to the type
     * the repository stores.
     */
    public interface DiningPreferenceCallback extends DataRepository.ActionListener {
    }
}
