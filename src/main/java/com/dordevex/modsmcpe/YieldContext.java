package com.dordevex.modsmcpe;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Added to the context of a yield; dispatched is set when the dispatcher leaves the yield to the
 * thread's event loop.
 */
public final class YieldContext extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<YieldContext> Key = new CoroutineContext.Key<YieldContext>() {
    };

    public boolean dispatched;

    public YieldContext() {
        super(Key);
    }
}
