/*
 * Holds a name string, with shared constants for SHA1, SHA224, SHA256, SHA384 and SHA512. toString
 * returns that name, and because equals is not overridden, two instances built from the same name
 * compare unequal.
 */
package app.media;

public final class HashAlgorithm {
    public final String algorithmName;

    public static final HashAlgorithm SHA1 = new HashAlgorithm("SHA1");
    public static final HashAlgorithm SHA224 = new HashAlgorithm("SHA224");
    public static final HashAlgorithm SHA256 = new HashAlgorithm("SHA256");
    public static final HashAlgorithm SHA384 = new HashAlgorithm("SHA384");
    public static final HashAlgorithm SHA512 = new HashAlgorithm("SHA512");

    public HashAlgorithm(String name) {
        this.algorithmName = name;
    }

    @Override
    public final String toString() {
        return algorithmName;
    }
}
