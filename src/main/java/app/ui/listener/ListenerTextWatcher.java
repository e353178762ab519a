/*
 * Binding listener that forwards each afterTextChanged event to a callback along with the position
 * fixed at construction, so one callback can tell which of several fields changed.
 */
package app.ui.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;
public final class ListenerTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

  final Callback callback;
  final int position;

  public ListenerTextWatcher(Callback callback, int i) {
    this.callback = callback;
    this.position = i;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    callback.onTextChanged(position, editable);
  }

  public interface Callback {
    void onTextChanged(int position, Editable editable);
  }
}
