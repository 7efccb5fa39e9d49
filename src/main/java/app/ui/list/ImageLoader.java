package app.ui.list;

import java.io.InputStream;
import java.net.URL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.ui.component.ImageComponent;

/**
 * Loads an image from a URL into an ImageComponent on a worker thread.
 */
public class ImageLoader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * placeholder shows while loading and error when the image can't be had; either may be null.
     */
    public static void load(final ImageComponent target, final String url, Drawable placeholder, final Drawable error) {
        target.getView().setImageDrawable(placeholder);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap loaded = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            target.getView().setImageBitmap(loaded);
                        } else {
                            target.getView().setImageDrawable(error);
                        }
                    }
                });
            }
        }).start();
    }

}
