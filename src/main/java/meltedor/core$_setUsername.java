package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -setUsername: stores the name the posts carry under :username in the appender's state.
 */
public final class core$_setUsername extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "username");

    public Object invoke(Object this_, Object username) {
        return ((IAtom) ((SlackLogbackAppender) this_).state).swap((IFn) const__0.getRawRoot(), const__1, username);
    }
}
