/*
 * Drives the welcome and onboarding screens. It logs an analytics event for each slide shown or
 * advanced and stores the current page in the view state. On any of the three exit paths (skip
 * welcome, skip onboarding, finish) it clears the first-launch flag and then emits a one-shot
 * event. Events pass through a state flow that starts at null and is filtered, so collectors see
 * only non-null values; the screen calls clearEvent after handling one to reset the flow.
 */
package com.fennerex.application.ui.screens.onboarding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import app.navigation.CoroutineViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.tracking.AnalyticsHolder;

import app.analytics.Analytics;

import kotlin.Unit;
public final class OnboardingViewModel extends CoroutineViewModel {

    private final ConfigurationDataManager configurationDataManager;
    private final OnboardingViewState viewState;

    /**
     * Holds Unit while an exit event is pending and null otherwise. A state flow keeps its last
     * value and skips equal ones, so emitting Unit twice without clearEvent in between reaches
     * collectors only once.
     */
    private final MutableStateFlow mutableEvents;
    private final Flow events;

    public OnboardingViewModel(ConfigurationDataManager configurationDataManager) {
        this.configurationDataManager = configurationDataManager;
        viewState = new OnboardingViewState();

        mutableEvents = StateFlowKt.MutableStateFlow(null);
        // filterNotNull hides the cleared null state, so only real exit events reach collectors.
        events = FlowKt.filterNotNull(mutableEvents);
    }

    public final void clearEvent() {
        mutableEvents.setValue(null);
    }

    public final Flow getEvents() {
        return this.events;
    }

    public final OnboardingViewState getViewState() {
        return this.viewState;
    }

    /**
     * Like the other two exit methods, this writes the first-launch flag before emitting, so the
     * flag is already stored when the event is collected.
     */
    public final void skipWelcome() {
        Analytics.get(AnalyticsHolder.INSTANCE).logEvent("welcome_screen_skip", null);
        configurationDataManager.setFirstLaunch(false);
        mutableEvents.setValue(Unit.INSTANCE);
    }

    public final void finishOnboarding() {
        Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_finish", null);
        configurationDataManager.setFirstLaunch(false);
        mutableEvents.setValue(Unit.INSTANCE);
    }

    /**
     * Positions 0 to 5 each map to one event name and any other position logs nothing. Position 0
     * logs the same "welcome_screen" name as logSlideShown does, so on the welcome page shown and
     * next cannot be told apart.
     */
    public final void logSlideNext(int position) {
        if (position == 0) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("welcome_screen", null);
        } else if (position == 1) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_first_slide_next", null);
        } else if (position == 2) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_second_slide_next", null);
        } else if (position == 3) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_third_slide_next", null);
        } else if (position == 4) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_fourth_slide_next", null);
        } else if (position == 5) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_fifth_slide_next", null);
        }
    }

    /**
     * Position 0 is the welcome page and 1 to 5 are the onboarding slides; for example position 3
     * logs "onboarding_third_slide".
     */
    public final void logSlideShown(int position) {
        if (position == 0) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("welcome_screen", null);
        } else if (position == 1) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_first_slide", null);
        } else if (position == 2) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_second_slide", null);
        } else if (position == 3) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_third_slide", null);
        } else if (position == 4) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_fourth_slide", null);
        } else if (position == 5) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_fifth_slide", null);
        }
    }

    /**
     * Stores a fresh Position object each time without checking the values; for example
     * updatePage(2, 6) stores page 2 of 6.
     */
    public final void updatePage(int currentPosition, int positionsAmount) {
        viewState.getPosition().set(new OnboardingViewState.Position(currentPosition, positionsAmount));
    }

    public final void skipOnboarding() {
        Analytics.get(AnalyticsHolder.INSTANCE).logEvent("onboarding_skip", null);
        configurationDataManager.setFirstLaunch(false);
        mutableEvents.setValue(Unit.INSTANCE);
    }
}
