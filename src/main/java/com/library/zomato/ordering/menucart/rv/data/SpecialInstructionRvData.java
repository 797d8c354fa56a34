/*
 * Recycler-view row data that holds two mutable strings, an instruction text and a title, both
 * null until their setters run; it adds nothing to CustomRecyclerViewData beyond these two fields.
 */
package com.library.zomato.ordering.menucart.rv.data;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

public class SpecialInstructionRvData extends CustomRecyclerViewData {

    private String specialIntruction;

    private String title;

    public String getSpecialIntruction() {
        return specialIntruction;
    }

    public String getTitle() {
        return title;
    }

    public void setSpecialIntruction(String specialIntruction) {
        this.specialIntruction = specialIntruction;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
