/*
 * A value producer like Supplier whose get may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingSupplier<T> {

    T get() throws Throwable;

}
