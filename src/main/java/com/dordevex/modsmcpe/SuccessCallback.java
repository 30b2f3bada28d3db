package com.dordevex.modsmcpe;

/** Handed to PermissionBridge by its callers. */
public interface SuccessCallback {
}
