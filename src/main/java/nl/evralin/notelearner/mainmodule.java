/*
 * Stateless lookup helpers for a note-learning screen. Integer note numbers are turned into
 * vertical positions on two staves, piano-key rectangle indices, a white or black key colour, and
 * note bitmaps loaded from the assets folder. Scores are turned into image file names using four
 * bands: below 25, 25 to 49, 50 to 99, and 100 and up. One method shrinks and grows a label's text
 * size until the text fits. Only _getcorrectstarimage reads stored state, through statemanager,
 * and no method here writes any state.
 */
package nl.evralin.notelearner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class mainmodule {
	/**
	 * Single instance created when the class loads. The module is used only through its static
	 * methods, and getObject always throws a RuntimeException.
	 */
	private static mainmodule mostCurrent = new mainmodule();
	public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
	
public Common __c = null;
public main _main = null;
public starter _starter = null;
public statemanager _statemanager = null;
public challenge _challenge = null;
public smallpianochal _smallpianochal = null;
public onechallenge _onechallenge = null;
public functions _functions = null;
/**
 * Declares no process globals and always returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Fits the text into the label by halving the size step until it is small enough
public static String  _setlabeltextsize(BA _ba,LabelWrapper _label,String _text,float _mintextsize,float _maxtextsize) throws Exception{
StringUtils _s = null;
int _h = 0;
float _tsize = 0f;
_s = new StringUtils();
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextSize((float) (72));
_tsize = 0f;
// The first step is based on the size the label reports after the set. If that is 72, the steps
// run 36, 18, 9, 4.5, 2.25, 1.125, 0.5625 and so on.
_tsize = _label.getTextSize();
_h = 0;
// Measured once before the loop so the loop condition already knows whether the text is too tall
// at the starting size.
_h = _s.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_text));
// The loop ends once the step is at most 0.5 and the last measured height fits the label. While
// the text is still too tall, it keeps going with ever smaller steps, until the step is 0.
while (_tsize>0.5 || _h>_label.getHeight() && _tsize>0) {
_tsize = (float) (_tsize/(double)2);
// The height is measured at the size left by the previous pass. Example: a label 100 high and text
// 150 high at 72 gives step 36, so the size drops to 36. If the text then measures 80, the next
// step of 18 raises the size to 54, and so on.
_h = _s.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_text));
if (_h>_label.getHeight()) { 
_label.setTextSize((float) (_label.getTextSize()-_tsize));
 }else {
_label.setTextSize((float) (_label.getTextSize()+_tsize));
 }
 }
// The loop's last change to the size was made after the last measurement, so it was never checked.
// Scaling by 0.9 leaves a margin, for example 40 becomes 36.
_label.setTextSize((float) (_label.getTextSize()*0.9));
return "";
}
// Top position of a note on the right-hand staff, as a share of the screen height
public static float  _getnoteheight(BA _ba,int _note) throws Exception{
float _top = 0f;
_top = 0f;
switch (_note) {
case 55: 
case 56: {
_top = Common.PerYToCurrent((float) (27.5),_ba);
 break; }
case 57: 
case 58: {
_top = Common.PerYToCurrent((float) (26.25),_ba);
 break; }
case 59: {
_top = Common.PerYToCurrent((float) (25),_ba);
 break; }
case 60: {
_top = Common.PerYToCurrent((float) (23.75),_ba);
 break; }
case 61: {
_top = Common.PerYToCurrent((float) (23.75),_ba);
 break; }
case 62: {
_top = Common.PerYToCurrent((float) (22.5),_ba);
 break; }
case 63: {
_top = Common.PerYToCurrent((float) (22.5),_ba);
 break; }
case 64: {
_top = Common.PerYToCurrent((float) (21.25),_ba);
 break; }
case 65: {
_top = Common.PerYToCurrent((float) (20),_ba);
 break; }
case 66: {
_top = Common.PerYToCurrent((float) (20),_ba);
 break; }
case 67: {
_top = Common.PerYToCurrent((float) (18.75),_ba);
 break; }
case 68: {
_top = Common.PerYToCurrent((float) (18.75),_ba);
 break; }
case 69: {
_top = Common.PerYToCurrent((float) (17.5),_ba);
 break; }
case 70: {
_top = Common.PerYToCurrent((float) (17.5),_ba);
 break; }
case 71: {
_top = Common.PerYToCurrent((float) (16.25),_ba);
 break; }
case 72: {
_top = Common.PerYToCurrent((float) (15),_ba);
 break; }
case 73: {
_top = Common.PerYToCurrent((float) (15),_ba);
 break; }
case 74: {
_top = Common.PerYToCurrent((float) (13.75),_ba);
 break; }
case 75: {
_top = Common.PerYToCurrent((float) (13.75),_ba);
 break; }
case 76: {
_top = Common.PerYToCurrent((float) (12.5),_ba);
 break; }
case 77: {
_top = Common.PerYToCurrent((float) (11.25),_ba);
 break; }
case 78: {
_top = Common.PerYToCurrent((float) (11.25),_ba);
 break; }
case 79: {
_top = Common.PerYToCurrent((float) (10),_ba);
 break; }
case 80: {
_top = Common.PerYToCurrent((float) (10),_ba);
 break; }
case 81: {
_top = Common.PerYToCurrent((float) (8.75),_ba);
 break; }
case 82: {
_top = Common.PerYToCurrent((float) (8.75),_ba);
 break; }
case 83: {
_top = Common.PerYToCurrent((float) (7.5),_ba);
 break; }
case 84: {
_top = Common.PerYToCurrent((float) (6.25),_ba);
 break; }
case 85: {
_top = Common.PerYToCurrent((float) (6.25),_ba);
 break; }
default: {
// Notes outside 55 to 85 get 0, the very top, instead of an error. Callers cannot tell this apart
// from a placed note.
_top = (float) (0);
 break; }
}
return _top;
}
// Top position of a note on the left-hand staff, as a share of the screen height
public static float  _getnoteheightleft(BA _ba,int _note) throws Exception{
float _top = 0f;
_top = 0f;
switch (_note) {
case 36: 
case 37: {
_top = Common.PerYToCurrent((float) (21.25),_ba);
 break; }
case 38: 
case 39: {
_top = Common.PerYToCurrent((float) (20),_ba);
 break; }
case 40: {
_top = Common.PerYToCurrent((float) (18.75),_ba);
 break; }
case 41: 
case 42: {
_top = Common.PerYToCurrent((float) (17.5),_ba);
 break; }
case 43: 
case 44: {
_top = Common.PerYToCurrent((float) (16.25),_ba);
 break; }
case 45: 
case 46: {
_top = Common.PerYToCurrent((float) (15),_ba);
 break; }
case 47: {
_top = Common.PerYToCurrent((float) (13.75),_ba);
 break; }
case 48: 
case 49: {
_top = Common.PerYToCurrent((float) (12.5),_ba);
 break; }
case 50: 
case 51: {
_top = Common.PerYToCurrent((float) (11.25),_ba);
 break; }
case 52: {
_top = Common.PerYToCurrent((float) (10),_ba);
 break; }
case 53: 
case 54: {
_top = Common.PerYToCurrent((float) (8.75),_ba);
 break; }
case 55: 
case 56: {
_top = Common.PerYToCurrent((float) (7.5),_ba);
 break; }
case 57: 
case 58: {
_top = Common.PerYToCurrent((float) (6.25),_ba);
 break; }
case 59: {
_top = Common.PerYToCurrent((float) (5),_ba);
 break; }
case 60: 
case 61: {
_top = Common.PerYToCurrent((float) (3.75),_ba);
 break; }
case 62: 
case 63: {
_top = Common.PerYToCurrent((float) (2.5),_ba);
 break; }
case 64: {
_top = Common.PerYToCurrent((float) (1.25),_ba);
 break; }
case 65: 
case 66: {
_top = Common.PerYToCurrent((float) (0),_ba);
 break; }
default: {
// Unlisted notes land at 90 percent of the height, near the bottom, instead of at the top as in
// _getnoteheight.
_top = Common.PerYToCurrent((float) (90),_ba);
 break; }
}
return _top;
}
/**
 * Picks a star image name from the score. Example: 24 gives 3stargray.png, 49 gives
 * 1staryellow.png, 50 gives 2staryellow.png and 100 gives 3staryellow.png.
 */
public static String  _getstarsimage(BA _ba,int _newscore) throws Exception{
String _img = "";
_img = "";
// Logs the score on every call.
Common.LogImpl("42228225","newscore : "+BA.NumberToString(_newscore),0);
if (_newscore<25) { 
_img = "3stargray.png";
 }else if(_newscore<50) { 
_img = "1staryellow.png";
 }else if(_newscore<100) { 
_img = "2staryellow.png";
 }else if(_newscore>99) { 
_img = "3staryellow.png";
 }else {
_img = "score.png";
 }
return _img;
}
/**
 * Same score bands as _getstarsimage, with score.png for scores below 25.
 */
public static String  _getscoreimage(BA _ba,int _newscore) throws Exception{
String _img = "";
_img = "";
// Example: a score of 75 falls through to the 50 to 99 band and gives scorey2.png.
if (_newscore<25) { 
_img = "score.png";
 }else if(_newscore<50) { 
_img = "scorey1.png";
 }else if(_newscore<100) { 
_img = "scorey2.png";
 }else if(_newscore>99) { 
_img = "scorey3.png";
 }else {
_img = "score.png";
 }
return _img;
}
// Index of the piano key rectangle for a note; 99 when the note has no key
public static int  _notetorect(BA _ba,int _fnote) throws Exception{
int _rectnum = 0;
_rectnum = 0;
switch (_fnote) {
case 41: {
_rectnum = (int) (0);
 break; }
case 42: {
_rectnum = (int) (24);
 break; }
case 43: {
_rectnum = (int) (1);
 break; }
case 44: {
_rectnum = (int) (25);
 break; }
case 45: {
_rectnum = (int) (2);
 break; }
case 46: {
_rectnum = (int) (26);
 break; }
case 47: {
_rectnum = (int) (3);
 break; }
case 48: {
_rectnum = (int) (4);
 break; }
case 49: {
_rectnum = (int) (27);
 break; }
case 50: {
_rectnum = (int) (5);
 break; }
case 51: {
_rectnum = (int) (28);
 break; }
case 52: {
_rectnum = (int) (6);
 break; }
case 53: {
_rectnum = (int) (7);
 break; }
case 54: {
_rectnum = (int) (29);
 break; }
case 55: {
_rectnum = (int) (8);
 break; }
case 56: {
_rectnum = (int) (30);
 break; }
case 57: {
_rectnum = (int) (9);
 break; }
case 58: {
_rectnum = (int) (31);
 break; }
case 59: {
_rectnum = (int) (10);
 break; }
case 60: {
_rectnum = (int) (11);
 break; }
case 61: {
_rectnum = (int) (32);
 break; }
case 62: {
_rectnum = (int) (12);
 break; }
case 63: {
_rectnum = (int) (33);
 break; }
case 64: {
_rectnum = (int) (13);
 break; }
case 65: {
_rectnum = (int) (14);
 break; }
case 66: {
_rectnum = (int) (34);
 break; }
case 67: {
_rectnum = (int) (15);
 break; }
case 68: {
_rectnum = (int) (35);
 break; }
case 69: {
_rectnum = (int) (16);
 break; }
case 70: {
_rectnum = (int) (36);
 break; }
case 71: {
_rectnum = (int) (17);
 break; }
case 72: {
_rectnum = (int) (18);
 break; }
case 73: {
_rectnum = (int) (37);
 break; }
case 74: {
_rectnum = (int) (19);
 break; }
case 75: {
_rectnum = (int) (38);
 break; }
case 76: {
_rectnum = (int) (20);
 break; }
case 77: {
_rectnum = (int) (21);
 break; }
case 78: {
_rectnum = (int) (39);
 break; }
case 79: {
_rectnum = (int) (22);
 break; }
case 80: {
_rectnum = (int) (40);
 break; }
default: {
_rectnum = (int) (99);
 break; }
}
return _rectnum;
}
/**
 * Inputs 0 to 6 and their repeats 7 to 11 map to 9, 11, 0, 2, 4, 5, 7. Inputs 13 to 21 map to 8,
 * 10, 1, 3, 6. Together the outputs cover every value from 0 to 11 exactly once.
 */
public static int  _getnotesmall(BA _ba,int _note) throws Exception{
int _res = 0;
_res = 0;
switch (_note) {
case 0: 
case 7: {
_res = (int) (9);
 break; }
case 1: 
case 8: {
_res = (int) (11);
 break; }
case 2: 
case 9: {
_res = (int) (0);
 break; }
case 3: 
case 10: {
_res = (int) (2);
 break; }
case 4: 
case 11: {
_res = (int) (4);
 break; }
case 5: {
_res = (int) (5);
 break; }
case 6: {
_res = (int) (7);
 break; }
case 13: 
case 18: {
_res = (int) (8);
 break; }
case 14: 
case 19: {
_res = (int) (10);
 break; }
case 15: 
case 20: {
_res = (int) (1);
 break; }
case 16: 
case 21: {
_res = (int) (3);
 break; }
case 17: {
_res = (int) (6);
 break; }
default: {
// Reached for 12, for negatives and for anything above 21 despite the message. The result stays 0,
// which is the same value inputs 2 and 9 return.
Common.LogImpl("42293789","Larger than 21",0);
 break; }
}
return _res;
}
// Key rectangle on the small piano; notes not listed map to 5
public static int  _notetorectsmall(BA _ba,int _fnote) throws Exception{
int _rectnum = 0;
_rectnum = 5;
switch (_fnote) {
case 43: 
case 55: 
case 67: 
case 79: {
_rectnum = (int) (6);
 break; }
case 45: 
case 57: 
case 69: {
_rectnum = (int) (7);
 break; }
case 47: 
case 59: 
case 71: {
_rectnum = (int) (8);
 break; }
case 48: 
case 60: 
case 72: {
_rectnum = (int) (2);
 break; }
case 50: 
case 62: 
case 74: {
_rectnum = (int) (3);
 break; }
case 52: 
case 64: 
case 76: {
_rectnum = (int) (4);
 break; }
case 42: 
case 54: 
case 66: 
case 78: {
_rectnum = (int) (17);
 break; }
case 44: 
case 56: 
case 68: 
case 80: {
_rectnum = (int) (18);
 break; }
case 46: 
case 58: 
case 70: {
_rectnum = (int) (19);
 break; }
case 49: 
case 61: 
case 73: {
_rectnum = (int) (15);
 break; }
case 51: 
case 63: 
case 75: {
_rectnum = (int) (16);
 break; }
}
return _rectnum;
}
/**
 * The white list holds the same 23 notes that _notetorect maps to 0 to 22. Every other value
 * returns "black", including out-of-range ones such as 30 or 90.
 */
public static String  _whiteorblack(BA _ba,int _checknote) throws Exception{
String _color = "";
_color = "";
switch (_checknote) {
case 41: 
case 43: 
case 45: 
case 47: 
case 48: 
case 50: 
case 52: 
case 53: 
case 55: 
case 57: 
case 59: 
case 60: 
case 62: 
case 64: 
case 65: 
case 67: 
case 69: 
case 71: 
case 72: 
case 74: 
case 76: 
case 77: 
case 79: {
_color = "white";
 break; }
default: {
_color = "black";
 break; }
}
return _color;
}
// A level stays inactive until the previous level has a highscore of at least 25
public static String  _getcorrectstarimage(BA _ba,int _level,int _score) throws Exception{
if (_level>1) { 
if (Double.parseDouble(statemanager._getsetting2(_ba,"Highscore"+BA.NumberToString((_level-1)),BA.NumberToString(0)))<25) { 
return "lvl"+BA.NumberToString(_level)+"inactive.png";
 }
 }
// Uses the same score bands as _getstarsimage: below 25, 25..49, 50..99, 100 and up.
if (_score<25) { 
return "lvl"+BA.NumberToString(_level)+"allgray.png";
 }else if(_score<50) { 
return "lvl"+BA.NumberToString(_level)+"yellow1.png";
 }else if(_score<100) { 
return "lvl"+BA.NumberToString(_level)+"yellow2.png";
 }else if(_score>99) { 
return "lvl"+BA.NumberToString(_level)+"yellow3.png";
 }else {
return BA.ObjectToString(Common.False);
 }
}
/**
 * Only the exact, case-sensitive value "sharp" picks a sharp image. Any other value picks the flat
 * image. A null _accidental throws only for notes that check it. Notes 55 and below, and 83 and
 * above, get the red image.
 */
public static CanvasWrapper.BitmapWrapper  _getcorrectnoteimage(BA _ba,int _note,String _accidental) throws Exception{
// Each case loads its asset with LoadBitmapSample at 60 by 128 dip. Nothing here keeps the result,
// so every call reads the file again.
switch (_note) {
case 56: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-anote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 57: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-anote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 58: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-anote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-bnote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 59: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-bnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 60: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-cnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 61: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote-cnote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnoteflat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 62: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 63: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnotesharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnoteflat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 64: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 65: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 66: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnotesharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnoteflat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 67: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 68: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnotesharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnoteflat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 69: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 70: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnotesharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 71: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 72: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 73: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 74: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 75: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 76: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 77: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 78: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 79: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 80: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote -anote-flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
// Notes 81 and 82 ignore _accidental.
case 81: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-anote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 82: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote -anote- sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
default: {
return Common.LoadBitmapSample(File.getDirAssets(),"redqqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
}
}
/**
 * Covers notes 41 to 64. Notes 40 and below, and 65 and above, get redqqnote.png. Only the exact
 * value "sharp" picks a sharp image. Notes 42, 44, 46, 49, 51, 54, 56, 58, 61 and 63 call equals
 * on _accidental, so a null value throws for them only.
 */
public static CanvasWrapper.BitmapWrapper  _getcorrectnoteimageleft(BA _ba,int _note,String _accidental) throws Exception{
switch (_note) {
case 41: 
case 43: 
case 45: 
case 47: 
case 48: {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 42: 
case 44: 
case 46: 
case 49: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"qqnotesharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"qqnoteflat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 50: 
case 52: 
case 53: 
case 55: 
case 57: 
case 59: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 51: 
case 54: 
case 56: 
case 58: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote - flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
// Notes 60 to 64 each get their own images instead of sharing one. Note 61 picks between a sharp
// image and the 63-flat image.
case 60: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-anote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 61: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote -anote- sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-63-flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 62: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-63.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
case 63: {
if (_accidental.equals("sharp")) { 
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-63-sharp.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }else {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-64-flat.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
 }
case 64: {
return Common.LoadBitmapSample(File.getDirAssets(),"uunote-dnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
default: {
return Common.LoadBitmapSample(File.getDirAssets(),"redqqnote.png",Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (128)));
 }
}
}
}
