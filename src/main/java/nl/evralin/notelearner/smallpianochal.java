package nl.evralin.notelearner;

import android.app.Activity;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import smm.dspp.dspba;

/**
 * Activity that hosts the game; the static underscore methods below are handlers that processBA
 * invokes by name, and they reach this instance's views and wrappers only through mostCurrent.
 */
public class smallpianochal extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; the static
	 * handlers dereference it, so they must only run while an instance is current.
	 */
	public static smallpianochal mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a size, which stops the 5 ms polling; reset to
	 * false in each onCreate so a new instance polls again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; passed to it as the firsttime
	 * argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    
	public Common __c = null;
	public static String[] _allnotes = null;
	/**
	 * Per-level note pools, one viol and one bass array for each level from 1 to 7; _generatenotes
	 * draws the upper staff from the viol array and the lower staff from the bass array of the
	 * current level.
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
	 * Sound ids by slot, 40 slots matching the 40 file names in _initsoundpool and _playsoundfile;
	 * a 0 means the slot has not been loaded, which _playsoundfile uses to load on demand, and
	 * _markmissedkey plays note number n from slot n-41.
	 */
	public static int[] _allsp = null;
	public static anywheresoftware.b4a.audio.SoundPoolWrapper _sp = null;
	/**
	 * The round's note sequences, 1001 entries each (indices 0 to 1000), filled by _generatenotes;
	 * the first ten of each are shown at once and later entries are read at _intnextnote+9.
	 */
	public static int[] _arrnotesviol = null;
	public static int[] _arrnotesbass = null;
	/**
	 * Drives the scrolling; each tick moves the notes and then copies _intspeed into the interval,
	 * so speed changes apply from the next tick.
	 */
	public static anywheresoftware.b4a.objects.Timer _notetimer = null;
	/**
	 * One-shot timer started by a real touch made while microphone input was on; after 2000 ms its
	 * tick turns input back on.
	 */
	public static anywheresoftware.b4a.objects.Timer _silencetimer = null;
	/**
	 * Maps a semitone position (the list index) to a rect index in _screenobjects; the table is
	 * set in _loadaclayout and wrapped as _noteslist.
	 */
	public static int[] _notes = null;
	/**
	 * Note numbers of the white keys, 41 to 79; _dp_pitchdata looks a note up in _allwhiteslist to
	 * choose between white-key and black-key coordinates.
	 */
	public static int[] _allwhites = null;
	/**
	 * _allblacks[k] is the black key just above _allwhites[k], or 0 where none exists; for
	 * example, white 47 is followed by white 48, so the entry at that place is 0.
	 */
	public static int[] _allblacks = null;
	public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblscore = null;
	/**
	 * Key-face bitmaps, loaded in _setpianobarsmall and drawn over a key's rect to undo a
	 * highlight or to put a black key back on top of a highlighted white one.
	 */
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempwitmap = null;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempzwartmap = null;
	public Gestures _gest = null;
	/**
	 * Key rects in the order they were drawn: indices 0 to 12 are the white keys from left to
	 * right and 13 to 21 the black keys; rebuilt by each _setpianobarsmall.
	 */
	public anywheresoftware.b4a.objects.collections.List _screenobjects = null;
	public anywheresoftware.b4a.objects.collections.List _noteslist = null;
	public anywheresoftware.b4a.objects.collections.List _allwhiteslist = null;
	public anywheresoftware.b4a.objects.collections.List _allblackslist = null;
	/**
	 * Pointer id to the rect index of the key that pointer holds down, so the matching up event
	 * redraws that key; cleared at each round start.
	 */
	public anywheresoftware.b4a.objects.collections.Map _keymap = null;
	/**
	 * Counts hits on the upper staff; _checkpressednote reads the next note to append at
	 * _intnextnote+9 in both sequences.
	 */
	public static int _intnextnote = 0;
	/**
	 * Notetimer interval in ms: 800 at each round start, 2 less after each hit and 10 less after
	 * each miss, so every press makes the notes move faster.
	 */
	public static int _intspeed = 0;
	/**
	 * X position, in px, where the next upper-staff note is appended; the tick moves it left by 4%
	 * of the width together with the notes, so appended notes stay 20% behind the last one.
	 */
	public static int _nextnotelocation = 0;
	public static int _nextnotelocationleft = 0;
	/**
	 * True from _stopgame until the end of the next _loadaclayout; while set, touches are ignored
	 * and the next notetimer tick stops the timer.
	 */
	public static boolean _blngameover = false;
	/**
	 * Staff of the note being answered: False for the upper staff, True for the lower;
	 * _checkpressednote uses it to pick which sequence to append from.
	 */
	public static boolean _blnhand = false;
	public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
	public anywheresoftware.b4a.objects.LabelWrapper _lblresult = null;
	public static int _newscore = 0;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlfullscreen = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlquitscreen = null;
	/**
	 * Keeps the back key from loading the quitgame layout a second time while it is showing.
	 */
	public static boolean _blnquitgameactive = false;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgstars = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _microphone = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _noteimg = null;
	/**
	 * Where to go after an ad or in place of one: True finishes and returns to main, False starts
	 * a new round.
	 */
	public static boolean _blnfinishact = false;
	public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bgbmp = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlwait = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgnote = null;
	public dspba _dp = null;
	/**
	 * Whether pitch readings are turned into key presses; a real touch clears it and _silencetimer
	 * sets it again.
	 */
	public static boolean _micon = false;
	public anywheresoftware.b4a.objects.collections.Map _freqmap = null;
	/**
	 * Note number of the key the microphone pressed last; set to -1 after a release on silence so
	 * the same key can be pressed again.
	 */
	public static int _lastkeypress = 0;
	/**
	 * The last three nearest-entry indices as strings, newest at index 0, filled by _shiftdata and
	 * compared by _checklastnotes.
	 */
	public static String[] _lastnotes = null;
	public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imgwrong = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _notepress = null;
	public main _main = null;
	public starter _starter = null;
	public mainmodule _mainmodule = null;
	public statemanager _statemanager = null;
	public challenge _challenge = null;
	public onechallenge _onechallenge = null;
	public functions _functions = null;
	/**
	 * The first instance in the process builds processBA and its handler table; a later instance
	 * finishes the earlier one instead, then both paths set up the window and wait for a measured
	 * layout.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "nl.evralin.notelearner", "nl.evralin.notelearner.smallpianochal");
            processBA.loadHtSubs(this.getClass());
            // Scale from the display density, so the dip-based sizes used throughout map to
            // pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (smallpianochal).");
				p.finish();
			}
        }
        // Marked paused until afterFirstLayout raises activity_resume, so no handler treats the
        // activity as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below; Android rejects
		// requestFeature after content has been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        
		// Cleared so nothing reaches the previous instance's BA until afterFirstLayout publishes
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet inside onCreate, so WaitForLayout polls every 5 ms until it
        // does.
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width, then copies the
	 * measured height and width into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means measuring has not happened yet.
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
	 * Builds the activity BA, resets view ids, runs the process and activity globals, raises
	 * activity_create and then activity_resume; _activity_create uses wrappers that _globals
	 * creates, so the globals must run first.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; only the current
        // one carries on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nl.evralin.notelearner", "nl.evralin.notelearner.smallpianochal");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are SHELL and CREATE raised and the activity wrapper reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "nl.evralin.notelearner.smallpianochal", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);		
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // initializeProcessGlobals runs main's process globals through reflection;
        // initializeGlobals raises 'globals', which resets the per-instance state that
        // _activity_create relies on.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (smallpianochal) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// If another instance became current during activity_create, resume is not raised for this
		// one.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (smallpianochal) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection and a
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems unless a hook takes over; returns false when there
	 * are no items, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a handler for its click exists;
            // reflection keeps this working where ActionBar is missing.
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
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each entry raises its lower-cased event name plus '_click', with the item's title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * Only the id compared here is routed to activity_actionbarhomeclick; any other item goes to the
  * default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is passed on only when a handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return smallpianochal.class;
	}
	/**
	 * Looked up lazily on the first key event and then cached, so subExists runs once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Hooks go first; the back key on API 18 and later is handled on a later message and reported
	 * as consumed at once, while other keys are handled inline.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Inline handling: if the handler declines the key, the default handling runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key; false on back finishes the activity; false on
		 * any other key lets the system handle it. _activity_keypress returns true for back, so
		 * back never finishes the activity here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeyDown, for key-up events.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; false falls through to the default.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the first one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Skipped while the activity is still being created (_activity is null) or when a newer
        // instance is current.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) 
            BA.LogInfo("** Activity (smallpianochal) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (smallpianochal) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the activity stays marked as running and mostCurrent keeps pointing at
        // it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept only when the activity may come back, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current at once, but activity_resume is raised one message later, and only when
     * creation has finished.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message and only if the activity it was made for is still
     * current, so a pause that lands in between keeps the wrong instance from resuming.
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
            BA.LogInfo("** Activity (smallpianochal) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, then to any hook, which gets only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Raised from another thread with the permission name and whether it was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs after _globals for each new activity: sets up the interstitial, whose events reach the
 * _mwadi_ handlers, the sound pool with its load listener, the touch listener, the background
 * bitmap and the silence timer, then starts the first round.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4j.object.JavaObject _spjo = null;
anywheresoftware.b4j.object.JavaObject _listener = null;
mostCurrent._iad.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
// Up to 39 sounds can play at once; _allsp is reallocated with 40 zero slots, so every slot reads
// as not loaded for this instance.
_sp.Initialize((int) (39));
_allsp = new int[(int) (40)];
;
_spjo = new anywheresoftware.b4j.object.JavaObject();
// The listener is attached through JavaObject on the underlying SoundPool; each completed load
// raises SPLoaded, which _sploaded_event handles.
_spjo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _sp.getObject()));
_listener = new anywheresoftware.b4j.object.JavaObject();
_listener = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _spjo.CreateEvent(processBA,"android.media.SoundPool.OnLoadCompleteListener","SPLoaded",false)));
_spjo.RunMethod("setOnLoadCompleteListener",new Object[]{_listener.getObject()});
// Every touch on the activity view, including extra pointers, goes to _gest_touch.
mostCurrent._gest.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(mostCurrent._activity.getObject()),"Gest_Touch");
mostCurrent._screenobjects.Initialize();
// The 'background' setting picks the asset: 'color' gives one bitmap, any other value the other;
// both are sampled for 1280 by 720 dip.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
mostCurrent._bgbmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mainbg.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (720)));
 }else {
mostCurrent._bgbmp = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"whitbg.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1280)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (720)));
 };
_silencetimer.Initialize(processBA,"silencetimer",(long) (2000));
mostCurrent._keymap.Initialize();
mostCurrent._noteslist.Initialize();
// _loadaclayout returns at its first Sleep, so _freqmap and _microphone below are set up before it
// resumes, builds the keys and adds _microphone to the activity.
_loadaclayout();
mostCurrent._freqmap.Initialize();
// The map initialized above is replaced by the one _createnotelist returns; _dp_pitchdata treats
// its keys as note numbers and its values as frequencies.
mostCurrent._freqmap = mostCurrent._functions._createnotelist(mostCurrent.activityBA);
mostCurrent._microphone.Initialize(mostCurrent.activityBA,"microphone");
mostCurrent._microphone.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Back shows the quit layout, once, and is always consumed; any other key returns false so the
 * system handles it.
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
 * The screen wake lock is released on pause and taken again, with a bright screen, in
 * _activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._pw.ReleaseKeepAlive();
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Appends one treble note at _nextnotelocation and advances that location by 20% of the width. It
 * follows the accidental rules of _loadnote. The tag keeps the full note number; _checkpressednote
 * compares tags mod 12, so this matches the mod-12 tags from _loadnote.
 */
public static String  _addnote(int _note) throws Exception{
int _choice = 0;
mostCurrent._noteimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._noteimg.Initialize(mostCurrent.activityBA,"noteimg");
mostCurrent._noteimg.setTag((Object)(_note));
// These notes can be drawn with a sharp or a flat sign. Level 4 always uses sharps, level 5 always
// flats, and levels 6 and 7 pick at random. Drawing a flat raises note by one, which moves the
// image to the next note's height; the tag, set above, keeps the note to press.
if (_note==56 || _note==58 || _note==61 || _note==63 || _note==66 || _note==68 || _note==70 || _note==73 || _note==75 || _note==78 || _note==80) { 
if (mostCurrent._main._intplaylevel==4) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(mostCurrent._main._intplaylevel==5) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_choice = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_choice==0) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(_choice==1) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 };
 };
 }else {
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"sharp").getObject());
 };
mostCurrent._noteimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Y comes from _getnoteheight of the note after any flat shift; each note image is 6% of the width
// wide and 17.5% of the height tall, the same size _loadnote uses.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._noteimg.getObject()),_nextnotelocation,(int) (mostCurrent._mainmodule._getnoteheight(mostCurrent.activityBA,_note)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
// Keeps appended notes at the 20% spacing of the ten placed by _loadnote; notetimer keeps moving
// this position left with the notes.
_nextnotelocation = (int) (_nextnotelocation+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Lower-staff counterpart of _addnote: the tag keeps the full note number, accidentals are chosen
 * by level the same way but from its own list and image lookup, and the note goes at
 * _nextnotelocationleft.
 */
public static String  _addnoteleft(int _note) throws Exception{
int _choice = 0;
mostCurrent._noteimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._noteimg.Initialize(mostCurrent.activityBA,"noteimg");
mostCurrent._noteimg.setTag((Object)(_note));
if (_note==42 || _note==44 || _note==46 || _note==49 || _note==51 || _note==54 || _note==56 || _note==58 || _note==61 || _note==78 || _note==80) { 
if (mostCurrent._main._intplaylevel==4) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(mostCurrent._main._intplaylevel==5) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_choice = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_choice==0) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(_choice==1) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 };
 };
 }else {
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"sharp").getObject());
 };
mostCurrent._noteimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The lower staff sits 30% of the height below the y from _getnoteheightleft; for example, on a
// 1000 px tall screen a result of 150 places the note at y = 450.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._noteimg.getObject()),_nextnotelocationleft,(int) (mostCurrent._mainmodule._getnoteheightleft(mostCurrent.activityBA,_note)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
_nextnotelocationleft = (int) (_nextnotelocationleft+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Hides the game-over panel and starts a new round; _loadaclayout removes the old views itself.
 */
public static String  _btntryagain_click() throws Exception{
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loadaclayout();
return "";
}
/**
 * True when the three most recent readings are equal strings. Traced with _shiftdata, readings 5,
 * 5, 5 on an empty history give [5, empty, empty], then [5, 5, empty], then [5, 5, 5], so the
 * third agreeing reading is the first to return true.
 */
public static boolean  _checklastnotes() throws Exception{
if ((mostCurrent._lastnotes[(int) (0)]).equals(mostCurrent._lastnotes[(int) (1)]) && (mostCurrent._lastnotes[(int) (1)]).equals(mostCurrent._lastnotes[(int) (2)]) && (mostCurrent._lastnotes[(int) (0)]).equals(mostCurrent._lastnotes[(int) (2)])) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Builds the two labels for a new round: the score label, centred from 35% to 65% of the width and
 * kept in _lblscore for _updatescore, and the highscore label at the left edge; it also resets
 * _newscore to 0.
 */
public static String  _createscore() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _txtscore = null;
anywheresoftware.b4a.objects.LabelWrapper _txthighscore = null;
_txtscore = new anywheresoftware.b4a.objects.LabelWrapper();
_txthighscore = new anywheresoftware.b4a.objects.LabelWrapper();
_txthighscore.Initialize(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_txtscore.Initialize(mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_txtscore.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Rockwell-extra-bold.otf"));
_txthighscore.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Rockwell-extra-bold.otf"));
_txtscore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txtscore.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_txthighscore.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblscore = _txtscore;
_newscore = (int) (0);
mostCurrent._activity.AddView((android.view.View)(_txtscore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(_txthighscore.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
// Highscores are stored per level under 'Highscore' plus the level number, for example
// 'Highscore3' at level 3, with '0' as the default when none is stored.
_txthighscore.setText(BA.ObjectToCharSequence("Highscore : "+mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0))+" notes"));
// The score background is chosen by _getscoreimage from the stored highscore, which is parsed as a
// double and truncated to an int.
_txtscore.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._mainmodule._getscoreimage(mostCurrent.activityBA,(int) (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0))))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
// The highscore background follows the 'background' setting: 'color' picks one asset and any other
// value the other.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
_txthighscore.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"highscore.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
 }else {
_txthighscore.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"highscorebandw.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
 };
_txthighscore.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txtscore.setText(BA.ObjectToCharSequence("Score : 0 Notes"));
_txtscore.setTag((Object)("score"));
// The highscore text is fitted between sizes 12 and 24 by _setlabeltextsize, and the score label
// then uses that size plus 3.
mostCurrent._mainmodule._setlabeltextsize(mostCurrent.activityBA,_txthighscore,_txthighscore.getText(),(float) (12),(float) (24));
_txtscore.setTextSize((float) (_txthighscore.getTextSize()+3));
return "";
}
/**
 * Turns one pitch reading into key presses while _micon is on: -1 releases the held key,
 * out-of-range readings are dropped, and others are snapped to the nearest _freqmap entry and,
 * after three agreeing readings on a new key, pressed through _gest_touch with pointer id 30.
 */
public static String  _dp_pitchdata(float _frequency) throws Exception{
float _lowestdistance = 0f;
float _distance = 0f;
int _index = 0;
int _i = 0;
int _x = 0;
if (_micon==anywheresoftware.b4a.keywords.Common.True) { 
// Releases the key last pressed by the microphone (ACTION_UP). White keys are hit 3% above the
// bottom and black keys 26% above it, which lands inside the rects from _setpianobarsmall. With a
// height of 1000 px: white y = 970 (rect 710 to 1000), black y = 740 (rect 710 to about 875).
if (_frequency==-1 && mostCurrent._allwhiteslist.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))!=-1) { 
// The white-key x is _correctsmall's result times one key width (a twelfth of the width), minus 1,
// plus 1% of the width and two key widths; for example, width 1200 and a result of 3 give 300 - 1
// + 12 + 200 = 511.
_x = (int) ((mostCurrent._functions._correctsmall(mostCurrent.activityBA,(int) (_lastkeypress%12)))*(mostCurrent._activity.getWidth()/(double)12)-1+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(mostCurrent._activity.getWidth()/(double)12)*2);
// Up events are matched by pointer id in _gest_touch, so only the first release after a press
// finds id 30 in _keymap; repeated -1 readings send more ups that change nothing.
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
_x = (int) (((_lastkeypress%12))*(mostCurrent._activity.getWidth()/(double)23)-1+(mostCurrent._activity.getWidth()/(double)23-0.75)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA)));
 };
// The held key is forgotten only when the history agrees, so after that the next agreeing reading
// can press the same key again.
if (_checklastnotes()==anywheresoftware.b4a.keywords.Common.True) { 
_lastkeypress = (int) (-1);
 };
 }else if(_frequency<70 || _frequency>880) { 
 }else {
// The search metric is the squared difference in Hz. Starting at 1000 means that if every entry is
// more than about 31.6 Hz away (the square root of 1000), _index stays 0.
_lowestdistance = (float) (1000);
// Reaching here means the reading is from 70 to 880 inclusive; readings outside that range change
// nothing, not even the reading history.
_index = 0;
{
final int step10 = 1;
final int limit10 = (int) (mostCurrent._freqmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_distance = (float) (anywheresoftware.b4a.keywords.Common.Power((_frequency-(double)(BA.ObjectToNumber(mostCurrent._freqmap.GetValueAt(_i)))),(double) (2)));
if (_distance<_lowestdistance) { 
_lowestdistance = _distance;
_index = _i;
 };
 }
};
// Every in-range reading enters the history, including one that matches the key already held.
_shiftdata(BA.NumberToString(_index));
// Acts only after three agreeing readings on a key other than the current one. The old key is
// released (ACTION_UP) before the new one is pressed (ACTION_DOWN).
if (_checklastnotes()==anywheresoftware.b4a.keywords.Common.True && (mostCurrent._freqmap.GetKeyAt(_index)).equals((Object)(_lastkeypress)) == false) { 
// The old key is found the same way as on silence; at the start _lastkeypress is 0, which is not
// in _allwhiteslist, so the first release takes the black-key branch, and its up does nothing
// because id 30 has no entry in _keymap yet.
if (mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))!=-1) { 
_x = (int) ((mostCurrent._functions._correctsmall(mostCurrent.activityBA,(int) (_lastkeypress%12)))*(mostCurrent._activity.getWidth()/(double)12)-1+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(mostCurrent._activity.getWidth()/(double)12)*2);
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
_x = (int) (((_lastkeypress%12))*(mostCurrent._activity.getWidth()/(double)23)-1+(mostCurrent._activity.getWidth()/(double)23-0.75)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_UP,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA)));
 };
// The new key is pressed through the normal touch path; id 30 keeps _gest_touch from switching the
// microphone off and from playing a sound.
_lastkeypress = (int) (BA.ObjectToNumber(mostCurrent._freqmap.GetKeyAt(_index)));
if (mostCurrent._allwhiteslist.IndexOf((Object)(_lastkeypress))!=-1) { 
_x = (int) ((mostCurrent._functions._correctsmall(mostCurrent.activityBA,(int) (_lastkeypress%12)))*(mostCurrent._activity.getWidth()/(double)12)-1+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(mostCurrent._activity.getWidth()/(double)12)*2);
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_DOWN,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
// The black-key x is _correctsmallblack's result times one key width, minus 1, plus one key width
// less 0.75 px, plus 1% of the width; for example, width 1200 and a result of 4 give 400 - 1 +
// 99.25 + 12 = 510.
_x = (int) ((mostCurrent._functions._correctsmallblack(mostCurrent.activityBA,(int) (_lastkeypress%12)))*(mostCurrent._activity.getWidth()/(double)12)-1+(mostCurrent._activity.getWidth()/(double)12-0.75)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA));
_gest_touch(anywheresoftware.b4a.keywords.Common.Null,(int) (30),mostCurrent._gest.ACTION_DOWN,(float) (_x),(float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA)));
 };
 };
 };
 };
return "";
}
/**
 * Paints both staves onto the given canvas: five lines each from 20% to 30% and from 45% to 55% of
 * the height, 2.5% apart and running from 2% to 98% of the width, a bar at 2% joining both staves,
 * bars at 12.5%, and a hand image beside each staff; _movenotes ends the round when a note passes
 * 11%, just left of the 12.5% bars.
 */
public static String  _drawnoteline(anywheresoftware.b4a.objects.drawable.CanvasWrapper _c) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rec = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _lefth = null;
_rec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_lefth = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (5));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (5));
// The upper hand image fills 3% to 8% of the width and 17.25% to 35% of the height; the lower one
// below fills 45% to 53.5%.
_rec.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_c.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"righthand.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128))).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rec.getObject()));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (3));
_c.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (5));
_lefth.Initialize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53.5),mostCurrent.activityBA));
_c.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lefthand.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (61)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))).getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_lefth.getObject()));
return "";
}
/**
 * Fills both 1001-entry sequences for the current level, each entry an independent random pick
 * from the level's pool, so the same note can come twice in a row, then places the first ten of
 * each.
 */
public static String  _generatenotes() throws Exception{
int _counter = 0;
// Levels 1 to 7 map to cases 0 to 6; any other level goes back to main and finishes this activity.
switch (BA.switchObjectToInt(mostCurrent._main._intplaylevel,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7))) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143428","One",0);
{
final int step2 = 1;
final int limit2 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit2 ;_counter = _counter + step2 ) {
// Rnd's upper bound is exclusive, so Rnd(0, length) yields every index of the pool and never one
// past its end.
_arrnotesviol[_counter] = _lvl1arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl1arrviol.length)];
_arrnotesbass[_counter] = _lvl1arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl1arrbass.length)];
 }
};
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143435","two",0);
{
final int step6 = 1;
final int limit6 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit6 ;_counter = _counter + step6 ) {
_arrnotesviol[_counter] = _lvl2arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl2arrviol.length)];
_arrnotesbass[_counter] = _lvl2arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl2arrbass.length)];
 }
};
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143442","three",0);
{
final int step10 = 1;
final int limit10 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit10 ;_counter = _counter + step10 ) {
_arrnotesviol[_counter] = _lvl3arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl3arrviol.length)];
_arrnotesbass[_counter] = _lvl3arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl3arrbass.length)];
 }
};
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143449","four",0);
{
final int step14 = 1;
final int limit14 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit14 ;_counter = _counter + step14 ) {
_arrnotesviol[_counter] = _lvl4arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl4arrviol.length)];
_arrnotesbass[_counter] = _lvl4arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl4arrbass.length)];
 }
};
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143455","five",0);
{
final int step18 = 1;
final int limit18 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit18 ;_counter = _counter + step18 ) {
_arrnotesviol[_counter] = _lvl5arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl5arrviol.length)];
_arrnotesbass[_counter] = _lvl5arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl5arrbass.length)];
 }
};
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143461","six",0);
{
final int step22 = 1;
final int limit22 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit22 ;_counter = _counter + step22 ) {
_arrnotesviol[_counter] = _lvl6arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl6arrviol.length)];
_arrnotesbass[_counter] = _lvl6arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl6arrbass.length)];
 }
};
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143467","seven",0);
{
final int step26 = 1;
final int limit26 = (int) (1000);
_counter = (int) (0) ;
for (;_counter <= limit26 ;_counter = _counter + step26 ) {
_arrnotesviol[_counter] = _lvl7arrviol[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl7arrviol.length)];
_arrnotesbass[_counter] = _lvl7arrbass[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_lvl7arrbass.length)];
 }
};
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("47143473","somethign went wrong. back to main",0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 break; }
}
;
{
final int step33 = 1;
final int limit33 = (int) (9);
_counter = (int) (0) ;
// Only the first ten notes per hand are placed now, offscreen to the right. _checkpressednote adds
// each later one from index _intnextnote+9.
for (;_counter <= limit33 ;_counter = _counter + step33 ) {
_loadnote(_arrnotesviol[_counter],_counter);
_loadnoteleft(_arrnotesbass[_counter],_counter);
 }
};
return "";
}
/**
 * Handles every touch on the activity, real or synthetic, and does nothing while _blngameover is
 * set; it returns false only for a down above 71% of the height, outside the keys, and true
 * otherwise.
 */
public static boolean  _gest_touch(Object _view,int _id,int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
if (_blngameover==anywheresoftware.b4a.keywords.Common.False) { 
// The position of the action in this list picks the case: down and pointer-down share the first
// branch, up has its own, and pointer-up is the last case.
switch (BA.switchObjectToInt(_action,mostCurrent._gest.ACTION_DOWN,mostCurrent._gest.ACTION_POINTER_DOWN,mostCurrent._gest.ACTION_UP,mostCurrent._gest.ACTION_POINTER_DOWN,mostCurrent._gest.ACTION_POINTER_UP)) {
case 0: 
case 1: {
// The keys begin at 71% of the height, so a press above that is not a key.
if (_y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
// A real touch (any id other than 30) while the microphone is on turns input off and restarts the
// 2000 ms silence timer, so microphone input pauses for two seconds after each real touch made
// while it is on.
if (_id!=30 && _micon==anywheresoftware.b4a.keywords.Common.True) { 
_micon = anywheresoftware.b4a.keywords.Common.False;
_silencetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_silencetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
{
final int step12 = -1;
final int limit12 = (int) (0);
// Searched from the last rect down, so black keys (13 to 21), drawn over the whites, win where the
// two overlap; with width 1200 and gap 2, x = 80 lies in white 0 (2 to 98) and black 14 (74 to
// 131), and black 14 is found first.
_i = (int) (mostCurrent._screenobjects.getSize()-1) ;
for (;_i >= limit12 ;_i = _i + step12 ) {
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(_i)));
if (_r.getLeft()<=_x && _r.getRight()>=_x && _r.getTop()<=_y && _r.getBottom()>=_y) { 
// Recorded by pointer id so the matching up event can redraw this key even if the finger slides
// elsewhere.
mostCurrent._keymap.Put((Object)(_id),(Object)(_i));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// The pressed key is filled with RGB(0,165,255); its black neighbours are then redrawn over the
// fill so they stay on top.
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (165),(int) (255)),anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// A neighbour is redrawn only when its rect index is above i+1 (or above i-1 below), which holds
// for a black neighbour of a white key and for no other pair; white 1 sits at position 3, its
// lower neighbour is black 14 (0 < 14, redrawn) and its upper one white 2 (2 < 2 fails).
if (mostCurrent._noteslist.IndexOf((Object)(_i))+1<mostCurrent._noteslist.getSize() && _i+1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1)))) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))-1>=0 && _i-1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1)))) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1))))));
 };
// The target is the leftmost note image on either staff; a bottom edge above 45% of the height
// means the upper staff.
mostCurrent._notepress = _getfirstnotecontrol();
if (mostCurrent._notepress.getTop()+mostCurrent._notepress.getHeight()<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("47798830","right hand",0);
_blnhand = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("47798832","pressing : "+BA.NumberToString(mostCurrent._noteslist.IndexOf((Object)(_i))+41),0);
// The key's semitone position plus 41 is checked; a hit shortens the tick by 2 ms and a miss by 10
// ms.
if (_checkpressednote(mostCurrent._noteslist.IndexOf((Object)(_i))+41)) { 
_intspeed = (int) (_intspeed-2);
 }else {
_intspeed = (int) (_intspeed-10);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("47798844","lefthand ",0);
_blnhand = anywheresoftware.b4a.keywords.Common.True;
if (_checkpressednote(mostCurrent._noteslist.IndexOf((Object)(_i))+41)) { 
_intspeed = (int) (_intspeed-2);
 }else {
_intspeed = (int) (_intspeed-10);
 };
 };
// Synthetic presses from the microphone make no sound. The key sounds three semitones above its
// position, the note that _checkpressednote takes it for.
if (_id!=30) { 
_playsoundfile(mostCurrent._noteslist.IndexOf((Object)(_i))+3);
 };
// Only the first rect that contains the point is handled.
if (true) break;
 };
 }
};
 break; }
case 2: 
case 3: {
// Up is matched by pointer id, not position: the key stored at down time is redrawn, and an id
// without an entry gives -1 and is ignored.
_i = (int) (BA.ObjectToNumber(mostCurrent._keymap.GetDefault((Object)(_id),(Object)(-1))));
if (_i!=-1) { 
mostCurrent._keymap.Remove((Object)(_id));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(_i)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// Rects 0 to 11 get the white face and higher ones the black face; for a rect listed in
// _noteslist, Get(IndexOf(i)) is i itself.
if (_i<12) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempwitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))))))));
 }else {
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))+1<mostCurrent._noteslist.getSize() && _i+1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1)))) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))-1>=0 && _i-1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1)))) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1))))));
 };
 };
 break; }
// A secondary pointer lifting releases its key exactly as the up branch does.
case 4: {
_i = (int) (BA.ObjectToNumber(mostCurrent._keymap.GetDefault((Object)(_id),(Object)(-1))));
if (_i!=-1) { 
mostCurrent._keymap.Remove((Object)(_id));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(_i)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(mostCurrent._activity.getObject()));
if (_i<12) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempwitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))))))));
 }else {
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))+1<mostCurrent._noteslist.getSize() && _i+1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1)))) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))+1))))));
 };
if (mostCurrent._noteslist.IndexOf((Object)(_i))-1>=0 && _i-1<(double)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1)))) { 
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(mostCurrent._screenobjects.Get((int)(BA.ObjectToNumber(mostCurrent._noteslist.Get(mostCurrent._noteslist.IndexOf((Object)(_i))-1))))));
 };
 };
 break; }
}
;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Returns the note image furthest left: it scans the activity's views for ImageViews whose tag is
 * a number, and in this file numeric tags are set only on note images.
 */
public static anywheresoftware.b4a.objects.ImageViewWrapper  _getfirstnotecontrol() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _result = null;
int _lowest = 0;
int _i = 0;
_result = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Starting at 3500 px means a note whose left edge is further right than that is never picked;
// with no candidate an uninitialized wrapper is returned.
_lowest = (int) (3500);
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof ImageView == anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(mostCurrent._activity.GetView(_i).getTag()))==anywheresoftware.b4a.keywords.Common.True) { 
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
 * Resets the per-instance state; initializeGlobals runs it before each _activity_create, so a new
 * activity starts a fresh round even though many of these fields are static.
 */
public static String  _globals() throws Exception{
_intnextnote = 0;
_intspeed = 0;
_nextnotelocation = 0;
_nextnotelocationleft = 0;
_blngameover = false;
_blnhand = false;
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tempwitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._tempzwartmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_newscore = 0;
mostCurrent._gest = new Gestures();
mostCurrent._screenobjects = new anywheresoftware.b4a.objects.collections.List();
_blnquitgameactive = false;
mostCurrent._noteslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._allwhiteslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._allblackslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._keymap = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._noteslist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._lblresult = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlfullscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlquitscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgstars = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._microphone = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._noteimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_blnfinishact = false;
mostCurrent._bgbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pnlwait = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._dp = new dspba();
_micon = false;
mostCurrent._freqmap = new anywheresoftware.b4a.objects.collections.Map();
_lastkeypress = 0;
// Three empty history slots; _shiftdata fills them from the front as readings arrive.
_lastnotes = new String[(int) (3)];
java.util.Arrays.fill(_lastnotes,"");
mostCurrent._pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._imgwrong = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._notepress = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Starts the resumable loader, which runs until its first Sleep and then continues on later
 * messages.
 */
public static void  _initsoundpool() throws Exception{
ResumableSub_initsoundpool rsub = new ResumableSub_initsoundpool(null);
rsub.resume(processBA, null);
}
/**
 * Loader as a state machine: each case is one step, resume returns after the Sleep with the state
 * set to 11, and the framework calls resume again to carry on from there.
 */
public static class ResumableSub_initsoundpool extends BA.ResumableSub {
public ResumableSub_initsoundpool(smallpianochal parent) {
this.parent = parent;
}
smallpianochal parent;
int limit8;
int step8;
String[] _soundarrays = null;
anywheresoftware.b4j.object.JavaObject _spjo = null;
anywheresoftware.b4j.object.JavaObject _listener = null;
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
java.util.Arrays.fill(_soundarrays,"");
// The files are in semitone order, and slot i of _allsp holds the sound of file i.
_soundarrays = new String[]{"F2.mp3","F2sharp.mp3","G2.mp3","G2sharp.mp3","A2.mp3","A2sharp.mp3","B2.mp3","C3.mp3","C3sharp.mp3","D3.mp3","D3sharp.mp3","E3.mp3","F3.mp3","F3sharp.mp3","G3.mp3","G3sharp.mp3","A3.mp3","A3sharp.mp3","B3.mp3","C4.mp3","C4sharp.mp3","D4.mp3","D4sharp.mp3","E4.mp3","F4.mp3","F4sharp.mp3","G4.mp3","G4sharp.mp3","A4.mp3","A4sharp.mp3","B4.mp3","C5.mp3","C5sharp.mp3","D5.mp3","D5sharp.mp3","E5.mp3","F5.mp3","F5sharp.mp3","G5.mp3","G5sharp.mp3"};
if (true) break;

case 1:
this.state = 8;
// The pool is rebuilt only if it is not initialized; _activity_create has already initialized it
// for this instance.
if (anywheresoftware.b4a.keywords.Common.Not(parent._sp.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._sp.Initialize((int) (39));
_spjo = new anywheresoftware.b4j.object.JavaObject();
_spjo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), parent._sp.getObject()));
_listener = new anywheresoftware.b4j.object.JavaObject();
_listener = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _spjo.CreateEvent(processBA,"android.media.SoundPool.OnLoadCompleteListener","SPLoaded",false)));
_spjo.RunMethod("setOnLoadCompleteListener",new Object[]{_listener.getObject()});
 if (true) break;

case 4:
this.state = 7;
step8 = 1;
limit8 = (int) (_soundarrays.length-1);
// The loop starts at slot 1 and ends at 39, leaving slot 0 to be loaded on demand by
// _playsoundfile.
_i = (int) (1) ;
this.state = 9;
if (true) break;

case 6:
this.state = 10;
parent._allsp[_i] = parent._sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_soundarrays[_i]);
// Sleep(0) yields to the message queue after each load, so touches and timer ticks are handled
// while the 39 files load.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 10;
;
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
 if (true) break;

case 9:
this.state = 7;
if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) this.state = 6;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step8)) ;
if (true) break;
}
}
}
}
/**
 * Starts a new round; called from _activity_create, after an ad closes, from the try-again button
 * and from _startadproc. Its first pass returns at Sleep(250), and the rest runs later.
 */
public static void  _loadaclayout() throws Exception{
ResumableSub_loadaclayout rsub = new ResumableSub_loadaclayout(null);
rsub.resume(processBA, null);
}
/**
 * Round setup as a state machine: state 0 builds the wait panel and draws the staves, state 19
 * builds notes, keys, score and timer, states 1 to 17 set the microphone icon, and state 18 clears
 * the round flags.
 */
public static class ResumableSub_loadaclayout extends BA.ResumableSub {
public ResumableSub_loadaclayout(smallpianochal parent) {
this.parent = parent;
}
smallpianochal parent;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgpleasewait = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._pnlwait = new anywheresoftware.b4a.objects.PanelWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Requests the interstitial at each round start; _startadproc shows it only if it reports ready by
// the time it is called.
parent.mostCurrent._iad.LoadAd();
_imgpleasewait = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Removes every view, including the previous round's notes, score labels and game-over layout.
parent.mostCurrent._activity.RemoveAllViews();
parent.mostCurrent._pnlwait.Initialize(parent.mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
// Half-transparent black overlay (alpha 125 of 255) with the wait image centred over it.
parent.mostCurrent._pnlwait.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (125),(int) (0),(int) (0),(int) (0)));
_imgpleasewait.Initialize(parent.mostCurrent.activityBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_imgpleasewait.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgpleasewait.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zandlopert.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (290))).getObject()));
parent.mostCurrent._pnlwait.AddView((android.view.View)(_imgpleasewait.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA));
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._pnlwait.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._activity.Invalidate();
// Key tables are rebuilt each round, then wrapped as lists for IndexOf lookups.
smallpianochal._allwhites = new int[]{(int) (41),(int) (43),(int) (45),(int) (47),(int) (48),(int) (50),(int) (52),(int) (53),(int) (55),(int) (57),(int) (59),(int) (60),(int) (62),(int) (64),(int) (65),(int) (67),(int) (69),(int) (71),(int) (72),(int) (74),(int) (76),(int) (77),(int) (79)};
smallpianochal._allblacks = new int[]{(int) (42),(int) (44),(int) (46),(int) (0),(int) (49),(int) (51),(int) (0),(int) (54),(int) (56),(int) (58),(int) (0),(int) (61),(int) (63),(int) (0),(int) (66),(int) (68),(int) (70),(int) (0),(int) (73),(int) (75),(int) (0),(int) (78),(int) (80)};
// Position p maps to rect _notes[p]: positions 0, 2, 5, 7 and so on are black rects 13, 14, 15,
// 16, the rest white rects 0, 1, 2; for example, position 4 gives white 2 and position 5 black 15.
smallpianochal._notes = new int[]{(int) (13),(int) (0),(int) (14),(int) (1),(int) (2),(int) (15),(int) (3),(int) (16),(int) (4),(int) (5),(int) (17),(int) (6),(int) (18),(int) (7),(int) (19),(int) (8),(int) (9),(int) (20),(int) (10),(int) (21),(int) (11)};
// Every round starts at 800 ms per tick.
smallpianochal._intspeed = (int) (800);
parent.mostCurrent._noteslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(smallpianochal._notes));
parent.mostCurrent._allwhiteslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(smallpianochal._allwhites));
parent.mostCurrent._allblackslist.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(smallpianochal._allblacks));
parent.mostCurrent._pnlwait.BringToFront();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The canvas draws on the activity view itself, so the background, staves and keys are painted
// into it rather than added as views; later highlights paint into the same view through new
// canvases.
_cvs.Initialize((android.view.View)(parent.mostCurrent._activity.getObject()));
_r.Initialize((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
_cvs.DrawBitmap((android.graphics.Bitmap)(parent.mostCurrent._bgbmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_r.getObject());
smallpianochal._drawnoteline(_cvs);
// Returns control to the caller and the message loop for 250 ms; resume then continues at state
// 19.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (250));
this.state = 19;
return;
case 19:
this.state = 1;
;
// Notes are placed first, then the keys, which fill _screenobjects and the key bitmaps that
// touches use; the timer starts after the score with _intspeed at 800.
smallpianochal._generatenotes();
parent.mostCurrent._pnlwait.BringToFront();
smallpianochal._setpianobarsmall(_cvs);
parent.mostCurrent._pnlwait.BringToFront();
smallpianochal._blnhand = anywheresoftware.b4a.keywords.Common.False;
smallpianochal._intnextnote = (int) (0);
smallpianochal._createscore();
parent.mostCurrent._pnlwait.BringToFront();
parent.mostCurrent._activity.Invalidate();
// Runs until its first Sleep(0); the remaining sounds load while the round is already running.
smallpianochal._initsoundpool();
smallpianochal._notetimer.Initialize(smallpianochal.processBA,"notetimer",(long) (smallpianochal._intspeed));
smallpianochal._notetimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._pnlwait.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The microphone button is added after the wait panel is hidden, near the top right corner.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._microphone.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),parent.mostCurrent.activityBA));
 if (true) break;

case 1:
this.state = 18;
// The icon reflects _micon, which survives from round to round, in the variant that matches the
// 'background' setting.
if (smallpianochal._micon==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if ((parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,"background")).equals("color")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micoff.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA)).getObject()));
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micoffbandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA)).getObject()));
 if (true) break;

case 9:
this.state = 18;
;
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
if ((parent.mostCurrent._statemanager._getsetting(parent.mostCurrent.activityBA,"background")).equals("color")) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
parent.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micon.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA)).getObject()));
 if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"miconbandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),parent.mostCurrent.activityBA)).getObject()));
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
// All states after 19 run in this same pass, so the pointer map is cleared and _blngameover reset
// before the first tick fires 800 ms later.
parent.mostCurrent._keymap.Clear();
smallpianochal._blngameover = anywheresoftware.b4a.keywords.Common.False;
return;
}
}
}
}
/**
 * Places the counter-th upper-staff note at 100% plus counter times 20% of the width, off screen
 * to the right, and records where the next goes; with width 1000, counter 0 sits at 1000 px,
 * counter 9 at 2800 px, and _nextnotelocation ends at 3000.
 */
public static String  _loadnote(int _note,int _counter) throws Exception{
int _choice = 0;
// Initialize gives the shared wrapper a new image view on each call, so earlier notes stay on
// screen and the field ends up holding the last note added.
mostCurrent._noteimg.Initialize(mostCurrent.activityBA,"noteimg");
// Same accidental list and level rules as _addnote; _choice stays 0 outside levels 6 and 7, which
// the tag correction below relies on.
if (_note==56 || _note==58 || _note==61 || _note==63 || _note==66 || _note==68 || _note==70 || _note==73 || _note==75 || _note==78 || _note==80) { 
if (mostCurrent._main._intplaylevel==4) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(mostCurrent._main._intplaylevel==5) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_choice = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_choice==0) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(_choice==1) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 };
 };
 }else {
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimage(mostCurrent.activityBA,_note,"sharp").getObject());
 };
mostCurrent._noteimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Only the pitch class is stored; _checkpressednote compares it mod 12.
mostCurrent._noteimg.setTag((Object)(_note%12));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._noteimg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*_counter+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (mostCurrent._mainmodule._getnoteheight(mostCurrent.activityBA,_note)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
_nextnotelocation = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*(_counter+1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// Undoes the flat shift in the tag: 58 at level 5 is drawn flat at 59's height, the tag is first
// 59 mod 12 = 11 and is then reset to 58 mod 12 = 10; the level-5 upper pool holds only notes from
// the list above, so each of them was shifted.
if (mostCurrent._main._intplaylevel==5) { 
mostCurrent._noteimg.setTag((Object)((_note-1)%12));
 };
if (mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
if (_choice==1) { 
mostCurrent._noteimg.setTag((Object)((_note-1)%12));
 };
 };
return "";
}
/**
 * Lower-staff counterpart of _loadnote, starting at 110% of the width so lower notes fall halfway
 * between upper ones; with width 1000, upper notes sit at 1000, 1200 and so on, lower ones at
 * 1100, 1300 and so on.
 */
public static String  _loadnoteleft(int _note,int _counter) throws Exception{
int _choice = 0;
mostCurrent._noteimg.Initialize(mostCurrent.activityBA,"noteimg");
if (_note==42 || _note==44 || _note==46 || _note==49 || _note==51 || _note==54 || _note==56 || _note==58 || _note==61 || _note==78 || _note==80 || _note==75) { 
if (mostCurrent._main._intplaylevel==4) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(mostCurrent._main._intplaylevel==5) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 }else if(mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
_choice = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (2));
if (_choice==0) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"sharp").getObject());
 }else if(_choice==1) { 
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"flat").getObject());
_note = (int) (_note+1);
 };
 };
 }else {
mostCurrent._noteimg.setBitmap(mostCurrent._mainmodule._getcorrectnoteimageleft(mostCurrent.activityBA,_note,"sharp").getObject());
 };
mostCurrent._noteimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._noteimg.setTag((Object)(_note%12));
// Placed 30% of the height below the y given by _getnoteheightleft, on the lower staff.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._noteimg.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*_counter+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA)),(int) (mostCurrent._mainmodule._getnoteheightleft(mostCurrent.activityBA,_note)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (17.5),mostCurrent.activityBA));
_nextnotelocationleft = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)*(_counter+1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (110),mostCurrent.activityBA));
if (mostCurrent._main._intplaylevel==5) { 
mostCurrent._noteimg.setTag((Object)((_note-1)%12));};
if (mostCurrent._main._intplaylevel==6 || mostCurrent._main._intplaylevel==7) { 
if (_choice==1) { 
mostCurrent._noteimg.setTag((Object)((_note-1)%12));
 };
 };
return "";
}
/**
 * Checks a pressed key against _notepress, the leftmost note: note is the key's semitone position
 * plus 41, and pos = (note + 3) mod 12 must equal the image's tag mod 12; position 4 gives 45 and
 * pos 48 mod 12 = 0, which matches a tag of 0 from _loadnote or 60 from _addnote.
 */
public static boolean  _checkpressednote(int _note) throws Exception{
int _pos = 0;
_pos = 0;
_pos = (int) ((_note+3)%12);
if ((int) (BA.ObjectToNumber(mostCurrent._notepress.getTag())%12.0)==_pos) { 
mostCurrent._notepress.RemoveView();
// The appended note goes to the staff of the note just answered; only the upper branch advances
// _intnextnote.
if (_blnhand==anywheresoftware.b4a.keywords.Common.False) { 
_intnextnote = (int) (_intnextnote+1);
// The sequences end at index 1000, so this read stays in range while _intnextnote is at most 991.
_addnote(_arrnotesviol[(int) (_intnextnote+9)]);
 }else {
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
 * Toggles microphone input once RECORD_AUDIO is granted and swaps the icon in the variant that
 * matches the 'background' setting.
 */
public static String  _microphone_click() throws Exception{
// When the permission is missing, the request shows a prompt and the answer arrives later through
// activity_permissionresult, so the tap that asks leaves _micon unchanged.
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
if (_rp.Check("android.permission.RECORD_AUDIO")) { 
if (_micon==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micon.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)).getObject()));
 }else {
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"miconbandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)).getObject()));
 };
// The pitch reader is created on the first switch-on and kept; later toggles only flip _micon.
if (mostCurrent._dp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._dp.Initialize(mostCurrent.activityBA,"dp",(int) (22050),(int) (1024),(int) (0));};
_micon = anywheresoftware.b4a.keywords.Common.True;
 }else {
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("color")) { 
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micoff.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)).getObject()));
 }else {
mostCurrent._microphone.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"micoffbandw.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)).getObject()));
 };
_micon = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
/**
 * Each tick slides every note image 4% of the width left over 200 ms, and any note whose left edge
 * is then below 11% ends the round through _stopgame.
 */
public static String  _movenotes() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._activity.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
if (mostCurrent._activity.GetView(_i).getObjectOrNull() instanceof ImageView == anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(mostCurrent._activity.GetView(_i).getTag()))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgnote = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(mostCurrent._activity.GetView(_i).getObject()));
mostCurrent._imgnote.SetLayoutAnimated((int) (200),(int) (mostCurrent._imgnote.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),mostCurrent._imgnote.getTop(),mostCurrent._imgnote.getWidth(),mostCurrent._imgnote.getHeight());
// Notes on one staff are 20% apart, so they cross this line five ticks apart, and the staves
// alternate because of their 10% offset.
if (mostCurrent._imgnote.getLeft()<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)) { 
_stopgame(mostCurrent._imgnote);
 };
 };
 };
 }
};
return "";
}
/**
 * Continues after the interstitial closes, doing what _startadproc does when it shows no ad.
 */
public static String  _mwadi_adclosed() throws Exception{
if (_blnfinishact==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 }else {
_loadaclayout();
 };
return "";
}
/**
 * Handler for the ad's opened event; it only logs, as do the two handlers below.
 */
public static String  _mwadi_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48585217","ad opened",0);
return "";
}
public static String  _mwadi_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48716290","failed to load ad: "+_errorcode,0);
return "";
}
public static String  _mwadi_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48650753","ad loaded",0);
return "";
}
/**
 * Each tick moves the notes, applies the current _intspeed as the next interval, and shifts both
 * append positions by the same 4% as the notes.
 */
public static String  _notetimer_tick() throws Exception{
if (_blngameover==anywheresoftware.b4a.keywords.Common.False) { 
_movenotes();
_notetimer.setInterval(_intspeed);
_nextnotelocation = (int) (_nextnotelocation-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_nextnotelocationleft = (int) (_nextnotelocationleft-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
 }else {
// Once the game is over, the next tick stops the timer.
_notetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the key that should have been pressed: fills its rect with RGB(255,30,52), redraws black
 * neighbours of a white key, and plays that note at priority 10 from slot i-41; for the 48 to 59
 * that _stopgame passes, that means slots 7 to 18.
 */
public static String  _markmissedkey(int _i) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rnote = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(mostCurrent._activity.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rnote = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(mostCurrent._mainmodule._notetorectsmall(mostCurrent.activityBA,_i))));
_cvs.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (30),(int) (52)),anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// _whiteorblack and _notetorectsmall pick the colour and the rect; only a white key needs its
// black neighbours redrawn over the red fill.
if ((mostCurrent._mainmodule._whiteorblack(mostCurrent.activityBA,_i)).equals("white")) { 
if ((mostCurrent._mainmodule._whiteorblack(mostCurrent.activityBA,(int) (_i-1))).equals("black")) { 
_r1 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(mostCurrent._mainmodule._notetorectsmall(mostCurrent.activityBA,(int) (_i-1)))));
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r1.getObject()));
 };
if ((mostCurrent._mainmodule._whiteorblack(mostCurrent.activityBA,(int) (_i+1))).equals("black")) { 
_r2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper(), (android.graphics.Rect)(mostCurrent._screenobjects.Get(mostCurrent._mainmodule._notetorectsmall(mostCurrent.activityBA,(int) (_i+1)))));
_cvs.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r2.getObject()));
 };
 };
_sp.Play(_allsp[(int) (_i-41)],(float) (1),(float) (1),(int) (10),(int) (0),(float) (1));
return "";
}
/**
 * Plays slot i, loading it first when needed: an unloaded slot (0) is loaded here, and the
 * SPLoaded listener plays it once loading completes, so the first press of a key still sounds,
 * only later.
 */
public static String  _playsoundfile(int _i) throws Exception{
String[] _notesarr = null;
_notesarr = new String[(int) (0)];
java.util.Arrays.fill(_notesarr,"");
// Same 40 names in the same order as _initsoundpool, so a slot names the same file whichever path
// loads it.
_notesarr = new String[]{"F2.mp3","F2sharp.mp3","G2.mp3","G2sharp.mp3","A2.mp3","A2sharp.mp3","B2.mp3","C3.mp3","C3sharp.mp3","D3.mp3","D3sharp.mp3","E3.mp3","F3.mp3","F3sharp.mp3","G3.mp3","G3sharp.mp3","A3.mp3","A3sharp.mp3","B3.mp3","C4.mp3","C4sharp.mp3","D4.mp3","D4sharp.mp3","E4.mp3","F4.mp3","F4sharp.mp3","G4.mp3","G4sharp.mp3","A4.mp3","A4sharp.mp3","B4.mp3","C5.mp3","C5sharp.mp3","D5.mp3","D5sharp.mp3","E5.mp3","F5.mp3","F5sharp.mp3","G5.mp3","G5sharp.mp3"};
if (_allsp[_i]==0) { 
_allsp[_i] = _sp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_notesarr[_i]);
 }else {
// Full volume on both channels, priority 1, no loop, normal rate.
_sp.Play(_allsp[_i],(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
return "";
}
public static String  _pnlfullscreen_click() throws Exception{
return "";
}
/**
 * Two hit zones in the band from 47% to 60% of the height: x below 33% goes on to a new round
 * after any ad, and x from 38% to 60% sets the finish flag first; every touch action counts, and
 * the game-over panel is removed whether a zone was hit or not.
 */
public static String  _pnlgameover_touch(int _action,float _x,float _y) throws Exception{
if (_x>0 && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA) && _y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA) && _y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
_startadproc();
 };
if (_x>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA) && _x<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA) && _y>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA) && _y<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)) { 
_blnfinishact = anywheresoftware.b4a.keywords.Common.True;
_startadproc();
 };
mostCurrent._pnlfullscreen.RemoveView();
return "";
}
/**
 * Same zones as the game-over panel: the left one closes the quit panel and clears its flag, the
 * middle one quits through _startadproc; touches elsewhere leave the panel up.
 */
public static String  _pnlquitgame_touch(int _action,float _x,float _y) throws Exception{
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
 * Sets the process-wide tables once per process: per-level pools, 40 sound slots, 1001-entry
 * sequences, both timers and the permission helper.
 */
public static String  _process_globals() throws Exception{
_allnotes = new String[(int) (0)];
java.util.Arrays.fill(_allnotes,"");
_lvl1arrviol = new int[(int) (0)];
;
_lvl1arrbass = new int[(int) (0)];
;
_lvl2arrviol = new int[(int) (0)];
;
_lvl2arrbass = new int[(int) (0)];
;
_lvl3arrviol = new int[(int) (0)];
;
_lvl3arrbass = new int[(int) (0)];
;
_lvl4arrviol = new int[(int) (0)];
;
_lvl4arrbass = new int[(int) (0)];
;
_lvl5arrviol = new int[(int) (0)];
;
_lvl5arrbass = new int[(int) (0)];
;
_lvl6arrviol = new int[(int) (0)];
;
_lvl6arrbass = new int[(int) (0)];
;
_lvl7arrviol = new int[(int) (0)];
;
_lvl7arrbass = new int[(int) (0)];
;
_allsp = new int[(int) (40)];
;
_sp = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_arrnotesviol = new int[(int) (1001)];
;
_arrnotesbass = new int[(int) (1001)];
;
_allnotes = new String[]{"C","C♯","D","D♯","E","F","F♯","G","G♯","A","A♯","B"};
// Levels 1 to 3 use only white-key numbers (all found in _allwhites), levels 4 to 6 only black-key
// numbers (all in _allblacks), and level 7 both; levels 5 and 6 share the same pools and differ
// only in how _loadnote draws them.
_lvl1arrviol = new int[]{(int) (57),(int) (60),(int) (64),(int) (67),(int) (71),(int) (74),(int) (77)};
_lvl1arrbass = new int[]{(int) (64),(int) (60),(int) (57),(int) (53),(int) (50),(int) (47),(int) (43)};
_lvl2arrviol = new int[]{(int) (62),(int) (65),(int) (69),(int) (72),(int) (76),(int) (79)};
_lvl2arrbass = new int[]{(int) (59),(int) (55),(int) (52),(int) (48),(int) (45),(int) (41)};
_lvl3arrviol = new int[]{(int) (57),(int) (59),(int) (60),(int) (64),(int) (67),(int) (71),(int) (74),(int) (77),(int) (62),(int) (65),(int) (69),(int) (72),(int) (76),(int) (79)};
_lvl3arrbass = new int[]{(int) (64),(int) (62),(int) (60),(int) (57),(int) (53),(int) (50),(int) (47),(int) (43),(int) (59),(int) (55),(int) (52),(int) (48),(int) (45),(int) (41)};
_lvl4arrviol = new int[]{(int) (58),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80)};
_lvl4arrbass = new int[]{(int) (63),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42)};
_lvl5arrviol = new int[]{(int) (56),(int) (58),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80)};
_lvl5arrbass = new int[]{(int) (63),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42)};
_lvl6arrviol = new int[]{(int) (56),(int) (58),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80)};
_lvl6arrbass = new int[]{(int) (63),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42)};
_lvl7arrviol = new int[]{(int) (56),(int) (57),(int) (58),(int) (59),(int) (61),(int) (63),(int) (66),(int) (68),(int) (70),(int) (73),(int) (75),(int) (78),(int) (80),(int) (60),(int) (64),(int) (67),(int) (71),(int) (74),(int) (77),(int) (62),(int) (65),(int) (69),(int) (72),(int) (76),(int) (79)};
_lvl7arrbass = new int[]{(int) (64),(int) (63),(int) (62),(int) (61),(int) (58),(int) (56),(int) (54),(int) (51),(int) (49),(int) (46),(int) (44),(int) (42),(int) (60),(int) (57),(int) (53),(int) (50),(int) (47),(int) (43),(int) (59),(int) (55),(int) (52),(int) (48),(int) (45),(int) (41)};
_notetimer = new anywheresoftware.b4a.objects.Timer();
_silencetimer = new anywheresoftware.b4a.objects.Timer();
_notes = new int[(int) (0)];
;
_allwhites = new int[(int) (0)];
;
_allblacks = new int[(int) (0)];
;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Draws the keyboard into the bottom of the screen and rebuilds _screenobjects: 13 white rects a
 * twelfth of the width apart, the last (index 12) starting at the full width, then 9 black rects
 * on top.
 */
public static String  _setpianobarsmall(anywheresoftware.b4a.objects.drawable.CanvasWrapper _c) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _smallrec = null;
int _gap = 0;
float _whitebarwidth = 0f;
float _fullkeywidth = 0f;
float _blackbarwidth = 0f;
float _blackkeyoffset = 0f;
float _height = 0f;
float _blackheight = 0f;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
_smallrec = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// With width 1200 and a gap of 2 px: key 100, white face 96, black 57.6 wide with an offset of 72,
// so white i spans 100i + 2 to 100i + 98 and the black drawn at i spans 100(i - 1) + 74 to about
// 100(i - 1) + 131.
_fullkeywidth = (float) ((mostCurrent._activity.getWidth()/(double)12));
_whitebarwidth = (float) (_fullkeywidth-(2*_gap));
_blackbarwidth = (float) (_whitebarwidth*0.6);
_blackkeyoffset = (float) (_whitebarwidth*0.75);
_height = (float) (mostCurrent._activity.getHeight());
// Black keys stop 0.43 times 29% (about 12.5%) of the height above the bottom edge.
_blackheight = (float) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA)*0.43);
mostCurrent._screenobjects.Clear();
// The strip from 70% of the height down is painted black only when the setting is 'bandw'.
_smallrec.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("bandw")) { 
_c.DrawRect((android.graphics.Rect)(_smallrec.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
mostCurrent._tempwitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wit.png");
mostCurrent._tempzwartmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zwart.png");
{
final int step21 = 1;
final int limit21 = (int) (12);
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (_i*(_fullkeywidth)+_gap),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA),(int) (_i*(_fullkeywidth)+_gap+_whitebarwidth),(int) (_height));
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempwitmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_r.getObject());
// White key 2 gets a red marker dot at 97% of the height.
if (_i==2) { 
_c.DrawCircle((float) (_i*(_fullkeywidth)+_gap+_whitebarwidth/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (97),mostCurrent.activityBA),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
mostCurrent._screenobjects.Add((Object)(_r.getObject()));
 }
};
{
final int step32 = 1;
final int limit32 = (int) (12);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
// No black key is drawn at i = 2, 5, 9 and 12, so black rects come from i = 0, 1, 3, 4, 6, 7, 8,
// 10 and 11 and take indices 13 to 21; the one at i = 0 starts left of the screen edge.
if (_i==2 || _i==5 || _i==9 || _i==12) { 
if (true) continue;};
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) ((_i-1)*_fullkeywidth+_gap+_blackkeyoffset),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (71),mostCurrent.activityBA),(int) ((_i-1)*_fullkeywidth+_gap+_blackkeyoffset+_blackbarwidth),(int) (_blackheight));
_c.DrawBitmap((android.graphics.Bitmap)(mostCurrent._tempzwartmap.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_r.getObject());
mostCurrent._screenobjects.Add((Object)(_r.getObject()));
 }
};
mostCurrent._activity.Invalidate();
return "";
}
/**
 * Pushes a reading onto _lastnotes, newest first; a slot is copied down only when it is non-empty,
 * so the history fills one slot per reading from the front, as traced in _checklastnotes.
 */
public static String  _shiftdata(String _s) throws Exception{
if (mostCurrent._lastnotes[(int) (1)].length()>0) { 
mostCurrent._lastnotes[(int) (2)] = mostCurrent._lastnotes[(int) (1)];};
if (mostCurrent._lastnotes[(int) (0)].length()>0) { 
mostCurrent._lastnotes[(int) (1)] = mostCurrent._lastnotes[(int) (0)];};
mostCurrent._lastnotes[(int) (0)] = _s;
return "";
}
/**
 * One-shot: turns microphone input back on 2000 ms after the last real touch and stops itself.
 */
public static String  _silencetimer_tick() throws Exception{
_micon = anywheresoftware.b4a.keywords.Common.True;
_silencetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Load-complete callback through the JavaObject listener; args[1] is the sample id, which is
 * played at once at priority 1.
 */
public static String  _sploaded_event(String _methodname,Object[] _args) throws Exception{
int _soundid = 0;
_soundid = (int) (BA.ObjectToNumber(_args[(int) (1)]));
_sp.Play(_soundid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
return "";
}
/**
 * Shows the interstitial when it is ready and more than 300000 ms (5 minutes) have passed since
 * main's _lastad, then returns and lets _mwadi_adclosed continue; otherwise it continues at once,
 * so an ad shown 4 minutes earlier means no ad now.
 */
public static String  _startadproc() throws Exception{
if (mostCurrent._iad.getReady()) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-300000L>mostCurrent._main._lastad) { 
mostCurrent._iad.Show();
mostCurrent._main._lastad = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 return "";
 };
 };
// Same next step as _mwadi_adclosed: leave for main, or start a new round.
if (_blnfinishact==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 }else {
_loadaclayout();
 };
return "";
}
/**
 * Ends the round: marks the missed key, turns the note's black pixels to RGB(255,30,52), stops the
 * scroll, stores a new per-level highscore, and shows the game-over layout with score and stars.
 */
public static String  _stopgame(anywheresoftware.b4a.objects.ImageViewWrapper _imgnote) throws Exception{
RSImageEffects _effect = null;
_effect = new RSImageEffects();
// The key of the note that reached the clef: its tag holds the note's pitch class, and
// _markmissedkey takes a note number, here the one of that class from 48 to 59.
_markmissedkey((int) (BA.ObjectToNumber(_imgnote.getTag()))%12+48);
if (_blnhand==anywheresoftware.b4a.keywords.Common.False) { 
_imgnote.setBitmap(_effect.ReplaceColor(_imgnote.getBitmap(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (30),(int) (52))));
 }else {
_imgnote.setBitmap(_effect.ReplaceColor(_imgnote.getBitmap(),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (30),(int) (52))));
 };
_notetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Only a strictly higher score is stored; a stored 12 and a score of 12 leave the setting as it
// is.
if (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0)))<_newscore) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(_newscore));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
// The gameover layout is loaded on top of the running screen; the panel stays hidden while its
// texts and images are set, then is shown in front.
mostCurrent._activity.LoadLayout("gameover",mostCurrent.activityBA);
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
// From here touches are ignored and the next notetimer tick stops the timer, until _loadaclayout
// clears the flag.
_blngameover = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblresult.setText(BA.ObjectToCharSequence(BA.NumberToString(_newscore)+" Notes"));
mostCurrent._imgstars.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._mainmodule._getstarsimage(mostCurrent.activityBA,_newscore),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (230)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59))).getObject()));
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlfullscreen.BringToFront();
return "";
}
/**
 * Adds one point and rewrites the label that _createscore stored in _lblscore.
 */
public static String  _updatescore() throws Exception{
_newscore = (int) (_newscore+1);
mostCurrent._lblscore.setText(BA.ObjectToCharSequence("Score : "+BA.NumberToString(_newscore)+" Notes"));
mostCurrent._lblscore.Invalidate();
if (_newscore<Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(mostCurrent._main._intplaylevel),BA.NumberToString(0)))) { 
 };
return "";
}

/**
 * Runs main's process globals by reflection; any failure is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
}
