/*
 * Exposes a user profile as a coroutine Flow by converting the Rx source from
 * ProfileDataManager.getProfile, with load as the base-class entry point that forwards its
 * Boolean.
 */
package app.di.profile;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.models.user.User;
import com.fennerex.common.usecase.ObservableUseCaseWithData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.rx2.RxConvertKt;

public final class ObservableProfileUseCase extends ObservableUseCaseWithData<Boolean, User> {
    private final ProfileDataManager profileDataManager;

    public ObservableProfileUseCase(ProfileDataManager profileDataManager) {
        Intrinsics.checkNotNullParameter(profileDataManager, "profileDataManager");
        this.profileDataManager = profileDataManager;
    }

    /**
     * The scope and continuation go unused: the flag goes straight to getProfile, and asFlow
     * yields a cold flow that subscribes only when collected.
     */
    public Object observeProfile(CoroutineScope viewModelScope, boolean data, Continuation continuation) {
        return RxConvertKt.asFlow(this.profileDataManager.getProfile(data));
    }

    @Override // com.fennerex.common.usecase.ObservableUseCaseWithData
    public Object load(CoroutineScope viewModelScope, Boolean data, Continuation continuation) {
        // Unboxing throws NullPointerException if data is null.
        return observeProfile(viewModelScope, ((Boolean) data).booleanValue(), continuation);
    }
}
