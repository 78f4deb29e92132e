package com.draneria.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.draneria.mvp.base.IBaseModel;
import com.draneria.mvp.base.IBasePresenter;
import com.draneria.mvp.base.IBaseView;

/**
 * Java on purpose: subclasses read the view both as the field {@code view} and as {@code getView()}.
 */
public abstract class BaseMVPPresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {
    protected V view;
    protected M model;

    /** The model for this presenter, made once on attach; may be null. */
    public abstract M createModel();

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        this.view = (V) view;
        model = createModel();
    }

    public V getView() {
        return view;
    }

    /** Runs on the owner's ON_DESTROY. Overrides call super, then drop their own requests. */
    @Override
    public void detachView(LifecycleOwner owner) {
        if (model != null) {
            model.detachView();
        }
        view = null;
    }
}
