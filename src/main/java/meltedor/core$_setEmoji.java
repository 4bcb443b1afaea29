package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -setEmoji: stores the icon emoji of the posts under :emoji in the appender's state.
 */
public final class core$_setEmoji extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "emoji");

    public Object invoke(Object this_, Object emoji) {
        return ((IAtom) ((SlackLogbackAppender) this_).state).swap((IFn) const__0.getRawRoot(), const__1, emoji);
    }
}
