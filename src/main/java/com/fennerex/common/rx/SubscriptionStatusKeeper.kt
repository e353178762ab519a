package com.fennerex.common.rx

import com.fennerex.common.rx.SubscriptionStatusKeeper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Tells whether the subscription it is attached to (see the functions below) is running, so a
 * second one is not started while the first is in flight.
 */
class SubscriptionStatusKeeper {
    @Volatile
    var isRunning: Boolean = false

    fun canSubscribe(): Boolean = !isRunning
}

/**
 * Sets keeper.isRunning to true in the first callback and false in the second. The Flowable and
 * Single versions below follow the same pattern.
 */
fun Completable.keepSubscriptionStatusInObservable(keeper: SubscriptionStatusKeeper): Completable {
    return doOnSubscribe {
        keeper.isRunning = true
    }.doFinally {
        keeper.isRunning = false
    }
}

fun <T> Observable<T>.keepSubscriptionStatusInFlowable(keeper: SubscriptionStatusKeeper): Observable<T> {
    return doOnSubscribe {
        keeper.isRunning = true
    }.doFinally {
        keeper.isRunning = false
    }
}

fun <T> Single<T>.keepSubscriptionStatusInSingle(keeper: SubscriptionStatusKeeper): Single<T> {
    return doOnSubscribe {
        keeper.isRunning = true
    }.doFinally {
        keeper.isRunning = false
    }
}
