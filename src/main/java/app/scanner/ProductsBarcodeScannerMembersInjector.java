/*
 * Assigns the two injected fields of a ProductsBarcodeScannerFragment from outside that class;
 * injectSettings writes productsEmitter, and injectViewModelFactory writes viewModelsFactory.
 */
package app.scanner;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.products.scanner.ProductsBarcodeScannerFragment;

import fenmetro.FenmeTroWriter;

public abstract class ProductsBarcodeScannerMembersInjector {
    public static void injectSettings(ProductsBarcodeScannerFragment instance, FenmeTroWriter productsEmitter) {
        instance.productsEmitter = productsEmitter;
    }

    public static void injectViewModelFactory(ProductsBarcodeScannerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelsFactory = viewModelFactory;
    }
}
