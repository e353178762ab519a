/*
 * Satisfies NorsaLiaStorageViewModel.AssistedFactory by passing each create call's favorites list
 * to the wrapped factory's getViewModel. The static create method builds one instance and returns
 * it as a DependencyProvider.
 */
package com.fennerex.application.ui.screens.cabinet.products.selector;

import app.norsalia.di.NorsaLiaStorageViewModelFactory;

import java.util.List;

import factories.InstanceProviders;

import providers.DependencyProvider;

/**
 * Adapts a NorsaLiaStorageViewModelFactory to the AssistedFactory interface.
 */
public final class NorsaLiaStorageViewModelFactoryImpl implements NorsaLiaStorageViewModel.AssistedFactory {
    private final NorsaLiaStorageViewModelFactory storage;

    /**
     * Package-private, so code outside this package obtains the adapter only through the static
     * create method.
     */
    NorsaLiaStorageViewModelFactoryImpl(NorsaLiaStorageViewModelFactory storage) {
        this.storage = storage;
    }

    // Wraps a single factory instance for injection.
    public static DependencyProvider create(NorsaLiaStorageViewModelFactory storage) {
        return InstanceProviders.of(new NorsaLiaStorageViewModelFactoryImpl(storage));
    }

    @Override
    public NorsaLiaStorageViewModel create(List favorites) {
        return storage.getViewModel(favorites);
    }
}
