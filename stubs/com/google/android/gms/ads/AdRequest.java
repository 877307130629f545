package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdRequest: carries nothing, since no ad server is asked.
 */
public class AdRequest {

    /** Builds an empty request. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
