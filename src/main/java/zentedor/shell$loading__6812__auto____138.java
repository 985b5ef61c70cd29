/*
 * Sets up the namespace with the class's own loader bound as Compiler.LOADER. It refers
 * clojure.core into the current namespace and requires tools.cli, clojure.main and clojure.repl,
 * where parse-opts, repl and print-doc come from.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The ns form's loading fn: refers clojure.core and requires what the shell's fns call.
public final class shell$loading__6812__auto____138 extends AFunction {

    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            referVar.invoke(Symbol.intern(null, "clojure.core"));
            return requireVar.invoke(Symbol.intern(null, "clojure.tools.cli"), Symbol.intern(null, "clojure.main"),
                    Symbol.intern(null, "clojure.repl"));
        } finally {
            // Popped in finally so the loader binding is undone even if a require throws.
            Var.popThreadBindings();
        }
    }
}
