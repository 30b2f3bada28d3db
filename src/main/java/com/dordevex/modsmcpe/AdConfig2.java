package com.dordevex.modsmcpe;

import android.os.Bundle;

/**
 * What AdRequestProvider puts into every AdMob request: the request agent and the network extras.
 */
public class AdConfig2 {
    public String requestAgent;
    public Bundle extras = new Bundle();

    public String getRequestAgent() {
        return requestAgent;
    }

    public Bundle getExtras() {
        return extras;
    }
}
