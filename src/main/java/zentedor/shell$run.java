/*
 * Starts clojure.main/repl with *command-line-args* bound to the :args option for the whole
 * session. The REPL's own :init switches to initial-ns and then calls the caller's :init fn, which
 * defaults to a no-op returning an empty list.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

// run: a REPL that starts in initial-ns, calls :init there and sees :args as *command-line-args*.
public final class shell$run extends RestFn {

    public static final Var inNsVar = RT.var("clojure.core", "in-ns");
    public static final Var replVar = RT.var("clojure.main", "repl");
    public static final Var commandLineArgsVar = RT.var("clojure.core", "*command-line-args*");
    public static final Keyword initKey = RT.keyword(null, "init");
    public static final Keyword argsKey = RT.keyword(null, "args");

    public int getRequiredArity() {
        return 1;
    }

    protected Object doInvoke(Object initialNs, Object options) {
        // Trailing args are read as key/value pairs, e.g. (run 'ns :init f :args ["a"]) gives
        // {:init f, :args ["a"]}; an odd count throws.
        Object opts = PersistentHashMap.create((ISeq) options);
        IFn init = (IFn) RT.get(opts, initKey, new AFunction() {
            public Object invoke() {
                return PersistentList.EMPTY;
            }
        });
        Var.pushThreadBindings(RT.mapUniqueKeys(commandLineArgsVar, RT.get(opts, argsKey)));
        try {
            return replVar.invoke(initKey, new AFunction() {
                public Object invoke() {
                    // in-ns comes first so that anything init defines lands in initial-ns, and the
                    // first prompt already shows that namespace.
                    inNsVar.invoke(initialNs);
                    return init.invoke();
                }
            });
        } finally {
            Var.popThreadBindings();
        }
    }
}
