/*
 * Provides a Logback appender whose behaviour is written in Clojure. Each public method looks up a
 * function by a fixed name in the slack-logback-appender.core namespace and calls it with this
 * instance followed by the method's arguments. When that function is unbound, the inherited
 * methods fall back to UnsynchronizedAppenderBase, while construction, append, main and the six
 * Slack-related setters throw UnsupportedOperationException instead. The constructor runs -init
 * once and keeps part of its result in the final state field, which the Clojure functions reach
 * through the instance they receive. The lookup happens on every call, so rebinding a function
 * changes the behaviour of existing instances.
 */
package syretor;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.UnsynchronizedAppenderBase;
import ch.qos.logback.core.encoder.Encoder;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;
import ch.qos.logback.core.status.Status;
import ch.qos.logback.core.status.StatusManager;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.util.List;

// Each method delegates to the matching function in slack-logback-appender.core,
// falling back to the superclass when that function is not defined.
public class SlackLogbackAppender extends UnsynchronizedAppenderBase  {

  /**
   * One Var per delegated method, interned when the class loads. A Var stays unbound until the
   * namespace defines that function, and isBound is checked on each call rather than here.
   */
  private final static Var initVar = Var.internPrivate("slack-logback-appender.core", "-init");
  private final static Var mainVar = Var.internPrivate("slack-logback-appender.core", "-main");
  private final static Var stopVar = Var.internPrivate("slack-logback-appender.core", "-stop");
  private final static Var getCopyOfAttachedFiltersListVar = Var.internPrivate("slack-logback-appender.core", "-getCopyOfAttachedFiltersList");
  private final static Var setMentionVar = Var.internPrivate("slack-logback-appender.core", "-setMention");
  private final static Var getFilterChainDecisionVar = Var.internPrivate("slack-logback-appender.core", "-getFilterChainDecision");
  private final static Var getStatusManagerVar = Var.internPrivate("slack-logback-appender.core", "-getStatusManager");
  private final static Var clearAllFiltersVar = Var.internPrivate("slack-logback-appender.core", "-clearAllFilters");
  private final static Var setNameVar = Var.internPrivate("slack-logback-appender.core", "-setName");
  private final static Var setContextVar = Var.internPrivate("slack-logback-appender.core", "-setContext");
  private final static Var toStringVar = Var.internPrivate("slack-logback-appender.core", "-toString");
  private final static Var setEmojiVar = Var.internPrivate("slack-logback-appender.core", "-setEmoji");
  private final static Var doAppendVar = Var.internPrivate("slack-logback-appender.core", "-doAppend");
  private final static Var getNameVar = Var.internPrivate("slack-logback-appender.core", "-getName");
  private final static Var isStartedVar = Var.internPrivate("slack-logback-appender.core", "-isStarted");
  private final static Var startVar = Var.internPrivate("slack-logback-appender.core", "-start");
  private final static Var setUsernameVar = Var.internPrivate("slack-logback-appender.core", "-setUsername");
  private final static Var setEncoderVar = Var.internPrivate("slack-logback-appender.core", "-setEncoder");
  private final static Var addInfoVar = Var.internPrivate("slack-logback-appender.core", "-addInfo");
  private final static Var getContextVar = Var.internPrivate("slack-logback-appender.core", "-getContext");
  private final static Var getDeclaredOriginVar = Var.internPrivate("slack-logback-appender.core", "-getDeclaredOrigin");
  private final static Var appendVar = Var.internPrivate("slack-logback-appender.core", "-append");
  private final static Var cloneVar = Var.internPrivate("slack-logback-appender.core", "-clone");
  private final static Var addStatusVar = Var.internPrivate("slack-logback-appender.core", "-addStatus");
  private final static Var hashCodeVar = Var.internPrivate("slack-logback-appender.core", "-hashCode");
  private final static Var setWebhookVar = Var.internPrivate("slack-logback-appender.core", "-setWebhook");
  private final static Var addFilterVar = Var.internPrivate("slack-logback-appender.core", "-addFilter");
  private final static Var addErrorVar = Var.internPrivate("slack-logback-appender.core", "-addError");
  private final static Var equalsVar = Var.internPrivate("slack-logback-appender.core", "-equals");
  private final static Var setChannelVar = Var.internPrivate("slack-logback-appender.core", "-setChannel");
  private final static Var addWarnVar = Var.internPrivate("slack-logback-appender.core", "-addWarn");
  /**
   * These arity-specific names are tried before the plain -addInfo, -addError and -addWarn Vars,
   * so one overload can be overridden without the other.
   */
  private final static Var addInfoStringVar = Var.internPrivate("slack-logback-appender.core", "-addInfo-String");
  private final static Var addInfoStringThrowableVar = Var.internPrivate("slack-logback-appender.core", "-addInfo-String-Throwable");
  private final static Var addErrorStringThrowableVar = Var.internPrivate("slack-logback-appender.core", "-addError-String-Throwable");
  private final static Var addErrorStringVar = Var.internPrivate("slack-logback-appender.core", "-addError-String");
  private final static Var addWarnStringThrowableVar = Var.internPrivate("slack-logback-appender.core", "-addWarn-String-Throwable");
  private final static Var addWarnStringVar = Var.internPrivate("slack-logback-appender.core", "-addWarn-String");

  static {
    // Loads the Clojure code from this resource path through this class's loader during class
    // initialisation, so the Vars above can be bound before any instance exists. A missing
    // resource or class is rethrown unchecked via sneakyThrow.
    try {
      Util.loadWithClass("/meltedor/core", SlackLogbackAppender.class);
    } catch (IOException | ClassNotFoundException e) {
      throw Util.sneakyThrow(e);
    }
  }

  /**
   * Second element of the -init result, or null when -init returned nil; it is fixed for the life
   * of the instance.
   */
  public final Object state;

  public SlackLogbackAppender() {
    super();
    Object inited;
    // Without a bound -init no instance can be built, because the else branch throws rather than
    // calling a default.
    Object fn=initVar.isBound()?initVar.get():null;
    if (fn != null) {
      inited = ((IFn)fn).invoke();
    } else {
      throw new UnsupportedOperationException("slack-logback-appender.core/-init not defined");
    }
    // -init must return an indexed value such as a vector. For a result like [[] {:channel "x"}],
    // only the map at index 1 is kept and index 0 is dropped.
    this.state = inited==null?null:RT.nth(inited,1);
  }

  /**
   * The Clojure function must return a FilterReply; any other value fails the cast with a
   * ClassCastException.
   */
  public FilterReply getFilterChainDecision(Object event){
    Object fn=getFilterChainDecisionVar.isBound()?getFilterChainDecisionVar.get():null;
    if (fn != null) {
      return (FilterReply) ((IFn)fn).invoke(this,event);
    } else {
      return super.getFilterChainDecision(event);
    }
  }

  public void stop(){
    Object fn=stopVar.isBound()?stopVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      super.stop();
   }
  }

  public Context getContext(){
    Object fn=getContextVar.isBound()?getContextVar.get():null;
    if (fn != null) {
      return (Context) ((IFn)fn).invoke(this);
    } else {
      return super.getContext();
    }
  }

  public void addStatus(Status status){
    Object fn=addStatusVar.isBound()?addStatusVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,status);
    } else {
      super.addStatus(status);
   }
  }

  public Object getDeclaredOrigin(){
    Object fn=getDeclaredOriginVar.isBound()?getDeclaredOriginVar.get():null;
    if (fn != null) {
      return ((IFn)fn).invoke(this);
    } else {
      return super.getDeclaredOrigin();
    }
  }

  /**
   * Same pattern as the other getters: a non-String result fails the cast at the call site.
   */
  public String getName(){
    Object fn=getNameVar.isBound()?getNameVar.get():null;
    if (fn != null) {
      return (String) ((IFn)fn).invoke(this);
    } else {
      return super.getName();
    }
  }

  /**
   * Looks up -addInfo-String first, then the shared -addInfo, then the superclass. The
   * two-argument overload also uses -addInfo, so a Clojure -addInfo that serves both must accept
   * (this, message) as well as (this, message, throwable).
   */
  public void addInfo(String message){
    Object fn=addInfoStringVar.isBound()?addInfoStringVar.get():null;
    if (fn == null) {
      fn=addInfoVar.isBound()?addInfoVar.get():null;
      if (fn == null) {
        super.addInfo(message);
        return;
      }
    }
    ((IFn)fn).invoke(this,message);
  }

  /**
   * The function must return a Boolean; a nil result cannot be unboxed and throws a
   * NullPointerException.
   */
  public boolean isStarted(){
    Object fn=isStartedVar.isBound()?isStartedVar.get():null;
    if (fn != null) {
      return (Boolean) ((IFn)fn).invoke(this);
    } else {
      return super.isStarted();
    }
  }

  /**
   * The superclass declares append abstract, so there is no default to fall back on. When
   * -doAppend is unbound, the inherited doAppend is what calls this after its own checks.
   */
  public void append(Object event){
    Object fn=appendVar.isBound()?appendVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,event);
    } else {
      throw new UnsupportedOperationException("append (slack-logback-appender.core/-append not defined?)");
    }
  }

  public List getCopyOfAttachedFiltersList(){
    Object fn=getCopyOfAttachedFiltersListVar.isBound()?getCopyOfAttachedFiltersListVar.get():null;
    if (fn != null) {
      return (List) ((IFn)fn).invoke(this);
    } else {
      return super.getCopyOfAttachedFiltersList();
    }
  }

  public void clearAllFilters(){
    Object fn=clearAllFiltersVar.isBound()?clearAllFiltersVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      super.clearAllFilters();
   }
  }

  /**
   * Same lookup order as addInfo: -addError-String-Throwable, then -addError, then the superclass.
   */
  public void addError(String message,Throwable throwable){
    Object fn=addErrorStringThrowableVar.isBound()?addErrorStringThrowableVar.get():null;
    if (fn == null) {
      fn=addErrorVar.isBound()?addErrorVar.get():null;
      if (fn == null) {
        super.addError(message,throwable);
        return;
      }
    }
    ((IFn)fn).invoke(this,message,throwable);
  }

  public void setContext(Context context){
    Object fn=setContextVar.isBound()?setContextVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,context);
    } else {
      super.setContext(context);
   }
  }

  public String toString(){
    Object fn=toStringVar.isBound()?toStringVar.get():null;
    if (fn != null) {
      return (String) ((IFn)fn).invoke(this);
    } else {
      return super.toString();
    }
  }

  public void setName(String name){
    Object fn=setNameVar.isBound()?setNameVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,name);
    } else {
      super.setName(name);
   }
  }

  /**
   * Mirrors the two-argument addError lookup, using the -addWarn names.
   */
  public void addWarn(String message,Throwable throwable){
    Object fn=addWarnStringThrowableVar.isBound()?addWarnStringThrowableVar.get():null;
    if (fn == null) {
      fn=addWarnVar.isBound()?addWarnVar.get():null;
      if (fn == null) {
        super.addWarn(message,throwable);
        return;
      }
    }
    ((IFn)fn).invoke(this,message,throwable);
  }

  /**
   * The superclass clone can throw the checked CloneNotSupportedException, which this signature
   * does not declare, so it is rethrown unchecked.
   */
  public Object clone(){
    Object fn=cloneVar.isBound()?cloneVar.get():null;
    if (fn != null) {
      return ((IFn)fn).invoke(this);
    } else {
      try {
        return super.clone();
      } catch (CloneNotSupportedException e) {
        throw Util.sneakyThrow(e);
      }
    }
  }

  public void addFilter(Filter filter){
    Object fn=addFilterVar.isBound()?addFilterVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,filter);
    } else {
      super.addFilter(filter);
    }
  }

  public void addWarn(String message){
    Object fn=addWarnStringVar.isBound()?addWarnStringVar.get():null;
    if (fn == null) {
      fn=addWarnVar.isBound()?addWarnVar.get():null;
      if (fn == null) {
        super.addWarn(message);
        return;
      }
    }
    ((IFn)fn).invoke(this,message);
  }

  public void addInfo(String message,Throwable throwable){
    Object fn=addInfoStringThrowableVar.isBound()?addInfoStringThrowableVar.get():null;
    if (fn == null) {
      fn=addInfoVar.isBound()?addInfoVar.get():null;
      if (fn == null) {
        super.addInfo(message,throwable);
        return;
      }
    }
    ((IFn)fn).invoke(this,message,throwable);
  }

  /**
   * As with isStarted, the function must return a Boolean and never nil.
   */
  public boolean equals(Object other){
    Object fn=equalsVar.isBound()?equalsVar.get():null;
    if (fn != null) {
      return (Boolean) ((IFn)fn).invoke(this,other);
    } else {
      return super.equals(other);
    }
  }

  /**
   * Binding -doAppend replaces the whole inherited dispatch, so that function then decides whether
   * and how -append is reached.
   */
  public void doAppend(Object event){
    Object fn=doAppendVar.isBound()?doAppendVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,event);
    } else {
      super.doAppend(event);
    }
  }

  public void start(){
    Object fn=startVar.isBound()?startVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this);
    } else {
      super.start();
   }
  }

  public StatusManager getStatusManager(){
    Object fn=getStatusManagerVar.isBound()?getStatusManagerVar.get():null;
    if (fn != null) {
      return (StatusManager) ((IFn)fn).invoke(this);
    } else {
      return super.getStatusManager();
    }
  }

  /**
   * The result may be any Number and is narrowed with intValue. A Clojure long of 4294967297
   * becomes 1, because only the low 32 bits are kept.
   */
  public int hashCode(){
    Object fn=hashCodeVar.isBound()?hashCodeVar.get():null;
    if (fn != null) {
      return ((Number) ((IFn)fn).invoke(this)).intValue();
    } else {
      return super.hashCode();
    }
  }

  /**
   * Tries -addError-String, then -addError called with just (this, message), then the superclass.
   */
  public void addError(String message){
    Object fn=addErrorStringVar.isBound()?addErrorStringVar.get():null;
    if (fn == null) {
      fn=addErrorVar.isBound()?addErrorVar.get():null;
      if (fn == null) {
        super.addError(message);
        return;
      }
    }
    ((IFn)fn).invoke(this,message);
  }

  /**
   * The superclass has no channel property, so without -setChannel there is nothing to fall back
   * on. The same holds for the emoji, webhook, username, mention and encoder setters below.
   */
  public void setChannel(String channel){
    Object fn=setChannelVar.isBound()?setChannelVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,channel);
    } else {
      throw new UnsupportedOperationException("setChannel (slack-logback-appender.core/-setChannel not defined?)");
    }
  }

  public void setEmoji(String emoji){
    Object fn=setEmojiVar.isBound()?setEmojiVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,emoji);
    } else {
      throw new UnsupportedOperationException("setEmoji (slack-logback-appender.core/-setEmoji not defined?)");
    }
  }

  public void setWebhook(String webhook){
    Object fn=setWebhookVar.isBound()?setWebhookVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,webhook);
    } else {
      throw new UnsupportedOperationException("setWebhook (slack-logback-appender.core/-setWebhook not defined?)");
    }
  }

  public void setUsername(String username){
    Object fn=setUsernameVar.isBound()?setUsernameVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,username);
    } else {
      throw new UnsupportedOperationException("setUsername (slack-logback-appender.core/-setUsername not defined?)");
    }
  }

  public void setMention(String mention){
    Object fn=setMentionVar.isBound()?setMentionVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,mention);
    } else {
      throw new UnsupportedOperationException("setMention (slack-logback-appender.core/-setMention not defined?)");
    }
  }

  public void setEncoder(Encoder encoder){
    Object fn=setEncoderVar.isBound()?setEncoderVar.get():null;
    if (fn != null) {
      ((IFn)fn).invoke(this,encoder);
    } else {
      throw new UnsupportedOperationException("setEncoder (slack-logback-appender.core/-setEncoder not defined?)");
    }
  }

  public static void main(String[] args){
    Object fn=mainVar.isBound()?mainVar.get():null;
    // applyTo spreads the arguments, so args {"a","b"} calls -main with two string arguments. An
    // empty array gives a null seq and therefore a zero-argument call.
    if (fn != null) {
      ((IFn)fn).applyTo(RT.seq(args));
    } else {
      throw new UnsupportedOperationException("slack-logback-appender.core/-main not defined");
    }
  }}
