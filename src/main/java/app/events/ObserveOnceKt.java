package app.events;

import np.k_2;

import o1.p_2;

public abstract class ObserveOnceKt {
    public static final void observeOnce(p_2 liveData, Object value) {
        // Wraps the value so observers can take it at most once.
        k_2.f(liveData, "<this>");
        // Each call posts a new event, even when the value repeats.
        liveData.l(new OneShotEvent(value));
    }
}
