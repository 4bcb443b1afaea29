/*
 * Clojure setter behind the appender's webhook property; assoc changes only the :webhook key of
 * the map in the state atom, so the other settings stay as they are.
 */
package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -setWebhook: stores the webhook URL under :webhook in the appender's state.
 */
public final class core$_setWebhook extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "assoc");
    public static final Keyword const__1 = RT.keyword(null, "webhook");

    public Object invoke(Object this_, Object webhook) {
        // swap retries assoc if another setter changed the atom meanwhile, so no key is lost; a
        // second call replaces the earlier URL.
        return ((IAtom) ((SlackLogbackAppender) this_).state).swap((IFn) const__0.getRawRoot(), const__1, webhook);
    }
}
