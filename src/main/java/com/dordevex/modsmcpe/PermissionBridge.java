/*
 * Contract for a component that is set up with a permission callback, connects, sends a
 * description and requests permissions, taking a context each time and reporting through
 * callbacks.
 */
package com.dordevex.modsmcpe;

import android.content.Context;

public interface PermissionBridge {

    void setup(Context context, PermissionCallback permissionCallback);
    void connect(Context context, boolean noPublicKey, SuccessCallback successCallback, ErrorCallback errorCallback);
    void send(Context context, String description, boolean noPublicKey, SuccessCallback successCallback, ErrorCallback errorCallback);

    void requestPermissions(Context context, String[] strings, String[] strings1, PermissionCallback permissionCallback);
}
