package belmevo.app.fundamental.configuration;

/**
 * Base of the module settings: a subclass is named by {@link ModuleName}, keeps its defaults in
 * its no-argument constructor and takes SystemConfiguration.xml values into its
 * {@link PropertyName} fields.
 */
public class ModuleConfiguration {
    /**
     * Subclasses need a no-argument constructor, since the loader creates them by reflection.
     */
    public ModuleConfiguration() {
    }
}
