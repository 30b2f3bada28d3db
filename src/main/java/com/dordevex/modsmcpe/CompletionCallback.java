/*
 * Callback with one argument-free method invoked when some work completes.
 */
package com.dordevex.modsmcpe;

public interface CompletionCallback
{
    
    void onComplete();
}
