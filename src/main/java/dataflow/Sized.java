/*
 * Declares one method that reports an object's size.
 */
package dataflow;

public interface Sized {
    int getSize();
}
