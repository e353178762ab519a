/*
 * Holds state of any type by wrapping each value in a StateBox before it reaches an inner
 * MutableStateFlow, so the flow only ever stores boxes and never the raw object. Every
 * MutableStateFlow method forwards to that inner flow: the Object-typed interface methods cast
 * their argument to StateBox and call typed helpers, which do the null checks and delegate.
 * emitWrapped is the entry point for raw values: it boxes the value, emits it, and turns the
 * result into a suspend-style return. Because StateBox keeps identity equality, a fresh box is
 * never equal to the current one, even when both hold equal values.
 */
package flow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * StateBox allows you to create a StateFlow over every type (with self boxing)
 */
public final class StateFlowHolder implements MutableStateFlow {

    /**
     * Kept only so emitWrapped$default can re-emit the starting value when the caller leaves out
     * the argument.
     */
    private final Object initialValue;
    private final MutableStateFlow stateFlow;

    public StateFlowHolder(Object initialValue) {
        this.initialValue = initialValue;
        // The inner flow starts with a box rather than the raw value, which keeps its value a
        // StateBox from the start. getValue and the compareAndSet paths rely on this.
        this.stateFlow = StateFlowKt.MutableStateFlow(new StateBox(initialValue));
    }

    /**
     * Starts with a null initial value, as the default-argument constructor does.
     */
    public StateFlowHolder() {
        this(null);
    }

    public StateFlowHolder(Object initialValue, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of the mask marks the argument as omitted. For example, mask 1 makes the starting
        // value null, and mask 0 keeps the given one.
        this((mask & 1) != 0 ? null : initialValue);
    }

    // default-argument variant of emitWrapped: bit 0 of the mask selects the initial value
    public static Object emitWrapped$default(StateFlowHolder holder, Object obj, Continuation continuation, int mask, Object marker) {
        // Example: with mask 1, whatever obj is passed is ignored, and the stored initialValue is
        // boxed again and emitted.
        return holder.emitWrapped((mask & 1) != 0 ? holder.initialValue : obj, continuation);
    }

    /**
     * Delegates to the inner flow's compareAndSet. Since StateBox does not override equals, expect
     * matches only the exact box instance currently held, not another box with an equal value.
     */
    public boolean compareAndSetValue(StateBox expect, StateBox update) {
        Intrinsics.checkNotNullParameter(expect, "expect");
        Intrinsics.checkNotNullParameter(update, "update");
        return this.stateFlow.compareAndSet(expect, update);
    }

    public Object emitState(StateBox stateBox, Continuation<? super Unit> continuation) {
        return this.stateFlow.emit(stateBox, continuation);
    }

    @Override
    public StateBox getValue() {
        // The cast cannot fail for values set through this class, since every write path stores a
        // StateBox.
        return (StateBox) this.stateFlow.getValue();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.stateFlow.collect(collector, continuation);
    }

    @Override
    public boolean compareAndSet(Object expect, Object update) {
        // The interface accepts any Object, but a non-StateBox argument fails here with a
        // ClassCastException before reaching the flow.
        return compareAndSetValue((StateBox) expect, (StateBox) update);
    }

    public void setState(StateBox stateBox) {
        Intrinsics.checkNotNullParameter(stateBox, "<set-?>");
        this.stateFlow.setValue(stateBox);
    }

    public boolean tryEmitValue(StateBox value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.stateFlow.tryEmit(value);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Callers of the generic emit must already pass a box. For raw values use emitWrapped.
        return emitState((StateBox) value, continuation);
    }

    @Override
    public List getReplayCache() {
        return this.stateFlow.getReplayCache();
    }

    @Override
    public StateFlow getSubscriptionCount() {
        return this.stateFlow.getSubscriptionCount();
    }

    @Override
    public void resetReplayCache() {
        this.stateFlow.resetReplayCache();
    }

    @Override
    public void setValue(Object value) {
        setState((StateBox) value);
    }

    @Override
    public boolean tryEmit(Object value) {
        return tryEmitValue((StateBox) value);
    }

    /**
     * Keeps Object's identity-based equals. StateFlow drops an update equal to its current value,
     * but a new box differs from the old one by identity, so emitting the same content twice still
     * replaces the box.
     */
    public static final class StateBox {
        private final Object value;

        public StateBox(Object obj) {
            this.value = obj;
        }
    }

    /**
     * Boxes obj, including null, and emits it through emitState. The continuation lets the caller
     * resume if the emit suspends.
     */
    public final Object emitWrapped(Object obj, Continuation<? super Unit> continuation) {
        Object emitState = emitState(new StateBox(obj), continuation);
        // Passes through the suspension marker so the coroutine machinery can resume later. Any
        // other result means the emit finished, and Unit is returned.
        return emitState == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitState : Unit.INSTANCE;
    }

}
