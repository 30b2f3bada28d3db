package com.dordevex.modsmcpe;

/**
 * A flow operator over an upstream flow of S that gives T, run with a context, a buffer capacity and
 * an overflow strategy.
 */
public abstract class FlowOperatorBase<S, T> implements FusibleSource<T> {
    @NeverNull
    protected final SourceFlow<S> upstream;

    @NeverNull
    public final ExecutionContext context;

    public final int capacity;

    @NeverNull
    public final OverflowStrategy onBufferOverflow;

    // The upstream only gives values, so a flow of a subtype of S is a flow of S.
    @SuppressWarnings("unchecked")
    protected FlowOperatorBase(@NeverNull SourceFlow<? extends S> upstream, @NeverNull ExecutionContext context,
            int capacity, @NeverNull OverflowStrategy onBufferOverflow) {
        this.upstream = (SourceFlow<S>) upstream;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    /** The same operator with another context, capacity and overflow strategy. */
    @NeverNull
    public abstract FusibleSource<T> create(@NeverNull ExecutionContext context, int capacity,
            @NeverNull OverflowStrategy onBufferOverflow);

    @MaybeNull
    public abstract Object collectUpstream(@NeverNull ValueCollector<? super T> collector,
            @NeverNull ResumeCallback<? super UnitValue> continuation);

    @NeverNull
    public abstract SourceFlow<T> getChannel();
}
