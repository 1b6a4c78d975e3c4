/*
 * Runs a timed note-reading game: notes scroll right to left over a treble and a bass staff, and
 * the player presses the matching key on an on-screen piano, by touch or through microphone pitch
 * readings. The Activity callbacks at the top pass Android events to the BA runtime, which raises
 * the underscore subs below: _activity_create and _loadaclayout build a round, _notetimer_tick
 * moves the notes, _gest_touch judges presses through _checkpressednote, _dp_pitchdata turns pitch
 * into simulated touches, and _stopgame ends the round. Nearly all round state is static or hangs
 * off mostCurrent, so the subs assume _globals has run and the first layout is done. The key
 * rectangles in _screenobjects, the position table _notes and the note-number lists are
 * cross-indexed and must stay in step.
 */
package nl.evralin.notelearner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import smm.dspp.dspba;

/**
 * Activity shell that feeds lifecycle, key, menu and permission callbacks into processBA, which
 * raises the matching lower-case event subs further down this class.
 */
public class challenge extends Activity implements B4AActivity{
	/**
	 * Instance the static subs act on. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The posted runnables check it, so an instance that is no longer
	 * current does nothing.
	 */
	public static challenge mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width. It stops further polling and is reset at
	 * every onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process. It is passed to that event
	 * as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. It is created on the first onCreate and reused by later
	 * instances, and all events and hooks go through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object. It stays null until afterFirstLayout, which onResume relies on
     * to tell a first creation from a return.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one copy stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup, so subExists runs only on the first key
     * press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "nl.evralin.notelearner", "nl.evralin.notelearner.challenge");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (challenge).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout unpauses it, so no activity events are
        // delivered before the layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to any older activityBA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout poll is posted here after 5 ms.
        // Otherwise only the helper receives wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then pins the measured height and
	 * width into the layout params and runs afterFirstLayout. It stops quietly if creation already
	 * ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation. It builds activityBA, runs the process and activity globals, then
	 * raises activity_create followed by activity_resume. The two mostCurrent checks keep a
	 * replaced instance from raising events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nl.evralin.notelearner", "nl.evralin.notelearner.challenge");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// In shell mode the runtime gets the objects it needs before any sub runs, and the
			// activity wrapper is then rebound to it.
			processBA.raiseEvent2(null, true, "CREATE", true, "nl.evralin.notelearner.challenge", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (challenge) Create, isFirst = " + isFirst + " **");
        // activity_create starts ResumableSub_Activity_Create. isFirst is cleared right after, so
        // later instances receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent no longer points here, this instance was replaced while activity_create
		// ran, and its resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (challenge) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so menu items added
        // during create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items gathered during creation are only turned into real menu entries in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // A click raises the lower-cased event name plus "_click", with the item title as the
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button is routed to activity_actionbarhomeclick. Any other item falls
    // through to the platform handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler sub exists, which saves a raise call on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other modules pass this class to StartActivity, as this class does with main's getObject.
     */
    public static Class<?> getObject() {
		return challenge.class;
	}
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
	    return super.onKeyDown(keyCode, event); 
    }
    /**
     * Runs activity_keypress. A true or null result consumes the key, and a false result for Back
     * finishes the activity. Any other false result returns false, so the platform handles the
     * key.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so getIntent returns it from now on.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	 @Override 
		public void onPause() {
		    super.onPause();
          if (_activity == null || this != mostCurrent)
              return;
		    Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (challenge) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (challenge) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            // With dontPause set, the pause event is raised but the runtime stays unpaused and
            // mostCurrent keeps this instance.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A pause without finishing leaves this instance to be finished by the next onCreate.
            if (!activityBA.activity.isFinishing())
			    previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}
    @Override
		public void onDestroy() {
            super.onDestroy();
			// Cleared on destroy, so a later onCreate does not try to finish an instance that is
			// already gone.
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
		}
    @Override 
		 public void onResume() {
			super.onResume();
            mostCurrent = this;
            Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
                ResumeMessage rm = new ResumeMessage(mostCurrent);
                BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
		}
     /**
      * Raises activity_resume only if the instance it was posted for is still mostCurrent. The
      * weak reference lets a destroyed activity be collected.
      */
     private static class ResumeMessage implements Runnable {
      private final WeakReference<Activity> activity;
      public ResumeMessage(Activity activity) {
          this.activity = new WeakReference<Activity>(activity);
      }
      public void run() {
          if (mostCurrent == null || mostCurrent != activity.get())
              return;
          processBA.setActivityPaused(false);
          BA.LogInfo("** Activity (challenge) Resume **");
          processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
      }
   }
	@Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
			// Results go to processBA first, which delivers them to waiting library objects. Hooks
			// then see the request and result codes.
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising "globals" runs _globals, which resets this activity's per-instance state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read at the same index as permissions, so the two arrays must have the
        // same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission raises its own event.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Runs the main module's process-global setup by reflection on the package's main class. Any
     * failure, such as a missing class or method, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Score label of the current round. _createscore creates it and _updatescore rewrites it.
 */
public LabelWrapper _lblscore = null;
public static String[] _allnotes = null;
/**
 * Note pools per level: the arrviol arrays feed the treble staff and the arrbass arrays the bass
 * staff. _generatenotes draws from the pair for main's _intplaylevel, and _process_globals fills
 * them.
 */
public static int[] _lvl1arrviol = null;
public static int[] _lvl1arrbass = null;
public static int[] _lvl2arrviol = null;
public static int[] _lvl2arrbass = null;
public static int[] _lvl3arrviol = null;
public static int[] _lvl3arrbass = null;
public static int[] _lvl4arrviol = null;
public static int[] _lvl4arrbass = null;
public static int[] _lvl5arrviol = null;
public static int[] _lvl5arrbass = null;
public static int[] _lvl6arrviol = null;
public static int[] _lvl6arrbass = null;
public static int[] _lvl7arrviol = null;
public static int[] _lvl7arrbass = null;
/**
 * SoundPool ids indexed by note number minus 41. A zero entry means the sound is not loaded yet,
 * which _playsoundfile tests.
 */
public static int[] _allsp = null;
public static SoundPoolWrapper _sp = null;
/**
 * The round's two note sequences, 1001 entries each, filled by _generatenotes. Entries 0 to 9 are
 * placed at round start, and _checkpressednote reads later entries.
 */
public static int[] _arrnotesviol = null;
public static int[] _arrnotesbass = null;
/**
 * Drives the round: each tick slides the notes left. Its interval is _intspeed.
 */
public static Timer _notetimer = null;
/**
 * 2000 ms one-shot that turns microphone input back on after a real touch turned it off.
 */
public static Timer _silencetimer = null;
/**
 * Maps a note position (note number minus 41) to its index in _screenobjects. White keys are
 * indexes 0 to 23, black keys 24 and up. _loadaclayout sets it.
 */
public static int[] _notes = null;
/**
 * White-key note numbers in keyboard order. A note's index here times width/23 gives its key's x
 * position.
 */
public static int[] _allwhites = null;
/**
 * Black-key note numbers, indexed by the white key each one follows, with 0 where no black key is
 * drawn.
 */
public static int[] _allblacks = null;
/**
 * Bitmaps of an idle white key (wit.png) and an idle black key (zwart.png). They repaint keys
 * after a highlight.
 */
public CanvasWrapper.BitmapWrapper _tempwitmap = null;
public CanvasWrapper.BitmapWrapper _tempzwartmap = null;
/**
 * Number of correct treble presses in this round. _checkpressednote uses it as the offset into the
 * note sequences.
 */
public static int _intnextnote = 0;
/**
 * Timer interval in ms. It starts at 800 each round and shrinks by 2 on a correct press and by 10
 * on a wrong one, so the notes speed up either way.
 */
public static int _intspeed = 0;
/**
 * x where the next treble or bass note is added. It moves left by the same 4% as the notes on each
 * tick, so new notes stay one spacing behind the queue.
 */
public static int _nextnotelocation = 0;
public static int _nextnotelocationleft = 0;
/**
 * Set by _stopgame. While it is true, touches are swallowed and the next tick stops the timer.
 */
public static boolean _blngameover = false;
/**
 * False when the judged note is on the treble staff, true when it is on the bass staff.
 * _checkpressednote uses it to pick which sequence gets a new note.
 */
public static boolean _blnhand = false;
public static int _newscore = 0;
public Gestures _gest = null;
/**
 * Key rectangles in drawing order: 24 white keys, then the black keys. Touches are hit-tested
 * against them.
 */
public List _screenobjects = null;
/**
 * True while the quit screen is open, so a second Back does not load it again.
 */
public static boolean _blnquitgameactive = false;
/**
 * Maps a pointer id to the screen-object index of the key it pressed, so the release repaints that
 * same key.
 */
public Map _keymap = null;
/**
 * _notes as a List, so IndexOf turns a screen-object index back into a note position.
 */
public List _noteslist = null;
public List _allwhiteslist = null;
public List _allblackslist = null;
public LabelWrapper _lblresult = null;
public PanelWrapper _pnlfullscreen = null;
public PanelWrapper _pnlquitscreen = null;
public ImageViewWrapper _imgstars = null;
public ImageViewWrapper _microphone = null;
public static RuntimePermissions _rp = null;
/**
 * When true, the end-of-round path returns to main instead of starting a new round.
 */
public static boolean _blnfinishact = false;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public CanvasWrapper.BitmapWrapper _bgbmp = null;
/**
 * Pitch source. Its events use the prefix "dp" and arrive at _dp_pitchdata.
 */
public dspba _dp = null;
/**
 * Built by functions._createnotelist. Its keys are used as note numbers and its values are
 * compared with measured frequencies.
 */
public Map _freqmap = null;
/**
 * Whether pitch readings press keys. A real touch clears it and _silencetimer sets it again.
 */
public static boolean _micon = false;
/**
 * Note number the microphone is currently holding down, or -1 after silence so the same note can
 * be pressed again.
 */
public static int _lastkeypress = 0;
/**
 * Nearest-match indexes of the last three readings, as strings, newest first.
 */
public static String[] _lastnotes = null;
public Phone.PhoneWakeState _pw = null;
public ImageViewWrapper _imgwrong = null;
/**
 * Copied from the "helpernotes" setting. It decides whether a wrong press shows the red note head
 * _imgwrong.
 */
public static boolean _blnwrong = false;
/**
 * Note currently being judged: the leftmost note on screen when a key is pressed.
 */
public ImageViewWrapper _notepress = null;
public nl.evralin.notelearner.main _main = null;
public nl.evralin.notelearner.starter _starter = null;
public nl.evralin.notelearner.mainmodule _mainmodule = null;
public nl.evralin.notelearner.statemanager _statemanager = null;
public nl.evralin.notelearner.smallpianochal _smallpianochal = null;
public nl.evralin.notelearner.onechallenge _onechallenge = null;
public nl.evralin.notelearner.functions _functions = null;
public static void  _activity_create(boolean _firsttime) throws Exception{
// Creation continues in a resumable sub, so the level-load error message can be awaited without
// blocking.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Runs creation as a state machine: each case sets the next state, and the loop runs until a case
 * returns to wait or state -1 ends it. catchState names the case that handles an exception thrown
 * while it is set.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(nl.evralin.notelearner.challenge parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
nl.evralin.notelearner.challenge parent;
boolean _firsttime;
RSImageEffects _rsie = null;
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Interstitial ad with the event prefix "mwadi", so its events go to the _mwadi_ subs below.
challenge.mostCurrent._iad.Initialize(challenge.mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
if (true) break;

case 1:
this.state = 6;
// The setting "color" picks mainbg.png, and any other value picks whitbg.png. Both are sampled at
// 1280 by 720 dip.
if ((challenge.mostCurrent._statemanager._getsetting(challenge.mostCurrent.activityBA,"background")).equals("color")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
challenge.mostCurrent._bgbmp = Common.LoadBitmapSample(Common.File.getDirAssets(),"mainbg.png",Common.DipToCurrent((int) (1280)),Common.DipToCurrent((int) (720)));
if (true) break;

case 5:
this.state = 6;
challenge.mostCurrent._bgbmp = Common.LoadBitmapSample(Common.File.getDirAssets(),"whitbg.png",Common.DipToCurrent((int) (1280)),Common.DipToCurrent((int) (720)));
if (true) break;

case 6:
this.state = 11;
// Only "off" hides wrong-press markers. Any other value, including the default "on", shows them.
if ((challenge.mostCurrent._statemanager._getsetting2(challenge.mostCurrent.activityBA,"helpernotes","on")).equals("off")) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 8:
this.state = 11;
challenge._blnwrong = Common.False;
if (true) break;

case 10:
this.state = 11;
challenge._blnwrong = Common.True;
if (true) break;

case 11:
this.state = 12;
// Only initialised here. _gest_touch enables it when a touch interrupts microphone input.
challenge._silencetimer.Initialize(challenge.processBA,"silencetimer",(long) (2000));
// All touches on the activity go to _gest_touch, including multi-touch pointers.
challenge.mostCurrent._gest.SetOnTouchListener(challenge.mostCurrent.activityBA,(android.view.View)(challenge.mostCurrent._activity.getObject()),"Gest_Touch");
challenge.mostCurrent._screenobjects.Initialize();
challenge.mostCurrent._keymap.Initialize();
challenge.mostCurrent._noteslist.Initialize();
challenge.mostCurrent._imgwrong.Initialize(challenge.mostCurrent.activityBA,BA.ObjectToString(Common.Null));
// The marker has the same 6% by 17.5% size as note images, so it lines up with notes when moved.
challenge.mostCurrent._imgwrong.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"headonly.png",Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (17.5),challenge.mostCurrent.activityBA)).getObject()));
_rsie = new RSImageEffects();
// tint the note head red
challenge.mostCurrent._imgwrong.setBitmap(_rsie.ReplaceColor(challenge.mostCurrent._imgwrong.getBitmap(),Common.Colors.Black,Common.Colors.RGB((int) (255),(int) (30),(int) (52))));
challenge.mostCurrent._imgwrong.setTag((Object)("imgwrong"));
challenge.mostCurrent._imgwrong.setGravity(Common.Gravity.FILL);
challenge.mostCurrent._freqmap.Initialize();
// _dp_pitchdata searches the map that _createnotelist builds.
challenge.mostCurrent._freqmap = challenge.mostCurrent._functions._createnotelist(challenge.mostCurrent.activityBA);
challenge.mostCurrent._microphone.Initialize(challenge.mostCurrent.activityBA,"microphone");
challenge.mostCurrent._microphone.setGravity(Common.Gravity.FILL);
if (true) break;

case 12:
// Enters the guarded region: catchState 16 covers the call to _loadaclayout.
this.state = 17;
this.catchState = 16;
this.state = 14;
if (true) break;

case 14:
this.state = 17;
this.catchState = 16;
// _loadaclayout runs up to its first Sleep inside this try. Anything it throws after that comes on
// a later resume and is not caught here.
_loadaclayout();
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
// Reached only through the exception handler. The sub waits for msgbox_result and then continues
// in state 18.
Common.MsgboxAsync(BA.ObjectToCharSequence("Something went wrong while loading level."),BA.ObjectToCharSequence("Error while loading level"),challenge.processBA);
Common.WaitFor("msgbox_result", challenge.processBA, this, null);
this.state = 18;
return;

case 17:
this.state = -1;
this.catchState = 0;
if (true) break;

case 18:
this.state = 17;
// The button result comes in result[0]. The sub goes back to main whichever button was pressed.
_iresult = (Integer) result[0];
Common.StartActivity(challenge.processBA,(Object)(challenge.mostCurrent._main.getObject()));
challenge.mostCurrent._activity.Finish();
if (true) break;
        }
        } catch (Exception e) {
            // With no handler active, the exception propagates. Otherwise control jumps to the
            // handler case and the exception is stored for the runtime.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            challenge.processBA.setLastException(e);
        }
    }
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Back opens the quitgame layout the first time. Back is then consumed while the quit screen is
 * up, so it never closes the activity directly. Other keys return false, so the default handling
 * applies.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_blnquitgameactive==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.LoadLayout("quitgame",mostCurrent.activityBA);
_blnquitgameactive = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Releases the screen keep-alive. The timer runs on; its ticks are dropped while the activity is
 * paused, so a round goes on when it is back.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._pw.ReleaseKeepAlive();
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Keeps the screen on with full brightness while a round is shown. _activity_pause releases it.
mostCurrent._pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Adds one treble note at _nextnotelocation after a correct press, then moves that position on by
 * one 20% spacing.
 */
public static String  _addnote(int _notenumber) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgnote = null;
_imgnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnote.Initialize(mostCurrent.activityBA,"noteimg");
_imgnote.setTag((Object)(_notenumber));
// Only the listed note numbers have a sharp or flat spelling. Level 4 always uses sharp and level
// 5 flat. Levels 6 and 7 call Rnd(0, 2), which yields 0 or 1, to choose.
switch (_notenumber) {
case 56: case 58: case 61: case 63: case 66: case 68: case 70: case 73: case 75: case 78: 
case 80: {
if (mostCurrent._main._intplaylevel==4) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(mostCurrent._main._intplaylevel==5) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"flat").getObject()));
// The flat spelling raises _notenumber by one, which changes the height used below. The tag,
// set above, keeps the key to press.
_notenumber = (int) (_notenumber+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
int _i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_i==0) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(_i==1) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 };
 };
 break; }
default: {
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 break; }
}
;
_imgnote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// y comes from _getnoteheight for the possibly raised note number. The size is 6% by 17.5%,
// matching the notes placed at round start.
mostCurrent._activity.AddView((android.view.View)(_imgnote.getObject()),_nextnotelocation,(int) (mostCurrent._mainmodule._getnoteheight(mostCurrent.activityBA,_notenumber)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
_nextnotelocation = (int) (_nextnotelocation+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Bass counterpart of _addnote. It places the note at _nextnotelocationleft, 30% of the screen
 * height lower. In this case list 63 and 75 fall to the default branch and always take the sharp
 * image.
 */
public static String  _addnoteleft(int _notenumber) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgnote = null;
int _i = 0;
_imgnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnote.Initialize(mostCurrent.activityBA,"noteimg");
_imgnote.setTag((Object)(_notenumber));
switch (_notenumber) {
case 42: case 44: case 46: case 49: case 51: case 54: case 56: case 58: case 61: case 78: 
case 80: {
if (mostCurrent._main._intplaylevel==4) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(mostCurrent._main._intplaylevel==5) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_i==0) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(_i==1) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 };
 };
 break; }
default: {
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 break; }
}
;
_imgnote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_imgnote.getObject()),_nextnotelocationleft,(int) (mostCurrent._mainmodule._getnoteheightleft(mostCurrent.activityBA,_notenumber)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
_nextnotelocationleft = (int) (_nextnotelocationleft+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
public static String  _btnnextquit_click() throws Exception{
// Returns to the main activity and closes this one without showing an ad.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btntryagain_click() throws Exception{
// Removes the game-over panel and starts a new round at once, skipping the ad path.
mostCurrent._pnlfullscreen.RemoveView();
_loadaclayout();
return "";
}
/**
 * True only when all three recent readings are equal. For example, "7","7","7" gives true and
 * "7","7","5" gives false.
 */
public static boolean  _checklastnotes() throws Exception{
if ((_lastnotes[(int) (0)]).equals(_lastnotes[(int) (1)]) && (_lastnotes[(int) (1)]).equals(_lastnotes[(int) (2)]) && (_lastnotes[(int) (0)]).equals(_lastnotes[(int) (2)])) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Builds the score label and the high-score label for a new round and resets _newscore to zero.
 */
public static String  _createscore() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _lblyourscore = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lblyourscore = new anywheresoftware.b4a.objects.LabelWrapper();
_lblyourscore.Initialize(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_lbl.Initialize(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Rockwell-extra-bold.otf"));
_lblyourscore.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Rockwell-extra-bold.otf"));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lblyourscore.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lblscore = _lbl;
_newscore = (int) (0);
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(_lblyourscore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// High scores are kept per level under "Highscore" plus the level number, defaulting to "0". Level
// 3, for example, uses "Highscore3".
_lblyourscore.setText(BA.ObjectToCharSequence("Highscore : "+mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0))+" notes"));
// The score label's background reflects the stored high score through _getscoreimage, and the
// setting is parsed as a double.
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._mainmodule._getscoreimage(mostCurrent.activityBA,(int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0))))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
_lblyourscore.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"highscore.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)).getObject()));
 }else {
_lblyourscore.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"highscorebandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)).getObject()));
 };
_lblyourscore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence("Score : "+BA.NumberToString(0)+" Notes"));
_lbl.setTag((Object)("score"));
mostCurrent._mainmodule._setlabeltextsize(mostCurrent.activityBA,_lblyourscore,_lblyourscore.getText(),(float) (12),(float) (24));
// The score text is made 3 larger than the size fitted for the high-score label.
_lbl.setTextSize((float) (_lblyourscore.getTextSize()+3));
return "";
}
/**
 * Turns pitch readings into simulated presses with pointer id 30 while _micon is on. Readings
 * below 70 or above 880 are ignored. Others pick the nearest _freqmap entry, and the key changes
 * only after three equal readings in a row.
 */
public static String  _dp_pitchdata(float _frequency) throws Exception{
int _i = 0;
float _distance = 0f;
float _lowestdistance = 0f;
int _index = 0;
int _x = 0;
if (_micon==anywheresoftware.b4a.keywords.Common.True) { 
// -1 means silence: release the key held down by the microphone
if (_frequency==-1 && mostCurrent._allwhiteslist.IsInitialized()) { 
if (mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))!=-1) { 
// x for a white key: its index in _allwhiteslist times width/23, minus 1, plus 1% of the width.
// For example, width 2300 gives x = index*100 + 22, inside the key that spans index*100+1 to
// index*100+99.
_x = (int) (((((mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))*(mostCurrent._activity.getWidth()/(double)23))-1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
// Pointer id 30 marks the press as coming from the microphone. ACTION_UP releases the key.
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
// x for a black key adds almost one more key width. For width 2300, index*100 + 121.25 falls
// inside the black key drawn from about index*100+74 to index*100+133. y is 26% above the bottom,
// within the black key's height.
_x = (int) (((((mostCurrent._allblackslist.IndexOf((Object)(_lastkeypress))*(mostCurrent._activity.getWidth()/(double)23))-1)+((mostCurrent._activity.getWidth()/(double)23)-0.75)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA)));
 };
// After silence, three agreeing readings clear the held note. The next matching tone then presses
// again, even if it is the same note.
if (_checklastnotes()==anywheresoftware.b4a.keywords.Common.True) { 
_lastkeypress = (int) (-1);
 };
 }else if(_frequency<70 || _frequency>880) { 
if (true) return "";
 }else {
_distance = 0f;
// Squared distances start at a limit of 1000. A reading farther than about 31.6 Hz from every
// entry leaves _index at 0, the first entry.
_lowestdistance = (float) (1000.00);
_index = 0;
// pick the note whose frequency is closest to the measured one
{
final int step39 = 1;
final int limit39 = (int) (mostCurrent._freqmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit39 ;_i = _i + step39 ) {
// Squared difference; for example, 446 against an entry of 440 gives 36.
_distance = (float) (anywheresoftware.b4a.keywords.Common.Power((double)(_frequency-(double)(BA.ObjectToNumber(mostCurrent._freqmap.GetValueAt(_i)))),(double)(2)));
if (_distance<_lowestdistance) { 
_lowestdistance = _distance;
_index = _i;
 };
 }
};
// The index is stored as text in _lastnotes, so _checklastnotes compares strings.
_shiftdata(BA.NumberToString(_index));
// A microphone press fires only when the last three readings agree and name a note other than the
// held one. The held key is released with ACTION_UP before the new key is pressed with ACTION_DOWN.
if (_checklastnotes()==anywheresoftware.b4a.keywords.Common.True && !mostCurrent._freqmap.GetKeyAt(_index).equals(_lastkeypress)) { 
if (mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))!=-1) { 
_x = (int) (((((mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))*(mostCurrent._activity.getWidth()/(double)23))-1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
_x = (int) (((((mostCurrent._allblackslist.IndexOf((Object)(_lastkeypress))*(mostCurrent._activity.getWidth()/(double)23))-1)+((mostCurrent._activity.getWidth()/(double)23)-0.75)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA)));
 };
// The matched key becomes the held note, and its screen position is computed the same way as for
// the release above.
_lastkeypress =(int)(BA.ObjectToNumber(mostCurrent._freqmap.GetKeyAt(_index)));
if (mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))!=-1) { 
_x = (int) (((((mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))*(mostCurrent._activity.getWidth()/(double)23))-1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_DOWN,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
_x = (int) (((((mostCurrent._allblackslist.IndexOf((Object)(_lastkeypress))*(mostCurrent._activity.getWidth()/(double)23))-1)+((mostCurrent._activity.getWidth()/(double)23)-0.75)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_DOWN,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA)));
 };
 };
 };
 };
return "";
}
/**
 * Draws the two five-line staves on the activity canvas. The treble lines are at 20 to 30% of the
 * height and the bass lines at 45 to 55%, 2.5% apart, running from 2% to 98% of the width.
 */
public static String  _drawnoteline(anywheresoftware.b4a.objects.drawable.CanvasWrapper _c) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
// The line at 2% runs from 20% to 55% and joins both staves. The thicker lines at 12.5% close each
// staff separately.
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (5));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (5));
_r.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
// The hand images are scaled into fixed boxes at 3 to 8% of the width, 17.25 to 35% of the height
// for the treble and 45 to 53.5% for the bass.
_c.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"righthand.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128))).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (5));
_r2.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53.5),mostCurrent.activityBA));
_c.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lefthand.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r2.getObject()));
return "";
}
/**
 * Fills both 1001-entry sequences from the current level's pools, then places the first ten notes
 * of each off-screen to the right.
 */
public static String  _generatenotes() throws Exception{
int _i = 0;
int _c = 0;
// switchObjectToInt gives the position of the level in the list 1 to 7, so case 0 is level 1. Any
// other level goes to the default branch.
switch (BA.switchObjectToInt(mostCurrent._main._intplaylevel,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325380","One",0);
{
final int step2 = 1;
final int limit2 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// Rnd(0, length) yields 0 to length-1, a uniform pick, so notes can repeat back to back.
_arrnotesviol[_i] = _lvl1arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl1arrviol.length)];
_arrnotesbass[_i] = _lvl1arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl1arrbass.length)];
 }
};
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325387","two",0);
{
final int step7 = 1;
final int limit7 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_arrnotesviol[_i] = _lvl2arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl2arrviol.length)];
_arrnotesbass[_i] = _lvl2arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl2arrbass.length)];
 }
};
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325394","three",0);
{
final int step12 = 1;
final int limit12 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_arrnotesviol[_i] = _lvl3arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl3arrviol.length)];
_arrnotesbass[_i] = _lvl3arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl3arrbass.length)];
 }
};
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325401","four",0);
{
final int step17 = 1;
final int limit17 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_arrnotesviol[_i] = _lvl4arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl4arrviol.length)];
_arrnotesbass[_i] = _lvl4arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl4arrbass.length)];
 }
};
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325407","five",0);
{
final int step22 = 1;
final int limit22 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_arrnotesviol[_i] = _lvl5arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl5arrviol.length)];
_arrnotesbass[_i] = _lvl5arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl5arrbass.length)];
 }
};
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325413","six",0);
{
final int step27 = 1;
final int limit27 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_arrnotesviol[_i] = _lvl6arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl6arrviol.length)];
_arrnotesbass[_i] = _lvl6arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl6arrbass.length)];
 }
};
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325419","seven",0);
{
final int step32 = 1;
final int limit32 = (int) (1000);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
_arrnotesviol[_i] = _lvl7arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl7arrviol.length)];
_arrnotesbass[_i] = _lvl7arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl7arrbass.length)];
 }
};
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("44325425","somethign went wrong. back to main",0);
// A level outside 1 to 7 sends the player back to main and finishes this activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 break; }
}
;
{
// Indexes 0 to 9 go on screen now. _checkpressednote later adds index _intnextnote+9.
final int step40 = 1;
final int limit40 = (int) (9);
_c = (int) (0) ;
for (;_c <= limit40 ;_c = _c + step40 ) {
_loadnote(_arrnotesviol[_c],_c);
_loadnoteleft(_arrnotesbass[_c],_c);
 }
};
return "";
}
/**
 * Handles real touches and the microphone's simulated ones (pointer id 30). A press highlights the
 * key, judges it against the leftmost note and adjusts the speed. A release repaints the key. It
 * returns true to consume the event, or false for touches above the keyboard.
 */
public static boolean  _gest_touch(Object _view,int _pointerid,int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _i = 0;
// While the game is over, every touch is consumed and ignored.
if (_blngameover==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
// ACTION_DOWN and ACTION_POINTER_DOWN land in the press branch, and ACTION_UP and
// ACTION_POINTER_UP in the release branch. Other actions, such as moves, fall to default.
switch (BA.switchObjectToInt(_action,mostCurrent._gest.ACTION_DOWN,mostCurrent._gest.ACTION_POINTER_DOWN,mostCurrent._gest.ACTION_UP,mostCurrent._gest.ACTION_POINTER_DOWN,mostCurrent._gest.ACTION_POINTER_UP)) {
case 0: 
case 1: {
// pointer id 30 marks presses simulated from the microphone
if (_pointerid!=30) { 
// Microphone input resumes 2 s after the first touch that turned it off. Touches made while it is
// already off do not extend that wait, because _micon is then false.
if (_micon==anywheresoftware.b4a.keywords.Common.True) { 
_micon = anywheresoftware.b4a.keywords.Common.False;
_silencetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_silencetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The keys start at 71% of the height. Presses above that are not consumed.
if (_y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
{
// Searching from the last rectangle down tests black keys first. They were added after the white
// keys and lie over them, so a point inside both counts as the black key.
final int step18 = -1;
final int limit18 = (int) (0);
_i = (int) (mostCurrent._screenobjects.getSize()-1) ;
for (;_i >= limit18 ;_i = _i + step18 ) {
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(_i)));
if (_r.getLeft()<=_x && _r.getRight()>=_x && _r.getTop()<=_y && _r.getBottom()>=_y) { 
// Remembers which key this pointer holds, so the release repaints it even if the finger has moved.
mostCurrent._keymap.Put((Object)(_pointerid),(Object)(_i));
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// Fills the key light blue over its bitmap as the press highlight.
_c.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (165),(int) (255)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// redraw neighbouring black keys over the highlighted white key
if (mostCurrent._noteslist.IndexOf((Object)(_i))+1<mostCurrent._noteslist.getSize() && _i+1<BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))) { 
// Example: white key 0 is note 41 at position 0. _notes[1] is 24, more than 0+1, so black key 24
// is repainted. White key 3 is note 47 at position 6, and _notes[7] is 4, equal to 3+1, so no key
// is repainted.
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int) (BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))))));
 };
// Same test for the lower neighbour. The position must be above 1 and the previous position's
// screen index larger than _i-1. For example, white key 1 at position 2 follows black key 24, so
// that key is repainted.
if (mostCurrent._noteslist.IndexOf((Object)(_i))-1>0 && _i-1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1)))) { 
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int) (BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1))))));
 };
// A press is always judged against the leftmost note, whichever staff the player means.
mostCurrent._notepress = _getfirstnotecontrol();
// The note's staff decides the hand. With height 1000, a note at top 200 and height 175 ends at
// 375, above 450, so it counts as treble.
if (mostCurrent._notepress.getTop()+mostCurrent._notepress.getHeight()<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("44980783","right hand",0);
_blnhand = anywheresoftware.b4a.keywords.Common.False;
// Position plus 41 is the pressed note number. Screen object 24, for example, is at position 1, so
// it is note 42.
if (_checkpressednote((int) (mostCurrent._noteslist.IndexOf((Object)(_i))+41))) { 
// Each press lowers the timer interval: 2 ms when right, 10 ms when wrong. _notetimer_tick applies
// the new value on its next tick.
_intspeed = (int) (_intspeed-2);
 }else {
_intspeed = (int) (_intspeed-10);
if (_blnwrong) { 
mostCurrent._imgwrong.setLeft(_getfrontnote());
// The wrong-note marker goes at the pressed note's height. Notes above 56 use treble heights and
// the rest use bass heights plus 30%.
if (mostCurrent._noteslist.IndexOf((Object)(_i))+41>56) { 
mostCurrent._imgwrong.setTop((int) (mostCurrent._mainmodule._getnoteheight(mostCurrent.activityBA,mostCurrent._noteslist.IndexOf((Object)(_i))+41)));
 }else {
mostCurrent._imgwrong.setTop((int) (mostCurrent._mainmodule._getnoteheightleft(mostCurrent.activityBA,mostCurrent._noteslist.IndexOf((Object)(_i))+41)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)));
 };
mostCurrent._imgwrong.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgwrong.BringToFront();
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("44980808","lefthand ",0);
_blnhand = anywheresoftware.b4a.keywords.Common.True;
if (_checkpressednote((int) (mostCurrent._noteslist.IndexOf((Object)(_i))+41))) { 
_intspeed = (int) (_intspeed-2);
 }else {
_intspeed = (int) (_intspeed-10);
if (_blnwrong) { 
mostCurrent._imgwrong.setLeft(_getfrontnote());
// On the bass side, notes below 65 use bass heights plus 30% and higher notes use treble heights.
if (mostCurrent._noteslist.IndexOf((Object)(_i))+41<65) { 
mostCurrent._imgwrong.setTop((int) (mostCurrent._mainmodule._getnoteheightleft(mostCurrent.activityBA,mostCurrent._noteslist.IndexOf((Object)(_i))+41)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)));
 }else {
mostCurrent._imgwrong.setTop((int) (mostCurrent._mainmodule._getnoteheight(mostCurrent.activityBA,mostCurrent._noteslist.IndexOf((Object)(_i))+41)));
 };
mostCurrent._imgwrong.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgwrong.BringToFront();
 };
 };
 };
// Only real touches make a sound. Microphone presses stay silent so they do not feed back into the
// pitch readings.
if (_pointerid!=30) { 
_playsoundfile(mostCurrent._noteslist.IndexOf((Object)(_i)));
 };
if (true) break;
 };
 }
};
 };
 break; }
case 2: 
case 3: 
case 4: {
// Yields -1 when this pointer never pressed a key, for example when it went down above the
// keyboard.
_i = (int) (BA.ObjectToNumber(mostCurrent._keymap.GetDefault((Object)(_pointerid),(Object)(-1))));
if (_i==-1) { 
if (true) break;};
mostCurrent._keymap.Remove((Object)(_pointerid));
// Any key release hides the wrong-note marker again.
mostCurrent._imgwrong.setVisible(anywheresoftware.b4a.keywords.Common.False);
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(_i)));
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// the first 24 screen objects are the white keys
if (_i<24) { 
// _noteslist.Get(_noteslist.IndexOf(_i)) is _i itself, so the released key's own rectangle gets
// its idle bitmap back.
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempwitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int) (BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))))))));
 }else {
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int) (BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))+1<mostCurrent._noteslist.getSize() && _i+1<BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))) { 
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int) (BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))-1>0 && _i-1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1)))) { 
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int) (BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1))))));
 };
 break; }
default: {
 break; }
}
;
// Every handled press and release is consumed.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Returns the leftmost ImageView whose tag is a number, that is the note closest to the clef.
 * Views at 3500 px or beyond are never chosen. With no note on screen, an uninitialised wrapper is
 * returned.
 */
public static  anywheresoftware.b4a.objects.ImageViewWrapper  _getfirstnotecontrol() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _result = null;
int _i = 0;
int _lowest = 0;
_result = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i = 0;
_lowest = (int) (3500);
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(mostCurrent._activity.GetView(_i).getTag()))) { 
if (mostCurrent._activity.GetView(_i).getLeft()<_lowest) { 
_lowest = mostCurrent._activity.GetView(_i).getLeft();
_result = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._activity.GetView(_i).getObject()));
 };
 };
 };
 }
};
if (true) return _result;
return null;
}
/**
 * Same search as _getfirstnotecontrol, but it returns only the leftmost note's x. _imgwrong is
 * placed there.
 */
public static int  _getfrontnote() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _result = null;
int _i = 0;
int _lowest = 0;
_result = new anywheresoftware.b4a.objects.ImageViewWrapper();
_i = 0;
_lowest = (int) (3500);
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(mostCurrent._activity.GetView(_i).getTag()))==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._activity.GetView(_i).getLeft()<_lowest) { 
_lowest = mostCurrent._activity.GetView(_i).getLeft();
_result = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._activity.GetView(_i).getObject()));
 };
 };
 };
 }
};
if (true) return _result.getLeft();
return 0;
}
/**
 * Resets the per-activity state each time the activity is created. _lastnotes starts as three
 * empty strings.
 */
public static String  _globals() throws Exception{
_intnextnote = 0;
_intspeed = 0;
_nextnotelocation = 0;
_nextnotelocationleft = 0;
_blngameover = false;
_blnhand = false;
mostCurrent._lblscore = new LabelWrapper();
mostCurrent._tempwitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._tempzwartmap = new CanvasWrapper.BitmapWrapper();
_newscore = 0;
mostCurrent._gest = new Gestures();
mostCurrent._screenobjects = new List();
_blnquitgameactive = false;
mostCurrent._keymap = new Map();
mostCurrent._noteslist = new List();
mostCurrent._allwhiteslist = new List();
mostCurrent._allblackslist = new List();
mostCurrent._lblresult = new LabelWrapper();
mostCurrent._pnlfullscreen = new PanelWrapper();
mostCurrent._pnlquitscreen = new PanelWrapper();
mostCurrent._imgstars = new ImageViewWrapper();
mostCurrent._microphone = new ImageViewWrapper();
_blnfinishact = false;
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._bgbmp = new CanvasWrapper.BitmapWrapper();
mostCurrent._dp = new dspba();
_micon = false;
mostCurrent._freqmap = new Map();
_lastkeypress = 0;
_lastnotes = new String[(int) (3)];
Arrays.fill(_lastnotes,"");
mostCurrent._pw = new Phone.PhoneWakeState();
mostCurrent._imgwrong = new ImageViewWrapper();
_blnwrong = false;
mostCurrent._notepress = new ImageViewWrapper();
return "";
}
public static void  _initsoundpool() throws Exception{
// Loads every note sound while the round is already running.
ResumableSub_initsoundpool rsub = new ResumableSub_initsoundpool(null);
rsub.resume(processBA, null);
}
/**
 * Loads all 40 note files into _sp, one per step, with Sleep(0) between loads so UI events run in
 * between. The load is skipped when _sp is already initialised, which holds after the first round
 * of the process.
 */
public static class ResumableSub_initsoundpool extends BA.ResumableSub {
public ResumableSub_initsoundpool(nl.evralin.notelearner.challenge parent) {
this.parent = parent;
}
nl.evralin.notelearner.challenge parent;
int limit4;
int step4;
String[] _soundarrays = null;
JavaObject _spjo = null;
JavaObject _listener = null;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_soundarrays = new String[(int) (0)];
Arrays.fill(_soundarrays,"");
// Index k holds the file for note 41+k, the same order _playsoundfile and _markmissedkey use.
_soundarrays = new String[]{"F2.mp3","F2sharp.mp3","G2.mp3","G2sharp.mp3","A2.mp3","A2sharp.mp3","B2.mp3","C3.mp3","C3sharp.mp3","D3.mp3","D3sharp.mp3","E3.mp3","F3.mp3","F3sharp.mp3","G3.mp3","G3sharp.mp3","A3.mp3","A3sharp.mp3","B3.mp3","C4.mp3","C4sharp.mp3","D4.mp3","D4sharp.mp3","E4.mp3","F4.mp3","F4sharp.mp3","G4.mp3","G4sharp.mp3","A4.mp3","A4sharp.mp3","B4.mp3","C5.mp3","C5sharp.mp3","D5.mp3","D5sharp.mp3","E5.mp3","F5.mp3","F5sharp.mp3","G5.mp3","G5sharp.mp3"};
if (true) break;

case 1:
this.state = 8;
if (Common.Not(_sp.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_sp.Initialize((int) (39));
_spjo = new JavaObject();
_spjo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sp.getObject());
_listener = new JavaObject();
// Load-complete callbacks arrive as SPLoaded events through a JavaObject listener. _sploaded_event
// ignores them.
_listener = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _spjo.CreateEvent(processBA,"android.media.SoundPool.OnLoadCompleteListener","SPLoaded",Common.False));
_spjo.RunMethod("setOnLoadCompleteListener",new Object[]{_listener.getObject()});
if (true) break;

case 4:
this.state = 7;
step4 = 1;
limit4 = (int) (_soundarrays.length-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 6:
this.state = 10;
// Ids are stored by file index. _playsoundfile then finds them non-zero and plays instead of
// loading.
_allsp[_i] = _sp.Load(Common.File.getDirAssets(),_soundarrays[_i]);
Common.Sleep(challenge.mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;

case 9:
this.state = 7;
// Loop test: the loop continues while _i is within limit4, otherwise it leaves through state 7.
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 6;
if (true) break;

case 10:
this.state = 9;
_i = _i + step4;
if (true) break;

case 11:
this.state = 10;
if (true) break;
        }
    }
}
}
public static void  _loadaclayout() throws Exception{
// Builds a round in a resumable sub, so a short pause lets the wait screen appear first.
ResumableSub_loadaclayout rsub = new ResumableSub_loadaclayout(null);
rsub.resume(processBA, null);
}
/**
 * Clears the screen, shows a wait panel, rebuilds the key tables, draws background, staves and
 * keyboard, places the notes, and then starts _notetimer. It is called at create, after an ad
 * closes, and from _startadproc.
 */
public static class ResumableSub_loadaclayout extends BA.ResumableSub {
public ResumableSub_loadaclayout(nl.evralin.notelearner.challenge parent) {
this.parent = parent;
}
nl.evralin.notelearner.challenge parent;
PanelWrapper _pnlwait = null;
CanvasWrapper.RectWrapper _r = null;
ImageViewWrapper _imgpleasewait = null;
CanvasWrapper _cvs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pnlwait = new PanelWrapper();
_r = new CanvasWrapper.RectWrapper();
_imgpleasewait = new ImageViewWrapper();
// The next interstitial starts loading at round start, so it can be ready at game over.
challenge.mostCurrent._iad.LoadAd();
// Removes the previous round's notes and panels. The canvas drawing below repaints the background.
challenge.mostCurrent._activity.RemoveAllViews();
challenge.mostCurrent._activity.AddView((android.view.View)(challenge.mostCurrent._imgwrong.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (17.5),challenge.mostCurrent.activityBA));
challenge.mostCurrent._imgwrong.setVisible(Common.False);
challenge.mostCurrent._imgwrong.setTag((Object)("imgwrong"));
_pnlwait.Initialize(challenge.mostCurrent.activityBA,BA.ObjectToString(Common.Null));
// Half-transparent black (alpha 125 of 255) over the screen while the round is built.
_pnlwait.setColor(Common.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (0)));
_imgpleasewait.Initialize(challenge.mostCurrent.activityBA,BA.ObjectToString(Common.Null));
_imgpleasewait.setGravity(Common.Gravity.FILL);
_imgpleasewait.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"zandlopert.png",Common.DipToCurrent((int) (200)),Common.DipToCurrent((int) (290))).getObject()));
_pnlwait.AddView((android.view.View)(_imgpleasewait.getObject()),Common.PerXToCurrent((float) (40),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (40),challenge.mostCurrent.activityBA),Common.PerXToCurrent((float) (20),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (20),challenge.mostCurrent.activityBA));
challenge.mostCurrent._activity.AddView((android.view.View)(_pnlwait.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),challenge.mostCurrent.activityBA));
challenge.mostCurrent._activity.Invalidate();
challenge._allwhites = new int[]{(int) (41),(int) (43),(int) (45),(int) (47),(int) (48),(int) (50),(int) (52),(int) (53),(int) (55),(int) (57),(int) (59),(int) (60),(int) (62),(int) (64),(int) (65),(int) (67),(int) (69),(int) (71),(int) (72),(int) (74),(int) (76),(int) (77),(int) (79)};
challenge._allblacks = new int[]{(int) (42),(int) (44),(int) (46),(int) (0),(int) (49),(int) (51),(int) (0),(int) (54),(int) (56),(int) (58),(int) (0),(int) (61),(int) (63),(int) (0),(int) (66),(int) (68),(int) (70),(int) (0),(int) (73),(int) (75),(int) (0),(int) (78),(int) (80)};
// Position 0 (note 41) is white key 0, and position 1 (note 42) is black key 24, the first black
// rectangle.
challenge._notes = new int[]{(int) (0),(int) (24),(int) (1),(int) (25),(int) (2),(int) (26),(int) (3),(int) (4),(int) (27),(int) (5),(int) (28),(int) (6),(int) (7),(int) (29),(int) (8),(int) (30),(int) (9),(int) (31),(int) (10),(int) (11),(int) (32),(int) (12),(int) (33),(int) (13),(int) (14),(int) (34),(int) (15),(int) (35),(int) (16),(int) (36),(int) (17),(int) (18),(int) (37),(int) (19),(int) (38),(int) (20),(int) (21),(int) (39),(int) (22),(int) (40)};
// Every round starts at 800 ms per step.
challenge._intspeed = (int) (800);
challenge.mostCurrent._noteslist.Initialize2(Common.ArrayToList(challenge._notes));
challenge.mostCurrent._allwhiteslist.Initialize2(Common.ArrayToList(challenge._allwhites));
challenge.mostCurrent._allblackslist.Initialize2(Common.ArrayToList(challenge._allblacks));
_pnlwait.BringToFront();
_cvs = new CanvasWrapper();
_cvs.Initialize((android.view.View)(challenge.mostCurrent._activity.getObject()));
_r.Initialize((int) (0),(int) (0),Common.PerXToCurrent((float) (100),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (100),challenge.mostCurrent.activityBA));
_cvs.DrawBitmap((android.graphics.Bitmap)(challenge.mostCurrent._bgbmp.getObject()),(android.graphics.Rect)(Common.Null),(android.graphics.Rect)(_r.getObject()));
_drawnoteline(_cvs);
// The 250 ms pause lets the wait panel draw before the heavy work that follows.
Common.Sleep(challenge.mostCurrent.activityBA,this,(int) (250));
this.state = 25;
return;

case 25:
this.state = 1;
_generatenotes();
// The panel is brought to the front again after each step that adds views, so it stays on top.
_pnlwait.BringToFront();
_setpianobarbig(_cvs);
_pnlwait.BringToFront();
challenge._blnhand = Common.False;
challenge._intnextnote = (int) (0);
_createscore();
_pnlwait.BringToFront();
challenge.mostCurrent._activity.Invalidate();
_initsoundpool();
if (true) break;

case 1:
this.state = 6;
// The static timer is initialised once per process. Later rounds only get the interval reset in
// state 6.
if (challenge._notetimer.IsInitialized()==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
challenge._notetimer.Initialize(processBA,"notetimer",(long) (challenge._intspeed));
if (true) break;

case 6:
this.state = 7;
challenge._notetimer.setInterval((long) (challenge._intspeed));
_pnlwait.setVisible(Common.False);
// Microphone toggle at the top right, 90% across.
challenge.mostCurrent._activity.AddView((android.view.View)(challenge.mostCurrent._microphone.getObject()),Common.PerXToCurrent((float) (90),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (1),challenge.mostCurrent.activityBA),Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (8),challenge.mostCurrent.activityBA));
if (true) break;

case 7:
this.state = 24;
// The icon shows the current _micon, which carries over from the previous round.
if (challenge._micon==Common.False) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if ((challenge.mostCurrent._statemanager._getsetting(challenge.mostCurrent.activityBA,"background")).equals("color")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
challenge.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"micoff.png",Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (8),challenge.mostCurrent.activityBA)).getObject()));
if (true) break;

case 14:
this.state = 15;
challenge.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"micoffbandw.png",Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (8),challenge.mostCurrent.activityBA)).getObject()));
if (true) break;

case 15:
this.state = 24;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if ((challenge.mostCurrent._statemanager._getsetting(challenge.mostCurrent.activityBA,"background")).equals("color")) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
challenge.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"micon.png",Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (8),challenge.mostCurrent.activityBA)).getObject()));
if (true) break;

case 22:
this.state = 23;
challenge.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),"miconbandw.png",Common.PerXToCurrent((float) (6),challenge.mostCurrent.activityBA),Common.PerYToCurrent((float) (8),challenge.mostCurrent.activityBA)).getObject()));
if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = -1;
// Clears pointers left from the previous round, lets touches through again and starts the notes
// moving.
challenge.mostCurrent._keymap.Clear();
challenge._blngameover = Common.False;
challenge._notetimer.setEnabled(Common.True);
if (true) break;
        }
    }
}
}
/**
 * Places starting treble note _c (0 to 9) at 100% + _c*20% of the width, just off-screen to the
 * right.
 */
public static String  _loadnote(int _notenumber,int _c) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgnote = null;
int _i = 0;
_imgnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnote.Initialize(mostCurrent.activityBA,"noteimg");
_i = 0;
switch (_notenumber) {
case 56: case 58: case 61: case 63: case 66: case 68: case 70: case 73: case 75: case 78: 
case 80: {
if (mostCurrent._main._intplaylevel==4) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(mostCurrent._main._intplaylevel==5) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
// In levels 6 and 7, note 56 is always spelled flat.
if (_notenumber==56) { 
_i = (int) (1);
 };
if (_i==0) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(_i==1) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 };
 };
 break; }
default: {
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 break; }
}
;
_imgnote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The tag is set after any +1 and lowered again below, so it holds the key to press.
_imgnote.setTag((Object)(_notenumber));
mostCurrent._activity.AddView((android.view.View)(_imgnote.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*_c),(int) (mostCurrent._mainmodule._getnoteheight(mostCurrent.activityBA,_notenumber)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
// Every level-5 treble note is in the case list above, so subtracting 1 undoes the flat's +1. For
// example, 58 is drawn at the height of 59 but tagged 58.
if (mostCurrent._main._intplaylevel==5) { 
_imgnote.setTag((Object)(_notenumber-1));
 };
if (mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
if (_i==1) { 
_imgnote.setTag((Object)(_notenumber-1));
 };
 };
// The next spawn is one spacing after the last placed note: after _c = 9 it is 300% of the width.
_nextnotelocation = (int) (((_c+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
return "";
}
/**
 * Bass counterpart of _loadnote. It starts at 110% of the width, offset 10% from the treble notes,
 * and sits 30% of the height lower.
 */
public static String  _loadnoteleft(int _notenumber,int _c) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgnote = null;
int _i = 0;
_imgnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgnote.Initialize(mostCurrent.activityBA,"noteimg");
_i = 0;
switch (_notenumber) {
case 42: case 44: case 46: case 49: case 51: case 54: case 56: case 58: case 61: case 63: case 78: 
case 80: case 75: {
if (mostCurrent._main._intplaylevel==4) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(mostCurrent._main._intplaylevel==5) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_i==0) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 }else if(_i==1) { 
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"flat").getObject()));
_notenumber = (int) (_notenumber+1);
 };
 };
 break; }
default: {
_imgnote.setBitmap((android.graphics.Bitmap)(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_notenumber,"sharp").getObject()));
 break; }
}
;
_imgnote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgnote.setTag((Object)(_notenumber));
if (mostCurrent._main._intplaylevel==5) { 
_imgnote.setTag((Object)(_notenumber-1));
 };
if (mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
if (_i==1) { 
_imgnote.setTag((Object)(_notenumber-1));
 };
 };
mostCurrent._activity.AddView((android.view.View)(_imgnote.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*_c),(int) (mostCurrent._mainmodule._getnoteheightleft(mostCurrent.activityBA,_notenumber)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
_nextnotelocationleft = (int) (((_c+1)*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA)));
return "";
}
/**
 * A press is correct when the judged note's tag equals the pressed note number. The note is then
 * removed, a replacement is queued on the same staff, and the score goes up.
 */
public static boolean  _checkpressednote(int _notenumber) throws Exception{
if ((mostCurrent._notepress.getTag()).equals((Object)(_notenumber))) { 
mostCurrent._notepress.RemoveView();
if (_blnhand==anywheresoftware.b4a.keywords.Common.False) { 
// On the treble staff the counter is raised first. The first correct press makes it 1 and adds
// entry 10, the eleventh note.
_intnextnote = (int) (_intnextnote+1);
_addnote(_arrnotesviol[(int) (_intnextnote+9)]);
 }else {
// On the bass staff the counter stays as it is, and the entry at _intnextnote+9 is added.
_addnoteleft(_arrnotesbass[(int) (_intnextnote+9)]);
 };
_updatescore();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Toggles microphone input and its icon. While the permission dialog is pending, Check returns
 * false and _activity_permissionresult does nothing, so the toggle only takes effect on a tap made
 * after the grant.
 */
public static String  _microphone_click() throws Exception{
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
if (_rp.Check("android.permission.RECORD_AUDIO")) { 
if (_micon==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micon.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)).getObject()));
 }else {
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"miconbandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)).getObject()));
 };
if (mostCurrent._dp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The pitch source is set up once. Its readings then reach _dp_pitchdata as long as _micon is on.
mostCurrent._dp.Initialize(mostCurrent.activityBA,"dp",(int) (22050),(int) (1024),(int) (0));
 };
_micon = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micoff.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)).getObject()));
 }else {
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micoffbandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)).getObject()));
 };
_micon = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Slides every note, meaning each ImageView with a numeric tag, 4% of the width left over 200 ms.
 * With width 1000 that is 40 px per tick, so one 20% spacing passes in 5 ticks, or 4 s at 800 ms.
 */
public static String  _movenotes() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgnote = null;
int _i = 0;
_imgnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof android.widget.ImageView) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(mostCurrent._activity.GetView(_i).getTag()))==anywheresoftware.b4a.keywords.Common.True) { 
_imgnote = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._activity.GetView(_i).getObject()));
_imgnote.SetLayoutAnimated((int) (200),(int) (_imgnote.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_imgnote.getTop(),_imgnote.getWidth(),_imgnote.getHeight());
// a note that reaches the clef ends the game
if (_imgnote.getLeft()<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)) { 
_stopgame(_imgnote);
 };
if (true) continue;
 };
 };
 }
};
// The wrong-note marker moves with the notes and takes the size of the last note visited in the
// loop.
mostCurrent._imgwrong.SetLayoutAnimated((int) (200),(int) (mostCurrent._imgwrong.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._imgwrong.getTop(),_imgnote.getWidth(),_imgnote.getHeight());
return "";
}
public static String  _mwadi_adclosed() throws Exception{
// After the ad, either return to main or start the next round, depending on which game-over button
// was pressed.
if (_blnfinishact==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 }else {
_loadaclayout();
 };
return "";
}
public static String  _mwadi_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("45898241","ad opened",0);
return "";
}
public static String  _mwadi_failedtoreceivead(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("46029314","failed to load ad: "+_errormessage,0);
return "";
}
public static String  _mwadi_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("45963777","ad loaded",0);
return "";
}
/**
 * Stops itself once the game is over. Otherwise it moves the notes and re-reads _intspeed, so
 * speed changes take effect from the next tick.
 */
public static String  _notetimer_tick() throws Exception{
if (_blngameover==anywheresoftware.b4a.keywords.Common.True) { 
_notetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_movenotes();
_notetimer.setInterval((long) (_intspeed));
// The spawn positions shift with the notes, so notes added later stay one 20% spacing behind the
// queue.
_nextnotelocation = (int) (_nextnotelocation-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_nextnotelocationleft = (int) (_nextnotelocationleft-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 };
return "";
}
/**
 * Shows the key the missed note needed: paints it red and plays its sound. _notetorect maps a note
 * number to its rectangle in _screenobjects.
 */
public static String  _markmissedkey(int _notei) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r3 = null;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei))));
if (mostCurrent._allwhiteslist.IndexOf((Object)(_notei))!=-1) { 
// A white key is painted red first, so neighbouring black keys can be drawn back over it below.
_c.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (30),(int) (52)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
// A black key directly above is repainted over the red white key. A black key is recognised by not
// being in _allwhiteslist.
if (mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei)+1!=mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei+1)) { 
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei+1))));
if (mostCurrent._allwhiteslist.IndexOf((Object)((_notei+1)))==-1) { 
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r2.getObject()));
 };
 };
// The neighbour below is checked only for notes above 42, which keeps _notei-1 above the lowest
// note 41.
if (_notei-1>41) { 
if (mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei)-1!=mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei-1)) { 
_r3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r3 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(mostCurrent._mainmodule._notetorect(mostCurrent.activityBA,_notei-1))));
if (mostCurrent._allwhiteslist.IndexOf((Object)((_notei-1)))==-1) { 
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r3.getObject()));
 };
 };
 };
// Priority 10 here against 1 for normal presses. Index _notei-41 matches the file order, so note
// 41 plays F2.mp3.
_sp.Play(_allsp[(int) (_notei-41)],(float) (1.0),(float) (1.0),(int) (10),(int) (0),(float) (1.0));
// A black key is painted red last, so the mark stays on top.
if (mostCurrent._allblackslist.IndexOf((Object)(_notei))!=-1) { 
_c.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (30),(int) (52)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
return "";
}
/**
 * _index is a note position (note minus 41). The first call for a position only loads the file and
 * makes no sound, and later calls play it.
 */
public static String  _playsoundfile(int _index) throws Exception{
String[] _soundarray = null;
_soundarray = new String[(int) (0)];
Arrays.fill(_soundarray,"");
_soundarray = new String[]{"F2.mp3","F2sharp.mp3","G2.mp3","G2sharp.mp3","A2.mp3","A2sharp.mp3","B2.mp3","C3.mp3","C3sharp.mp3","D3.mp3","D3sharp.mp3","E3.mp3","F3.mp3","F3sharp.mp3","G3.mp3","G3sharp.mp3","A3.mp3","A3sharp.mp3","B3.mp3","C4.mp3","C4sharp.mp3","D4.mp3","D4sharp.mp3","E4.mp3","F4.mp3","F4sharp.mp3","G4.mp3","G4sharp.mp3","A4.mp3","A4sharp.mp3","B4.mp3","C5.mp3","C5sharp.mp3","D5.mp3","D5sharp.mp3","E5.mp3","F5.mp3","F5sharp.mp3","G5.mp3","G5sharp.mp3"};
// load the sound on first use, play it afterwards
if (_allsp[_index]==0) { 
_allsp[_index] = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_soundarray[_index]);
 }else {
_sp.Play(_allsp[_index],(float) (1.0),(float) (1.0),(int) (1),(int) (0),(float) (1.0));
 };
return "";
}
public static String  _pnlfullscreen_click() throws Exception{
return "";
}
public static String  _pnlgameover_touch(int _action,float _x,float _y) throws Exception{
// Left button area (0 to 33% wide, 47 to 60% high) starts another round through the ad path. The
// middle area (38 to 60%) sets _blnfinishact and leaves to main after any ad.
if (_x>0 && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA) && _y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA) && _y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
_startadproc();
 };
if (_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA) && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA) && _y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA) && _y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
_blnfinishact = anywheresoftware.b4a.keywords.Common.True;
_startadproc();
 };
return "";
}
public static String  _pnlquitgame_touch(int _action,float _x,float _y) throws Exception{
// Left area closes the quit screen and resumes the running round. The middle area ends the game
// through the ad path.
if (_x>0 && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA) && _y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA) && _y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
mostCurrent._pnlquitscreen.RemoveView();
_blnquitgameactive = anywheresoftware.b4a.keywords.Common.False;
 };
if (_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA) && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA) && _y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA) && _y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
_blnfinishact = anywheresoftware.b4a.keywords.Common.True;
_startadproc();
 };
return "";
}
/**
 * Runs once per process and fills the level pools, sound slots and timers. These survive between
 * activity instances.
 */
public static String  _process_globals() throws Exception{
_allnotes = new String[(int) (0)];
Arrays.fill(_allnotes,"");
_lvl1arrviol = new int[(int) (0)];
_lvl1arrbass = new int[(int) (0)];
_lvl2arrviol = new int[(int) (0)];
_lvl2arrbass = new int[(int) (0)];
_lvl3arrviol = new int[(int) (0)];
_lvl3arrbass = new int[(int) (0)];
_lvl4arrviol = new int[(int) (0)];
_lvl4arrbass = new int[(int) (0)];
_lvl5arrviol = new int[(int) (0)];
_lvl5arrbass = new int[(int) (0)];
_lvl6arrviol = new int[(int) (0)];
_lvl6arrbass = new int[(int) (0)];
_lvl7arrviol = new int[(int) (0)];
_lvl7arrbass = new int[(int) (0)];
_allsp = new int[(int) (40)];
_sp = new SoundPoolWrapper();
// 1001 slots, indexes 0 to 1000, matching the _generatenotes loop bounds.
_arrnotesviol = new int[(int) (1001)];
_arrnotesbass = new int[(int) (1001)];
_allnotes = new String[]{"C","C\u266f","D","D\u266f","E","F","F\u266f","G","G\u266f","A","A\u266f","B"};
_lvl1arrviol = new int[]{(int) (57),(int) (60),(int) (64),(int) (67),(int) (71),(int) (74),(int) (77)};
_lvl1arrbass = new int[]{(int) (64),(int) (60),(int) (57),(int) (53),(int) (50),(int) (47),(int) (43)};
_lvl2arrviol = new int[]{(int) (62),(int) (65),(int) (69),(int) (72),(int) (76),(int) (79)};
_lvl2arrbass = new int[]{(int) (59),(int) (55),(int) (52),(int) (48),(int) (45),(int) (41)};
// Level 3 pools are levels 1 and 2 combined, plus 59 on the treble side and 62 on the bass side.
_lvl3arrviol = new int[]{(int) (57),(int) (59),(int) (60),(int) (64),(int) (67),(int) (71),(int) (74),(int) (77),(int) (62),(int) (65),(int) (69),(int) (72),(int) (76),(int) (79)};
_lvl3arrbass = new int[]{(int) (64),(int) (62),(int) (60),(int) (57),(int) (53),(int) (50),(int) (47),(int) (43),(int) (59),(int) (55),(int) (52),(int) (48),(int) (45),(int) (41)};
_lvl4arrviol = new int[]{(int) (58),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80)};
_lvl4arrbass = new int[]{(int) (63),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42)};
_lvl5arrviol = new int[]{(int) (56),(int) (58),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80)};
_lvl5arrbass = new int[]{(int) (63),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42)};
_lvl6arrviol = new int[]{(int) (56),(int) (58),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80)};
_lvl6arrbass = new int[]{(int) (63),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42)};
// Level 7 mixes the sharp-or-flat notes of level 5 with the plain notes of level 3.
_lvl7arrviol = new int[]{(int) (56),(int) (57),(int) (58),(int) (59),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80),(int) (60),(int) (64),(int) (67),(int) (71),(int) (74),(int) (77),(int) (62),(int) (65),(int) (69),(int) (72),(int) (76),(int) (79)};
_lvl7arrbass = new int[]{(int) (64),(int) (63),(int) (62),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42),(int) (60),(int) (57),(int) (53),(int) (50),(int) (47),(int) (43),(int) (59),(int) (55),(int) (52),(int) (48),(int) (45),(int) (41)};
_notetimer = new Timer();
_silencetimer = new Timer();
_notes = new int[(int) (0)];
_allwhites = new int[(int) (0)];
_allblacks = new int[(int) (0)];
_rp = new RuntimePermissions();
return "";
}
/**
 * Draws the keyboard across the bottom 30% and records each key's rectangle in _screenobjects.
 * Width 2300 px with a 2 px gap gives keys 100 px apart, white keys 96 px wide, black keys 57.6 px
 * wide starting 72 px into the key they follow.
 */
public static String  _setpianobarbig(anywheresoftware.b4a.objects.drawable.CanvasWrapper _c) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _gap = 0;
float _fullkeywidth = 0f;
float _whitekeywidth = 0f;
float _blackkeywidth = 0f;
float _blackkeyoffset = 0f;
float _whitekeyheight = 0f;
float _blackkeyheight = 0f;
int _i = 0;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// gap between keys
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_fullkeywidth = (float) ((mostCurrent._activity.getWidth()/(double)23));
_whitekeywidth = (float) (_fullkeywidth-_gap*2);
_blackkeywidth = (float) (_whitekeywidth*0.60);
_blackkeyoffset = (float) (_whitekeywidth*0.75);
_whitekeyheight = (float) (mostCurrent._activity.getHeight());
// Black keys end above the bottom. With height 1000, the end is 1000 - 290*0.43 = 875.3 px.
_blackkeyheight = (float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA)*0.43);
mostCurrent._screenobjects.Clear();
mostCurrent._tempwitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wit.png");
mostCurrent._tempzwartmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zwart.png");
_r.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// With the "bandw" background, a black band is drawn behind the keys from 70% to 100% of the
// height.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("bandw")) { 
_c.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
// white keys
{
final int step14 = 1;
final int limit14 = (int) (23);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (_i*_fullkeywidth+_gap),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA),(int) (_i*_fullkeywidth+_gap+_whitekeywidth),(int) (_whitekeyheight));
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempwitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
// White key 11 is marked with a red dot near its bottom.
if (_i==11) { 
_c.DrawCircle((float) (_i*_fullkeywidth+_gap+_whitekeywidth/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (97),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 };
mostCurrent._screenobjects.Add((Object)(_r.getObject()));
 }
};
// black keys
{
final int step26 = 1;
final int limit26 = (int) (23);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
// The skipped white positions match the zeros in _allblacks. The 18 black keys drawn here become
// _screenobjects indexes 24 to 41.
if (_i!=3 && _i!=6 && _i!=10 && _i!=13 && _i!=17 && _i!=20) { 
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (_i*_fullkeywidth+_gap+_blackkeyoffset),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA),(int) (_i*_fullkeywidth+_gap+_blackkeyoffset+_blackkeywidth),(int) (_blackkeyheight));
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
mostCurrent._screenobjects.Add((Object)(_r.getObject()));
 };
 }
};
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Pushes a reading into _lastnotes and moves only non-empty slots down. From three empty slots,
 * pushing "5" three times gives "5","","" then "5","5","" then "5","5","5".
 */
public static String  _shiftdata(String _note) throws Exception{
if (_lastnotes[(int) (1)].length()>0) { 
_lastnotes[(int) (2)] = _lastnotes[(int) (1)];};
if (_lastnotes[(int) (0)].length()>0) { 
_lastnotes[(int) (1)] = _lastnotes[(int) (0)];};
_lastnotes[(int) (0)] = _note;
return "";
}
public static String  _silencetimer_tick() throws Exception{
// One-shot: turns microphone input back on and stops itself.
_micon = anywheresoftware.b4a.keywords.Common.True;
_silencetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _sploaded_event(String _methodname,Object[] _args) throws Exception{
return "";
}
/**
 * Ends a round: stops the notes and shows an interstitial if one is ready and the last ad was more
 * than 300000 ms (five minutes) ago. An ad shown 240000 ms earlier, for example, is skipped.
 * Without an ad it goes straight to main or to a new round.
 */
public static String  _startadproc() throws Exception{
_notetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// show an ad at most once every five minutes
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True && (DateTime.getNow()-mostCurrent._main._lastad)>300*1000) { 
mostCurrent._iad.Show();
mostCurrent._main._lastad = DateTime.getNow();
 }else {
if (_blnfinishact==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 }else {
_loadaclayout();
 };
 };
return "";
}
/**
 * Ends the round when a note reaches the clef. It marks the needed key, reddens the note, stops
 * the timer, saves a beaten high score and shows the game-over layout.
 */
public static String  _stopgame(anywheresoftware.b4a.objects.ImageViewWrapper _imgnote) throws Exception{
RSImageEffects _rsie = null;
_rsie = new RSImageEffects();
// The missed key is read from the leftmost note's tag, which is not always the note passed in.
_markmissedkey((int)(BA.ObjectToNumber(_getfirstnotecontrol().getTag())));
_imgnote.setBitmap(_rsie.ReplaceColor(_imgnote.getBitmap(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (30),(int) (52))));
_notetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The high score is saved only when it is beaten, not when it is equalled.
if (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0)))<_newscore) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(_newscore));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
// Set before the layout loads, so touches and ticks from now on are ignored.
_blngameover = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.LoadLayout("gameover",mostCurrent.activityBA);
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(BA.NumberToString(_newscore)+" Notes"));
mostCurrent._imgstars.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._mainmodule._getstarsimage(mostCurrent.activityBA,_newscore),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59))).getObject()));
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlfullscreen.BringToFront();
return "";
}
/**
 * Counts a correct note. Once the score reaches the stored high score, the label background
 * follows the current score. With a high score of 12, it changes from the 12th correct note on.
 */
public static String  _updatescore() throws Exception{
_newscore = (int) (_newscore+1);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence("Score : "+BA.NumberToString(_newscore)+" Notes"));
mostCurrent._lblscore.Invalidate();
if (_newscore>=Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0)))) {
mostCurrent._lblscore.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._mainmodule._getscoreimage(mostCurrent.activityBA,_newscore),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
 };
return "";
}
}
