/*
 * The static initializer registers the two push handlers once, when the class is initialized: type
 * 1 goes to TrackNoActionHandler and type 2 to UrlActionHandler.
 */
package belmevo.app.businesslayer.fcm;

import belmevo.app.businesslayer.fcm.handler.TrackNoActionHandler;
import belmevo.app.businesslayer.fcm.handler.UrlActionHandler;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;

@ModuleName("NotificationConfiguration")
public class NotificationModuleConfiguration  extends ModuleConfiguration {
    static {

        // register Handler
        NotificationDispatcher.register(1, new TrackNoActionHandler());
        NotificationDispatcher.register(2, new UrlActionHandler());
    }
}
