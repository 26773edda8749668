/*
 * A two-argument action like BiConsumer that may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingBiConsumer<T1,T2> {

    void accept(T1 t1, T2 t2) throws Throwable;

}
