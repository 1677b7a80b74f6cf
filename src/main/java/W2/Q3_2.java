package W2;

/**
 * Debug switches.
 */
public final class Q3_2 {

    /**
     * Debug logging of bridge messages; off by default.
     */
    public static boolean a = false;

    private Q3_2() {
    }
}
