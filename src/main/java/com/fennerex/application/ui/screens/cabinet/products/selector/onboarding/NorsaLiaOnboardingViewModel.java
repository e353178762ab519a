/*
 * Drives the products onboarding slides. It records the current slide position in its view state,
 * logs slide and finish analytics events, and signals navigation through a state flow.
 * finishOnboarding clears the first-products-launch flag in ConfigurationDataManager and then sets
 * the flow to Unit. navigationEvents filters out nulls, so collectors see only that signal, and
 * clearNavigationEvent resets the flow to null once the signal has been handled.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector.onboarding;

import com.fennerex.application.domain.managers.ConfigurationDataManager;

import app.navigation.CoroutineViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;
import app.tracking.AnalyticsHolder;

import app.analytics.Analytics;

import kotlin.Unit;
public final class NorsaLiaOnboardingViewModel extends CoroutineViewModel {
   private final ConfigurationDataManager configurationDataManager;
   /**
    * Holds null until finishOnboarding sets Unit. As a StateFlow it keeps that value and hands it
    * to every later collector until clearNavigationEvent resets it.
    */
   private final MutableStateFlow navigationEventFlow;
   private final Flow navigationEvents;
   private final NorsaLiaOnboardingViewState viewState;

   public NorsaLiaOnboardingViewModel(ConfigurationDataManager configurationDataManager) {
      super();
      Intrinsics.checkNotNullParameter(configurationDataManager, "configurationDataManager");
      this.configurationDataManager = configurationDataManager;
      this.viewState = new NorsaLiaOnboardingViewState();
      MutableStateFlow eventFlow = StateFlowKt.MutableStateFlow(null);
      this.navigationEventFlow = eventFlow;
      this.navigationEvents = FlowKt.filterNotNull(eventFlow);
   }

   public final void clearNavigationEvent() {
      // Resetting to null also lets a later finishOnboarding emit again, because a StateFlow does
      // not re-emit a value equal to the one it already holds.
      this.navigationEventFlow.setValue(null);
   }

   public final void emitSlideChange(int position, int positionsAmount) {
      this.viewState.getPosition().set(new NorsaLiaOnboardingViewState.Position(position, positionsAmount));
   }

   public final void finishOnboarding() {
      Analytics.get(AnalyticsHolder.INSTANCE).logEvent("products_onboarding_finish", null);
      // The flag is written before the navigation signal is set, so the flag call has already been
      // made by the time the signal goes out.
      this.configurationDataManager.setFirstProductsLaunch(false);
      this.navigationEventFlow.setValue(Unit.INSTANCE);
   }

   public final Flow getNavigationEvents() {
      return this.navigationEvents;
   }

   public final NorsaLiaOnboardingViewState getViewState() {
      return this.viewState;
   }

   public final void trackSlideNext(int position) {
      // Only positions 0 and 1 log an event; position 2 or any other value logs nothing.
      // trackSlideShown uses the same mapping with its own event names.
      if (position != 0) {
         if (position == 1) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("products_onboarding_second_slide_next", null);
         }
      } else {
         Analytics.get(AnalyticsHolder.INSTANCE).logEvent("products_onboarding_first_slide_next", null);
      }
   }

   public final void trackSlideShown(int position) {
      if (position != 0) {
         if (position == 1) {
            Analytics.get(AnalyticsHolder.INSTANCE).logEvent("products_onboarding_second_slide", null);
         }
      } else {
         Analytics.get(AnalyticsHolder.INSTANCE).logEvent("products_onboarding_first_slide", null);
      }
   }
}
