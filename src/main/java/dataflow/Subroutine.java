/*
 * Records a subroutine by its entry label, along with flags for which of n slots it accesses and
 * the jump instructions that call it. merge folds another record into this one and reports whether
 * anything changed. The copy constructor gives the copy its own flag array and caller list.
 */
package dataflow;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;

public final class Subroutine {
    public final boolean[] accessed;
    public final List<JumpInsnNode> callers;
    public final LabelNode entry;

    /**
     * The accessed array has length n, and the caller list starts with the one given caller.
     */
    public Subroutine(final LabelNode entry, final int n, final JumpInsnNode caller) {
        this.entry = entry;
        this.accessed = new boolean[n];
        (this.callers = new ArrayList<JumpInsnNode>()).add(caller);
    }

    /**
     * ORs in the other's flags and appends its missing callers, but only when both share the same
     * entry by identity. Returns true if any flag turned on or any caller was added. The other's
     * accessed array must be at least as long as this one. Example: {F, T} merged with {T, T}
     * becomes {T, T} and returns true.
     */
    public boolean merge(final Subroutine subroutine) {
        int i = 0;
        int n = 0;
        while (i < this.accessed.length) {
            int n2 = n;
            if (subroutine.accessed[i]) {
                final boolean[] accessed = this.accessed;
                n2 = n;
                if (!accessed[i]) {
                    accessed[i] = true;
                    n2 = 1;
                }
            }
            ++i;
            n = n2;
        }
        int n3 = n;
        if (subroutine.entry == this.entry) {
            int j = 0;
            while (true) {
                n3 = n;
                if (j >= subroutine.callers.size()) {
                    break;
                }
                final JumpInsnNode caller = subroutine.callers.get(j);
                int n4 = n;
                if (!this.callers.contains(caller)) {
                    this.callers.add(caller);
                    n4 = 1;
                }
                ++j;
                n = n4;
            }
        }
        return n3 != 0;
    }

    public Subroutine(final Subroutine subroutine) {
        this.entry = subroutine.entry;
        // Cloning keeps later merges on the copy from changing the source.
        this.accessed = subroutine.accessed.clone();
        this.callers = new ArrayList<JumpInsnNode>(subroutine.callers);
    }
}
