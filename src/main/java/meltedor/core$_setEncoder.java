package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -setEncoder: stores the encoder that turns an event into text under :encoder in the appender's state.
 */
public final class core$_setEncoder extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "encoder");

    public Object invoke(Object this_, Object encoder) {
        return ((IAtom) ((SlackLogbackAppender) this_).state).swap((IFn) const__0.getRawRoot(), const__1, encoder);
    }
}
