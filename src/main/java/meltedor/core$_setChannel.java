package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -setChannel: stores the channel to post to under :channel in the appender's state.
 */
public final class core$_setChannel extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "channel");

    public Object invoke(Object this_, Object channel) {
        return ((IAtom) ((SlackLogbackAppender) this_).state).swap((IFn) const__0.getRawRoot(), const__1, channel);
    }
}
