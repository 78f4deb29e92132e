package com.draneria.mvp.base;

import androidx.annotation.Nullable;

/**
 * What a presenter may ask of any screen. BaseMVPActivity and BaseMVPFragment implement it with
 * their loading dialog.
 */
public interface IBaseView {
    /** A request starts: show the loading UI. */
    void beforeNetwork();

    /** A request ends: hide the loading UI. */
    void afterNetwork();

    /**
     * A request failed. The base only hides the loading UI (failures never reach afterNetwork);
     * overrides show the message themselves.
     */
    void onFailed(@Nullable String errorMsg);
}
