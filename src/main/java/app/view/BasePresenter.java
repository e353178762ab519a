package app.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.mvp.BaseView;
import io.reactivex.disposables.CompositeDisposable;
import app.mvp.MvpPresenterContract;

/**
 * Base of the MVP presenters. The view is held only between attachView and detachView; actions
 * for the view that arrive while none is attached are dropped.
 */
public abstract class BasePresenter<V> implements MvpPresenterContract {

   /**
    * A piece of work on the attached view.
    */
   public interface ViewAction<V> {
      void execute(V view);
   }

   @Nullable
   private V view;

   private final CompositeDisposable disposables = new CompositeDisposable();

   /**
    * Coroutines of the presenter, run on the main thread and cancelled when it is destroyed.
    */
   private final CoroutineScope scope = CoroutineScopeKt.MainScope();

   /**
    * Actions sent by sendAction while no view was attached, run in order on the next attachView.
    */
   private final List<ViewAction<? super V>> pendingActions = new ArrayList<>();

   @SuppressWarnings("unchecked")
   @Override
   public void attachView(BaseView view) {
      this.view = (V) view;
      List<ViewAction<? super V>> pending = new ArrayList<>(pendingActions);
      pendingActions.clear();
      for (ViewAction<? super V> action : pending) {
         sendAction(action);
      }
   }

   @Override
   public void detachView() {
      this.view = null;
   }

   @Override
   public void destroy() {
      this.view = null;
      pendingActions.clear();
      CoroutineScopeKt.cancel(scope, null);
      onDestroy();
   }

   /**
    * Called once when the presenter is destroyed; disposes the subscriptions added to
    * getDisposables(). Subclasses release their own resources first and then call super.
    */
   protected void onDestroy() {
      disposables.clear();
   }

   /**
    * Subscriptions that end when the presenter is destroyed.
    */
   protected final CompositeDisposable getDisposables() {
      return disposables;
   }

   protected final CoroutineScope getScope() {
      return scope;
   }

   /**
    * Runs the action on the attached view; while none is attached the action is kept and run once
    * a view attaches, so results of work finished in between are not lost.
    */
   public final void sendAction(ViewAction<? super V> action) {
      V current = view;
      if (current != null) {
         action.execute(current);
      } else {
         pendingActions.add(action);
      }
   }

   /**
    * Called by the screen once its views are set up. Does nothing unless a presenter overrides it.
    */
   public void onViewShown() {
   }

   @Nullable
   protected final V getView() {
      return view;
   }

   public final boolean isViewAttached() {
      return view != null;
   }

   /**
    * Runs the action on the attached view; without a view nothing happens.
    */
   public final void runOnView(ViewAction<? super V> action) {
      V current = view;
      if (current != null) {
         action.execute(current);
      }
   }

   /**
    * The name presenters use for {@link #runOnView} in loading-state listeners. Those are called on
    * the paging and network threads, so the action runs on the main thread.
    */
   public final void runAction(ViewAction<? super V> action) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
         runOnView(action);
      } else {
         new Handler(Looper.getMainLooper()).post(() -> runOnView(action));
      }
   }

   /**
    * The names some presenters use for {@link #runOnView}.
    */
   public final void dispatchView(ViewAction<? super V> action) {
      runOnView(action);
   }

   public final void postViewState(ViewAction<? super V> action) {
      runAction(action);
   }

   /**
    * The name some presenters use for {@link #sendAction}.
    */
   public final void sendToView(ViewAction<? super V> action) {
      sendAction(action);
   }

   /**
    * Runs the action on the attached view, or the fallback when no view is attached.
    */
   public final void withViewOrElse(ViewAction<? super V> action, Runnable orElse) {
      V current = view;
      if (current != null) {
         action.execute(current);
      } else {
         orElse.run();
      }
   }
}
