/*
 * Holds the donateEnable flag, bound by @PropertyName; AppModule passes this class to
 * ConfigurationLoader.
 */
package belmevo.app.application.dagger;

import androidx.annotation.Keep;

import belmevo.app.fundamental.configuration.PropertyName;

public class UIFeature {
    @Keep
    @PropertyName("donateEnable")
    private boolean donateEnable;

}
