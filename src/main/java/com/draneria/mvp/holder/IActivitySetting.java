package com.draneria.mvp.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/** Global defaults of every BaseMVPActivity; the app registers one through GlobalMVPBuilder. */
public interface IActivitySetting {
    /**
     * The default title bar, or null for none. It must hold the TextViews tvBarTitle and tvBarRight
     * and the back button ibBarBack.
     */
    @Nullable
    View titleLayoutView(Activity activity);

    /** The content of the loading dialog. */
    View loadingView(Context context);
}
