/*
 * A one-argument action like Consumer that may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingConsumer<T> {

    void accept(T t) throws Throwable;

}
