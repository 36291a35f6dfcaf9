/*
 * Registry and host for page modules. Factories are registered once per view model class and kept
 * sorted by getOrder. createViewModels must run while the activity is still INITIALIZED: it adds
 * or reuses one headless ModuleFragment per factory and collects their view models. bindModels
 * then finds each fragment again by the same tag to wire navigation and toast events.
 * getSpecsByClass gives the class-to-spec map that ModuleBinder needs.
 */
package belmevo.app.uikit.framework.module.host;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.uikit.framework.module.ModuleSpec;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.ToastMessageObserver;
import belmevo.app.uikit.utils.fragment.FragmentUtils;

public class ModuleManager {
    public static final String TAG = "belmevo.app.uikit.framework.module.d.b";

    /**
     * Both collections are updated together in register. The list holds the sort order and the map
     * provides lookup by exact class.
     */
    private final List<ModuleFactory> factories = new ArrayList<>();
    private final Map<Class<? extends ModuleViewModel>, ModuleFactory> factoriesByClass = new HashMap<>();

    private String fragmentTag(ModuleFactory factory) {
        // A tag is TAG, an underscore, then the view model's fully qualified class name. It stays
        // stable across activity recreation, so restored fragments can be found again.
        return tagPrefix + "_" + factory.getViewModelClass().getName();
    }

    public void bindModels(AppCompatActivity activity, List<ModuleViewModel> viewModels) {
        for (ModuleViewModel viewModel : viewModels) {
            Class clazz = viewModel.getClass();
            // Lookup uses the exact runtime class, so a subclass of a registered view model finds
            // no factory.
            ModuleFactory factory = factoriesByClass.get(clazz);
            if (factory == null) {
                Logger.debug(TAG, "未找到工厂" + clazz);
                continue;
            }
            // Uses the same tag as createViewModels, so this works only after that method has
            // added the fragments.
            Fragment fragment = FragmentUtils.findFragment(activity, fragmentTag(factory));
            if (fragment == null) {
                Logger.debug(TAG, "找不到对应 Fragment");
            }
            factory.createNavigation(activity, fragment, viewModel.navigationEvent);
            new ToastMessageObserver(viewModel.toastEvent);
        }
    }

    public Map<Class<? extends ModuleViewModel>, ModuleSpec> getSpecsByClass() {
        Map<Class<? extends ModuleViewModel>, ModuleSpec> specsByClass = new HashMap<>();
        // Rebuilt on each call. Iteration follows the sorted list, so for any class seen twice the
        // lower-order factory's spec wins.
        for (ModuleFactory moduleFactory : factories) {
            Class<? extends ModuleViewModel> viewModelClass = moduleFactory.getViewModelClass();
            ModuleSpec spec = moduleFactory.getSpec();
            if (specsByClass.containsKey(viewModelClass)) {
                Logger.debug(TAG, "出现重复的ViewModel" + viewModelClass);
                continue;
            }
            specsByClass.put(viewModelClass, spec);
        }
        return specsByClass;
    }

    // 创建所有的ViewModel
    public List<ModuleViewModel> createViewModels(AppCompatActivity activity) {
        Lifecycle lifecycle = activity.getLifecycle();
        Lifecycle.State state = lifecycle.getCurrentState();
        // The state is INITIALIZED only before the activity's ON_CREATE event has been dispatched.
        // Any later call returns an empty list and creates nothing.
        if (state != Lifecycle.State.INITIALIZED) {
            Logger.debug(TAG, "构造时机不对");
            return new ArrayList<>();
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (ModuleFactory factory : factories) {
            String tag = fragmentTag(factory);
            // Reusing a fragment already present under the tag, for example after recreation,
            // avoids adding a second one for the same module.
            ModuleFragment fragment = (ModuleFragment) fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                Bundle args = new Bundle();
                args.putString("KEY_CLASS", factory.getViewModelClass().getName());
                fragment = new ModuleFragment();
                fragment.setArguments(args);
                transaction.add(
                        fragment,
                        tag
                );
            }
            fragments.add(fragment);
        }
        // Committing synchronously adds the new fragments before their view models are read below.
        // The state-loss variant avoids throwing if state was already saved.
        transaction.commitNowAllowingStateLoss();
        List<ModuleViewModel> viewModels = new ArrayList<>();
        for (Fragment fragment : fragments) {
            ModuleFragment moduleFragment = (ModuleFragment) fragment;
            // A fragment whose reflective construction failed is skipped, so the result can be
            // shorter than the factory list but keeps ascending order.
            ModuleViewModel viewModel = (ModuleViewModel) moduleFragment.getViewModel();
            if (viewModel == null) {
                Logger.debug(TAG, "未能成功构造VM");
                continue;
            }
            viewModels.add(viewModel);
        }
        return viewModels;
    }

    // 按需求注册
    public void register(ModuleFactory factory) {
        Class<? extends ModuleViewModel> viewModelClass = factory.getViewModelClass();
        // The first factory for a class wins, and a later duplicate is only logged.
        if (factoriesByClass.containsKey(viewModelClass)) {
            Logger.debug(TAG, "出现重复的ViewModel" + viewModelClass);
            return;
        }
        factoriesByClass.put(factory.getViewModelClass(), factory);
        factories.add(factory);
        // Resorting after each add keeps the list ordered at all times. Collections.sort is
        // stable, so factories with equal order keep their registration order.
        Collections.sort(factories, new Comparator<ModuleFactory>() {
            @Override
            public int compare(ModuleFactory o1, ModuleFactory o2) {
                return o1.getOrder() - o2.getOrder();
            }
        });
    }

    /**
     * Field initializers run during construction, so the prefix is set before any method can build
     * a tag.
     */
    private String tagPrefix = TAG;
}
