/*
 * A one-argument boolean test like Predicate that may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingPredicate<T> {

    boolean test(T t) throws Throwable;

}
