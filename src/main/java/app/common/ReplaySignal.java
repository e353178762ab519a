package app.common;

import io.reactivex.subjects.ReplaySubject;

/**
 * Replay signal with an unlimited buffer: late subscribers receive every emitted value.
 */
public final class ReplaySignal {
    private final ReplaySubject<Boolean> subject = ReplaySubject.create();

    public final ReplaySubject<Boolean> getSubject() {
        return this.subject;
    }

    /**
     * The subject keeps every value, so each emit adds to a buffer that is never trimmed while the
     * subject lives.
     */
    public final void emit(boolean value) {
        this.subject.onNext(Boolean.valueOf(value));
    }
}
