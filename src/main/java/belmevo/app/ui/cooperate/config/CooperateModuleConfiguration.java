/*
 * Registers a CooperateSearchPetalModule with YQSearchResultActivity.REGISTER in a static block,
 * so registration happens once, when this configuration class is first initialized.
 */
package belmevo.app.ui.cooperate.config;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.ui.cooperate.module.petal.CooperateSearchPetalModule;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

@ModuleName("CooperateSearchModuleConfiguration")
public class CooperateModuleConfiguration extends ModuleConfiguration {
    static {
        YQSearchResultActivity.REGISTER.register(new CooperateSearchPetalModule());
    }
}
