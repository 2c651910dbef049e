package oracle.install.commons.util.exception;

import java.text.MessageFormat;

import oracle.install.commons.util.Resource;
import oracle.install.commons.util.exception.annotation.ErrorCodeCategory;
import oracle.install.commons.util.exception.annotation.ErrorCodeDef;

/**
 * An error code: a constant of an enum annotated with {@link ErrorCodeCategory}, itself annotated
 * with {@link ErrorCodeDef}. Its message is kept under its id in the category's bundle.
 */
public interface ErrorCode {

    private ErrorCodeDef definition() {
        // Works only when the implementation is an enum; any other class fails here with
        // ClassCastException.
        Enum<?> constant = (Enum<?>) this;
        try {
            // getField finds the constant's public static field, which carries the ErrorCodeDef
            // annotation.
            return constant.getDeclaringClass().getField(constant.name()).getAnnotation(ErrorCodeDef.class);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private ErrorCodeCategory category() {
        return ((Enum<?>) this).getDeclaringClass().getAnnotation(ErrorCodeCategory.class);
    }

    /**
     * @return the id, e.g. "INS-10101"
     */
    default String getId() {
        return category().type() + "-" + definition().id();
    }

    default Severity getSeverity() {
        return definition().severity();
    }

    /**
     * @param args MessageFormat arguments of the message
     * @return the id and the message, e.g. "[INS-10101] Response file specified for installation was not found."
     */
    default String getMessage(Object... args) {
        // A missing bundle or id falls back to the constant's name as the text.
        String text = new Resource(category().resourceBundle()).getString(getId(), ((Enum<?>) this).name());
        // MessageFormat treats single quotes as escapes, so a text like can't needs '' in the
        // bundle.
        return "[" + getId() + "] " + MessageFormat.format(text, args);
    }
}
