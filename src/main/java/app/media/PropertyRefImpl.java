/*
 * The constructor stores none of its arguments, so all instances carry the same empty state.
 */
package app.media;

/**
 * A reference to the property name of owner; signature names its getter.
 */
public final class PropertyRefImpl implements PropertyRef<Object> {
    public PropertyRefImpl(Class<?> owner, Object receiver, String name, String signature, int flags) {
    }
}
