package com.draneria.mvp.base;

public interface IBaseModel {
    /** Called when the presenter's owner is destroyed. */
    void detachView();
}
