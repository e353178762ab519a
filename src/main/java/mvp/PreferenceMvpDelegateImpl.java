package mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.mvp.MvpPresenterContract;

/**
 * Presenter lifecycle of a fragment: the presenter is made in onCreate, gets the owner's view in
 * onViewCreated, loses it in onDestroyView and is destroyed in onDestroy.
 * <p>
 * With keepPresenterDuringScreenOrientationChange the presenter is kept in the activity's
 * ViewModelStore under an id saved in the fragment state, so the fragment recreated after a
 * configuration change gets the same presenter back. A fragment on the back stack keeps its
 * presenter anyway, because only its view is destroyed there; keepPresenterOnBackstack then also
 * keeps the stored presenter when the activity is recreated.
 */
public class PreferenceMvpDelegateImpl implements PreferenceMvpDelegate {

   private static final String KEY_PRESENTER_ID = "mvp.PreferenceMvpDelegateImpl.presenterId";

   private final Fragment fragment;
   private final PreferenceMvpDelegateOwner owner;
   private final boolean keepPresenterDuringScreenOrientationChange;
   private final boolean keepPresenterOnBackstack;

   @Nullable
   private String presenterId;
   private boolean viewAttached;

   public PreferenceMvpDelegateImpl(Fragment fragment, PreferenceMvpDelegateOwner owner,
                                    boolean keepPresenterDuringScreenOrientationChange,
                                    boolean keepPresenterOnBackstack) {
      if (fragment == null) {
         throw new NullPointerException("Fragment is null");
      }
      if (owner == null) {
         throw new NullPointerException("MvpDelegateCallback is null");
      }
      this.fragment = fragment;
      this.owner = owner;
      this.keepPresenterDuringScreenOrientationChange = keepPresenterDuringScreenOrientationChange;
      this.keepPresenterOnBackstack = keepPresenterOnBackstack;
   }

   private boolean keepsPresenter() {
      return keepPresenterDuringScreenOrientationChange || keepPresenterOnBackstack;
   }

   private PresenterStore store() {
      return new ViewModelProvider(fragment.requireActivity()).get(PresenterStore.class);
   }

   private MvpPresenterContract requirePresenter() {
      MvpPresenterContract presenter = owner.getPresenter();
      if (presenter == null) {
         throw new NullPointerException("Presenter is null. Has createPresenter() returned null?");
      }
      return presenter;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      MvpPresenterContract presenter = null;
      if (savedInstanceState != null && keepsPresenter()) {
         presenterId = savedInstanceState.getString(KEY_PRESENTER_ID);
         if (presenterId != null) {
            presenter = store().presenters.get(presenterId);
         }
      }
      if (presenter == null) {
         presenter = owner.createPresenter();
         if (presenter == null) {
            throw new NullPointerException(
               "Presenter returned from createPresenter() is null. Fragment is " + fragment);
         }
         if (keepsPresenter()) {
            presenterId = UUID.randomUUID().toString();
            store().presenters.put(presenterId, presenter);
         }
      }
      owner.setPresenter(presenter);
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      requirePresenter().attachView(owner.getMvpView());
      viewAttached = true;
   }

   @Override
   public void onDestroyView() {
      if (viewAttached) {
         requirePresenter().detachView();
         viewAttached = false;
      }
   }

   @Override
   public void onDestroy() {
      if (retainPresenter()) {
         return;
      }
      MvpPresenterContract presenter = owner.getPresenter();
      if (presenter != null) {
         presenter.destroy();
      }
      if (presenterId != null) {
         FragmentActivity activity = fragment.getActivity();
         if (activity != null) {
            store().presenters.remove(presenterId);
         }
         presenterId = null;
      }
   }

   /**
    * The presenter outlives this fragment instance only while the activity is being recreated for
    * a configuration change.
    */
   private boolean retainPresenter() {
      Activity activity = fragment.getActivity();
      if (activity == null || !activity.isChangingConfigurations()) {
         return false;
      }
      return keepsPresenter();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      if (keepsPresenter() && presenterId != null) {
         outState.putString(KEY_PRESENTER_ID, presenterId);
      }
   }

   @Override
   public void onPause() {
   }

   @Override
   public void onResume() {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
   }

   @Override
   public void onAttach(Activity activity) {
   }

   @Override
   public void onDetach() {
   }

   /**
    * Presenters kept across configuration changes; whatever is still stored when the activity is
    * finally destroyed is destroyed with it.
    */
   public static final class PresenterStore extends ViewModel {

      final Map<String, MvpPresenterContract> presenters = new HashMap<>();

      @Override
      protected void onCleared() {
         for (MvpPresenterContract presenter : presenters.values()) {
            presenter.destroy();
         }
         presenters.clear();
      }
   }
}
