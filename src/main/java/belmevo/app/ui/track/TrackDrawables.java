package belmevo.app.ui.track;

/**
 * Drawable resource ids of this module (R.drawable).
 */

public final class TrackDrawables {
    public final static int torch_off = R.drawable.torch_off;
    public final static int torch_on = R.drawable.torch_on;
    public final static int logo = R.drawable.ic_logo;
    public final static int navigationIcon = R.drawable.navigation_back;
    public final static int divider = R.drawable.list_divider;
    public final static int qrCodeLogo = R.drawable.qr_code_logo;
    public final static int PLACEHOLDER = R.drawable.default_image;
    public final static int FALLBACK = R.drawable.default_image;
    public final static int iconResource = R.drawable.appwidget_app_icon;

    public final static int captchaLoadFailed = R.drawable.captcha_load_failed;
    public final static int captchaLoading = R.drawable.captcha_loading;

    private TrackDrawables() {
    }
}
