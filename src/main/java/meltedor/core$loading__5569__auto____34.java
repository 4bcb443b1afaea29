/*
 * Loads the namespace's dependencies: refer brings clojure.core's names in, then require loads
 * clojure.data.json, which send-to-slack uses for write-str.
 */
package meltedor;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The body of the namespace's ns form: refers clojure.core and requires clojure.data.json, with
 * Compiler/LOADER bound to this class's loader.
 */
public final class core$loading__5569__auto____34 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.data.json");

    public Object invoke() {
        // Binding Compiler.LOADER makes require resolve the JSON library through the class loader
        // that loaded this class.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            return ((IFn) const__2.getRawRoot()).invoke(const__3);
        } finally {
            // Popping in finally undoes the binding even when require throws, so it never leaks
            // into the calling thread.
            Var.popThreadBindings();
        }
    }
}
