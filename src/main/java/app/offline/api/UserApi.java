/*
 * Declares user storage: find a user by id and save one.
 */
package app.offline.api;

import com.fennerex.application.domain.models.user.User;

import io.reactivex.Completable;
import io.reactivex.Maybe;
public interface UserApi {
    Maybe<User> findUser(String id);

    Completable saveUser(User user);
}
