/*
 * Holds an age limit with its instruction, valid and invalid messages read from JSON, plain
 * accessors, and a clone that copies the fields.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgeLimitData implements Serializable, Cloneable{

    @Expose
    @SerializedName("instruction_text")
    public String instructions;

    @Expose
    @SerializedName("valid_text")
    public String validMessage;

    @Expose
    @SerializedName("invalid_text")
    public String invalidMessage;

    @Expose
    @SerializedName("age_limit")
    public int ageLimit;

    /**
     * Strings start empty, so missing JSON keys read as "" rather than null. ageLimit keeps its
     * default of 0.
     */
    public AgeLimitData(){
        instructions = "";
        validMessage = "";
        invalidMessage = "";
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }

    public String getValidMessage() {
        return validMessage;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setInvalidMessage(String invalidMessage) {
        this.invalidMessage = invalidMessage;
    }

    public void setValidMessage(String validMessage) {
        this.validMessage = validMessage;
    }

    /**
     * Object.clone copies the four fields. The copy is fully independent because they are an int
     * and immutable strings. The class implements Cloneable, so Object.clone does not throw here,
     * and the catch branch that returns a plain Object does not run.
     */
    @Override
    public Object clone() {
        Object clone;
        try{
            clone = super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
            clone = new Object();
        }
        return clone;
    }
}
