/*
 * Entry point of the shell: parses the command-line args against options-schema with tools.cli,
 * then prints the usage summary, prints each parse error, or hands off to run. When it reaches
 * run, the REPL starts in zentedor.shell with the leftover positional arguments as
 * *command-line-args*, and the init fn interns db there before the first prompt. Neither the help
 * path nor the error path starts a REPL.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.mongodb.client.MongoClients;

// -main: parses the options, then starts the shell in zentedor.shell with db bound to the database.
public final class shell$_main extends RestFn {

    public static final Var parseOptsVar = RT.var("clojure.tools.cli", "parse-opts");
    public static final Var optionsSchemaVar = RT.var("zentedor.shell", "options-schema");
    public static final Var runVar = RT.var("zentedor.shell", "run");
    public static final Var printlnVar = RT.var("clojure.core", "println");

    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object args) {
        Object parsed = parseOptsVar.invoke(args, optionsSchemaVar.getRawRoot());
        Object options = RT.get(parsed, key("options"));
        Object errors = RT.get(parsed, key("errors"));
        // Checked before errors, so --help combined with a bad option still prints only the
        // summary.
        if (RT.get(options, key("help")) != null) {
            return printlnVar.invoke(RT.get(parsed, key("summary")));
        }
        if (errors != null) {
            for (Object error : (Iterable) errors) {
                printlnVar.invoke(error);
            }
            return null;
        }
        Object host = RT.get(options, key("host"));
        Object database = RT.get(options, key("database"));
        // The init fn runs inside the REPL after in-ns, so db is interned in zentedor.shell; with
        // no :database option db is bound to nil and no client is created.
        return runVar.invoke(Symbol.intern(null, "zentedor.shell"), key("init"), new AFunction() {
            public Object invoke() {
                return RT.var("zentedor.shell", "db",
                        database == null ? null : MongoClients.create("mongodb://" + host).getDatabase((String) database));
            }
        }, key("args"), RT.get(parsed, key("arguments")));
    }

    private static Keyword key(String name) {
        return RT.keyword(null, name);
    }
}
