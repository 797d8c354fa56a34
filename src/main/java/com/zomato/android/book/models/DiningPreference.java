/*
 * Dining-preference questionnaire as carried in a response's "data" field: the question objects, a
 * list of question ids, and the option ids to show as preselected. Container models the whole
 * response envelope with status and message strings, but exposes only data through a getter.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiningPreference implements Serializable {
    /**
     * Each QuestionInfo carries its own id and options; questionIdList is a separate list, and
     * nothing here checks that the two agree.
     */
    @Expose
    @SerializedName("question_info")
    private List<QuestionInfo> questionInfoArrayList;

    @Expose
    @SerializedName("question_ids")
    private List<Integer> questionIdList;

    @Expose
    @SerializedName("preselected_options")
    private List<Integer> preselectedOptionList;

    public List<Integer> getPreselectedOptionList() {
        return preselectedOptionList;
    }

    public List<Integer> getQuestionIdList() {
        return questionIdList;
    }

    public List<QuestionInfo> getQuestionInfoArrayList() {
        return questionInfoArrayList;
    }

    public void setPreselectedOptionList(List<Integer> preselectedOptionList) {
        this.preselectedOptionList = preselectedOptionList;
    }

    public void setQuestionIdList(List<Integer> questionIdList) {
        this.questionIdList = questionIdList;
    }

    public void setQuestionInfoArrayList(List<QuestionInfo> questionInfoArrayList) {
        this.questionInfoArrayList = questionInfoArrayList;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing DiningPreference instance.
     */
    public final class Container {
        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("data")
        private DiningPreference data;

        public final DiningPreference getData() {
            return data;
        }
    }

}
