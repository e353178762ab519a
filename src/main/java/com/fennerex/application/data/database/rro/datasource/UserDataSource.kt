package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.user.User
import app.cashregister.data.CashRegisterCache
import app.offline.api.UserApi
import app.mapper.UserMapper
import zn.a_2
import zn.b_2
import zn.k_2

class UserDataSource(
    private val userDao: CashRegisterCache,
) : UserApi {
    override fun saveUser(user: User): a_2 =
        a_2.i { emitter -> insertUser(user, emitter) }

    private fun insertUser(
        user: User,
        emitter: b_2,
    ) {
        userDao.insertUser(UserMapper.toEntity(user))
        // Completion is signalled only after insertUser returns; if insertUser throws, onComplete
        // is never reached.
        emitter.onComplete()
    }

    override fun getUser(userId: String): k_2<User> =
        userDao
            .findUserById(userId)
            .g { userEntity -> UserMapper.toModel(userEntity) }
}
