package belmevo.app.resource;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates a subclass of ResourceItem
 * to tell JsonResource which asset file to read.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ResourceFile {
    // Folder and file name are joined under the asset root, with the locale and ".json" added by
    // JsonResource.
    String folderName();
    String fileName();
}
