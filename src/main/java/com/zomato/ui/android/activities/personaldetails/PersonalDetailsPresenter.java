/*
 * Base presenter holding a listener; subclasses turn a Bundle into a PersonalDetailsModel and
 * handle save and update, each receiving the model plus two entered strings.
 */
package com.zomato.ui.android.activities.personaldetails;

import android.os.Bundle;

public abstract class PersonalDetailsPresenter {
    public PersonalDetailsListener listener;

    public PersonalDetailsPresenter(PersonalDetailsListener personalDetailsListener) {
        this.listener = personalDetailsListener;
    }

    public abstract PersonalDetailsModel parseDetails(Bundle bundle);

    public abstract void onSave(PersonalDetailsModel personalDetailsModel, String firstValue, String secondValue);

    public abstract void onUpdate(PersonalDetailsModel personalDetailsModel, String firstValue, String secondValue);
}
