/*
 * Models one dining-preference question: its description, its id, and the DiningOption list
 * offered as answers, each with a plain getter and setter. The option list is stored and returned
 * by reference. Changes made through it, such as setSelected on an option, are therefore seen by
 * every holder of this QuestionInfo.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionInfo implements Serializable{

    @Expose
    @SerializedName("question_description")
    private String questionDesc;

    @Expose
    @SerializedName("question_id")
    private int questionId;

    @Expose
    @SerializedName("options")
    private List<DiningOption> diningOptionList;


    public List<DiningOption> getDiningOptionList() {
        return diningOptionList;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setDiningOptionList(List<DiningOption> diningOptionList) {
        this.diningOptionList = diningOptionList;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
