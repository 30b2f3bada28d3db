package com.dordevex.modsmcpe;

/** Resumed with the result once a suspended collection goes on. */
public interface ResumeCallback<T> {
}
