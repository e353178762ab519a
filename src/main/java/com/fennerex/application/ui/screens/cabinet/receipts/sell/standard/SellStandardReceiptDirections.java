/*
 * Builds the navigation directions the sell receipt screen uses to open barcode scanning, product
 * creation and the product list. Each static factory creates one NavDirections class that stores
 * its arguments in a HashMap under fixed keys. getActionId gives the navigation action, and
 * getArguments copies the map into a Bundle, putting added_products as a Parcelable array and
 * receipt_excises as a String array. The toNav methods only forward to the matching factory.
 * Constructors reject null arrays, so every built instance holds all of its keys.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.sell.standard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

import ua.in.checkbox.R;

public abstract class SellStandardReceiptDirections {
   /**
    * Both arrays are required. A null addedProducts is reported before receiptExcises is checked,
    * so when both are null the message names added_products.
    */
   public static SellStandardReceiptDirections.ToBarcodeScanDirections toBarcodeScanDirections(AddedProductCount[] addedProducts, String[] receiptExcises) {
      return new SellStandardReceiptDirections.ToBarcodeScanDirections(addedProducts, receiptExcises);
   }

   /**
    * Takes only the receipt excises; product creation is given no added-products array.
    */
   public static SellStandardReceiptDirections.ToCreateProductDirections toCreateProductDirections(String[] receiptExcises) {
      return new SellStandardReceiptDirections.ToCreateProductDirections(receiptExcises);
   }

   public static SellStandardReceiptDirections.ToProductsDirections toProductsDirections(AddedProductCount[] addedProducts, String[] receiptExcises) {
      return new SellStandardReceiptDirections.ToProductsDirections(addedProducts, receiptExcises);
   }

   /** The names the sell receipt screen navigates by. */
   public static SellStandardReceiptDirections.ToProductsDirections toNavProducts(AddedProductCount[] addedProducts, String[] receiptExcises) {
      return toProductsDirections(addedProducts, receiptExcises);
   }

   /**
    * Forwards the arguments unchanged; the null checks happen in the ToBarcodeScanDirections
    * constructor.
    */
   public static SellStandardReceiptDirections.ToBarcodeScanDirections toNavBarcodeScan(AddedProductCount[] addedProducts, String[] receiptExcises) {
      return toBarcodeScanDirections(addedProducts, receiptExcises);
   }

   public static SellStandardReceiptDirections.ToCreateProductDirections toNavCreateProduct(String[] receiptExcises) {
      return toCreateProductDirections(receiptExcises);
   }

   /**
    * Carries added products and receipt excises to the barcode scan action. The constructor is
    * private, so instances come only from the outer factories.
    */
   public static class ToBarcodeScanDirections implements NavDirections {
      /**
       * Keyed by argument name. The values are the arrays exactly as passed in, stored without
       * copying, so later changes to an array show through the getters and getArguments.
       */
      private final HashMap arguments;

      private ToBarcodeScanDirections(AddedProductCount[] addedProducts, String[] receiptExcises) {
         this.arguments = new HashMap();
         // Fails fast with IllegalArgumentException, so the map never holds a null array and
         // getArguments always finds both keys to copy.
         if (addedProducts == null) {
            throw new IllegalArgumentException("Argument \"added_products\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("added_products", addedProducts);
            if (receiptExcises == null) {
               throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("receipt_excises", receiptExcises);
            }
         }
      }

      @Override
      public boolean equals(Object object) {
         // Equality needs the same class, the same key presence, the same array objects and the
         // same action id. Arrays are compared with their own equals, which for Java arrays is
         // identity, so two instances built from distinct arrays with equal elements are not
         // equal.
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SellStandardReceiptDirections.ToBarcodeScanDirections that = (SellStandardReceiptDirections.ToBarcodeScanDirections)object;
            if (this.arguments.containsKey("added_products") != that.arguments.containsKey("added_products")) {
               return false;
            } else if (this.getAddedProducts() != null) {
               if (!this.getAddedProducts().equals(that.getAddedProducts())) {
                  return false;
               }
            } else if (that.getAddedProducts() != null) {
               return false;
            }

            if (this.arguments.containsKey("receipt_excises") != that.arguments.containsKey("receipt_excises")) {
               return false;
            } else if (this.getReceiptExcises() != null) {
               if (!this.getReceiptExcises().equals(that.getReceiptExcises())) {
                  return false;
               }
            } else if (that.getReceiptExcises() != null) {
               return false;
            }

            // getActionId returns a constant, so once the classes match, this comparison always
            // holds.
            return this.getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         // This is the action id the navigation controller follows; equals and hashCode include
         // it.
         return R.id.to_nav_barcode_scan;
      }

      @Override
      public Bundle getArguments() {
         // A new Bundle is built on every call, so a caller can change the returned Bundle without
         // affecting these directions.
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("added_products")) {
            AddedProductCount[] addedProducts = (AddedProductCount[])this.arguments.get("added_products");
            // The keys used here match those in the constructor and the getters, so renaming one
            // means renaming all of them. putParcelableArray requires AddedProductCount to be
            // Parcelable.
            __result.putParcelableArray("added_products", addedProducts);
         }

         if (this.arguments.containsKey("receipt_excises")) {
            String[] receiptExcises = (String[])this.arguments.get("receipt_excises");
            __result.putStringArray("receipt_excises", receiptExcises);
         }

         return __result;
      }

      public AddedProductCount[] getAddedProducts() {
         // Returns the stored array itself, not a copy. It would be null only if the key were
         // absent, which the constructor prevents.
         return (AddedProductCount[])this.arguments.get("added_products");
      }

      public String[] getReceiptExcises() {
         return (String[])this.arguments.get("receipt_excises");
      }

      @Override
      public int hashCode() {
         // Arrays.hashCode hashes the elements, and the same array always hashes the same way, so
         // the result stays consistent with equals. With both arrays empty, each hashes to 1,
         // giving ((1 + 31) * 31 + 1) * 31 + actionId = 30783 + actionId.
         return ((Arrays.hashCode(this.getAddedProducts()) + 31) * 31 + Arrays.hashCode(this.getReceiptExcises())) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // The arrays are appended directly, so the text shows each array's type and identity hash
         // rather than its elements.
         builder.append("ToNavBarcodeScan(actionId=");
         builder.append(this.getActionId());
         builder.append("){addedProducts=");
         builder.append(this.getAddedProducts());
         builder.append(", receiptExcises=");
         builder.append(this.getReceiptExcises());
         builder.append("}");
         return builder.toString();
      }
   }

   /**
    * Directions to product creation, carrying only the receipt excises.
    */
   public static class ToCreateProductDirections implements NavDirections {
      private final HashMap arguments;

      private ToCreateProductDirections(String[] receiptExcises) {
         this.arguments = new HashMap();
         // A null array throws IllegalArgumentException naming receipt_excises, the only required
         // argument.
         if (receiptExcises == null) {
            throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("receipt_excises", receiptExcises);
         }
      }

      @Override
      public boolean equals(Object object) {
         // Equality follows the same rules as the other directions: same class, same
         // receipt_excises array object and same action id.
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SellStandardReceiptDirections.ToCreateProductDirections that = (SellStandardReceiptDirections.ToCreateProductDirections)object;
            if (this.arguments.containsKey("receipt_excises") != that.arguments.containsKey("receipt_excises")) {
               return false;
            } else if (this.getReceiptExcises() != null) {
               if (!this.getReceiptExcises().equals(that.getReceiptExcises())) {
                  return false;
               }
            } else if (that.getReceiptExcises() != null) {
               return false;
            }

            return this.getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         return R.id.to_nav_create_product;
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // Only receipt_excises goes into the Bundle, as a String array.
         if (this.arguments.containsKey("receipt_excises")) {
            String[] receiptExcises = (String[])this.arguments.get("receipt_excises");
            __result.putStringArray("receipt_excises", receiptExcises);
         }

         return __result;
      }

      public String[] getReceiptExcises() {
         return (String[])this.arguments.get("receipt_excises");
      }

      @Override
      public int hashCode() {
         // There is only one argument, so a single prime step is used. With an empty array the
         // result is (1 + 31) * 31 + actionId = 992 + actionId.
         return (Arrays.hashCode(this.getReceiptExcises()) + 31) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // Appends the array reference, not its elements.
         builder.append("ToNavCreateProduct(actionId=");
         builder.append(this.getActionId());
         builder.append("){receiptExcises=");
         builder.append(this.getReceiptExcises());
         builder.append("}");
         return builder.toString();
      }
   }

   /**
    * Directions to the product list. They carry the same two arguments as the barcode scan
    * directions but use a different action id.
    */
   public static class ToProductsDirections implements NavDirections {
      private final HashMap arguments;

      private ToProductsDirections(AddedProductCount[] addedProducts, String[] receiptExcises) {
         this.arguments = new HashMap();
         // Checks run in argument order, so added_products is reported first when both arrays are
         // missing.
         if (addedProducts == null) {
            throw new IllegalArgumentException("Argument \"added_products\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("added_products", addedProducts);
            if (receiptExcises == null) {
               throw new IllegalArgumentException("Argument \"receipt_excises\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("receipt_excises", receiptExcises);
            }
         }
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            SellStandardReceiptDirections.ToProductsDirections that = (SellStandardReceiptDirections.ToProductsDirections)object;
            if (this.arguments.containsKey("added_products") != that.arguments.containsKey("added_products")) {
               return false;
            } else if (this.getAddedProducts() != null) {
               if (!this.getAddedProducts().equals(that.getAddedProducts())) {
                  return false;
               }
            } else if (that.getAddedProducts() != null) {
               return false;
            }

            if (this.arguments.containsKey("receipt_excises") != that.arguments.containsKey("receipt_excises")) {
               return false;
            } else if (this.getReceiptExcises() != null) {
               if (!this.getReceiptExcises().equals(that.getReceiptExcises())) {
                  return false;
               }
            } else if (that.getReceiptExcises() != null) {
               return false;
            }

            return this.getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public int getActionId() {
         // The action id is the only thing that separates this payload from
         // ToBarcodeScanDirections.
         return R.id.to_nav_products;
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // Both arrays are always present after construction, so both puts run.
         if (this.arguments.containsKey("added_products")) {
            AddedProductCount[] addedProducts = (AddedProductCount[])this.arguments.get("added_products");
            __result.putParcelableArray("added_products", addedProducts);
         }

         if (this.arguments.containsKey("receipt_excises")) {
            String[] receiptExcises = (String[])this.arguments.get("receipt_excises");
            __result.putStringArray("receipt_excises", receiptExcises);
         }

         return __result;
      }

      public AddedProductCount[] getAddedProducts() {
         return (AddedProductCount[])this.arguments.get("added_products");
      }

      public String[] getReceiptExcises() {
         return (String[])this.arguments.get("receipt_excises");
      }

      @Override
      public int hashCode() {
         // Uses the same formula as ToBarcodeScanDirections. Equal arrays still hash differently
         // from that class because the action ids differ.
         return ((Arrays.hashCode(this.getAddedProducts()) + 31) * 31 + Arrays.hashCode(this.getReceiptExcises())) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         // The ToNavProducts label matches the toNavProducts factory name.
         builder.append("ToNavProducts(actionId=");
         builder.append(this.getActionId());
         builder.append("){addedProducts=");
         builder.append(this.getAddedProducts());
         builder.append(", receiptExcises=");
         builder.append(this.getReceiptExcises());
         builder.append("}");
         return builder.toString();
      }
   }
}
