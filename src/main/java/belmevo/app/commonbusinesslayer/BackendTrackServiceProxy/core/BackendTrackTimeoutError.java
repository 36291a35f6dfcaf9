package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import com.android.volley.VolleyError;

/**
 * 表示后端服务超时。
 */
public class BackendTrackTimeoutError extends VolleyError {
}
