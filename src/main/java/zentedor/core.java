package zentedor;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

// AOT-compiled trampoline for zentedor.core.
public class core {
    private static final Var mainVar = Var.internPrivate("zentedor.core", "-main");
    private static final Var equalsVar = Var.internPrivate("zentedor.core", "-equals");
    private static final Var toStringVar = Var.internPrivate("zentedor.core", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("zentedor.core", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("zentedor.core", "-clone");

    static {
        // The namespace loads when this class initialises, so the -main, -equals and other Vars
        // can be bound before any method reads them.
        try {
            Util.loadWithClass("/zentedor/core", core.class);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public boolean equals(Object other) {
        IFn f;
        // The Var is read on every call, so a redefined -equals takes effect at once; while it is
        // unbound, identity equality applies.
        return ((f = (IFn) (equalsVar.isBound() ? equalsVar.get() : null)) != null) ? ((Boolean) f.invoke(this, other)).booleanValue() : super.equals(other);
    }

    public String toString() {
        IFn f;
        return ((f = (IFn) (toStringVar.isBound() ? toStringVar.get() : null)) != null) ? (String) f.invoke(this) : super.toString();
    }

    public int hashCode() {
        IFn f;
        // Any Number result is accepted and narrowed with intValue, so a long hash keeps only its
        // low 32 bits.
        return ((f = (IFn) (hashCodeVar.isBound() ? hashCodeVar.get() : null)) != null) ? ((Number) f.invoke(this)).intValue() : super.hashCode();
    }

    /**
     * Calls the {@code -clone} function if it has been provided in this namespace.
     * <p>
     * If not, falls back to {@code super.clone()}.
     * (Note that this will fail at runtime unless the Class implements {@link Cloneable}.)
     */
    public Object clone() {
        try {
            IFn f;
            return ((f = (IFn) (cloneVar.isBound() ? cloneVar.get() : null)) != null) ? f.invoke(this) : super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Delegates to the {@code -main} function provided in this namespace.
     */
    public static void main(String[] args) {
        IFn f;
        if ((f = (IFn) (mainVar.isBound() ? mainVar.get() : null)) != null) {
            // RT.seq turns an empty array into null, so -main is then called with no arguments.
            f.applyTo(RT.seq(args));
            return;
        }
        throw new UnsupportedOperationException("zentedor.core/-main not defined");
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable escapes unchanged, checked ones included.
        throw (T) thrown;
    }
}
