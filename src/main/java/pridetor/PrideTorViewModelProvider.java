/*
 * Dagger factory for PrideTorViewModel. Each get() or create() call builds a new view model with
 * its no-argument constructor. The factory itself is one shared instance, created the first time
 * getInstance runs.
 */
package pridetor;

import com.fennerex.application.ui.screens.cabinet.payment.multi.PrideTorViewModel;

import dagger.internal.Factory;
public final class PrideTorViewModelProvider implements Factory {

  @Override
  public PrideTorViewModel get() {
    return create();
  }

  public static PrideTorViewModelProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static PrideTorViewModel create() {
    return new PrideTorViewModel();
  }

  private abstract static class InstanceHolder {
    private static final PrideTorViewModelProvider INSTANCE = new PrideTorViewModelProvider();

    static PrideTorViewModelProvider getInstance() {
      return INSTANCE;
    }
  }
}
