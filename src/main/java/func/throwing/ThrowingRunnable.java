/*
 * A no-argument action like Runnable whose body may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingRunnable {

    void run() throws Throwable;

}
