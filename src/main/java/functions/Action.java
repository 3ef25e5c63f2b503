/*
 * invoke returns Object, so a step with no result may return null.
 */
package functions;

/**
 * A step with no argument whose result may be ignored.
 */
public interface Action {
    Object invoke();
}
