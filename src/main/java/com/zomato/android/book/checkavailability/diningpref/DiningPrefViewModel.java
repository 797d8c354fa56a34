/*
 * Sets up the dining preference screen's state: a page header, a question adapter, a repository
 * built from the launch bundle, and a done click listener. Construction shows only the first
 * question. OptionSelectionListener adds later questions as options are checked, using
 * buildQuestionItem to turn a QuestionInfo into an adapter item. That listener also toggles
 * doneEnabled, and the done handler reads the repository's selections.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.DiningPrefAdapter;
import com.zomato.android.book.checkavailability.diningpref.recyclerview.data.DiningPrefItem;
import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class DiningPrefViewModel extends ViewModel {

    public PageHeaderViewModel pageHeader;

    public DiningPrefAdapter adapter;

    public boolean doneEnabled;

    public View.OnClickListener doneClickListener;

    public DiningPrefRepository repository;

    public DiningPrefListener listener;

    public DiningPrefViewModel(
            Bundle arguments,
            DiningPrefActivity.DiningPrefActivityListener listener
    ) {
        super();

        this.listener = listener;
        // The adapter's callback holds this model, which lets the option listeners reach the
        // repository and the adapter.
        adapter = new DiningPrefAdapter(new DiningPrefSelectionCallback(this));
        repository = new DiningPrefRepository(arguments);

        PageHeaderViewModel pageHeaderVM = new PageHeaderViewModel();
        pageHeaderVM.bindItem(new PageHeaderItem(ResourceHelper.getString(R.string.book_kit_seating_preferences), ""));
        pageHeaderVM.notifyChange();
        pageHeader = pageHeaderVM;
        notifyPropertyChanged(398);

        // The first entry of the preference's question ID list picks the opening question, so the
        // bundle must carry a preference with at least one question ID and a matching question.
        QuestionInfo question = repository.findQuestion(repository.preference.getQuestionIdList().get(0));
        DiningPrefItem questionItem = buildQuestionItem(question);
        // The opening question sits at adapter position 0, so each of its options records parent
        // position 0 for the selection listener.
        for (Object option : questionItem.items) {
            if (option instanceof DiningOptionItem) {
                ((DiningOptionItem) option).parentPosition = 0;
            }
        }
        // Inserting at index 0 places the question before the bottom space item the adapter added
        // itself, so that item stays last.
        adapter.getItems().add(0, questionItem);
        adapter.notifyItemInserted(0);

        doneClickListener = new DoneClickListener(this);
        notifyPropertyChanged(656);
    }

    // Builds the adapter item for a question and its options
    public static DiningPrefItem buildQuestionItem(QuestionInfo question) {
        final String optionTitle = question.getQuestionDesc();

        ArrayList<DiningOption> oList = new ArrayList<>(question.getDiningOptionList());

        ArrayList buttonSetOptionList = new ArrayList<>(oList.size());
        for (final DiningOption o : oList) {
            StringBuilder exceptBuilder = new StringBuilder();

            final List<String> eList = o.getExceptionText();
            if (!ListUtils.isNullOrEmpty(eList)) {
                exceptBuilder.append("(");
                // Joins all but the last text with commas and then appends the last one: ["A",
                // "B"] becomes "(A, B)", and a single entry becomes "(A)".
                for (int n = 0, nLimit = eList.size() - 1; n < nLimit; n++) {
                    exceptBuilder.append(eList.get(n));
                    exceptBuilder.append(", ");
                }
                exceptBuilder.append(eList.get(eList.size() - 1));
                exceptBuilder.append(")");
            }

            DiningOptionItem optionItem = new DiningOptionItem();
            optionItem.checked = false;
            optionItem.title = o.getOptionDesc() + " " + exceptBuilder.toString();
            optionItem.optionId = o.getOptionId();
            optionItem.nextQuestionId = o.getNextQuestionId();

            buttonSetOptionList.add(optionItem);
        }

        DiningPrefItem item = new DiningPrefItem();
        // The question ID is kept as the item value so that a rebuilt question can be compared
        // with the item already at the next position.
        item.value = question.getQuestionId();
        item.title = optionTitle;
        item.items = buttonSetOptionList;
        return item;
    }

    public interface DiningPrefListener { }

}
