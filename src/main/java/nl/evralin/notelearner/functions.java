/*
 * Static helpers for pitch and keyboard layout. One builds a fresh table from note number to
 * frequency. The other two turn a semitone position within an octave into a key index, one for
 * white keys and one for black keys. The helpers share no state and do not read their BA argument.
 * An unmatched input is reported through a log call rather than an exception.
 */
package nl.evralin.notelearner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class functions {
/**
 * Single instance, created when the class loads.
 */
private static functions mostCurrent = new functions();
public static Object getObject() {
    // Any call throws, so no object instance is available through this method.
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These module references start null, and no method here assigns them.
 */
public main _main = null;
public starter _starter = null;
public mainmodule _mainmodule = null;
public statemanager _statemanager = null;
public challenge _challenge = null;
public smallpianochal _smallpianochal = null;
public onechallenge _onechallenge = null;
/**
 * There is no process-level state to set up, so it just returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/** Maps note numbers (36..98) to their frequencies in Hz. */
public static anywheresoftware.b4a.objects.collections.Map  _createnotelist(anywheresoftware.b4a.BA _ba) throws Exception{
// Builds a new map on every call, so changes one caller makes do not reach later calls; it holds
// 63 entries, one per note from 36 to 98.
anywheresoftware.b4a.objects.collections.Map _noteinfo = null;
_noteinfo = new anywheresoftware.b4a.objects.collections.Map();
_noteinfo.Initialize();
_noteinfo.Put((Object)(98),(Object)(2349.32));
_noteinfo.Put((Object)(97),(Object)(2217.46));
_noteinfo.Put((Object)(96),(Object)(2093.0));
_noteinfo.Put((Object)(95),(Object)(1975.53));
_noteinfo.Put((Object)(94),(Object)(1864.66));
_noteinfo.Put((Object)(93),(Object)(1760.0));
_noteinfo.Put((Object)(92),(Object)(1661.22));
_noteinfo.Put((Object)(91),(Object)(1567.98));
_noteinfo.Put((Object)(90),(Object)(1479.98));
_noteinfo.Put((Object)(89),(Object)(1396.91));
_noteinfo.Put((Object)(88),(Object)(1318.51));
_noteinfo.Put((Object)(87),(Object)(1244.51));
_noteinfo.Put((Object)(86),(Object)(1174.66));
_noteinfo.Put((Object)(85),(Object)(1108.73));
_noteinfo.Put((Object)(84),(Object)(1046.5));
_noteinfo.Put((Object)(83),(Object)(987.77));
_noteinfo.Put((Object)(82),(Object)(932.33));
_noteinfo.Put((Object)(81),(Object)(880.0));
_noteinfo.Put((Object)(80),(Object)(830.61));
_noteinfo.Put((Object)(79),(Object)(783.99));
_noteinfo.Put((Object)(78),(Object)(739.99));
_noteinfo.Put((Object)(77),(Object)(698.46));
_noteinfo.Put((Object)(76),(Object)(659.26));
_noteinfo.Put((Object)(75),(Object)(622.25));
_noteinfo.Put((Object)(74),(Object)(587.33));
_noteinfo.Put((Object)(73),(Object)(554.37));
_noteinfo.Put((Object)(72),(Object)(523.25));
_noteinfo.Put((Object)(71),(Object)(493.88));
_noteinfo.Put((Object)(70),(Object)(466.16));
_noteinfo.Put((Object)(69),(Object)(440.0));
_noteinfo.Put((Object)(68),(Object)(415.3));
_noteinfo.Put((Object)(67),(Object)(392.0));
_noteinfo.Put((Object)(66),(Object)(369.99));
_noteinfo.Put((Object)(65),(Object)(349.23));
_noteinfo.Put((Object)(64),(Object)(329.63));
_noteinfo.Put((Object)(63),(Object)(311.13));
_noteinfo.Put((Object)(62),(Object)(293.66));
_noteinfo.Put((Object)(61),(Object)(277.18));
_noteinfo.Put((Object)(60),(Object)(261.63));
_noteinfo.Put((Object)(59),(Object)(246.94));
_noteinfo.Put((Object)(58),(Object)(233.08));
_noteinfo.Put((Object)(57),(Object)(220.0));
_noteinfo.Put((Object)(56),(Object)(207.65));
_noteinfo.Put((Object)(55),(Object)(196.0));
_noteinfo.Put((Object)(54),(Object)(185.0));
_noteinfo.Put((Object)(53),(Object)(174.61));
_noteinfo.Put((Object)(52),(Object)(164.81));
_noteinfo.Put((Object)(51),(Object)(155.56));
_noteinfo.Put((Object)(50),(Object)(146.83));
_noteinfo.Put((Object)(49),(Object)(138.59));
_noteinfo.Put((Object)(48),(Object)(130.81));
_noteinfo.Put((Object)(47),(Object)(123.47));
_noteinfo.Put((Object)(46),(Object)(116.54));
_noteinfo.Put((Object)(45),(Object)(110.0));
_noteinfo.Put((Object)(44),(Object)(103.83));
_noteinfo.Put((Object)(43),(Object)(98.0));
_noteinfo.Put((Object)(42),(Object)(92.5));
_noteinfo.Put((Object)(41),(Object)(87.31));
_noteinfo.Put((Object)(40),(Object)(82.41));
_noteinfo.Put((Object)(39),(Object)(77.78));
_noteinfo.Put((Object)(38),(Object)(73.42));
_noteinfo.Put((Object)(37),(Object)(69.3));
_noteinfo.Put((Object)(36),(Object)(65.41));
return _noteinfo;
}
/** Maps a semitone index within an octave to its white-key index; unknown values log 100 and yield 0. */
public static int  _correctsmall(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
// Starting at 0 means an unmatched input returns 0, the same result as input 0, so only the log
// tells them apart.
int _returnvalue = 0;
_returnvalue = 0;
// Only 0, 2, 4, 5, 7, 9 and 11 match, yielding 0 through 6 in order; 1, 3, 6, 8, 10 and anything
// outside 0..11 fall to the default.
switch (_value) {
case 0: {
_returnvalue = (int) (0);
 break; }
case 2: {
_returnvalue = (int) (1);
 break; }
case 4: 
case 5: {
_returnvalue = (int) (_value-2);
 break; }
// The amount subtracted grows by one per case (7-3=4, 9-4=5, 11-5=6), which keeps the results
// consecutive.
case 7: {
_returnvalue = (int) (_value-3);
 break; }
case 9: {
_returnvalue = (int) (_value-4);
 break; }
case 11: {
_returnvalue = (int) (_value-5);
 break; }
default: {
// Logs the constant 100 rather than the input value, and leaves the result at 0.
anywheresoftware.b4a.keywords.Common.LogImpl("49240593",BA.NumberToString(100),0);
 break; }
}
return _returnvalue;
}
/** Maps a black-key semitone index to its key position; unknown values log 100 and yield 0. */
public static int  _correctsmallblack(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
// Unmatched inputs return 0, a value that no matched case produces.
int _returnvalue = 0;
_returnvalue = 0;
// Matches only 1, 3, 6, 8 and 10, giving 2, 3, 5, 6 and 7; there is no result of 4. For example, 6
// gives 5 and 10 gives 7.
switch (_value) {
case 1: {
_returnvalue = (int) (2);
 break; }
case 3: {
_returnvalue = (int) (3);
 break; }
case 6: {
_returnvalue = (int) (5);
 break; }
case 8: {
_returnvalue = (int) (6);
 break; }
case 10: {
_returnvalue = (int) (7);
 break; }
default: {
// Logs 100 rather than the input, so the log entry does not show which value failed to match.
anywheresoftware.b4a.keywords.Common.LogImpl("49306127",BA.NumberToString(100),0);
 break; }
}
return _returnvalue;
}
}
