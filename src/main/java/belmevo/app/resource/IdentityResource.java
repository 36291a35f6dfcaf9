/*
 * Resource item that ignores the files and hands back the requested key itself.
 */
package belmevo.app.resource;

public class IdentityResource extends ResourceItem {
    public final static ResourceItem KEY = new IdentityResource("__key");

    public IdentityResource(String key) {
        super(key);
    }

    @Override
    public String getTextFor(String key) {
        return key;
    }
}
