package devices;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ProductCardBinding;

import com.google.android.material.card.MaterialCardView;

import mp.p_2;

import np.f_2;
import np.k_2;

import ui.adapter.BaseViewHolder;

/**
 * Product card holder. Its only behaviour is the click listener on its root, and bind() draws
 * nothing.
 */
public final class CardViewHolder extends BaseViewHolder {
   /**
    * Companion exposes create(), which inflates a card and builds this holder.
    */
   public static final CardViewHolder.Factory Companion = new CardViewHolder.Factory((f_2)null);
   private final ProductCardBinding binding;

   public CardViewHolder(ProductCardBinding ui, p_2 clickListener) {
      k_2.f(ui, "ui");
      MaterialCardView root = ui.getRoot();
      k_2.e(root, "getRoot(...)");
      super(root);
      this.binding = ui;
      // The click listener goes on the same root view that was passed to super.
      MaterialCardView clickableRoot = ui.getRoot();
      k_2.e(clickableRoot, "getRoot(...)");
      this.setClickListener(clickableRoot, clickListener);
   }

   @Override
   public void bind() {
   }

   public static final class Factory {
      private Factory() {
      }

      public CardViewHolder create(ViewGroup parent, p_2 clickListener) {
         k_2.f(parent, "parent");
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         k_2.e(inflater, "from(...)");
         // attachToRoot is false because RecyclerView adds the item view itself.
         ProductCardBinding binding = ProductCardBinding.inflate(inflater, parent, false);
         k_2.e(binding, "viewBinding(...)");
         return new CardViewHolder(binding, clickListener);
      }

      public Factory(f_2 marker) {
         this();
      }
   }
}
