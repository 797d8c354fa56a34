/*
 * Holds the copy for a bottom sheet form: heading, subheading, a call-to-action text and hints for
 * two inputs, each read by Gson from its annotated key. Every field has a getter and setter with
 * no checks, and missing keys leave fields null.
 */
package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed as a Bundle or Intent extra.
 */
public class PlanSectionBottomSheetData implements Serializable {
    /**
     * Text for the call-to-action, read from "cta_text".
     */
    @Expose
    @SerializedName("cta_text")
    private String ctaText;
    
    /**
     * Read from "heading_input_1"; the Java name describes it as the hint for the first input.
     */
    @Expose
    @SerializedName("heading_input_1")
    private String firstInputHint;
    
    @Expose
    @SerializedName("heading")
    private String heading;
    
    /**
     * Read from "heading_input_2", the hint for the second input.
     */
    @Expose
    @SerializedName("heading_input_2")
    private String secondInputHint;
    
    @Expose
    @SerializedName("subheading")
    private String subheading;
    
    public PlanSectionBottomSheetData() {
    }
    
    public String getCtaText() {
        return this.ctaText;
    }
    
    public String getFirstInputHint() {
        return this.firstInputHint;
    }
    
    public String getHeading() {
        return this.heading;
    }
    
    public String getSecondInputHint() {
        return this.secondInputHint;
    }
    
    public String getSubheading() {
        return this.subheading;
    }
    
    /**
     * Setters overwrite the deserialized values without validation, so a caller can clear any
     * field by passing null.
     */
    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }
    
    public void setFirstInputHint(String firstInputHint) {
        this.firstInputHint = firstInputHint;
    }
    
    public void setHeading(String heading) {
        this.heading = heading;
    }
    
    public void setSecondInputHint(String secondInputHint) {
        this.secondInputHint = secondInputHint;
    }
    
    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }
}
