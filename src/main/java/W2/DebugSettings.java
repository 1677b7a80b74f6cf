package W2;

/**
 * Debug switches.
 */
public final class DebugSettings {

    /**
     * Debug logging of bridge messages; off by default.
     */
    public static boolean logging = false;

    /**
     * Not instantiable; static switches only.
     */
    private DebugSettings() {
    }
}
