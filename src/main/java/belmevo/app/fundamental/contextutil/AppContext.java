/*
 * Wraps an Android Context and hands out both the Context itself and the private SharedPreferences
 * file named appConfig.
 */
package belmevo.app.fundamental.contextutil;

import android.content.Context;
import android.content.SharedPreferences;

public class AppContext {
    private final Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("appConfig", Context.MODE_PRIVATE);
    }
}
