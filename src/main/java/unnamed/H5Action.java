package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the page actions an H5Plugin answers. The container offers an action only to the plugins
 * whose annotation lists it; a plugin without the annotation is offered every action.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface H5Action {
    String[] value();
}
