package belmevo.app.uikit.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * A link in the given colour: a tap opens its URL in the app that handles it.
 */
public class ClickableUrlSpan extends ClickableSpan {
    private final String url;
    private final int color;

    public ClickableUrlSpan(String url, @ColorInt int color) {
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // Uri.parse does not check the string. A link that no app accepts ends in the catch below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            widget.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app opens this link: the tap does nothing
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This runs after super, which applies the link colour and underline. This colour wins and
        // the underline stays.
        ds.setColor(color);
    }
}
