package W2;

/**
 * The map delegate; the one implementation is AMapDelegate.
 */
public interface IAMapDelegate {
}
