/*
 * Holds one input field's label, value, input type, length limits, and required and enabled flags.
 */
package com.zomato.ui.android.activities.personaldetails;

public final class PersonalDetailsModel {
    public boolean enabled;
    public int inputType;
    public String label;
    public int maxLength;
    public int minLength;
    public boolean required;
    public String value;
}
