package com.dordevex.modsmcpe;

/** Thrown by an observer of a stream. */
public class ObserverException extends RuntimeException {
    public ObserverException(String message) {
        super(message);
    }
}
