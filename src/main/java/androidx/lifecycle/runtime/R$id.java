/*
 * Declares one compile-time constant integer identifier in an abstract, never-instantiated holder
 * class.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static final int view_tree_lifecycle_owner = 2131296435;
}
