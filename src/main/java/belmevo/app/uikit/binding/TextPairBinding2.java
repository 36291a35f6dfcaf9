package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that stores two strings for a text-pair layout; it exposes no views, so subclasses
 * keep their own.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {

    protected String firstText;
    protected String secondText;

        protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
