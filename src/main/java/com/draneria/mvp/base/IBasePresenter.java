package com.draneria.mvp.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * The presenter as the base screens see it: they create it, attach themselves and add it to their
 * lifecycle, which detaches it on ON_DESTROY.
 */
public interface IBasePresenter extends LifecycleObserver {
    void attachView(IBaseView view);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner owner);
}
