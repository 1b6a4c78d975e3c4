/*
 * Launcher activity showing seven level tiles and a settings overlay, plus the static event
 * handlers behind them. Android lifecycle calls are forwarded to processBA as hooks and events.
 * onCreate installs an empty layout and WaitForLayout polls until it has a size. afterFirstLayout
 * then runs, in order, the process globals once, the per-instance globals, activity_create and
 * activity_resume. The static handlers reach views and state only through mostCurrent, and a tile
 * tap stores the level in _intplaylevel and starts challenge or smallpianochal according to the
 * pianosize setting.
 */
package nl.evralin.notelearner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Launcher activity: the level tiles and the settings overlay. Its process globals hold the level
 * to play and the time of the last interstitial ad.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers work on. onCreate and onResume set it, onPause clears it
	 * unless dontPause is set, and the queued runnables return early when it is null or points to
	 * another instance.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out width; each onCreate resets it so the
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * first-time flag, so a recreated activity gets false.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so module process globals run once per process, not once per
     * activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process: only the first onCreate builds it, and later
	 * instances reuse it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing. The next onCreate finishes it so only one
     * main stays alive, and the weak reference does not keep it in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Looked up on the first key press and then cached, so subExists runs once per instance; null
     * means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale; a
		// later instance instead finishes a leftover paused one.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "nl.evralin.notelearner", "nl.evralin.notelearner.main");
			
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, so the window is set to full
        // screen with no title before the layout is installed.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Any activityBA from an earlier instance is dropped here until afterFirstLayout stores a
        // weak reference to this instance's one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so WaitForLayout does its work for this instance instead of returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the first layout check is posted 5 ms later, and
        // WaitForLayout then reposts itself as needed.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes its size and runs
	 * afterFirstLayout once. It stops when that work is already done or no instance is current,
	 * for example after onPause cleared mostCurrent.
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
			// Copying the measured size into the params fixes the layout at its first measured
			// height and width.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's activityBA and ActivityWrapper, then raises the startup events in a
	 * fixed order; it does nothing when another instance became current during the wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "nl.evralin.notelearner", "nl.evralin.notelearner.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "nl.evralin.notelearner.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must come before activity_create: statemanager._settings stays null
        // until its _process_globals creates it, and _activity_create reads a setting at once.
        initializeProcessGlobals();		
        // Fresh view wrappers for this instance, created before activity_create loads the layout.
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances in the same process are told it is
		// not the first time.
		isFirst = false;
		// If activity_create led to this instance being paused or replaced, resume is skipped
		// here; a later onResume posts it through ResumeMessage, since activityBA is now set.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 on, invalidateOptionsMenu is called through reflection, so Android rebuilds
        // the menu with any items added during activity_create; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items are only collected here; onCreateOptionsMenu adds them to the real menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists; any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over the menu, and none of the collected items are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items the method returns false, which tells Android to show no menu.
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
            // Each item raises its event name in lower case with _click appended.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button arrives as android.R.id.home and becomes activity_actionbarhomeclick; every
    // other item falls through to Android.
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
       // The focus event is raised only when a handler exists, carrying the new focus state.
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
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
         // A hook returning true consumes the key before any event is raised.
         if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
             return true;
        // When activity_keypress exists, Back on API 18 and later is consumed at once and its
        // event is posted to run after onKeyDown returns; other keys are handled directly and
        // consumed only when runDirectly says so.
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Raises activity_keypress and decides the key's fate from its result: null or true
         * consumes the key, false on Back finishes the activity, and false on any other key
         * returns false so Android handles it. For example, a handler returning false for Back
         * closes main.
         */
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
            // As with key down, a null or true result consumes the key, and false lets Android
            // handle it.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	 @Override 
		public void onPause() {
		    super.onPause();
          // An instance that is not current, or whose create has not finished because _activity is
          // still null, raises no pause event.
          if (_activity == null || this != mostCurrent)
              return;
		    Msgbox.dismiss(true);
            if (!dontPause)
                BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            else
                BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs, and the
            // static handlers, see no current instance.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A paused instance that is not finishing is remembered so the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing())
			    previousOne = new WeakReference<Activity>(this);
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
		}
    @Override
		public void onDestroy() {
            super.onDestroy();
			previousOne = null;
            processBA.runHook("ondestroy", this, null);
		}
    @Override 
		 public void onResume() {
			super.onResume();
            // The resume event is posted rather than raised here, so it runs after onResume
            // returns, and only if this instance is still current by then.
            mostCurrent = this;
            Msgbox.isDismissing = false;
            if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
                ResumeMessage rm = new ResumeMessage(mostCurrent);
                BA.handler.post(rm);
            }
            processBA.runHook("onresume", this, null);
		}
     private static class ResumeMessage implements Runnable {
      private final WeakReference<Activity> activity;
      public ResumeMessage(Activity activity) {
          this.activity = new WeakReference<Activity>(activity);
      }
      public void run() {
          // Dropped when the activity was paused again or another instance became current before
          // the message ran.
          if (mostCurrent == null || mostCurrent != activity.get())
              return;
          processBA.setActivityPaused(false);
          BA.LogInfo("** Activity (main) Resume **");
          processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
      }
   }
	@Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, carrying its name and whether it was
        // granted, with grantResults read at the same index. Two permissions with only the first
        // granted raise (first, true) and then (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Runs the process globals of every module once per process. challenge and smallpianochal
     * reach it through reflection before their own globals.
     */
    public static void initializeProcessGlobals() {
        // The flag is set before the module calls, so a failing module is not retried on a later
        // call; its checked exception is rethrown unchecked.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                mainmodule._process_globals();
                statemanager._process_globals();
                challenge._process_globals();
                smallpianochal._process_globals();
                functions._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public Common __c = null;
/**
 * The level that challenge and smallpianochal play, 1..7.
 */
public static int _intplaylevel = 0;
/**
 * When the last interstitial ad was shown (DateTime.getNow), for the five-minute rule.
 */
public static long _lastad = 0L;
/**
 * View wrappers replaced in _globals for each instance. The tests read _lbllvl1 to _lbllvl7 by
 * name through reflection, so renaming them breaks the tests.
 */
public PanelWrapper _pnlmainscreen = null;
public LabelWrapper _lbllvl1 = null;
public LabelWrapper _lbllvl2 = null;
public LabelWrapper _lbllvl3 = null;
public LabelWrapper _lbllvl4 = null;
public LabelWrapper _lbllvl5 = null;
public LabelWrapper _lbllvl6 = null;
public LabelWrapper _lbllvl7 = null;
public LabelWrapper _lblsettings = null;
public LabelWrapper _lblprivacypolicy = null;
public PanelWrapper _pnlsettings = null;
public PanelWrapper _pnlinnersettings = null;
public SpinnerWrapper _spnpiano = null;
public SpinnerWrapper _spnbackground = null;
public SpinnerWrapper _spnhelpernotes = null;
/**
 * Module references. The statemanager calls made through them work even while these fields are
 * null, because those methods are static and a static call through a reference never dereferences
 * it.
 */
public nl.evralin.notelearner.starter _starter = null;
public nl.evralin.notelearner.mainmodule _mainmodule = null;
public nl.evralin.notelearner.statemanager _statemanager = null;
public nl.evralin.notelearner.challenge _challenge = null;
public nl.evralin.notelearner.smallpianochal _smallpianochal = null;
public nl.evralin.notelearner.onechallenge _onechallenge = null;
public nl.evralin.notelearner.functions _functions = null;
/**
 * Loads the main screen. A fresh install gets the coloured background, the one the settings
 * spinner shows first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// _getsetting returns "" for a missing key, so on a fresh install, or with a stored empty value,
// "color" is set and written to the file at once.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"background")).equals("")) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"background","color");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
mostCurrent._activity.LoadLayout("mainscreen",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A round may have changed the high scores, so the tiles are redrawn each time main shows.
 */
public static String  _activity_resume() throws Exception{
_showlevels();
return "";
}
public static String  _globals() throws Exception{
// New wrappers each time, so this instance never reuses the wrappers of an earlier instance.
mostCurrent._pnlmainscreen = new PanelWrapper();
mostCurrent._lbllvl1 = new LabelWrapper();
mostCurrent._lbllvl2 = new LabelWrapper();
mostCurrent._lbllvl3 = new LabelWrapper();
mostCurrent._lbllvl4 = new LabelWrapper();
mostCurrent._lbllvl5 = new LabelWrapper();
mostCurrent._lbllvl6 = new LabelWrapper();
mostCurrent._lbllvl7 = new LabelWrapper();
mostCurrent._lblsettings = new LabelWrapper();
mostCurrent._lblprivacypolicy = new LabelWrapper();
mostCurrent._pnlsettings = new PanelWrapper();
mostCurrent._pnlinnersettings = new PanelWrapper();
mostCurrent._spnpiano = new SpinnerWrapper();
mostCurrent._spnbackground = new SpinnerWrapper();
mostCurrent._spnhelpernotes = new SpinnerWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals: no level is chosen yet and no ad has
// been shown.
_intplaylevel = 0;
_lastad = 0L;
return "";
}
/**
 * Gives each tile the image for its level and stored high score: locked, gray or one to three stars.
 */
public static String  _showlevels() throws Exception{
LabelWrapper[] _tiles = null;
int _i = 0;
// Tile i sits at index i - 1, so the loop runs from 1 to 7 to match the level numbers and the
// Highscore1 to Highscore7 keys.
_tiles = new LabelWrapper[]{mostCurrent._lbllvl1,mostCurrent._lbllvl2,mostCurrent._lbllvl3,mostCurrent._lbllvl4,mostCurrent._lbllvl5,mostCurrent._lbllvl6,mostCurrent._lbllvl7};
for (_i = 1; _i <= 7; _i++) {
// The stored high score, defaulting to "0", is parsed as a double and truncated to int before
// mainmodule picks the image name. For level 3 with "12" stored, the call is
// _getcorrectstarimage(ba, 3, 12). The bitmap is loaded from the assets at the tile's current
// width and height.
_tiles[_i-1].SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmapSample(Common.File.getDirAssets(),mostCurrent._mainmodule._getcorrectstarimage(mostCurrent.activityBA,_i,(int) (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"Highscore"+BA.NumberToString(_i),BA.NumberToString(0))))),_tiles[_i-1].getWidth(),_tiles[_i-1].getHeight()).getObject()));
 }
return "";
}
/**
 * Opens the level on the piano that the settings choose. A locked level opens nothing.
 */
public static String  _openlevel(int _level) throws Exception{
// A level counts as locked when the image for a score of 0 is its inactive one, for example
// "lvl4inactive.png" for level 4; the tap then starts nothing.
if ((mostCurrent._mainmodule._getcorrectstarimage(mostCurrent.activityBA,_level,0)).equals("lvl"+BA.NumberToString(_level)+"inactive.png")) { 
if (true) return "";
 };
// Stored before the start, because the started activity reads the level from main.
_intplaylevel = _level;
// Only an exact "small" opens smallpianochal; a missing setting defaults to "big", and any other
// value also opens challenge.
if ((mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"pianosize","big")).equals("small")) { 
Common.StartActivity(processBA,(Object)(mostCurrent._smallpianochal.getObject()));
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._challenge.getObject()));
 };
return "";
}
public static String  _lbllvl1_click() throws Exception{
return _openlevel((int) (1));
}
public static String  _lbllvl2_click() throws Exception{
return _openlevel((int) (2));
}
public static String  _lbllvl3_click() throws Exception{
return _openlevel((int) (3));
}
public static String  _lbllvl4_click() throws Exception{
return _openlevel((int) (4));
}
public static String  _lbllvl5_click() throws Exception{
return _openlevel((int) (5));
}
public static String  _lbllvl6_click() throws Exception{
return _openlevel((int) (6));
}
public static String  _lbllvl7_click() throws Exception{
return _openlevel((int) (7));
}
/**
 * Opens the settings overlay, each spinner showing the saved choice.
 */
public static String  _lblsettings_click() throws Exception{
// The settings layout is loaded over the main screen, and _pnlsettings_touch removes it again.
mostCurrent._activity.LoadLayout("settings",mostCurrent.activityBA);
// Each spinner gets its choices in a fixed order and shows the saved value, which defaults to the
// first choice when nothing is saved.
_fillspinner(mostCurrent._spnpiano,new String[]{"big","small"},mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"pianosize","big"));
_fillspinner(mostCurrent._spnbackground,new String[]{"color","bandw"},mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"background","color"));
_fillspinner(mostCurrent._spnhelpernotes,new String[]{"on","off"},mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"helpernotes","on"));
return "";
}
public static String  _fillspinner(SpinnerWrapper _spn,String[] _choices,String _saved) throws Exception{
for (String _choice : _choices) {
_spn.Add(_choice);
 }
// The saved text is looked up among the choices just added to pick the selected row.
_spn.setSelectedIndex(_spn.IndexOf(_saved));
return "";
}
public static String  _savechoice(String _key,Object _value) throws Exception{
// The value is stored as text and the whole file is written at once, so each choice is on disk as
// soon as it is made.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,_key,BA.ObjectToString(_value));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _spnpiano_itemclick(int _position,Object _value) throws Exception{
return _savechoice("pianosize",_value);
}
public static String  _spnbackground_itemclick(int _position,Object _value) throws Exception{
return _savechoice("background",_value);
}
public static String  _spnhelpernotes_itemclick(int _position,Object _value) throws Exception{
return _savechoice("helpernotes",_value);
}
/**
 * A tap outside the inner box closes the settings overlay when the finger goes up.
 */
public static String  _pnlsettings_touch(int _action,float _x,float _y) throws Exception{
// The inner box bounds count as inside because the comparisons are strict. With left 100 and width
// 300, an up at x 50 or 450 closes the overlay, while x 100 to 400 keeps it. Down and move events
// never close it.
if (_action==android.view.MotionEvent.ACTION_UP && (_x<mostCurrent._pnlinnersettings.getLeft() || _x>mostCurrent._pnlinnersettings.getLeft()+mostCurrent._pnlinnersettings.getWidth() || _y<mostCurrent._pnlinnersettings.getTop() || _y>mostCurrent._pnlinnersettings.getTop()+mostCurrent._pnlinnersettings.getHeight())) { 
mostCurrent._pnlsettings.RemoveView();
 };
return "";
}
}
