package com.xy51.medical.doctor.support;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.xy51.medical.doctor.R;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.android.internal.RoboMonitoringInstrumentation;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.inject.Named;

import server.StubServer;

/**
 * Robolectric runner that plays the host's part before the app's Application.onCreate, as a device would have done:
 * starts the backend stand-in (once per JVM, on the port of R.string.server_url) and fills ARouter's route cache
 * (the dex scan's result) — without touching the app. The server's classes and gson are shared with the runner's
 * class loader, so a test in the sandbox sees the same {@link StubServer#current()}.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static final String ROUTES = "com.alibaba.android.arouter.routes";

    /** One injector for all test classes, so they share one sandbox as with the plain runner. */
    private static final Injector INJECTOR = defaultInjector()
            .bind(AndroidSandbox.TestEnvironmentSpec.class, new AndroidSandbox.TestEnvironmentSpec(Environment.class))
            .build();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass, INJECTOR);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server.")
                .doNotAcquirePackage("com.google.gson.")
                .build();
    }

    /** Robolectric's environment whose Instrumentation runs {@link #beforeApplication} just before Application.onCreate. */
    public static class Environment extends AndroidTestEnvironment {
        public Environment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                           ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] plugins) {
            super(runtimeSdk, compileSdk, shadowProviders, plugins);
        }

        @Override
        protected Instrumentation pickInstrumentation() {
            return new RoboMonitoringInstrumentation() {
                @Override
                public void callApplicationOnCreate(Application app) {
                    beforeApplication(app);
                    super.callApplicationOnCreate(app);
                }
            };
        }
    }

    /** The host's steps before the Application starts: the stand-in server, then ARouter's route cache. */
    @SuppressWarnings("deprecation") // ARouter compares PackageInfo.versionCode
    public static void beforeApplication(Context app) {
        try {
            StubServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
            resetARouter();
            // utilcode's own manifest provider (not merged here) hands it each process's Application
            com.blankj.utilcode.util.Utils.init((Application) app);
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routeClassNames())
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("host setup before the Application failed", e);
        }
    }

    /**
     * A new process for each test: ARouter's statics outlive the test in the sandbox (its context, the providers
     * made with it), so they are dropped and this test's Application initialises ARouter again.
     */
    static void resetARouter() throws ReflectiveOperationException {
        for (String c : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** Names of the classes in package {@value #ROUTES} in the directories and jars of java.class.path. */
    public static Set<String> routeClassNames() throws IOException {
        String dir = ROUTES.replace('.', '/') + "/";
        Set<String> names = new TreeSet<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                String[] files = new File(f, dir).list();
                if (files != null) {
                    for (String n : files) if (n.endsWith(".class")) names.add(dir + n);
                }
            } else if (f.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir) && n.endsWith(".class") && n.indexOf('/', dir.length()) < 0) names.add(n);
                    }
                }
            }
        }
        Set<String> out = new TreeSet<>();
        for (String n : names) out.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));
        return out;
    }
}
