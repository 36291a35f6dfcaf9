/*
 * Contract for one pluggable module. ModuleManager keys factories by their view model class, sorts
 * them by getOrder, names hidden fragments after the class, and asks each factory for its spec and
 * for navigation wired to the view model's navigation event.
 */
package belmevo.app.uikit.framework.module.host;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.module.ModuleSpec;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.utils.navigation.BaseNavigationUtils;
import belmevo.app.uikit.utils.navigation.NavigationData;

public interface ModuleFactory {
    int getOrder(); // 从小到大

    // 返回自己对应的ViewModel
    Class<? extends ModuleViewModel> getViewModelClass();

    // 返回自己的Spec，配置字段更新及View界面
    ModuleSpec getSpec();

    // 创建翻页等效果的回调
    BaseNavigationUtils createNavigation(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationData> event);
}
