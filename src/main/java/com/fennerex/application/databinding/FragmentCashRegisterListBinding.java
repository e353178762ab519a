package com.fennerex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cashregister.list.ui.CashRegisterListState;

/**
 * Data binding for fragment_cash_register_list: a search field with a clear button above the list
 * of cash registers. The bound CashRegisterListState carries the search query and the loading
 * flag.
 */
public abstract class FragmentCashRegisterListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Null until setSearchQuery is called.
   */
  @Nullable
  protected CashRegisterListState mSearchQuery;

  protected FragmentCashRegisterListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearSearchButton, RecyclerView recyclerView,
      EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchButton = clearSearchButton;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  public abstract void setSearchQuery(@Nullable CashRegisterListState searchQuery);

  @Nullable
  public CashRegisterListState getSearchQuery() {
    return mSearchQuery;
  }

  @NonNull
  public static FragmentCashRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCashRegisterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_cash_register_list is generated as this binding type.
    return (FragmentCashRegisterListBinding) ViewDataBinding.inflateInternal(inflater,
        ua.in.checkbox.R.layout.fragment_cash_register_list, root, attachToRoot, component);
  }
}
