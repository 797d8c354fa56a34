package com.zomato.android.book.checkavailability.diningpref.recyclerview;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.android.book.checkavailability.diningpref.DiningOptionItem;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefRepository;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefSelectionCallback;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefViewModel;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.data.DiningPrefItem;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;

import unnamed.ViewBuilderUtils;

/**
 * Drives the question flow: checking an option records it, then adds, replaces or removes the
 * question rows that follow it.
 */
public final class OptionSelectionListener implements ItemSelectionListener<DiningOptionItem> {

    public final DiningPrefAdapter adapter;

    public OptionSelectionListener(DiningPrefAdapter adapter) {
        this.adapter = adapter;
    }

    // Checked
    @Override
    public void onItemChecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        final DiningOptionItem item = (DiningOptionItem) checkedLabelItem;
        final DiningPrefAdapter.SelectionCallback selectionListener = adapter.selectionListener;
        if (selectionListener == null) return; // if no listener set then disregard

        final int parentPosition = item.parentPosition;
        // Assumes the callback is a DiningPrefSelectionCallback; any other type would throw here.
        final DiningPrefViewModel viewModel = ((DiningPrefSelectionCallback) selectionListener).viewModel;

        // Remember the user's selection
        final DiningPrefRepository repository = viewModel.repository;
        final String optionKey = String.valueOf(item.optionId);
        // Checking the same option again adds its ID only once.
        if (!repository.selectedOptionIds.contains(optionKey)) {
            repository.selectedOptionIds.add(optionKey);
        }

        // A next question ID of 0 ends the flow, so done becomes available.
        if (item.nextQuestionId == 0) {
            viewModel.doneEnabled = true;
            viewModel.notifyPropertyChanged(657);

            /*
             * Remove every question item after the current one
             * (covers the case where a user has made a previous
             * selection, then selects an option with next
             * question ID set to 0)
             */
            final DiningPrefAdapter questionAdapter = viewModel.adapter;
            // E.g. rows [Q0, Q1, Q2, space] give size 4 and lastQuestion 2. A check in Q0 gives
            // from 1 and count 2; a check in the last question gives count 0 and removes nothing.
            int lastQuestion = questionAdapter.getItems().size() - 2; /* the last item is the bottom space */
            int from = parentPosition + 1;
            int count = lastQuestion + 1 - from;
            for (int qb = from; qb <= lastQuestion; qb++) {
                // Always reads index from, because each removal shifts the next question into that
                // slot.
                DiningPrefItem q = (DiningPrefItem) questionAdapter.getItems().get(from);
                // Dropping a question also drops all of its option IDs from the selection, so they
                // no longer count as chosen.
                for (Object i : q.items) {
                    if (i instanceof DiningOptionItem && questionAdapter.selectionListener != null) {
                        ((DiningPrefSelectionCallback) questionAdapter.selectionListener).removeOption(((DiningOptionItem) i).optionId);
                    }
                }
                questionAdapter.getItems().remove(from);
            }
            questionAdapter.notifyItemRangeRemoved(from, count);
        } else {
            // A further question must be answered before done is available.
            viewModel.doneEnabled = false;
            viewModel.notifyPropertyChanged(657);

            /*
             * Construct new question item at question having ID specified by nextQuestionId.
             * If the following question item already is that question,
             * everything remains as is, so the user keeps their previous choices
             * and only the done button is evaluated again.
             * Otherwise the new question item is added after the last question
             * or replaces all question items after the current one.
             */
            DiningPrefItem newQuestion = DiningPrefViewModel.buildQuestionItem(viewModel.repository.findQuestion(item.nextQuestionId));
            final DiningPrefAdapter questionAdapter = viewModel.adapter;
            final int nextPosition = parentPosition + 1;
            // The new options must know their row so that their own checks start from it.
            for (Object i : newQuestion.items) {
                if (i instanceof DiningOptionItem) {
                    ((DiningOptionItem) i).parentPosition = nextPosition;
                }
            }

            int lastQuestion = questionAdapter.getItems().size() - 2; /* the last item is the bottom space */

            // If the current item is the last question item then add a new one without caring about existing items
            if (parentPosition == lastQuestion) {
                questionAdapter.getItems().add(lastQuestion + 1, newQuestion);
                questionAdapter.notifyItemInserted(lastQuestion + 1);
                return;
            }

            DiningPrefItem nextItem = (DiningPrefItem) questionAdapter.getItems().get(nextPosition);

            // Same question ID: the existing row and its choices are kept, and newQuestion is
            // discarded.
            if (newQuestion.value == nextItem.value) {
                final DiningPrefAdapter.SelectionCallback questionCallback = questionAdapter.selectionListener;
                if (questionCallback != null) {
                    final DiningPrefViewModel callbackViewModel = ((DiningPrefSelectionCallback) questionCallback).viewModel;
                    final DiningPrefAdapter callbackAdapter = callbackViewModel.adapter;

                    boolean shouldResetState = true;
                    boolean enable = false;
                    // Stops before size - 2, leaving the last question to the check below. E.g.
                    // rows [Q0, Q1, Q2, space] with nextPosition 1 look only at Q1.
                    for (int n = nextPosition, nLimit = callbackAdapter.getItems().size() - 2; n < nLimit; n++) {
                        Object nextQuestion = callbackAdapter.getItems().get(n);

                        // If a following question has no selected option then done stays disabled
                        if (nextQuestion instanceof DiningPrefItem
                                && !DiningPrefAdapter.hasSelectedOption((DiningPrefItem) nextQuestion)) {
                            shouldResetState = false;
                            break;
                        }
                    }

                    if (shouldResetState) {
                        // Done is enabled when a checked option of the last question ends the flow
                        DiningPrefItem lastQuestionItem = (DiningPrefItem) ViewBuilderUtils.getFromEnd(callbackAdapter.getItems(), -2 /* the last item is the bottom space */);
                        if (DiningPrefAdapter.hasSelectedOption(lastQuestionItem)) {
                            for (Object i : lastQuestionItem.items) {
                                if (i instanceof DiningOptionItem) {
                                    if (((DiningOptionItem) i).checked && ((DiningOptionItem) i).nextQuestionId == 0) {
                                        enable = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    callbackViewModel.doneEnabled = enable;
                    callbackViewModel.notifyPropertyChanged(657);
                    return;
                }
            } else {
                // Remove question items from new question position to the last question
                // and then add new question item to that index position
                int end = lastQuestion + 1;
                int count = end - nextPosition;
                for (int qb = nextPosition; qb < end; qb++) {
                    // Always reads index nextPosition, because each removal shifts the rest down.
                    DiningPrefItem q = (DiningPrefItem) questionAdapter.getItems().get(nextPosition);
                    for (Object i : q.items) {
                        if (i instanceof DiningOptionItem && questionAdapter.selectionListener != null) {
                            ((DiningPrefSelectionCallback) questionAdapter.selectionListener).removeOption(((DiningOptionItem) i).optionId);
                        }
                    }
                    questionAdapter.getItems().remove(nextPosition);
                }

                questionAdapter.getItems().add(nextPosition, newQuestion);
                questionAdapter.notifyItemChanged(nextPosition);
                // count - 1, because the first freed slot now holds the new question.
                questionAdapter.notifyItemRangeRemoved(nextPosition + 1, count - 1);
            }
        }
    }

    // Unchecked
    @Override
    public void onItemUnchecked(ZCheckLabel.CheckLabelItem checkedLabelItem) {
        final DiningOptionItem item = (DiningOptionItem) checkedLabelItem;
        // Removes only this option; the following questions and doneEnabled stay as they are.
        if (adapter.selectionListener != null) {
            ((DiningPrefSelectionCallback) adapter.selectionListener).removeOption(item.optionId);
        }
    }

}
