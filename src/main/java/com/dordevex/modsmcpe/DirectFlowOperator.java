/*
 * Flow operator whose collection hands the collector straight to the upstream source and passes
 * its result through. create builds a fresh operator around the same upstream with a new context,
 * capacity and overflow strategy, and getChannel exposes that upstream directly.
 */
package com.dordevex.modsmcpe;

public final class DirectFlowOperator<T> extends FlowOperatorBase<T, T> {

    // Fills in defaults for the arguments whose bits are set in defaultsMask
    public DirectFlowOperator(SourceFlow source, ExecutionContext context, int capacity,
            OverflowStrategy overflow, int defaultsMask, DefaultsMarker marker) {
        // Example: mask 6 sets bits 2 and 4, so context becomes EmptyExecutionContext.INSTANCE and
        // capacity becomes -3, while the given overflow strategy is kept because bit 8 is clear.
        this(source, (defaultsMask & 2) != 0 ? EmptyExecutionContext.INSTANCE : context,
                (defaultsMask & 4) != 0 ? -3 : capacity,
                (defaultsMask & 8) != 0 ? OverflowStrategy.SUSPEND : overflow);
    }

    @NeverNull
    @Override
    public FusibleSource<T> create(
            @NeverNull ExecutionContext context,
            int capacity,
            @NeverNull OverflowStrategy onBufferOverflow
    ) {
        return new DirectFlowOperator<>(upstream, context, capacity, onBufferOverflow);
    }

    @MaybeNull
    @Override
    public Object collectUpstream(@NeverNull ValueCollector<? super T> collector,
            @NeverNull ResumeCallback<? super UnitValue> continuation) {
        Object result = this.upstream.collect(collector, continuation);
        // Any result other than the suspension marker becomes UnitValue.INSTANCE, so callers see
        // either a pending suspension or completion.
        return result == Suspension.marker() ? result : UnitValue.INSTANCE;
    }

    @NeverNull
    @Override
    public SourceFlow<T> getChannel() {
        return upstream;
    }

    public DirectFlowOperator(@NeverNull SourceFlow<? extends T> source, @NeverNull ExecutionContext context,
            int capacity, @NeverNull OverflowStrategy onBufferOverflow) {
        super(source, context, capacity, onBufferOverflow);
    }
}
