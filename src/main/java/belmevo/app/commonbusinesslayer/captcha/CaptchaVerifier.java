/*
 * Fetches a captcha image and checks a typed answer against it. requestImage creates a random UUID
 * token, requests the image for that token, and hands a Bitmap, or null on error, to
 * ImageCallback. verify sends the answer with the same token and hands ResultCallback 1 for the
 * body "true", -1 for any other body and -2 on request error. Image error, each verify result and
 * cancel all clear the token, so a new image must be requested before every verify. Only one
 * request, image or verify, may run at a time.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.UUID;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.NetworkCommunication.request.ImageRequest;
import belmevo.app.fundamental.NetworkCommunication.request.StringRequest;
import belmevo.app.fundamental.analytics.Logger;

/**
 * 验证码业务层接口
 */
public class CaptchaVerifier {

    protected static final String tag = "belmevo.app.commonbusinesslayer.b.a";



    /**
     * Either callback may be null; its result is then dropped.
     */
    private ImageCallback imageCallback;
    private ResultCallback resultCallback;

    /**
     * Set when a request is queued and cleared by the deliver methods or cancel. isRequesting
     * reads these two fields.
     */
    private ImageRequest imageRequest;
    private StringRequest verifyRequest;

    private final RequestQueue requestQueue;
    private final CaptchaConfiguration config;

    /**
     * Shared by requestImage and verify. Empty or null makes verify refuse to send.
     */
    private String token;

    public CaptchaVerifier(NetworkClient networkClient, CaptchaConfiguration configuration) {
        this.requestQueue = networkClient.getRequestQueue();
        this.config = configuration;
    }

    /**
     * 回调 imageCallback,派发图片结果
     */
    private void deliverImage(Bitmap bitmap) {
        // Cleared before the callback, so the callback can call requestImage again without being
        // refused.
        imageRequest = null;
        if (imageCallback != null) {
            imageCallback.onImageReceived(bitmap);
        }
    }

    private void deliverResult(int result) {
        // A verify result uses up the token, so verifying again needs a new image.
        token = null;
        verifyRequest = null;
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    /**
     * 请求图片
     *
     * @return true(请求正在进行/等待返回结果) false(请求在开始之前直接失败)
     */
    public boolean requestImage() {
        Logger.info(tag, "获得验证码");
        //正在请求,不执行请求
        if (isRequesting()) {
            Logger.info(tag, "有请求正在运行");
            return false;
        }

        //回调
        Response.Listener<Bitmap> imageListener = new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                Logger.info(tag, "获得验证码图片成功 %s", response);
                deliverImage(response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Without an image the token is useless, so verify is blocked until requestImage
                // succeeds.
                token = null;
                deliverImage(null);
                Logger.info(tag, "获得验证码图片失败 :%s : %s", error, error.getCause());
            }
        };

        //产生一个随机 字符串  赋值给类变量token
        token = UUID.randomUUID().toString();
        String url = config.getImageUrl(token); //获得图片

        imageRequest = new ImageRequest(url, "验证码_图片请求", imageListener, 0, 0,
                ImageView.ScaleType.CENTER, Bitmap.Config.RGB_565, errorListener);

        // 超时配置
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(
                config.getRequestTimeout(),
                config.getRequestRetryCount(),
                1f));

        requestQueue.add(imageRequest);
        return true;
    }

    /**
     * 正在进行中 验证码请求
     */
    public boolean isRequesting() {
        if (imageRequest != null && !imageRequest.isCanceled()) {
            Logger.info(tag, "获得验证码请求正在运行");
            return true;
        }
        if (verifyRequest != null && !verifyRequest.isCanceled()) {
            Logger.info(tag, "验证请求正在运行");
            return true;
        }
        return false;
    }

    /**
     * 取消 所有请求
     */
    public void cancel() {
        // Clearing the token means verify refuses until a new image is requested.
        token = null;
        if (imageRequest != null) {
            imageRequest.cancel();
            imageRequest = null;
        }
        if (verifyRequest != null) {
            verifyRequest.cancel();
            verifyRequest = null;
        }
    }

    /**
     * 设置验证码图片请求的回调
     *
     * @param callback 回调
     */
    public void setImageCallback(ImageCallback callback) {
        this.imageCallback = callback;
    }

    public void setResultCallback(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * 验证
     *
     * @return true(已发出请求) false(未发出请求)
     */
    public boolean verify(String captcha) {

        // Each check returns false before anything is sent: an empty answer, a request still
        // running, or no token.
        if (TextUtils.isEmpty(captcha)) {
            Logger.info(tag, "验证码为空");
            return false;
        }
        if (isRequesting()) {
            Logger.info(tag, "有请求正在运行");
            return false;
        }

        if (TextUtils.isEmpty(token)) {
            Logger.info(tag, "自定义生成随机String为空");
            return false;
        }

        Logger.info(tag, "验证,Captcha:" + captcha);

        //回调
        Response.Listener<String> resultListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Exact, case-sensitive match: "true" gives 1, while "True" or "true " gives -1.
                if (response.equals("true")) {
                    Logger.info(tag, "验证成功");
                    deliverResult(1);
                } else {
                    Logger.info(tag, "验证失败");
                    deliverResult(-1);
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // -2 separates a failed request from a wrong answer (-1).
                deliverResult(-2);

            }
        };

        String url = config.getVerifyUrl(captcha, token);

        verifyRequest = new StringRequest(url, "验证码_验证请求", resultListener, errorListener);

        // 超时配置
        verifyRequest.setRetryPolicy(new DefaultRetryPolicy(
                config.getRequestTimeout(),
                config.getRequestRetryCount(),
                1f));

        requestQueue.add(verifyRequest);
        return true;
    }

}
