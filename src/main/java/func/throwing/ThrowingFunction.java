/*
 * A one-argument function like Function that may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingFunction<T,R> {

    R apply(T t) throws Throwable;

}
