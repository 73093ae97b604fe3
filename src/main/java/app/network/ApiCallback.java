/*
 * Adapts the RxJava Subscriber so that subclasses implement onSuccess and may override onComplete.
 * onError is not implemented here, so each subclass must write it.
 */
package app.network;

import rx.Subscriber;

/**
 * Subscriber for the backend's calls: each response comes to onSuccess, the end of the call to
 * onComplete, a failure to onError.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T response);

    public void onComplete() {
    }

    @Override
    public final void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public final void onCompleted() {
        onComplete();
    }
}
