/*
 * Process-wide publish/subscribe keyed by any tag object. register hands out a fresh subject on
 * every call and files it under its tag, post pushes one value into every subject under that tag,
 * and unregister removes one subject and completes it. The concurrent map and copy-on-write lists
 * let threads register, post and unregister at once without locking.
 */
package com.common.base.rx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One app-wide event bus: every registration of a tag gets its own subject, and post() reaches all
 * subjects registered under that tag, from any thread.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    private RxBus() {
    }

    public Observable<Object> register(Object tag) {
        // Serialized so that onNext calls from several posting threads never overlap.
        Subject<Object> subject = PublishSubject.create().toSerialized();
        List<Subject<Object>> list = subjects.get(tag);
        if (list == null) {
            // putIfAbsent followed by a fresh get means two threads racing on a new tag still end
            // up sharing one list.
            subjects.putIfAbsent(tag, new CopyOnWriteArrayList<>());
            list = subjects.get(tag);
        }
        list.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object>> list = subjects.get(tag);
        if (list != null) {
            // Only observables returned by register belong here, because the cast assumes a
            // Subject; completing it sends onComplete to its subscribers.
            list.remove(observable);
            ((Subject<?>) observable).onComplete();
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object>> list = subjects.get(tag);
        // Null content is dropped, since RxJava 2 subjects reject null items. A tag nobody
        // registered receives nothing, and a PublishSubject never replays earlier posts to later
        // registrants.
        if (list != null && content != null) {
            for (Subject<Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
