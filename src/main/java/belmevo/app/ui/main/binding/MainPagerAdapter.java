package belmevo.app.ui.main.binding;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.main.PlaceholderFragment;

public class MainPagerAdapter extends t {
    public static final String TAG = "belmevo.app.ui.main.binding.d";

    private Class<? extends Fragment> defaultFragmentClass = PlaceholderFragment.class;
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final SparseArray<Bundle> fragmentArgs = new SparseArray<>();
    private Fragment[] fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, 1);
    }

    /**
     * If the class cannot be created, the error is logged and a plain Fragment is returned, so
     * callers never get null.
     */
    private Fragment createFragment(Class fragmentClass) {
        try {
            Fragment f = (Fragment) fragmentClass.newInstance();
            return f;
        } catch (IllegalAccessException e) {
            Logger.debug(TAG, "构造失败" + e);
        } catch (InstantiationException e) {
            Logger.debug(TAG, "构造失败" + e);
        }
        return new Fragment();
    }

    @Override
    public int e() {
        return fragmentClasses.size();
    }

    @Override
    public int f(Object defaultFragment) {
        // Returns -2 for any fragment not in the array, including the placeholders.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == defaultFragment) {
                return i;
            }
        }
        return -2;
    }

    @Override
    public void q(ViewGroup container, int position, Object object) {
        super.q(container, position, object);
        // When a placeholder reaches this point, it is replaced by the configured fragment for
        // that position. That fragment gets the arguments stored by putArguments, or null if none
        // were stored.
        if (fragments[position] == null) {
            if (object.getClass() == defaultFragmentClass) {
                @SuppressWarnings({"ConstantConditions", "unchecked"})
                Fragment fragment = createFragment(fragmentClasses.get(position));
                fragments[position] = fragment;
                Bundle args = fragmentArgs.get(position);
                fragment.setArguments(args);
                l();
            } else {
                fragments[position] = (Fragment) object;
            }
        }
    }

    @Override
    public Fragment v(int position) {
        //尚未创建时先返回占位Fragment
        Fragment fragment = fragments[position];
        // Each call returns a new placeholder until the real fragment is recorded.
        return fragment == null ? createFragment(defaultFragmentClass) : fragment;
    }

    /**
     * Arguments are read only when the fragment for that index is first created, so they must be
     * put before then.
     */
    public void putArguments(int index, Bundle args) {
        fragmentArgs.put(index, args);
    }

    /**
     * The list is copied. All fragment slots are cleared, so every page starts again from a
     * placeholder.
     */
    public void setFragments(List<Class<? extends Fragment>> list) {
        fragmentClasses = new ArrayList<>(list);
        fragments = new Fragment[list.size()];
        l();
    }
}
