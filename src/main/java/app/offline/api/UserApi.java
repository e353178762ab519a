package app.offline.api;

import com.fennerex.application.domain.models.user.User;

import zn.a_2;
import zn.k_2;

public interface UserApi {
    k_2 findUser(String id);

    /**
     * Takes no separate id, unlike findUser, which is keyed by one.
     */
    a_2 saveUser(User user);
}
