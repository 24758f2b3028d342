/*
 * current is a mutable static, so assigning a subclass instance changes the answer for every
 * reader.
 */
package app.media;

public class FabricFlags {
    public static FabricFlags current = new FabricFlags();

    /**
     * Off unless current is replaced.
     */
    public boolean enableFabricLogs() {
        return false;
    }
}
