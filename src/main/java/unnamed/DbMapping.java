package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps an entity class to its table (table) and a field to its column (name or column), read by
 * TableHelper. An empty name or column means the field's own name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface DbMapping {
    String table() default "";

    String name() default "";

    String column() default "";

    boolean primaryKey() default false;
}
