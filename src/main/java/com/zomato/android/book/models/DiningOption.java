/*
 * Describes one answer option within a dining-preference question, bound from JSON by Gson. It
 * holds display text and a description, its own id, and the id of the question to go to next. It
 * also holds lists of exception ids and texts, ids of options selected alongside it, and disabled
 * and selected flags. Every field has a plain getter and setter and nothing is derived here, so
 * any rule tying these ids to other options or questions lives in the code that reads them.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiningOption implements Serializable {
    @Expose
    @SerializedName("display_text")
    private String displayText;

    @Expose
    @SerializedName("option_description")
    private String optionDesc;

    @Expose
    @SerializedName("option_id")
    private int optionId;

    /**
     * Id of the question that follows this option; as an int, a missing JSON key leaves it 0.
     */
    @Expose
    @SerializedName("next_question_id")
    private int nextQuestionId;

    /**
     * Unlike the int fields, lists stay null when their key is absent, and the getter returns this
     * same list object, not a copy.
     */
    @Expose
    @SerializedName("exceptions")
    private List<Integer> exceptionList;

    @Expose
    @SerializedName("selected_option_ids")
    private List<Integer> selectedoptionIdList;

    /**
     * Bound from "exceptions_text"; nothing here ties its count or order to exceptionList.
     */
    @Expose
    @SerializedName("exceptions_text")
    private List<String> exceptionText;

    @Expose
    @SerializedName("is_disabled")
    private boolean isDisabled;

    /**
     * Bound from "is_selected" but also changed through setSelected, so after use it may no longer
     * match the server value.
     */
    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;

    public String getDisplayText() {
        return displayText;
    }

    public List<Integer> getExceptionList() {
        return exceptionList;
    }

    public List<String> getExceptionText() {
        return exceptionText;
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public int getOptionId() {
        return optionId;
    }

    public List<Integer> getSelectedoptionIdList() {
        return selectedoptionIdList;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelected(){
        return isSelected;
    }
    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setExceptionList(List<Integer> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public void setExceptionText(List<String> exceptionText) {
        this.exceptionText = exceptionText;
    }

    public void setNextQuestionId(int nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setSelected(boolean b){
        this.isSelected=b;
    }

    public void setSelectedoptionIdList(List<Integer> selectedoptionIdList){
        this.selectedoptionIdList=selectedoptionIdList;
    }
}
