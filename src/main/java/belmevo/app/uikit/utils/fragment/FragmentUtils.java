/*
 * Shows and removes fragments on a FragmentActivity by tag. It acts only while the activity is
 * resumed, and it commits synchronously so the change is visible when the call returns.
 * showFragmentForResult gives every newly created fragment a target fragment: either the caller's
 * or a shared headless placeholder tagged EMPTY_FRAGMENT. forwardActivityResult, called from the
 * shown fragment, hands its result to that target. When the target is the placeholder or missing,
 * the result goes to the view model of an MVVMActivity host. With neither, it logs an error and
 * returns false.
 */
package belmevo.app.uikit.utils.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class FragmentUtils {
    public static final String TAG = "belmevo.app.uikit.utils.j.a";

    public static boolean removeFragment(FragmentActivity activity, String tag) {
        // Only a resumed activity is touched, because synchronous commits after its state is saved
        // would throw. Returning false tells the caller that nothing was removed.
        if(activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
        {
            Logger.warn(TAG, "当前Activity没有在最前，无法消失");
            return false;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if(fm == null) {
            return false;
        }

        Fragment fragment = fm.findFragmentByTag(tag);
        if(fragment == null) {
            // A missing fragment counts as already removed, so repeated calls for the same tag
            // return true.
            return true;//支持已经消失
        }
        if(fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            // A dialog fragment whose dialog is absent or hidden is left in place, yet the method
            // still reports true.
            if(dialogFragment.getDialog()!=null
                && dialogFragment.getDialog().isShowing()) {
                // dismiss() only schedules the removal. Flushing pending transactions right after
                // it makes the fragment gone by return, so a following findFragment or
                // showFragment with this tag no longer finds it.
                dialogFragment.dismiss();
                //支持移除Dialog的时候，立刻执行pendingAction
                fm.executePendingTransactions();
            }
        } else {
            fm.beginTransaction().remove(fragment).commitNow();
        }

        return true;
    }

    public static Fragment findFragment(FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment;
    }

    public static boolean forwardActivityResult(Fragment thisFragment, int resultCode, Intent data)
    {
        boolean needForwardResult = true;
        //如果设置了targetFragment就直接调用onActivityResult
        int requestCode = thisFragment.getTargetRequestCode();
        Fragment targetFragment = thisFragment.getTargetFragment();
        FragmentActivity activity = thisFragment.getActivity();
        // The placeholder target counts as no real receiver, so results sent to it fall through to
        // the activity's view model.
        if(targetFragment != null && !TextUtils.equals("EMPTY_FRAGMENT", targetFragment.getTag()))
        {
            targetFragment.onActivityResult(requestCode, resultCode, data);
        }
        else if(activity instanceof MVVMActivity)
        {
            ((MVVMActivity)activity).getViewModel().onActivityResult(requestCode, resultCode, data);
        }
        else
            needForwardResult = false;

        if(!needForwardResult)
        {
            Logger.error(TAG, "找不到回调对象");
        }
        return needForwardResult;
    }

    public static boolean showFragment(FragmentActivity activity, Class<? extends Fragment> cls, Bundle arguments,
                                       String tag) {
        return showFragmentForResult(activity, cls, arguments, tag, null, 0);
    }

    public static boolean showFragmentForResult(FragmentActivity activity, Class<? extends Fragment> cls, Bundle arguments,
                                                String tag, Fragment setResultFragment, int requestCode) {
        if(activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
        {
            Logger.warn(TAG, "当前Activity没有在最前，无法显示");
            return false;
        }

        //没有指定结果接收者时，使用一个空的占位Fragment
        if(setResultFragment == null) {
            // The placeholder is looked up first, so each fragment manager reuses one instance
            // across calls. It has no view, and it is committed at once so later lookups by tag
            // find it.
            setResultFragment = activity.getSupportFragmentManager().findFragmentByTag("EMPTY_FRAGMENT");
            if(setResultFragment == null) {
                setResultFragment = new Fragment();
                activity.getSupportFragmentManager().beginTransaction().add(setResultFragment, "EMPTY_FRAGMENT").commitNow();
            }
        }

        // An existing fragment with this tag is reused as is, and the new arguments, target and
        // request code are then ignored.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if(fragment == null) {
            try {
                // Reflection needs a public no-argument constructor. Only the two checked
                // exceptions below are caught, so other failures propagate to the caller.
                fragment = cls.newInstance();
                fragment.setArguments(arguments);
                fragment.setTargetFragment(setResultFragment, requestCode);
            } catch (InstantiationException e) {
                Logger.error(TAG, "Fragment构造异常:%s", e.getMessage());
                return false;
            } catch (IllegalAccessException e) {
                Logger.error(TAG, "Fragment构造异常:%s", e.getMessage());
                return false;
            }
        }
        // An already added fragment is not shown again, and the call still reports success.
        if(fragment.isAdded()) {
            return true;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fragment instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.showNow(fm, tag);
        } else {
            fm.beginTransaction().add(fragment, tag).commitNow();
        }
        return true;
    }
}
