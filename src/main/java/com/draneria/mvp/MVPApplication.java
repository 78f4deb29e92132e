package com.draneria.mvp;

import android.app.Application;

import com.draneria.mvp.widget.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application base of the MVP module; BaseMVPActivity keeps AppManager's list itself. Every refreshable list gets
 * the module's header, so a pull or a refresh by code (autoRefresh) reloads it.
 */
public class MVPApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderView(context));
    }
}
