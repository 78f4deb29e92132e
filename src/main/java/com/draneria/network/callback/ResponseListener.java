package com.draneria.network.callback;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Callbacks of one request: data is an object → {@link #onSuccess(Object)}, an array → {@link #onSuccess(List)}.
 */
public interface ResponseListener<T> {
    void onStartNetwork(Disposable disposable);

    void onFinishNetwork();

    void onFailure(String message);

    void onSuccess(T entity);

    void onSuccess(List<T> entity);

    /** The raw reply, before it is checked. */
    default void onSuccess(String json) {
    }
}
