package oracle.install.commons.util;

/**
 * Gives the resource bundle key under which the text of an enum constant is kept.
 */
public class ResourceKey {

    /**
     * @param constant an enum constant, e.g. a status code
     * @return its key, the simple name of its enum and its own name, e.g. "SSHSupportStatusCode.PASSWORDLESS_SSH_CONNECTIVITY_EXIST"
     */
    public static String value(Enum<?> constant) {
        // Uses getDeclaringClass rather than getClass, so constants with bodies still give their
        // enum's name.
        return constant.getDeclaringClass().getSimpleName() + "." + constant.name();
    }
}
