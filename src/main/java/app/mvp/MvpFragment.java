/*
 * Connects a fragment's lifecycle to a presenter delegate. Each lifecycle callback first runs the
 * Fragment implementation, then forwards to the same PreferenceMvpDelegate, which is created on
 * first use. The delegate gets the fragment as its owner and hands the presenter back through
 * setPresenter. From that point getPresenter returns it, and getMvpView offers the fragment as the
 * view.
 */
package app.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mvp.PreferenceMvpDelegate;
import mvp.PreferenceMvpDelegateImpl;
import mvp.PreferenceMvpDelegateOwner;

/**
 * Fragment with a presenter whose lifecycle is run by a PreferenceMvpDelegate: the fragment itself
 * is the view, attached while the fragment's view exists. The presenter is kept across
 * configuration changes.
 */
public abstract class MvpFragment<V extends BaseView, P extends MvpPresenterContract> extends Fragment
   implements PreferenceMvpDelegateOwner {

   @Nullable
   private P presenter;
   @Nullable
   private PreferenceMvpDelegate mvpDelegate;

   /**
    * Created lazily, so onAttach, the first callback that reaches it, builds it; every later
    * callback reuses that one instance.
    */
   protected PreferenceMvpDelegate getMvpDelegate() {
      if (mvpDelegate == null) {
         mvpDelegate = new PreferenceMvpDelegateImpl(this, this, true, true);
      }
      return mvpDelegate;
   }

   @NonNull
   @Override
   public abstract P createPresenter();

   /**
    * Set from onCreate on; null before.
    */
   @Override
   public P getPresenter() {
      return presenter;
   }

   @SuppressWarnings("unchecked")
   @Override
   public void setPresenter(MvpPresenterContract presenter) {
      // The cast is unchecked. A presenter of another type is stored without error and fails with
      // ClassCastException only where it is used as P.
      this.presenter = (P) presenter;
   }

   /**
    * The fragment is its own view, so subclasses implement V.
    */
   @SuppressWarnings("unchecked")
   @NonNull
   @Override
   public V getMvpView() {
      // A subclass that does not implement V passes this cast and fails later, at the place where
      // the result is used as V.
      return (V) this;
   }

   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      // The delegate is given the host activity rather than context. After super.onAttach the
      // fragment is attached, so requireActivity does not throw here.
      getMvpDelegate().onAttach(requireActivity());
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getMvpDelegate().onCreate(savedInstanceState);
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      getMvpDelegate().onViewCreated(view, savedInstanceState);
   }

   @Override
   public void onStart() {
      super.onStart();
      getMvpDelegate().onStart();
   }

   @Override
   public void onResume() {
      super.onResume();
      getMvpDelegate().onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
      getMvpDelegate().onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
      getMvpDelegate().onStop();
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      getMvpDelegate().onSaveInstanceState(outState);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // As in every teardown callback here, the delegate runs after the fragment's own super call.
      getMvpDelegate().onDestroyView();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      getMvpDelegate().onDestroy();
   }

   @Override
   public void onDetach() {
      super.onDetach();
      getMvpDelegate().onDetach();
   }
}
