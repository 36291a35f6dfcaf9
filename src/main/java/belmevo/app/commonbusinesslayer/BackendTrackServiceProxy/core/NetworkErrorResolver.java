/*
 * Maps a failed Volley request to one negative error code, checking the device's connectivity
 * first and then the error's type and cause.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;

import belmevo.app.fundamental.contextutil.AppContext2;

public class NetworkErrorResolver {
    /**
     * 根据实际的网络状态和异常信息获取映射后的错误码
     * @param error 异常信息
     * @return 映射后的错误码
     */
    public static int resolveErrorCode(VolleyError error) {
        // The connectivity check runs before any error test, so with no active network every
        // error, even a timeout, yields -999.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext2.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        //无网络连接
        if (connectivityManager.getActiveNetworkInfo() == null) {
            return -999;
        }

        //服务器超时
        if (error instanceof BackendTrackTimeoutError) {
            return -995;
        }

        //解析错误
        if (error instanceof ParseError) {
            return -996;
        }

        //地址解析错误
        if (error.getCause() != null && error.getCause() instanceof UnknownHostException) {
            return -997;
        }

        //未知错误
        return -998;
    }
}
