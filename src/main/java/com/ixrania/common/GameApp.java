/*
 * Runs a game's start-up and screen navigation on top of Game. Each call to b first advances a
 * queue of loaders, calling init once per loader and then load until it returns true. Once the
 * queue is empty it calls onLoaded and reopens the screen saved in the "state" preferences.
 * Screens are built by reflection once per class and cached, kept on a back stack, and have their
 * state strings saved to preferences when left or on pause and read back when shown.
 */
package com.ixrania.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.f.a.a.i;
import com.badlogic.gdx.graphics.glutils.m;
import com.ixrania.common.i18n.Messages;
import com.ixrania.common.log.Logger;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.ui.Loadable;
import com.ixrania.common.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;

public abstract class GameApp extends Game {

  protected i skin;
  
  /**
   * The loader now running, non-null only from its init until the load call that returns true.
   */
  private Loadable loader;
  /**
   * Set once the queue drains, after which b does no loading work and enqueueLoader throws.
   */
  private boolean loaded;
  
  private ContextBundle contextBundle = new ContextBundle();
  
  /**
   * Holds ScreenEntry objects with the newest on top, and the bottom entry is the one goBack
   * closes the app from.
   */
  public Stack screenStack = new Stack();
  /**
   * Maps a screen class to its single instance, so revisiting a class reuses the same object and
   * only its state string is reloaded.
   */
  public Map screenCache = new HashMap();

  private Deque<Loadable> pendingLoaders = new ArrayDeque<Loadable>();
  
  private AppContext context;
  
  public static boolean verbose = false;
  
  private static final Logger log = Logger.getLogger(GameApp.class.getName()); 
  
  public GameApp(AppContext context) {
    this.context = context;
  }
  
  @Override
  public void a() {
    Gdx.a.a(verbose ? 3 : 2);
    log.debug("Create");

    Messages.register("/messages/common-%s.txt");

    m.a = false; 
    
    Gdx.d.setCatchBackKey(true);
    Gdx.d.setCatchMenuKey(true);
  }

  @Override
  public void b() {
    super.b();
    // One step per call: a running loader's load is called once per call until it returns true,
    // and only on the next call is another loader taken from the queue.
    if (!loaded) {
      if (loader != null) {
        if (loader.load()) {
          loader = null;
        }
      }
      else {
        Loadable l = pendingLoaders.poll();
        if (l == null) {
          loaded = true;
          onLoaded();
          restoreLastScreen();
        }
        else {
          l.init();
          loader = l;
        }
      }
    }
  }
  
  public AppContext getContext() {
    return context;
  }
  
  public void enqueueLoader(Loadable loader) {
    // The queue is no longer read after loading finishes, so a loader added then would never run.
    if (loaded) throw new IllegalStateException("Already loaded");
    pendingLoaders.add(loader);
  } 
  
  protected void onLoaded() {
  }
  
  public void setSkin(i skin) {
    this.skin = skin;
  }

  /** @param screenClass concrete class of a {@link BaseScreen} */
  public void setScreen(Class screenClass) 
  {
    log.debug("setScreen, class %s", screenClass);
    
    BaseScreen screen = (BaseScreen)screenCache.get(screenClass);
    if (screen == null) {
      log.debug("Creating new instance of %s", screenClass);
      try  {
        // Picks a public constructor whose first parameter type is GameApp or a subclass and whose
        // second is i or a subclass. If several match, the last one found is used.
        for (Constructor<?> constructor : screenClass.getConstructors()) {
          if (constructor.getParameterTypes().length == 2
           && GameApp.class.isAssignableFrom(constructor.getParameterTypes()[0])
           && i.class.isAssignableFrom(constructor.getParameterTypes()[1])) 
          {
            screen = (BaseScreen)constructor.newInstance(this, skin);
          }
        }
        // A failed lookup or any reflection error ends in a RuntimeException before anything is
        // cached.
        if (screen == null) throw new RuntimeException("No constructor (" + GameApp.class.getName() + ", " + i.class.getName() + ") found for " + screenClass);
      }
      catch (SecurityException e) { throw new RuntimeException(e); }
      catch (IllegalArgumentException e) { throw new RuntimeException(e); }
      catch (InstantiationException e) { throw new RuntimeException(e); }
      catch (IllegalAccessException e) { throw new RuntimeException(e); }
      catch (InvocationTargetException e) { throw new RuntimeException(e); }
      
      screenCache.put(screenClass, screen);
    }

    if (!this.screenStack.isEmpty()) {
      // The outgoing screen's state is saved before the new entry is pushed, so goBack can restore
      // it.
      saveScreenState(((ScreenEntry)this.screenStack.peek()).screen);
    }
    
    this.screenStack.push(new ScreenEntry(screen));
    // After a push that makes 51 entries, the bottom one is dropped, leaving 50, while its screen
    // stays in screenCache.
    if (this.screenStack.size() > 50) {
      // Keep the screen stack size in reasonable bounds
      this.screenStack.remove(0);
    }
    applyScreen(screen);
  }
  
  private void applyScreen(BaseScreen screen)
  {
    log.debug("Set Screen %s", screen.getScreenName());
    // Restoring comes before super.a(screen), so restoreState has run before the screen is handed
    // to Game.
    restoreScreenState(screen);
    super.a(screen);
    context.getAnalytics().logMessage(screen.getScreenName());
  }

  public void goBack() 
  {    
    // With a single entry, back leaves the app through a runnable given to Gdx.a.a that calls
    // context.resume and then Gdx.a.e, leaving the stack as it is.
    if (this.screenStack.size() == 1) {
      log.debug("Closing app");
      Gdx.a.a(new Runnable() { 
        @Override public void run() {
          context.resume();
          Gdx.a.e();
        }
      });
    }
    else {
      log.debug("Going back to previous screen");
      // The popped screen's state is saved, then the screen beneath is reapplied with its own
      // saved state.
      saveScreenState(((ScreenEntry)this.screenStack.pop()).screen);
      applyScreen(((ScreenEntry)this.screenStack.peek()).screen);
    }
  }
  
  private void restoreLastScreen() {
    Preferences sp = Gdx.a.a("state");
    
    try {
      // A missing key yields "{}", an empty bundle, while malformed JSON is only logged and leaves
      // the previous bundle in place.
      contextBundle.parse(sp.b("contextBundle", "{}"));
    }
    catch (JSONException ex) {
      log.warn("Invalid context bundle %s", ex.getLocalizedMessage());
    }
    
    String cname = sp.b("lastOpenScreenClassName", null);
    // The start screen is used when no class name was saved or the saved one cannot be loaded.
    Class cls = this.getStartScreenClass();
    if (cname != null) {
      try {
        cls = Class.forName(cname);
      }
      catch (ClassNotFoundException e) {
        log.warn("Invalid Screen class [%s]", cname);
      }
    }
    setScreen(cls);
  }
  
  protected abstract Class getStartScreenClass();
  
  @Override
  public void c() 
  {
    log.debug("pause, screen = %s", f());
    
    // Every stacked entry is saved, so a cached screen pushed twice is saved twice.
    for (ScreenEntry entry : (Stack<ScreenEntry>) screenStack) {
      saveScreenState(entry.screen);
    }

    Preferences sp = Gdx.a.a("state");
    // When f() returns a screen, its class name is stored as the one restoreLastScreen reopens and
    // its d is called.
    if (f() != null) {
      sp.a("lastOpenScreenClassName", f().getClass().getName());
      f().d();
    }
    
    sp.a("contextBundle", contextBundle.toJsonString());
    
    sp.a();
    super.c();
  }
  
  @Override
  public void d() {
    log.debug("resume, screen = %s", f());
    if (f() != null) {
      f().a();
    }
    super.d();
  }
  
  private void saveScreenState(BaseScreen screen) 
  {
    log.debug("Saving screen state for %s", screen.getClass().getName());
    Preferences sp = Gdx.a.a("state");
    String state =  screen.getState();
    // A null or empty state is never stored as a value; the key is passed to sp.b instead.
    if (state == null || state.isEmpty()) {
      sp.b(screen.getClass().getName());
    }
    else {
      sp.a(screen.getClass().getName(), state);    
    }
    sp.a();
  }

  private void restoreScreenState(BaseScreen screen)
  {
    // Reads the value saveScreenState stored under the screen's class name.
    String state =  Gdx.a.a("state").a(screen.getClass().getName());
    // With no saved state, the default state stream is restored; a null stream restores nothing.
    if (state == null || state.isEmpty()) {
      InputStream in =  screen.openDefaultState();
      if (in != null) {
        try {
          screen.restoreState(StreamUtils.readString(in));
        } catch (IOException e) {
          // A stream that fails to read becomes an unchecked error instead of a screen with no
          // state.
          throw new RuntimeException("Invalid empty state", e);
        }
      }
    }
    else {
      screen.restoreState(state);
    }
  }
  
  /**
   * Each entry wraps one screen reference, so the same cached screen can sit in several entries.
   */
  private static class ScreenEntry {
    private BaseScreen screen;
    
    public ScreenEntry(BaseScreen screen) {
      this.screen = screen;
    }
  }
}
