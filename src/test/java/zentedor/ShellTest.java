/*
 * JUnit tests that drive the whole program through core.main with *in* fed from a string and *out*
 * and *err* captured together, then check the printed text. They cover the help and bad-option
 * paths, which must end without a prompt. They also cover a session against an in-memory MongoDB
 * server, calling run from inside a session, and each arity of help.
 */
package zentedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clojure.lang.LineNumberingPushbackReader;
import clojure.lang.RT;
import clojure.lang.Var;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.Test;

public class ShellTest {

    // Runs the program on the typed forms and returns what it printed to *out* and *err*.
    private static String shell(String input, String... args) {
        StringWriter out = new StringWriter();
        // *err* shares the writer with *out* so REPL error messages, such as the one for an
        // unknown namespace, appear in the returned string; popping in finally restores the
        // bindings for the next test.
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.IN, new LineNumberingPushbackReader(new StringReader(input)),
                RT.OUT, out, RT.ERR, out));
        try {
            core.main(args);
        } finally {
            Var.popThreadBindings();
        }
        return out.toString();
    }

    @Test
    public void helpOptionPrintsSummaryWithoutShell() {
        String out = shell("", "--help");
        assertTrue(out, out.contains("-h, --host MongoDB       localhost  MongoDB server"));
        assertTrue(out, out.contains("--database Database") && out.contains("--help"));
        assertFalse(out, out.contains("=>"));
    }

    @Test
    public void badOptionsPrintErrorsWithoutShell() {
        // Both problems are reported in order, one line each, and nothing else is printed; no
        // prompt appears because errors end -main before run.
        assertEquals("Unknown option: \"-x\"\nMissing required argument for \"-h MongoDB\"\n", shell("", "-x", "-h"));
    }

    @Test
    public void sessionWorksOnDatabase() {
        MongoServer server = new MongoServer(new MemoryBackend());
        // bind() picks a free port, which becomes the -h host value; the trailing "x" is a
        // positional argument and so shows up as *command-line-args*.
        int port = server.bind().getPort();
        try {
            String insert = "(-> db (.getCollection \"people\") (.insertOne (org.bson.Document. {\"name\" \"%s\"})))\n";
            String out = shell(String.format(insert, "Ann") + String.format(insert, "Bob")
                    + "(-> db (.getCollection \"people\") .countDocuments)\n*command-line-args*\n",
                    "-h", "localhost:" + port, "-d", "test", "x");
            // Two inserts followed by countDocuments give 2, showing that db points at the test
            // database on the in-memory server.
            assertTrue(out, out.contains("zentedor.shell=> 2\nzentedor.shell=> [\"x\"]\n"));
        } finally {
            server.shutdownNow();
        }
    }

    @Test
    public void runStartsReplInNamespaceAfterInit() {
        String out = shell("(require 'clojure.set)\n"
                + "(zentedor.shell/run 'clojure.set :init #(println \"init ran\") :args [\"a\"])\n"
                + "(union #{1} #{2})\n*command-line-args*\n");
        // init's output precedes the first prompt and that prompt names clojure.set, so the REPL
        // switched namespaces before calling init.
        assertTrue(out, out.contains("init ran\nclojure.set=> #{1 2}\nclojure.set=> [\"a\"]\n"));
    }

    @Test
    public void helpListsNamespacesVarsAndDoc() {
        String out = shell("(help)\n(help 'zentedor.shell)\n(help 'clojure.string 'upper-case)\n"
                + "(help 'clojure.string 'nope)\n(help 'nope)\n");
        assertTrue(out, out.contains("clojure.string\nclojure.tools.cli\n"));
        assertTrue(out, out.contains("-main ([& args])\ndb nil\nhelp ([] [ns-name] [ns-name fn-name])\n"));
        assertTrue(out, out.contains("clojure.string/upper-case\n([s])\n  Converts string to all upper-case.\n"));
        // (help 'clojure.string 'nope) prints nothing, so its REPL result is just nil before the
        // next prompt.
        assertTrue(out, out.contains("zentedor.shell=> nil\nzentedor.shell=> "));
        assertTrue(out, out.contains("No namespace: nope found"));
    }
}
