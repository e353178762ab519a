/*
 * Saves and finds users through the cash register cache, using UserMapper to convert between the
 * domain User and its stored form in each direction.
 */
package com.fennerex.application.data.database.rro.datasource

import com.fennerex.application.domain.models.user.User
import app.cashregister.data.CashRegisterCache
import app.offline.api.UserApi
import app.mapper.UserMapper
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe

class UserDataSource(
    private val userDao: CashRegisterCache,
) : UserApi {
    override fun saveUser(user: User): Completable =
        Completable.create { emitter -> insertUser(user, emitter) }

    /**
     * The save runs synchronously when the Completable is subscribed; onComplete follows only
     * after it returns, and RxJava turns an exception thrown inside create into onError.
     */
    private fun insertUser(
        user: User,
        emitter: CompletableEmitter,
    ) {
        userDao.save(UserMapper.INSTANCE.toDto(user))
        emitter.onComplete()
    }

    /**
     * If the cache emits nothing for this userId, the Maybe completes empty and the mapper is
     * never called.
     */
    override fun findUser(userId: String): Maybe<User> =
        userDao
            .observeByUserId(userId)
            .map { userEntity -> UserMapper.INSTANCE.toModel(userEntity) }
}
