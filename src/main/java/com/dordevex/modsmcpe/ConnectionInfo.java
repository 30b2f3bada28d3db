/*
 * Read-only view of an OkHttp connection's route, socket, TLS handshake and protocol.
 */
package com.dordevex.modsmcpe;

import androidx.annotation.Nullable;

import java.net.Socket;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;

public interface ConnectionInfo {
    Route route();

    Socket socket();

    /**
     * May return null, so callers must check before reading handshake details.
     */
    @Nullable
    Handshake handshake();

    Protocol protocol();
}
