package W2;

/**
 * The delegate factory that AMapWrapper holds; the one implementation is S6.m_2.
 */
public interface p_2 {
}
