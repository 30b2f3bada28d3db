package com.dordevex.modsmcpe;

/** The store's product ids of the three subscription plans. */
public final class PlanKeys {

    public static final String planOne = "plan_one";
    public static final String planTwo = "plan_two";
    public static final String planThree = "plan_three";

    private PlanKeys() {
    }
}
