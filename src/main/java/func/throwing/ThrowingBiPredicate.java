/*
 * A two-argument boolean test that may throw; both arguments are marked non-null.
 */
package func.throwing;

@FunctionalInterface
public interface ThrowingBiPredicate<T1,T2> {

    boolean test(@checks.NonNullArg T1 t1, @checks.NonNullArg T2 t2) throws Throwable;

}
