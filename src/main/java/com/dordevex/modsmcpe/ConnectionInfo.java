package com.dordevex.modsmcpe;

import java.net.Socket;

public interface ConnectionInfo {
    Route route();

    Socket socket();

    @Nullable
    Handshake handshake();

    Protocol protocol();
}
