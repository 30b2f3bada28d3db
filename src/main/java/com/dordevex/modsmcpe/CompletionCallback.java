package com.dordevex.modsmcpe;

public interface CompletionCallback
{
    
    public abstract void onComplete();
}
