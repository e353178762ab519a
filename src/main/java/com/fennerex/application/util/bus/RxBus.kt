/*
 * Broadcasts posted objects through one PublishSubject, so each subscriber receives only events
 * posted after it subscribed that are instances of its requested class.
 */
package com.fennerex.application.util.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
    
    private val subject = PublishSubject.create<Any>()
    
    fun post(event: Any) {
        subject.onNext(event)
    }
    
    fun getEventObservable(type: Class<*>): Observable<Any> {
        return subject.filter { event: Any -> type.isInstance(event) }
            .map { event: Any -> event }
    }
}
