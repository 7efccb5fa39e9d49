package app.ui.component;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

/**
 * Requests on a worker thread whose results reach the callbacks on the main thread. A callback is
 * looked up when a result is delivered, so it may be set after the request started, and one client
 * may run several downloads at once.
 */
public class HttpClient {

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ResponseCallback responseCallback;
    private ErrorCallback errorCallback;
    private ProgressCallback progressCallback;
    private SuccessCallback successCallback;
    private FailCallback failCallback;

    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }

    private HttpURLConnection open(String url, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    /**
     * GET; the body, decoded with the charset, goes to the response callback whatever the status.
     * A failed connection goes to the error callback.
     */
    public final void getAsync(final String url, Object extra, final int timeout, final String charset) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = open(url, timeout);
                final int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    copy(in, body, -1);
                }
                final byte[] bytes = body.toByteArray();
                final String text = new String(bytes, charset);
                main.post(() -> {
                    if (responseCallback != null) {
                        responseCallback.dispatch(text, bytes, String.valueOf(status));
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (errorCallback != null) {
                        errorCallback.dispatch();
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the body at url to path. Progress goes out as a percentage; a status of 400 or more
     * or a failed connection goes to the fail callback.
     */
    public final void downloadAsync(final String url, final String path, Object extra, final int timeout, String charset) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = open(url, timeout);
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out, connection.getContentLengthLong());
                }
                main.post(() -> {
                    if (successCallback != null) {
                        successCallback.dispatch(path);
                    }
                });
            } catch (IOException e) {
                main.post(() -> {
                    if (failCallback != null) {
                        failCallback.dispatch();
                    }
                });
            }
        }).start();
    }

    private void copy(InputStream in, OutputStream out, long total) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            if (total > 0) {
                final double percent = done * 100.0 / total;
                main.post(() -> {
                    if (progressCallback != null) {
                        progressCallback.dispatch(percent);
                    }
                });
            }
        }
    }

    public final void setResponseCallback(ResponseCallback callback) {
        this.responseCallback = callback;
    }

    public final void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public final void setProgressCallback(ProgressCallback callback) {
        this.progressCallback = callback;
    }

    public final void setSuccessCallback(SuccessCallback callback) {
        this.successCallback = callback;
    }

    public final void setFailCallback(FailCallback callback) {
        this.failCallback = callback;
    }

    public interface ResponseCallback {
        void dispatch(String response, byte[] bytes, String statusCode);
    }

    public interface ErrorCallback {
        void dispatch();
    }

    public interface ProgressCallback {
        void dispatch(double percent);
    }

    public interface SuccessCallback {
        void dispatch(String response);
    }

    public interface FailCallback {
        void dispatch();
    }

}
