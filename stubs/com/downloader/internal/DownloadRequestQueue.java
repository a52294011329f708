/*
 * Stand-in for PRDownloader (com.downloader; not served here): runs the downloads on worker
 * threads. The body is written to "<file>.temp" and renamed when complete; a resumed download asks
 * for the rest with a Range header and appends (or starts over when the server sends it whole).
 */
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequestQueue {
    private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    private DownloadRequestQueue() {
    }

    public static DownloadRequestQueue getInstance() {
        return INSTANCE;
    }

    public void add(DownloadRequest request) {
        DownloadRequest running = requests.get(request.getDownloadId());
        if (running != null && running.getStatus() != Status.PAUSED) {
            return;
        }
        requests.put(request.getDownloadId(), request);
        submit(request);
    }

    public Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && (request.getStatus() == Status.RUNNING || request.getStatus() == Status.QUEUED)) {
            request.setStatus(Status.PAUSED);
            Call call = calls.remove(downloadId);
            if (call != null) {
                call.cancel();
            }
        }
    }

    public void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && request.getStatus() == Status.PAUSED) {
            submit(request);
        }
    }

    private void submit(DownloadRequest request) {
        request.setStatus(Status.QUEUED);
        executor.execute(() -> run(request));
    }

    private void run(DownloadRequest request) {
        if (request.getStatus() != Status.QUEUED) {
            return;
        }
        request.setStatus(Status.RUNNING);
        if (request.getOnStartOrResumeListener() != null) {
            main.post(() -> request.getOnStartOrResumeListener().onStartOrResume());
        }
        File dir = new File(request.getDirPath());
        File temp = new File(dir, request.getFileName() + ".temp");
        File target = new File(dir, request.getFileName());
        dir.mkdirs();
        long have = temp.exists() ? temp.length() : 0;
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        if (have > 0) {
            builder.header("Range", "bytes=" + have + "-");
        }
        Call call = client.newCall(builder.build());
        calls.put(request.getDownloadId(), call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(request, new Error(true, response.code() + " " + response.message()));
                return;
            }
            boolean append = response.code() == 206 && have > 0;
            if (!append) {
                have = 0;
            }
            ResponseBody body = response.body();
            long length = body == null ? -1 : body.contentLength();
            long total = length < 0 ? -1 : have + length;
            long current = have;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body == null ? null : body.byteStream();
                 OutputStream out = new FileOutputStream(temp, append)) {
                int read;
                while (in != null && (read = in.read(buffer)) != -1) {
                    if (request.getStatus() != Status.RUNNING) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    current += read;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        progress(request, current, total);
                    }
                }
            }
            progress(request, current, total);
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                fail(request, new Error(false, "cannot rename " + temp + " to " + target));
                return;
            }
            request.setStatus(Status.COMPLETED);
            finish(request);
            if (request.getOnDownloadListener() != null) {
                main.post(() -> request.getOnDownloadListener().onDownloadComplete());
            }
        } catch (IOException e) {
            if (request.getStatus() == Status.PAUSED) {
                return;
            }
            fail(request, new Error(false, String.valueOf(e)));
        } finally {
            calls.remove(request.getDownloadId());
        }
    }

    private void progress(DownloadRequest request, long current, long total) {
        if (request.getOnProgressListener() != null) {
            Progress progress = new Progress(current, total);
            main.post(() -> request.getOnProgressListener().onProgress(progress));
        }
    }

    private void fail(DownloadRequest request, Error error) {
        request.setStatus(Status.FAILED);
        finish(request);
        if (request.getOnDownloadListener() != null) {
            main.post(() -> request.getOnDownloadListener().onError(error));
        }
    }

    private void finish(DownloadRequest request) {
        requests.remove(request.getDownloadId(), request);
    }
}
