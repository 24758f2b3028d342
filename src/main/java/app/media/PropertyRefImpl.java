package app.media;

/**
 * A reference to the property name of owner; signature names its getter.
 */
public final class PropertyRefImpl implements PropertyRef<Object> {
    private final String name;

    public PropertyRefImpl(Class<?> owner, Object receiver, String name, String signature, int flags) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
