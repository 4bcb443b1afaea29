package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -setMention: stores the mention put before each text under :mention in the appender's state.
 */
public final class core$_setMention extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "mention");

    public Object invoke(Object this_, Object mention) {
        return ((IAtom) ((SlackLogbackAppender) this_).state).swap((IFn) const__0.getRawRoot(), const__1, mention);
    }
}
