/*
 * Maps a primitive int to a T and may throw any Throwable.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingIntFunction<T> {

    T apply(int value) throws Throwable;

}
