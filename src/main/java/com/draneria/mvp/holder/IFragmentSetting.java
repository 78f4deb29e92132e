package com.draneria.mvp.holder;

import android.content.Context;
import android.view.View;

/** Global defaults of every BaseMVPFragment; the app registers one through GlobalMVPBuilder. */
public interface IFragmentSetting {
    /** The content of the loading dialog. */
    View loadingView(Context context);
}
