package com.dordevex.modsmcpe;

public enum SelectionResult {
    /**
     * The operation was a success
     */
    SUCCESSFUL,
    /**
     * Has to reregister to operate
     */
    REREGISTER,
    /**
     * The selection was cancelled
     */
    CANCELLED,
    /**
     * The item was already selected
     */
    ALREADY_SELECTED;

    public static final SelectionResult[] getAll() {
        return new SelectionResult[] {
                SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED
        };
    }
}
