package zentedor;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Run in a transaction: records zentedor.shell in *loaded-libs*, so a later require does not load it again.
public final class shell$fn__6566 extends AFunction {

    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");

    public Object invoke() {
        return commuteVar.invoke(loadedLibsVar.get(), conjVar.getRawRoot(), Symbol.intern(null, "zentedor.shell"));
    }
}
