/*
 * Signs a user in as a suspending use case. Invoke takes untyped parameters, casts them to the
 * login and password pair, and awaits the reactive sign-in call of the authorization manager. The
 * awaited value is discarded and the use case completes with Unit. Callers therefore learn only
 * whether sign-in finished or threw.
 */
package app.login;

import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;
import com.fennerex.common.usecase.CompletableUseCaseWithData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.rx2.RxAwaitKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
public final class LoginUseCase extends CompletableUseCaseWithData {
    private final AuthorizationDataManager authorizationDataManager;

    public LoginUseCase(AuthorizationDataManager authorizationDataManager) {
        Intrinsics.checkNotNullParameter(authorizationDataManager, "authorizationDataManager");
        this.authorizationDataManager = authorizationDataManager;
    }

    @Override
    public Object invoke(CoroutineScope scope, Object loginParams, Continuation continuation) {
        // A parameter object of any other type throws ClassCastException here.
        return login(scope, (LoginParams) loginParams, continuation);
    }

    public Object login(CoroutineScope coroutineScope, LoginParams loginParams, Continuation continuation) {
        Object result = RxAwaitKt.await(this.authorizationDataManager.signIn(loginParams.getLogin(), loginParams.getPassword()), continuation);
        // Still suspended: pass the marker back to the caller
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // Reached only once await has finished; a failed sign-in surfaces as an exception thrown
        // from await instead.
        return Unit.INSTANCE;
    }

    public static final class LoginParams {
        private final String login;
        private final String password;

        /**
         * Both values must be non-null, though empty strings still pass these checks.
         */
        public LoginParams(String login, String password) {
            Intrinsics.checkNotNullParameter(login, "login");
            Intrinsics.checkNotNullParameter(password, "password");
            this.login = login;
            this.password = password;
        }

        public final String getLogin() {
            return this.login;
        }

        public final String getPassword() {
            return this.password;
        }
    }
}
