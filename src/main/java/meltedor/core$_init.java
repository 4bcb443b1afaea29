package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * -init: [[] state], the state being an atom holding an empty settings map.
 */
public final class core$_init extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "atom");

    public Object invoke() {
        return Tuple.create(PersistentVector.EMPTY, ((IFn) const__0.getRawRoot()).invoke(PersistentArrayMap.EMPTY));
    }
}
