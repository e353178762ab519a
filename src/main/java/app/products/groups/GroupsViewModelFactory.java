/*
 * Dagger factory for GroupsViewModel. It holds four providers: group fetching, product fetching,
 * string resources and a PropertiesDataManager. create only stores them. Each get() reads all four
 * and builds a new view model through newInstance. This factory does not cache, so reuse of one
 * view model depends on whoever calls get().
 */
package app.products.groups;

import app.bundle.StringResources;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.usecase.products.FetchGroupsUseCase;
import com.fennerex.application.domain.usecase.products.FetchProductsUseCase;
import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsViewModel;

public final class GroupsViewModelFactory implements Factory<GroupsViewModel> {
    private final Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider;

    private final Provider<FetchProductsUseCase> fetchProductsUseCaseProvider;

    /**
     * Supplies the StringResources passed third to the view model's constructor.
     */
    private final Provider<StringResources> resourcesProvider;

    /**
     * Supplies the PropertiesDataManager passed last to the constructor.
     */
    private final Provider<PropertiesDataManager> managerProvider;

    public GroupsViewModelFactory(Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider, Provider<FetchProductsUseCase> fetchProductsUseCaseProvider, Provider<StringResources> resourcesProvider, Provider<PropertiesDataManager> managerProvider) {
        this.fetchGroupsUseCaseProvider = fetchGroupsUseCaseProvider;
        this.fetchProductsUseCaseProvider = fetchProductsUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.managerProvider = managerProvider;
    }

    public static GroupsViewModelFactory create(Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider, Provider<FetchProductsUseCase> fetchProductsUseCaseProvider, Provider<StringResources> resourcesProvider, Provider<PropertiesDataManager> managerProvider) {
        return new GroupsViewModelFactory(fetchGroupsUseCaseProvider, fetchProductsUseCaseProvider, resourcesProvider, managerProvider);
    }

    /**
     * Direct construction for callers that already hold all four dependencies; the argument order
     * must match the GroupsViewModel constructor.
     */
    public static GroupsViewModel newInstance(FetchGroupsUseCase fetchGroupsUseCase, FetchProductsUseCase fetchProductsUseCase, StringResources resources, PropertiesDataManager manager) {
        return new GroupsViewModel(fetchGroupsUseCase, fetchProductsUseCase, resources, manager);
    }

    /**
     * Providers are read in constructor order: groups use case, products use case, resources, then
     * properties manager. Each is read once per call.
     */
    @Override
    public GroupsViewModel get() {
        return newInstance(fetchGroupsUseCaseProvider.get(), fetchProductsUseCaseProvider.get(), resourcesProvider.get(), managerProvider.get());
    }
}
