package com.draneria.mvp;

import com.draneria.mvp.base.IBaseModel;
import com.draneria.mvp.base.IBaseView;

/** The presenter of screens that have nothing to present. */
public class NullObjectPresenter extends BaseMVPPresenter<IBaseView, IBaseModel> {
    @Override
    public IBaseModel createModel() {
        return null;
    }
}
