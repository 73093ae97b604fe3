/*
 * A read-only holder of a title and its steps, each step holding one text. Steps keep the array's
 * order, so index 0 is the first step.
 */
package com.dornero.valmerio.partners.model;

/**
 * A titled list of steps telling how to use an eBon of a partner.
 */
public class EbonParameter {
    private String title;
    private Step[] steps;

    public String getTitle() {
        return title;
    }

    public Step[] getSteps() {
        return steps;
    }

    public static class Step {
        private String text;

        public String getText() {
            return text;
        }
    }
}
