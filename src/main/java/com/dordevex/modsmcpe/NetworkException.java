package com.dordevex.modsmcpe;

import java.io.IOException;

/** A request that failed on the network. */
public class NetworkException extends IOException {
    public NetworkException(IOException cause) {
        super(cause);
    }
}
