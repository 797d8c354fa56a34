/*
 * Handles the done button: it extends the user's selected option keys with extra options implied
 * by exceptions. It then returns them to the hosting activity as the result and finishes that
 * activity.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public final class DoneClickListener implements View.OnClickListener {

    public final DiningPrefViewModel viewModel;

    public DoneClickListener(DiningPrefViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.listener != null) {
            DiningPrefRepository repository = viewModel.repository;

            // For every excepted option, also choose the first other option of its question
            ArrayList<String> chosenOptions = new ArrayList<>(repository.selectedOptionIds);
            // Iterates the repository list while appending only to the copy, so the list being
            // looped over is never modified.
            for (String oKey : repository.selectedOptionIds) {
                if (repository.optionExceptions.containsKey(oKey)) {
                    ArrayList<String> eIds = repository.optionExceptions.get(oKey);
                    if (eIds != null) {
                        for (String eKey : eIds) {
                            // An excepted key with no known question gives a null question key,
                            // the HashMap lookup then yields null, and the key is skipped.
                            String qKey = repository.optionToQuestion.get(eKey);
                            ArrayList<String> options = repository.questionToOptions.get(qKey);
                            if (options != null) {
                                // Adds the first option of that question that is not the excepted
                                // one and then stops, even if that option was already chosen: with
                                // excepted "7" and options ["7", "8", "9"], "8" is added.
                                for (String otherOption : options) {
                                    if (!otherOption.equals(eKey)) {
                                        if (!chosenOptions.contains(otherOption)) {
                                            chosenOptions.add(otherOption);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The cast requires the listener to be the activity's own listener type.
            Activity activity = ((DiningPrefActivity.DiningPrefActivityListener) viewModel.listener).activity;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("chosen_dining_option", chosenOptions);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
