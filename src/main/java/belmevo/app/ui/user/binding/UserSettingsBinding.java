/*
 * Abstract binding for the user settings layout, which includes a text-button toolbar. It holds
 * the bound values as fields, declares an abstract setter for each and adds getters that return
 * the stored fields. The static inflate methods build the layout through the data binding library
 * with no parent, so the caller attaches the root view itself.
 */
package belmevo.app.ui.user.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.user.LayoutIds;
import belmevo.app.uikit.binding.TextButtonBinding;

public abstract class UserSettingsBinding extends ViewDataBinding {

    public final TextButtonBinding toolbarView;
    /**
     * loaded, width and height are primitives that start at false and 0. count and position are
     * Integer and may be null, as may the strings and the listener.
     */
    protected boolean loaded;
    protected String firstName;
    protected String lastName;
    protected String email;
    protected String phone;
    protected String address;
    protected String remark;
    protected Integer count;
    protected View.OnClickListener clickListener;
    protected int width;
    protected int height;
    protected Integer position;

    protected UserSettingsBinding(Object bindingComponent, View view, int localFieldCount, TextButtonBinding textButtonBinding) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarView = textButtonBinding;
    }

    public static UserSettingsBinding inflate(LayoutInflater layoutInflater) {
        // Uses the library's default component. This overload is the undeprecated way to inflate.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserSettingsBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passing a null parent with attachToParent false means the root is inflated unattached.
        // Layout params that a parent would supply are not applied.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.user_settings, null, false, component);
    }

    public boolean isLoaded() {
        // False until a subclass assigns the field.
        return this.loaded;
    }

    public abstract void setCount(Integer count);

    public abstract void setFirstName(String firstName);

    public abstract void setPosition(Integer position);

    public abstract void setLoaded(boolean loaded);

    public abstract void setWidth(int width);

    public abstract void setHeight(int height);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setAddress(String address);

    public abstract void setRemark(String remark);

    public abstract void setPhone(String phone);

    public abstract void setEmail(String email);

    public abstract void setLastName(String lastName);

    /**
     * The values last set, read back by the Kotlin screen that sets them as properties.
     */
    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getPosition() {
        // position and count may return null. width and height return 0 until assigned.
        return position;
    }

    public int getWidth() {
        return width;
    }

    public Integer getCount() {
        return count;
    }

    public int getHeight() {
        return height;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
