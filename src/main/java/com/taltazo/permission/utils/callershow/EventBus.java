package com.taltazo.permission.utils.callershow;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The permission module's own event bus, over rx: an event posted here (a finished step, an
 * interrupt) reaches whoever subscribes to the bus at that moment, on the poster's thread.
 */
public final class EventBus {

    private static volatile EventBus instance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * A component that joins the bus (the accessibility service, once the system connects it) is
     * itself posted, so whoever listens learns that it is there.
     */
    public void register(Object subscriber) {
        post(subscriber);
    }

    /**
     * The events of one type posted from now on (the guide that listens: finished steps, the
     * accessibility service once connected).
     */
    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
