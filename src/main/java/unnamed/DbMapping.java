package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a model class to a database table and its fields to columns: table on the class, column
 * (or name) on a field, primaryKey on the key field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface DbMapping {
    String table() default "";

    String column() default "";

    String name() default "";

    boolean primaryKey() default false;
}
