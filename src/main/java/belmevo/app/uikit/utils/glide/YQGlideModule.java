/*
 * Routes Glide's URL loading through a Volley RequestQueue that caches responses in the app cache
 * directory and sends requests through NetworkHttpStack.
 */
package belmevo.app.uikit.utils.glide;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.volley.VolleyUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import belmevo.app.fundamental.NetworkCommunication.NetworkHttpStack;

@GlideModule
public class YQGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(context.getCacheDir()), new BasicNetwork(new NetworkHttpStack()));
        // The queue must be started before Glide hands it requests, or those requests would wait
        // unprocessed.
        requestQueue.start();
        // replace drops Glide's existing GlideUrl to InputStream loaders, so every such load goes
        // through this queue.
        registry.replace(GlideUrl.class, InputStream.class, new VolleyUrlLoader.Factory(requestQueue));
    }
}
