package mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Lifecycle hooks a fragment forwards, each after its own super call, so the delegate can create,
 * attach, detach and destroy the fragment's presenter.
 */
public interface PreferenceMvpDelegate {

   void onCreate(@Nullable Bundle savedInstanceState);

   void onDestroy();

   void onViewCreated(View view, @Nullable Bundle savedInstanceState);

   void onDestroyView();

   void onPause();

   void onResume();

   void onStart();

   void onStop();

   void onActivityCreated(@Nullable Bundle savedInstanceState);

   void onAttach(Activity activity);

   void onDetach();

   void onSaveInstanceState(Bundle outState);
}
