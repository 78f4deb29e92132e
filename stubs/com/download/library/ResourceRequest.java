// Stand-in for the Justson downloader (com.download.library) ResourceRequest: downloads one URL with OkHttp on a
// background thread. No notification is shown (the indicator flag is kept but unused) and the file is not opened
// automatically: the listener gets the file Uri and acts on it.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ResourceRequest extends Extra {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private String target;

    ResourceRequest(Context context) {
        this.context = context;
    }

    /** A directory (existing, or ending with '/') receives the file under the URL's name; otherwise this is the file. */
    public ResourceRequest target(String target) {
        this.target = target;
        return this;
    }

    /** true: a forced download beside an existing file of that name gets "1_", "2_", ... in front; false overwrites it. */
    public ResourceRequest setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
        return this;
    }

    /** false: an existing file is returned without downloading again. */
    public ResourceRequest setForceDownload(boolean force) {
        this.forceDownload = force;
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        this.autoOpen = true;
        return this;
    }

    public ResourceRequest url(String url) {
        this.url = url;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                File file = download();
                main.post(() -> listener.onResult(null, Uri.fromFile(file), url, this));
            } catch (Throwable e) {
                main.post(() -> listener.onResult(e, null, url, this));
            }
        });
    }

    private File download() throws IOException {
        File base = targetFile();
        File file = base;
        if (file.exists() && !forceDownload) return file;
        for (int i = 1; uniquePath && file.exists(); i++) {
            file = new File(base.getParentFile(), i + "_" + base.getName());
        }
        file.getParentFile().mkdirs();
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File targetFile() {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) name = "download";
        if (target == null) return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        File file = new File(target);
        return file.isDirectory() || target.endsWith("/") ? new File(file, name) : file;
    }
}
