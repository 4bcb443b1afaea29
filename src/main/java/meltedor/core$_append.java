package meltedor;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import syretor.SlackLogbackAppender;

/**
 * -append: sends the event with the appender's current settings through send-to-slack.
 */
public final class core$_append extends AFunction {
    public static final Var const__0 = RT.var("slack-logback-appender.core", "send-to-slack");

    public Object invoke(Object this_, Object e) {
        return ((IFn) const__0.getRawRoot()).invoke(((IDeref) ((SlackLogbackAppender) this_).state).deref(), e);
    }
}
