/*
 * Shell command with three arities. With no args it prints the names of all loaded namespaces,
 * sorted. Given a namespace symbol, it prints each public var name in sorted order, followed by
 * its :arglists metadata, which is nil when absent. Given a namespace and a name, it prints that
 * var's documentation through print-doc. Output goes through println, so it lands wherever *out*
 * is bound, and each arity returns nil.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IMeta;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

// help: the loaded namespaces, a namespace's public vars with their arglists, or one var's doc.
public final class shell$help extends AFunction {

    public static final Var printlnVar = RT.var("clojure.core", "println");
    public static final Var sortVar = RT.var("clojure.core", "sort");
    public static final Var sortByVar = RT.var("clojure.core", "sort-by");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var allNsVar = RT.var("clojure.core", "all-ns");
    public static final Var nsNameVar = RT.var("clojure.core", "ns-name");
    public static final Var nsPublicsVar = RT.var("clojure.core", "ns-publics");
    public static final Var nsResolveVar = RT.var("clojure.core", "ns-resolve");
    public static final Var keyVar = RT.var("clojure.core", "key");
    public static final Var printDocVar = RT.var("clojure.repl", "print-doc");
    public static final Keyword arglistsKey = RT.keyword(null, "arglists");

    public Object invoke() {
        for (Object name : (Iterable) sortVar.invoke(mapVar.invoke(nsNameVar.getRawRoot(), allNsVar.invoke()))) {
            printlnVar.invoke(name);
        }
        return null;
    }

    public Object invoke(Object nsName) {
        // ns-publics throws for a namespace that is not loaded, which the REPL shows as "No
        // namespace: nope found".
        for (Object entry : (Iterable) sortByVar.invoke(keyVar.getRawRoot(), nsPublicsVar.invoke(nsName))) {
            Map.Entry e = (Map.Entry) entry;
            printlnVar.invoke(e.getKey(), RT.get(((IMeta) e.getValue()).meta(), arglistsKey));
        }
        return null;
    }

    public Object invoke(Object nsName, Object fnName) {
        Object v = nsResolveVar.invoke(nsName, fnName);
        // Only a resolved Var is printed; an unknown name resolves to nil and the call returns nil
        // without output.
        if (v instanceof Var) {
            printDocVar.invoke(((Var) v).meta());
        }
        return null;
    }
}
