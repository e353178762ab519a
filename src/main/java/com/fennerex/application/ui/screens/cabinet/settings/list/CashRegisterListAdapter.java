/*
 * Shows a list of cash register rows and dividers in a RecyclerView. getItemViewType maps each
 * CashRegisterListItem to a view type, 1 for a register and 0 for a divider, and
 * onCreateViewHolder must use the same numbers to inflate the matching binding. onBindViewHolder
 * goes through bindHolder, which fills in only register rows, since dividers have nothing to bind.
 * The constructor's click listener is passed only to register holders, which report their bound
 * item as the clicked one. DIFF_CALLBACK, handed to the base class, matches rows by register id
 * and compares whole items to detect changes.
 */
package com.fennerex.application.ui.screens.cabinet.settings.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ClickableItemViewHolder;
import app.ui.adapters.SafeListAdapter;
import app.ui.binding.ItemCashRegisterListBinding;
import app.ui.binding.LoaderItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class CashRegisterListAdapter extends SafeListAdapter {
   public static final CashRegisterListAdapter.Companion Companion = new CashRegisterListAdapter.Companion(null);
   /**
    * areItemsTheSame calls hasSameContents, which compares only ids, and areContentsTheSame calls
    * isSameItem, which compares whole items. For example, two registers with id "7" but different
    * addresses count as the same row with changed content. Any two dividers match on both checks,
    * and a register and a divider match on neither.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return isSameItem((CashRegisterListItem)oldItem, (CashRegisterListItem)newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return hasSameContents((CashRegisterListItem)oldItem, (CashRegisterListItem)newItem);
      }

      public boolean isSameItem(CashRegisterListItem oldItem, CashRegisterListItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return oldItem instanceof CashRegisterListItem.CashRegisterItem && newItem instanceof CashRegisterListItem.CashRegisterItem
               ? Intrinsics.areEqual(oldItem, newItem)
               : oldItem instanceof CashRegisterListItem.DividerItem && newItem instanceof CashRegisterListItem.DividerItem;
      }

      public boolean hasSameContents(CashRegisterListItem oldItem, CashRegisterListItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return oldItem instanceof CashRegisterListItem.CashRegisterItem && newItem instanceof CashRegisterListItem.CashRegisterItem
               ? Intrinsics.areEqual(((CashRegisterListItem.CashRegisterItem)oldItem).getId(), ((CashRegisterListItem.CashRegisterItem)newItem).getId())
               : oldItem instanceof CashRegisterListItem.DividerItem && newItem instanceof CashRegisterListItem.DividerItem;
      }
   };
   /**
    * Receives the clicked register item; only register view holders are given this listener.
    */
   private final Function1 clickListener;

   public CashRegisterListAdapter(Function1<? super CashRegisterListItem.CashRegisterItem, kotlin.Unit> clickListener) {
      super(DIFF_CALLBACK);
      this.clickListener = clickListener;
   }

   public void bindHolder(ClickableItemViewHolder clickableItemViewHolder, int position) {
      Intrinsics.checkNotNullParameter(clickableItemViewHolder, "holder");
      // Binding is skipped for a null item, or when the holder and the item are of different
      // kinds.
      CashRegisterListItem item = (CashRegisterListItem)this.getItemAt(position);
      if (item != null) {
         if (clickableItemViewHolder instanceof CashRegisterListAdapter.CashRegisterViewHolder) {
            if (item instanceof CashRegisterListItem.CashRegisterItem) {
               ((CashRegisterListAdapter.CashRegisterViewHolder)clickableItemViewHolder).bind((CashRegisterListItem.CashRegisterItem)item);
            }
         }
      }
   }

   @Override
   public int getItemViewType(int position) {
      CashRegisterListItem item = (CashRegisterListItem)this.getItemAt(position);
      // Any other item, including null, throws IllegalArgumentException.
      if (item instanceof CashRegisterListItem.CashRegisterItem) {
         return 1;
      } else if (item instanceof CashRegisterListItem.DividerItem) {
         return 0;
      } else {
         throw new IllegalArgumentException("Invalid view type");
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder creates only ClickableItemViewHolder subclasses.
      this.bindHolder((ClickableItemViewHolder)holder, position);
   }

   @Override
   public ClickableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The view type numbers here must stay in step with getItemViewType: 0 builds a divider
      // holder, 1 builds a register holder, and any other value throws.
      if (viewType != 0) {
         if (viewType == 1) {
            ItemCashRegisterListBinding binding = ItemCashRegisterListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new CashRegisterListAdapter.CashRegisterViewHolder(binding, this.clickListener);
         } else {
            throw new IllegalArgumentException("Invalid view type");
         }
      } else {
         // Divider rows are inflated from the loader item layout.
         LoaderItemBinding binding = LoaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
         return new CashRegisterListAdapter.DividerViewHolder(binding);
      }
   }

   /**
    * Has no members beyond its constructors; it exists only as the static Companion instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   /**
    * Binds one register item into its data-binding layout and returns that same item when the row
    * is clicked.
    */
   public static final class CashRegisterViewHolder extends ClickableItemViewHolder {
      private final ItemCashRegisterListBinding binding;

      public CashRegisterViewHolder(ItemCashRegisterListBinding binding, Function1 clickListener) {
         // A Java constructor must call super first, so getRoot runs before the null check on
         // binding.
         super(binding.getRoot(), clickListener);
         Intrinsics.checkNotNullParameter(binding, "binding");
         View root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
         this.binding = binding;
      }

      public final void bind(CashRegisterListItem.CashRegisterItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         // Stores the item in the binding, and getClickedItem reads it back from there.
         this.binding.setItem(item);
      }

      @Override
      public CashRegisterListItem.CashRegisterItem getClickedItem() {
         return this.binding.getItem();
      }
   }

   public static final class DividerViewHolder extends ClickableItemViewHolder {
      public DividerViewHolder(LoaderItemBinding binding) {
         // Passes null where register holders pass the adapter's click listener.
         super(binding.getRoot(), null);
         Intrinsics.checkNotNullParameter(binding, "binding");
         FrameLayout root = binding.getRoot();
         Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      }
   }
}
