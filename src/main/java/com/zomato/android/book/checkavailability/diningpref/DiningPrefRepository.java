/*
 * Loads the dining preference from the launch bundle and flattens its questions and options into
 * string-keyed lookup maps. The view model reads the preference to build question items, and the
 * selection listeners add and remove keys in selectedOptionIds. DoneClickListener walks the
 * exception, option and question maps to widen the final choice.
 */
package com.zomato.android.book.checkavailability.diningpref;

import android.os.Bundle;

import com.zomato.android.book.models.DiningOption;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;

public final class DiningPrefRepository extends DataRepository {

    public DiningPreference preference;

    // Which options the user has selected
    public ArrayList<String> selectedOptionIds = new ArrayList<>();

    // Mapping each option ID to its question ID to find which question a given option belongs to
    public HashMap<String, String> optionToQuestion = new HashMap<>();
    /**
     * Holds the option keys of each question in the question's own option order; DoneClickListener
     * relies on that order when it picks the first other option.
     */
    public HashMap<String, ArrayList<String>> questionToOptions = new HashMap<>();

    // Mapping each option ID to the option IDs it is exclusive to
    public HashMap<String, ArrayList<String>> optionExceptions = new HashMap<>();

    public DiningPrefRepository(Bundle arguments) {
        this.arguments = arguments;
        if (this.arguments != null) {
            preference = (DiningPreference) this.arguments.getSerializable("dining_pref");
        }

        if (preference != null) {
            ArrayList<QuestionInfo> questions = (ArrayList<QuestionInfo>) preference.getQuestionInfoArrayList();
            // Keys are decimal strings of the IDs, so question 3 with options 10 and 11 yields "3"
            // -> ["10", "11"], and the option keys "10" and "11" each map back to "3".
            for (int qId = 0, qLimit = questions.size(); qId < qLimit; qId++) {
                final QuestionInfo q = questions.get(qId);
                final String     qKey = String.valueOf(q.getQuestionId());

                ArrayList<String> questionOptions = new ArrayList<>();
                for (final DiningOption o : q.getDiningOptionList()) {
                    final String oKey = String.valueOf(o.getOptionId());
                    questionOptions.add(oKey);

                    ArrayList<String> optionExceptionMapping = new ArrayList<>();
                    for (int eId : o.getExceptionList()) {
                        String eKey = String.valueOf(eId);
                        optionExceptionMapping.add(eKey);
                    }

                    // A repeated option ID overwrites its earlier entries, so the last question
                    // that lists it wins.
                    optionToQuestion.put(oKey, qKey);
                    optionExceptions.put(oKey, optionExceptionMapping);
                }
                questionToOptions.put(qKey, questionOptions);
            }
        }
    }

    /**
     * Searches the questions in order and returns the first one with a matching ID, or null when
     * none matches.
     */
    public QuestionInfo findQuestion(int questionId) {
        for (QuestionInfo q : preference.getQuestionInfoArrayList()) {
            if (q.getQuestionId() == questionId) return q;
        }
        return null;
    }
}
