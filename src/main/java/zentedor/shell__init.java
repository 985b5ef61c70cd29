/*
 * Loads the zentedor.shell namespace when this class is initialized. initConstants first fills the
 * public static fields with Vars, symbols, metadata maps and the options value, and load then
 * reads them. load switches the current namespace with in-ns, runs the loading helper and the
 * transaction helper, and finally gives four Vars their metadata and root values. The static block
 * pushes namespace and loader bindings around load and pops them in finally.
 */
package zentedor;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class shell__init {

    /**
     * These fields are set only by initConstants, so load would find them null if it ran before
     * initConstants.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var optionsSchemaVar;
    public static AFn optionsSchemaMeta;
    public static AFn optionsSchemaValue;
    public static Var helpVar;
    public static AFn helpMeta;
    public static Var runVar;
    public static AFn runMeta;
    public static Var mainVar;
    public static AFn mainMeta;

    static {
        // This has to come first because load dereferences inNsVar, nsSymbol and every Var and
        // metadata field.
        initConstants();
        // This uses the class loader that loaded this class and pushes thread bindings that the
        // finally block pops.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zentedor.shell__init").getClassLoader());
        try {
            load();
        } finally {
            // The bindings are popped even when load throws, so a failed load does not leave them
            // on this thread.
            Var.popThreadBindings();
        }
    }

    /**
     * in-ns runs first so that every Var bound below belongs to zentedor.shell.
     */
    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);

        new zentedor.shell$loading__6812__auto____138().invoke();

        // nsSymbol is zentedor.shell, so this condition always holds and the transaction helper
        // runs on every load.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                LockingTransaction.runInTransaction(new zentedor.shell$fn__6566());
            } catch (Exception e) {
                // sneakyThrow rethrows the exception without wrapping it, so callers see the
                // original exception type.
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }

        {
            // Each Var receives its metadata before its root is bound; this Var's root is a plain
            // vector of option entries rather than a function.
            Var __var = optionsSchemaVar;
            __var.setMeta((IPersistentMap) optionsSchemaMeta);
            __var.bindRoot(optionsSchemaValue);
        }

        {
            Var __var = helpVar;
            __var.setMeta((IPersistentMap) helpMeta);
            __var.bindRoot(new zentedor.shell$help());
        }

        {
            Var __var = runVar;
            __var.setMeta((IPersistentMap) runMeta);
            __var.bindRoot(new zentedor.shell$run());
        }

        {
            Var __var = mainVar;
            __var.setMeta((IPersistentMap) mainMeta);
            __var.bindRoot(new zentedor.shell$_main());
        }
    }

    public static void initConstants() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "zentedor.shell");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        optionsSchemaVar = RT.var("zentedor.shell", "options-schema");
        optionsSchemaMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "zentedor/shell.clj"});
        // Each of the three entries has a short flag, a long flag with an argument name, and a
        // description. Only the host entry has a :default of "localhost", and the help entry has a
        // null short flag.
        optionsSchemaValue = (AFn) Tuple.create(Tuple.create("-h", "--host MongoDB", "MongoDB server",
                RT.keyword(null, "default"), "localhost"),
                Tuple.create("-d", "--database Database", "Database to be connected"),
                Tuple.create(null, "--help", "This help"));
        helpVar = RT.var("zentedor.shell", "help");
        // The arglists record three arities for help: no arguments, ns-name, and ns-name with
        // fn-name.
        helpMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(),
                        Tuple.create(Symbol.intern(null, "ns-name")),
                        Tuple.create(Symbol.intern(null, "ns-name"), Symbol.intern(null, "fn-name"))})),
                RT.keyword(null, "line"), 14, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "zentedor/shell.clj"});
        runVar = RT.var("zentedor.shell", "run");
        // run takes initial-ns and then keyword options init and args, and init defaults to a
        // function that takes no arguments and returns an empty list.
        runMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "initial-ns"),
                        Symbol.intern(null, "&"),
                        RT.map(new Object[]{RT.keyword(null, "keys"),
                                Tuple.create(Symbol.intern(null, "init"), Symbol.intern(null, "args")), RT.keyword(null, "or"),
                                RT.map(new Object[]{Symbol.intern(null, "init"),
                                        PersistentList.create(Arrays.asList(new Object[]{Symbol.intern(null, "fn*"), Tuple.create(),
                                                PersistentList.create(Arrays.asList(new Object[0]))}))})}))})), RT.keyword(null, "line"), 36,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/shell.clj"});
        mainVar = RT.var("zentedor.shell", "-main");
        // -main is variadic, so every command-line string is collected into args.
        mainMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"),
                        Symbol.intern(null, "args"))})), RT.keyword(null, "line"), 53, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "zentedor/shell.clj"});
    }

}
