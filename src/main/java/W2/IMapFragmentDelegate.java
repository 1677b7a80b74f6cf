package W2;

/**
 * The delegate factory that AMapWrapper holds; the one implementation is S6.MapFragmentDelegate.
 */
public interface IMapFragmentDelegate {
}
