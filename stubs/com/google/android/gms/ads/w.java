// Stand-in for AdMob's RequestConfiguration (w) and its builder (w.a): the child-directed tag (c)
// and the maximum ad content rating (b) that every request carries.
package com.google.android.gms.ads;

public class w {
    private final int tagForChildDirectedTreatment;
    private final String maxAdContentRating;

    w(int tagForChildDirectedTreatment, String maxAdContentRating) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
    }

    public a f() {
        return new a().c(tagForChildDirectedTreatment).b(maxAdContentRating);
    }

    public static class a {
        private int tagForChildDirectedTreatment;
        private String maxAdContentRating;

        public a c(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public a b(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public w a() {
            return new w(tagForChildDirectedTreatment, maxAdContentRating);
        }
    }
}
