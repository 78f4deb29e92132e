package com.draneria.mvp;

import android.app.Application;

/** The application base of the MVP module; BaseMVPActivity keeps AppManager's list itself. */
public class MVPApplication extends Application {
}
