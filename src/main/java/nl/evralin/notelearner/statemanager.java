/*
 * Keeps the app's settings in one in-memory Map and persists them as settings.txt in the internal
 * folder. _process_globals must run first, because _settings starts as null. After that, the first
 * get, set or save that finds the map not initialized loads it, reading the file if it exists or
 * starting empty. Changes stay in memory until _savesettings writes the whole map over the file.
 */
package nl.evralin.notelearner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The settings store: key/value text in a file in the app's internal folder, loaded once on first
 * use and written by _savesettings.
 */
public class statemanager {
private static statemanager mostCurrent = new statemanager();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
public static Map _settings = null;
public static String _filename = "";
public main _main = null;
public starter _starter = null;
public mainmodule _mainmodule = null;
public challenge _challenge = null;
public smallpianochal _smallpianochal = null;
public onechallenge _onechallenge = null;
public functions _functions = null;
public static String  _process_globals() throws Exception{
_settings = new Map();
_filename = "settings.txt";
return "";
}
public static String  _loadsettings(BA _ba) throws Exception{
if (File.Exists(File.getDirInternal(),_filename)) { 
// The file's map replaces the current one; otherwise the empty map is initialized, so
// IsInitialized turns true and the file is not looked for again.
_settings = File.ReadMap(File.getDirInternal(),_filename);
 }else {
_settings.Initialize();
 };
return "";
}
/**
 * The stored value, or "" when the key has none.
 */
public static String  _getsetting(BA _ba,String _key) throws Exception{
return _getsetting2(_ba,_key,"");
}
/**
 * The stored value, or _defaultvalue when the key has none.
 */
public static String  _getsetting2(BA _ba,String _key,String _defaultvalue) throws Exception{
if (_settings.IsInitialized()==Common.False) { 
_loadsettings(_ba);};
// Values always come back as text, so a stored score of 25 reads as "25" and callers parse numbers
// themselves.
return BA.ObjectToString(_settings.GetDefault((Object)(_key),(Object)(_defaultvalue)));
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
if (_settings.IsInitialized()==Common.False) { 
_loadsettings(_ba);};
_settings.Put((Object)(_key),(Object)(_value));
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
if (_settings.IsInitialized()==Common.False) { 
_loadsettings(_ba);};
// The whole map is written each time, replacing the file's previous contents.
File.WriteMap(File.getDirInternal(),_filename,_settings);
return "";
}
}
