package oracle.install.commons.util.exception.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The category of the error codes of an enum: the prefix of their ids, the bundle holding their
 * messages under those ids, and the help topic.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ErrorCodeCategory {
    /**
     * Prefix of the ids of the category, as in "[INS-40002]".
     */
    String type();

    /**
     * Fully qualified bundle name; each message is looked up by its id.
     */
    String resourceBundle();

    /**
     * Empty when the category has no help topic.
     */
    String helpId() default "";
}
