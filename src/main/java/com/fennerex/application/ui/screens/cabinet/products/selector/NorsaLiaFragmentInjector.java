package com.fennerex.application.ui.screens.cabinet.products.selector;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.PropertiesDataManager;

import fenmetro.FenmeTroWriter;

/**
 * Setters for NorsaLiaContainerFragment that write its fields directly; those fields must
 * stay non-private and in this package.
 */
public abstract class NorsaLiaFragmentInjector {

    public static void injectViewModelFactory(NorsaLiaContainerFragment fragment,
            ViewModelProvider.Factory factory) {
        fragment.viewModelsFactory = factory;
    }

    public static void injectStorageViewModelFactory(NorsaLiaContainerFragment fragment,
            NorsaLiaStorageViewModel.AssistedFactory factory) {
        fragment.assistedFactory = factory;
    }

    public static void injectPropertiesDataManager(NorsaLiaContainerFragment fragment,
            PropertiesDataManager manager) {
        fragment.propertiesDataManager = manager;
    }

    /**
     * The FenmeTroWriter is stored in the fragment field named productsEmitter.
     */
    public static void injectSelectorHelper(NorsaLiaContainerFragment fragment,
            FenmeTroWriter writer) {
        fragment.productsEmitter = writer;
    }
}
