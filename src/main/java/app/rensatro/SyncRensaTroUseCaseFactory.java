package app.rensatro;

import app.offline2.RensaTroManager;

import tn.c_2;

import yo.a_2;

/**
 * Provider-backed factory; get() builds a new use case on every call and asks dataManagerProvider
 * for a manager each time.
 */
public final class SyncRensaTroUseCaseFactory implements c_2 {
   private final a_2 dataManagerProvider;

   public SyncRensaTroUseCaseFactory(a_2 dataManagerProvider) {
      this.dataManagerProvider = dataManagerProvider;
   }

   public static SyncRensaTroUseCaseFactory create(a_2 dataManagerProvider) {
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
