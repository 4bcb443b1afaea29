/*
 * Defines, at class initialization, a namespace named slack-logback-appender.core and binds nine
 * vars in it to function objects, each with metadata giving its arglists and a line and column in
 * meltedor/core.clj. The static block fills the const fields through __init0, pushes thread
 * bindings for the current namespace and class loader, then calls load. load switches namespace,
 * runs two setup functions and binds the vars. Every field that load reads is assigned in __init0,
 * so __init0 must run first, and the pushed bindings are popped even when load throws.
 */
package meltedor;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

public class core__init {
    /**
     * The in-ns var; load invokes its root function to switch the current namespace.
     */
    public static Var const__0;
    /**
     * Name of the namespace being defined; load also compares it with const__2 to decide whether
     * to run the transaction.
     */
    public static AFn const__1;
    public static AFn const__2;
    /**
     * The vars from here to const__40 are each paired with the metadata map declared right after
     * them, for example const__3 with const__11 and const__12 with const__15.
     */
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__15;
    public static Var const__16;
    public static AFn const__19;
    public static Var const__20;
    public static AFn const__23;
    public static Var const__24;
    public static AFn const__27;
    public static Var const__28;
    public static AFn const__31;
    public static Var const__32;
    public static AFn const__35;
    public static Var const__36;
    public static AFn const__39;
    public static Var const__40;
    public static AFn const__43;

    public static void load() {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new core$loading__5569__auto____34().invoke();
        // With the symbols set in __init0 the two names differ, so this branch runs;
        // runInTransaction executes the function object inside a ref transaction and retries it on
        // conflict.
        if (!const__1.equals(const__2)) {
            try {
                LockingTransaction.runInTransaction(new core$fn__1025());
            } catch (Exception e) {
                // sneakyThrow rethrows the exception unchanged, without wrapping or declaring it,
                // so a failure here stops load before any var below is bound.
                throw Util.sneakyThrow(e);
            }
        }
        // Each step sets the var's metadata before binding its root, so the arglists and source
        // location are already on the var once it holds the function; setMeta replaces any earlier
        // metadata on that var.
        Var v = const__3;
        v.setMeta((IPersistentMap) const__11);
        // send-to-slack is recorded with one arity: a map destructured into emoji, channel,
        // webhook, username, mention and encoder, then an event.
        v.bindRoot(new core$send_to_slack());
        v = const__12;
        v.setMeta((IPersistentMap) const__15);
        // -init takes no arguments, -append takes this and an event e, and each of the six setters
        // takes this and one value named after the setter.
        v.bindRoot(new core$_init());
        v = const__16;
        v.setMeta((IPersistentMap) const__19);
        v.bindRoot(new core$_append());
        v = const__20;
        v.setMeta((IPersistentMap) const__23);
        v.bindRoot(new core$_setEncoder());
        v = const__24;
        v.setMeta((IPersistentMap) const__27);
        v.bindRoot(new core$_setChannel());
        v = const__28;
        v.setMeta((IPersistentMap) const__31);
        v.bindRoot(new core$_setWebhook());
        v = const__32;
        v.setMeta((IPersistentMap) const__35);
        v.bindRoot(new core$_setUsername());
        v = const__36;
        v.setMeta((IPersistentMap) const__39);
        v.bindRoot(new core$_setEmoji());
        v = const__40;
        v.setMeta((IPersistentMap) const__43);
        v.bindRoot(new core$_setMention());
    }

    /**
     * Fills every const field that load reads; the line and column entries point into
     * meltedor/core.clj.
     */
    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        const__1 = Symbol.intern(null, "slack-logback-appender.core");

        const__2 = Symbol.intern(null, "clojure.core");
        const__3 = RT.var("slack-logback-appender.core", "send-to-slack");

        const__11 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "emoji"), Symbol.intern(null, "channel"), Symbol.intern(null, "webhook"), Symbol.intern(null, "username"), Symbol.intern(null, "mention"), Symbol.intern(null, "encoder"))}), Symbol.intern(null, "event"))})),
                RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__12 = RT.var("slack-logback-appender.core", "-init");

        // An empty tuple, so -init is recorded with a single zero-argument arity.
        const__15 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})),
                RT.keyword(null, "line"), Integer.valueOf(37), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__16 = RT.var("slack-logback-appender.core", "-append");

        const__19 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "e"))})),
                RT.keyword(null, "line"), Integer.valueOf(40), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__20 = RT.var("slack-logback-appender.core", "-setEncoder");

        const__23 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "encoder"))})),
                RT.keyword(null, "line"), Integer.valueOf(43), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__24 = RT.var("slack-logback-appender.core", "-setChannel");

        const__27 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "channel"))})),
                RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__28 = RT.var("slack-logback-appender.core", "-setWebhook");

        const__31 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "webhook"))})),
                RT.keyword(null, "line"), Integer.valueOf(49), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__32 = RT.var("slack-logback-appender.core", "-setUsername");

        const__35 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "username"))})),
                RT.keyword(null, "line"), Integer.valueOf(52), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__36 = RT.var("slack-logback-appender.core", "-setEmoji");

        const__39 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "emoji"))})),
                RT.keyword(null, "line"), Integer.valueOf(55), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
        const__40 = RT.var("slack-logback-appender.core", "-setMention");

        const__43 = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"), Symbol.intern(null, "mention"))})),
                RT.keyword(null, "line"), Integer.valueOf(58), RT.keyword(null, "column"), Integer.valueOf(1),
                RT.keyword(null, "file"), "meltedor/core.clj"});
    }

    static {
        // Must precede load, which dereferences the const fields; until this call they are all
        // null and load would fail on the first one.
        __init0();
        // Pushes thread bindings for the current namespace and for the class loader, taking the
        // loader from this class itself.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("meltedor.core__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed above; the finally makes this happen even when load throws,
            // keeping the thread's binding frames balanced.
            Var.popThreadBindings();
        }
    }
}
