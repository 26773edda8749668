/*
 * A no-argument cancel action that may throw any Throwable, checked exceptions included.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingCancelable {

    void cancel() throws Throwable;

}
