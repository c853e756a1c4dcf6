// Stand-in for the Glide image library: downloads the image on a background thread and sets it.
package com.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.InputStream;
import java.net.URL;

public class Hitex_Glide {
    public Request Load2(BA ba, String url) {
        return new Request(url);
    }

    public Options getRequestOptions() {
        return new Options();
    }

    public static class Options {
        /**
         * The flag is ignored and nothing is cached, so every Into downloads the image again,
         * whereas Glide keeps images in memory and on disk.
         */
        public Options SkipMemoryCache(boolean skip) {
            return this;
        }
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public Request Apply(Options options) {
            return this;
        }

        public void Into(final ImageViewWrapper target) {
            final android.widget.ImageView view = target.getObject();
            view.setTag(url);
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap b = BitmapFactory.decodeStream(in);
                    BA.handler.post(() -> {
                        if (url.equals(view.getTag()))
                            view.setImageBitmap(b);
                    });
                } catch (Exception e) {
                    BA.LogInfo("image " + url + ": " + e);
                }
            }).start();
        }
    }
}
