/*
 * An ASM Interpreter that gives each stack and local value its slot size (1, or 2 for long and
 * double) and the set of instructions that may have produced it. Each operation builds a SizeValue
 * tagged with the current instruction, sized from the opcode or from a type descriptor. At
 * control-flow joins, merge combines the producer sets. Small sets go through PairSet.union, which
 * returns an input unchanged when nothing is added, so merge can return the same object and report
 * no change.
 */
package dataflow;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.analysis.Interpreter;

public class SizeInterpreter extends Interpreter<SizeValue> implements Opcodes {
    /**
     * Fixes the API level at ASM9 and throws IllegalStateException when run for a subclass, so
     * subclasses must use the constructor that takes an api level.
     */
    public SizeInterpreter() {
        super(ASM9);
        if (this.getClass() != SizeInterpreter.class) {
            throw new IllegalStateException();
        }
    }

    /**
     * Checks sizes first. A smaller set cannot hold every element of a larger one, so, for
     * example, sizes 1 and 2 return false without scanning.
     */
    public static <E> boolean containsAll(final Set<E> set, final Set<E> set2) {
        if (set.size() < set2.size()) {
            return false;
        }
        return set.containsAll(set2);
    }

    @Override
    public SizeValue binaryOperation(final AbstractInsnNode insn, final SizeValue sizeValue, final SizeValue sizeValue2) {
        // Long and double results take two slots. Every other opcode, including compares such as
        // LCMP that consume longs but push an int, gets size 1.
        switch (insn.getOpcode()) {
            default: {
                return new SizeValue(1, insn);
            }
            case LALOAD:
            case DALOAD:
            case LADD:
            case DADD:
            case LSUB:
            case DSUB:
            case LMUL:
            case DMUL:
            case LDIV:
            case DDIV:
            case LREM:
            case DREM:
            case LSHL:
            case LSHR:
            case LUSHR:
            case LAND:
            case LOR:
            case LXOR: {
                return new SizeValue(2, insn);
            }
        }
    }

    @Override
    public SizeValue copyOperation(final AbstractInsnNode insn, final SizeValue sizeValue) {
        // Keeps the source's size but records this instruction as the sole producer.
        return new SizeValue(sizeValue.getSize(), insn);
    }

    @Override
    public SizeValue merge(final SizeValue sizeValue, final SizeValue sizeValue2) {
        // When both producer sets are PairSets, union hands back the first set itself if it
        // already covers the second. With equal sizes the first value is then returned unchanged.
        // A size mismatch keeps the smaller size. Example: sizes 2 and 1 give 1.
        final Set values = sizeValue.values;
        if (values instanceof PairSet && sizeValue2.values instanceof PairSet) {
            final Set union = ((PairSet) values).union((PairSet) sizeValue2.values);
            if (union == sizeValue.values && sizeValue.size == sizeValue2.size) {
                return sizeValue;
            }
            return new SizeValue(Math.min(sizeValue.size, sizeValue2.size), union);
        } else if (sizeValue.size == sizeValue2.size && containsAll(values, sizeValue2.values)) {
            return sizeValue;
        } else {
            // Otherwise a fresh set holds both producer sets, leaving the inputs unmodified.
            final HashSet<AbstractInsnNode> set = new HashSet<AbstractInsnNode>();
            set.addAll(sizeValue.values);
            set.addAll(sizeValue2.values);
            return new SizeValue(Math.min(sizeValue.size, sizeValue2.size), set);
        }
    }

    @Override
    public SizeValue naryOperation(final AbstractInsnNode node, final List<? extends SizeValue> list) {
        // MULTIANEWARRAY pushes one array reference. Invokes take their size from the return type,
        // so a descriptor "(I)J" gives 2, and a void return gives 0.
        final int h = node.getOpcode();
        int n;
        if (h == MULTIANEWARRAY) {
            n = 1;
        } else if (h == INVOKEDYNAMIC) {
            n = Type.getReturnType(((InvokeDynamicInsnNode) node).desc).getSize();
        } else {
            n = Type.getReturnType(((MethodInsnNode) node).desc).getSize();
        }
        return new SizeValue(n, node);
    }

    @Override
    public SizeValue newOperation(final AbstractInsnNode node) {
        // Constants default to one slot. Long and double constants, from LCONST/DCONST or an LDC
        // of Long or Double, take two. GETSTATIC is sized by the field descriptor.
        int n = 1;
        switch (node.getOpcode()) {
            case LCONST_0:
            case LCONST_1:
            case DCONST_0:
            case DCONST_1: {
                n = 2;
                break;
            }
            case LDC: {
                final Object w = ((LdcInsnNode) node).cst;
                if (w instanceof Long || w instanceof Double) {
                    n = 2;
                    break;
                }
                break;
            }
            case GETSTATIC: {
                n = Type.getType(((FieldInsnNode) node).desc).getSize();
                break;
            }
        }
        return new SizeValue(n, node);
    }

    @Override
    public SizeValue newValue(final Type type) {
        // A void type yields null instead of a value. A null type gets size 1. Values built here
        // have an empty producer set because no instruction made them.
        if (type == Type.VOID_TYPE) {
            return null;
        }
        int n;
        if (type == null) {
            n = 1;
        } else {
            n = type.getSize();
        }
        return new SizeValue(n);
    }

    @Override
    public void returnOperation(final AbstractInsnNode insn, final SizeValue sizeValue, final SizeValue sizeValue2) {
    }

    @Override
    public SizeValue ternaryOperation(final AbstractInsnNode insn, final SizeValue sizeValue, final SizeValue sizeValue2, final SizeValue sizeValue3) {
        return new SizeValue(1, insn);
    }

    @Override
    public SizeValue unaryOperation(final AbstractInsnNode node, final SizeValue sizeValue) {
        // Long and double results from negation or conversion take two slots, while narrowing
        // conversions such as L2I fall to the default of 1. GETFIELD is sized by the field
        // descriptor.
        int n = 1;
        switch (node.getOpcode()) {
            default: {
                n = 1;
                break;
            }
            case F2L:
            case F2D: {
                n = 2;
                break;
            }
            case GETFIELD: {
                n = Type.getType(((FieldInsnNode) node).desc).getSize();
                break;
            }
            case LNEG:
            case DNEG:
            case I2L:
            case I2D:
            case L2D:
            case D2L: {
                n = 2;
                break;
            }
        }
        return new SizeValue(n, node);
    }

    /**
     * For subclasses, which must pass their own api level.
     */
    public SizeInterpreter(final int api) {
        super(api);
    }
}
