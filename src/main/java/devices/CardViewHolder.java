/*
 * Holder for the product card layout. It only wires a click handler on the card root and binds no
 * data. Holders are made through the shared Factory, or through the static create that forwards to
 * it. The factory inflates the card without attaching it to the parent.
 */
package devices;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ProductCardBinding;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ui.adapter.BaseViewHolder;

public final class CardViewHolder extends BaseViewHolder {
   /**
    * The single Factory instance that both static create and outside callers use.
    */
   public static final CardViewHolder.Factory Companion = new CardViewHolder.Factory((DefaultConstructorMarker)null);
   private final ProductCardBinding binding;

   public CardViewHolder(ProductCardBinding ui, Function2 clickListener) {
      super(ui.getRoot());
      Intrinsics.checkNotNullParameter(ui, "ui");
      MaterialCardView root = ui.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      this.binding = ui;
      MaterialCardView clickableRoot = ui.getRoot();
      Intrinsics.checkNotNullExpressionValue(clickableRoot, "getRoot(...)");
      // The whole card is the click target, and clickListener receives the events.
      this.setClickListener(clickableRoot, clickListener);
   }

   /**
    * Static form of Companion.create.
    */
   public static CardViewHolder create(ViewGroup parent, Function2 clickListener) {
      return Companion.create(parent, clickListener);
   }

   @Override
   public void bind() {
   }

   public static final class Factory {
      private Factory() {
      }

      public CardViewHolder create(ViewGroup parent, Function2 clickListener) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
         // Passing parent with attachToRoot false gives the card its layout params from the
         // parent, while RecyclerView attaches the view itself.
         ProductCardBinding binding = ProductCardBinding.inflate(inflater, parent, false);
         Intrinsics.checkNotNullExpressionValue(binding, "viewBinding(...)");
         return new CardViewHolder(binding, clickListener);
      }

      /**
       * The no-argument constructor is private, so this constructor is what lets the Companion
       * field be initialised.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
