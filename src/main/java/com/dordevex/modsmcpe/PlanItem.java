package com.dordevex.modsmcpe;

/** One page of the subscription screen's pager: a title, a description and a slide image. */
public class PlanItem {
    public final String title;
    public final String description;
    public final int imageRes;

    public PlanItem(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }
}
