/*
 * A value for ASM's analysis that pairs a slot size with the instructions that produced it.
 * Equality compares both parts, while the hash uses only the producer set. Values start with a
 * PairSet, so single-producer values need no full hash set.
 */
package dataflow;

import java.util.Set;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.analysis.Value;

public class SizeValue implements Value {
    public final int size;
    public final Set<AbstractInsnNode> values;

    /**
     * Empty producer set, for values no instruction created.
     */
    public SizeValue(final int n) {
        this(n, new PairSet<AbstractInsnNode>());
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof SizeValue && this.size == ((SizeValue)o).size && this.values.equals(((SizeValue)o).values);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    public SizeValue(final int size, final AbstractInsnNode insn) {
        this.size = size;
        this.values = new PairSet<AbstractInsnNode>(insn);
    }

    public SizeValue(final int size, final Set<AbstractInsnNode> values) {
        this.size = size;
        this.values = values;
    }
}
