/*
 * Dagger factory for SyncRensaTroUseCase. get() reads the manager from its provider and builds a
 * new use case on every call, while newInstance builds one from a manager already at hand.
 */
package app.rensatro;

import app.offline2.RensaTroManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SyncRensaTroUseCaseFactory implements Factory {
   private final Provider dataManagerProvider;

   public SyncRensaTroUseCaseFactory(Provider dataManagerProvider) {
      this.dataManagerProvider = dataManagerProvider;
   }

   public static SyncRensaTroUseCaseFactory create(Provider dataManagerProvider) {
      return new SyncRensaTroUseCaseFactory(dataManagerProvider);
   }

   public static SyncRensaTroUseCase newInstance(RensaTroManager rensaTroDataManager) {
      return new SyncRensaTroUseCase(rensaTroDataManager);
   }

   @Override
   public SyncRensaTroUseCase get() {
      // The cast throws if the provider yields something other than an RensaTroManager.
      return newInstance((RensaTroManager)this.dataManagerProvider.get());
   }
}
