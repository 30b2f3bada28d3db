package com.dordevex.modsmcpe;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestProvider {
    public AdConfig config;

    public AdRequestProvider(AdConfig adConfig) {
        this.config = adConfig;
    }

    /**
     * Creates a new AdRequest.Builder using defined properties
     * Can be used to build a custom Ad request e.g. to setAdString
     * @return AdRequest.Builder
     */
    public AdRequest.Builder newRequestBuilder() {
        return new AdRequest.Builder().setRequestAgent(config.getRequestAgent()).addNetworkExtrasBundle(AdMobAdapter.class, config.getExtras());
    }

    /**
     * Creates an AdRequest using defined properties
     * @return AdRequest
     */
    public AdRequest createRequest() {
        return newRequestBuilder().build();
    }

    /**
     * Creates an AdRequest with defined properties and an ad search query
     * @param adString search query string
     * @return AdRequest
     */
    public AdRequest createRequestWithAdString(String adString) {
        return newRequestBuilder().setAdString(adString).build();
    }
}
