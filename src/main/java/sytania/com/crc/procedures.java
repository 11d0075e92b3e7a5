/*
 * Works out, for gold, mana and dark mana, how many seconds remain until the first of seven
 * storages is full and until a target amount is reached, then schedules the alarm service and
 * posts an ongoing notification for the chosen time. Inputs come from the public static fields
 * (spinner indexes, alarm and guard switches, icon) and from the main module's tables, current
 * amounts and empty times. _calculatealarmtime derives stores, fill times and target times, picks
 * the sooner times per resource and calls _settimealarm. _process_globals must run first so the
 * arrays and notification exist, and the cancel methods remove what _settimealarm set up.
 */
package sytania.com.crc;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;

public class procedures {
/**
 * Single instance through which the static methods reach the instance fields _main and
 * _alarmservice; the module's own state lives in the static fields below.
 */
private static procedures mostCurrent = new procedures();
/**
 * Throws on every call, so this module cannot be handed out as an object; the scheduling code asks
 * _alarmservice for its object instead.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public Common __c = null;
/**
 * One notification shared by _settimealarm, which reinitializes it and posts it under id 1, and by
 * both cancel methods, which remove id 1.
 */
public static NotificationWrapper _noti = null;
public static long _goldaantal = 0L;
/**
 * Eight rows of two ints after _process_globals; the gold target time sums column 0 of rows 1 to 7
 * as hourly rates, and row 0 is not read there.
 */
public static int[][] _gold = null;
/**
 * Seconds until each of the seven gold mines is full, indexed 0 to 6 in the same order as
 * _spinnerindex1 to _spinnerindex7, and recomputed on every _calculatealarmtime call.
 */
public static long[] _goldseconden = null;
/**
 * Earliest full-mine time in seconds; before scheduling it may be replaced by the target time or
 * by a sentinel.
 */
public static long _goldsecondenminimum = 0L;
public static long _goldtargetminimum = 0L;
public static long[] _manaseconden = null;
public static long _manasecondenminimum = 0L;
public static long _manatargetminimum = 0L;
public static long[] _darkmanaseconden = null;
public static long _darkmanasecondenminimum = 0L;
public static long _darkmanatargetminimum = 0L;
public static int[] _goldpercentage = null;
public static int[] _manapercentage = null;
public static int[] _darkmanapercentage = null;
/**
 * Amount each gold mine holds now, derived from its rate and the time since it was emptied;
 * overwritten on every calculation.
 */
public static long _gstore1 = 0L;
public static long _gstore2 = 0L;
public static long _gstore3 = 0L;
public static long _gstore4 = 0L;
public static long _gstore5 = 0L;
public static long _gstore6 = 0L;
public static long _gstore7 = 0L;
public static long _mstore1 = 0L;
public static long _mstore2 = 0L;
public static long _mstore3 = 0L;
public static long _mstore4 = 0L;
public static long _mstore5 = 0L;
public static long _mstore6 = 0L;
public static long _mstore7 = 0L;
public static long _dmstore1 = 0L;
public static long _dmstore2 = 0L;
public static long _dmstore3 = 0L;
public static long _dmstore4 = 0L;
public static long _dmstore5 = 0L;
public static long _dmstore6 = 0L;
public static long _dmstore7 = 0L;
/**
 * Row of _main._goldlevels used for mine 1; the calculation treats column 0 of that row as an
 * hourly rate and column 1 as the amount at which the mine is full. The value is cast to int when
 * indexing, so it must lie within the table.
 */
public static long _spinnerindex1 = 0L;
public static long _spinnerindex2 = 0L;
public static long _spinnerindex3 = 0L;
public static long _spinnerindex4 = 0L;
public static long _spinnerindex5 = 0L;
public static long _spinnerindex6 = 0L;
public static long _spinnerindex7 = 0L;
/**
 * Rows of _main._manalevels for mills 1 to 7, used the same way as the gold indexes.
 */
public static long _mspinnerindex1 = 0L;
public static long _mspinnerindex2 = 0L;
public static long _mspinnerindex3 = 0L;
public static long _mspinnerindex4 = 0L;
public static long _mspinnerindex5 = 0L;
public static long _mspinnerindex6 = 0L;
public static long _mspinnerindex7 = 0L;
/**
 * Rows of _main._darkmanalevels for storages 1 to 7, used the same way as the gold indexes.
 */
public static long _dmspinnerindex1 = 0L;
public static long _dmspinnerindex2 = 0L;
public static long _dmspinnerindex3 = 0L;
public static long _dmspinnerindex4 = 0L;
public static long _dmspinnerindex5 = 0L;
public static long _dmspinnerindex6 = 0L;
public static long _dmspinnerindex7 = 0L;
public static boolean _isalarm = false;
/**
 * Passed as the notification icon on each _settimealarm call.
 */
public static String _iconstring = "";
/**
 * Alarm switches: when false, the matching target time becomes 999999999 and plays no part in
 * scheduling.
 */
public static boolean _goldalarmset = false;
public static boolean _manaalarmset = false;
public static boolean _darkmanaalarmset = false;
/**
 * Guard switches: when false, the matching full-storage minimum becomes 999999999.
 */
public static boolean _goldguardset = false;
public static boolean _managuardset = false;
public static boolean _darkmanaguardset = false;
/**
 * Set to true by _calculatealarmtime when the resource's alarm or guard is on; every call first
 * resets all three to false.
 */
public static boolean _manaflag = false;
public static boolean _goldflag = false;
public static boolean _darkmanaflag = false;
public static boolean _alarmactive = false;
public static float _mpvolume = 0f;
public static boolean _mpsound = false;
/**
 * Instance links reached through mostCurrent: _main supplies the tables and the current-time
 * holder, and _alarmservice is the service that is started and cancelled.
 */
public sytania.com.crc.main _main = null;
public sytania.com.crc.slidingpanels _slidingpanels = null;
public sytania.com.crc.alarmservice _alarmservice = null;
/**
 * Reads the current time once into _main._tijdnu so every store uses the same instant, then runs
 * the same steps for gold, mana and dark mana before choosing what to schedule. Requires
 * _process_globals to have run; otherwise the writes into the seconds arrays hit null arrays.
 */
public static String  _calculatealarmtime(anywheresoftware.b4a.BA ba) throws Exception{
// Formats now as date and time text and parses it back, so the value keeps only as much precision
// as the current date and time formats carry.
mostCurrent._main._tijdnu = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 // gold produced by each mine since it was last emptied
_gstore1 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex1)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (0)])/(double)1000)));
// For example, a rate of 3600 per hour with an empty time 1,800,000 ms ago gives 3600/3600*1800 =
// 1800; nothing caps the result at the mine's column 1 amount.
_gstore2 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex2)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (1)])/(double)1000)));
_gstore3 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex3)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (2)])/(double)1000)));
_gstore4 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex4)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (3)])/(double)1000)));
_gstore5 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex5)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (4)])/(double)1000)));
_gstore6 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex6)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (5)])/(double)1000)));
_gstore7 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._goldlevels[(int) (_spinnerindex7)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._goldemptyminetime[(int) (6)])/(double)1000)));
 // seconds until each gold mine is full
_goldseconden[(int) (0)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex1)][(int) (1)]-_gstore1)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex1)][(int) (0)]*3600);
// For example, a column 1 amount of 10000 with a store of 1800 at 3600 per hour gives
// (10000-1800)/3600*3600 = 8200 s. A store past column 1 gives a negative value, and a rate of
// zero gives a non-finite quotient, which is why the loop below skips zero-rate mines.
_goldseconden[(int) (1)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex2)][(int) (1)]-_gstore2)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex2)][(int) (0)]*3600);
_goldseconden[(int) (2)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex3)][(int) (1)]-_gstore3)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex3)][(int) (0)]*3600);
_goldseconden[(int) (3)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex4)][(int) (1)]-_gstore4)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex4)][(int) (0)]*3600);
_goldseconden[(int) (4)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex5)][(int) (1)]-_gstore5)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex5)][(int) (0)]*3600);
_goldseconden[(int) (5)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex6)][(int) (1)]-_gstore6)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex6)][(int) (0)]*3600);
_goldseconden[(int) (6)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._goldlevels[(int) (_spinnerindex7)][(int) (1)]-_gstore7)/(double)mostCurrent._main._goldlevels[(int) (_spinnerindex7)][(int) (0)]*3600);
 // earliest full mine, skipping mines without production
_goldsecondenminimum = (long) (99999999);
// Strict greater-than keeps the first of equal times; with 8200, 5000 and 12000 on active mines
// the minimum becomes 5000. If every rate is zero it stays at 99999999.
if (mostCurrent._main._goldlevels[(int) (_spinnerindex1)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (0)]) { 
_goldsecondenminimum = _goldseconden[(int) (0)];
 };
 };
if (mostCurrent._main._goldlevels[(int) (_spinnerindex2)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (1)]) { 
_goldsecondenminimum = _goldseconden[(int) (1)];
 };
 };
if (mostCurrent._main._goldlevels[(int) (_spinnerindex3)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (2)]) { 
_goldsecondenminimum = _goldseconden[(int) (2)];
 };
 };
if (mostCurrent._main._goldlevels[(int) (_spinnerindex4)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (3)]) { 
_goldsecondenminimum = _goldseconden[(int) (3)];
 };
 };
if (mostCurrent._main._goldlevels[(int) (_spinnerindex5)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (4)]) { 
_goldsecondenminimum = _goldseconden[(int) (4)];
 };
 };
if (mostCurrent._main._goldlevels[(int) (_spinnerindex6)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (5)]) { 
_goldsecondenminimum = _goldseconden[(int) (5)];
 };
 };
if (mostCurrent._main._goldlevels[(int) (_spinnerindex7)][(int) (0)]!=0) { 
if (_goldsecondenminimum>_goldseconden[(int) (6)]) { 
_goldsecondenminimum = _goldseconden[(int) (6)];
 };
 };
 // seconds until the target gold amount is reached
_goldtargetminimum = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._targetgoldvar-(mostCurrent._main._currentgoldvar+_gstore1+_gstore2+_gstore3+_gstore4+_gstore5+_gstore6+_gstore7))/(double)(_gold[(int) (1)][(int) (0)]+_gold[(int) (2)][(int) (0)]+_gold[(int) (3)][(int) (0)]+_gold[(int) (4)][(int) (0)]+_gold[(int) (5)][(int) (0)]+_gold[(int) (6)][(int) (0)]+_gold[(int) (7)][(int) (0)])*3600);
// Mana repeats the gold steps with _main._manalevels, the mill empty times and _mspinnerindex1 to
// 7, where mill index 0 to 6 pairs with spinner index 1 to 7.
_mstore1 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex1)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (0)])/(double)1000)));
_mstore2 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex2)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (1)])/(double)1000)));
_mstore3 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex3)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (2)])/(double)1000)));
_mstore4 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex4)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (3)])/(double)1000)));
_mstore5 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex5)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (4)])/(double)1000)));
_mstore6 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex6)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (5)])/(double)1000)));
_mstore7 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._manalevels[(int) (_mspinnerindex7)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._manaemptymilltime[(int) (6)])/(double)1000)));
_manaseconden[(int) (0)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex1)][(int) (1)]-_mstore1)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex1)][(int) (0)]*3600);
_manaseconden[(int) (1)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex2)][(int) (1)]-_mstore2)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex2)][(int) (0)]*3600);
_manaseconden[(int) (2)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex3)][(int) (1)]-_mstore3)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex3)][(int) (0)]*3600);
_manaseconden[(int) (3)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex4)][(int) (1)]-_mstore4)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex4)][(int) (0)]*3600);
_manaseconden[(int) (4)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex5)][(int) (1)]-_mstore5)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex5)][(int) (0)]*3600);
_manaseconden[(int) (5)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex6)][(int) (1)]-_mstore6)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex6)][(int) (0)]*3600);
_manaseconden[(int) (6)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._manalevels[(int) (_mspinnerindex7)][(int) (1)]-_mstore7)/(double)mostCurrent._main._manalevels[(int) (_mspinnerindex7)][(int) (0)]*3600);
// Same first-wins minimum as for gold, taken only over mills with a nonzero rate.
_manasecondenminimum = (long) (99999999);
if (mostCurrent._main._manalevels[(int) (_mspinnerindex1)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (0)]) { 
_manasecondenminimum = _manaseconden[(int) (0)];
 };
 };
if (mostCurrent._main._manalevels[(int) (_mspinnerindex2)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (1)]) { 
_manasecondenminimum = _manaseconden[(int) (1)];
 };
 };
if (mostCurrent._main._manalevels[(int) (_mspinnerindex3)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (2)]) { 
_manasecondenminimum = _manaseconden[(int) (2)];
 };
 };
if (mostCurrent._main._manalevels[(int) (_mspinnerindex4)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (3)]) { 
_manasecondenminimum = _manaseconden[(int) (3)];
 };
 };
if (mostCurrent._main._manalevels[(int) (_mspinnerindex5)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (4)]) { 
_manasecondenminimum = _manaseconden[(int) (4)];
 };
 };
if (mostCurrent._main._manalevels[(int) (_mspinnerindex6)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (5)]) { 
_manasecondenminimum = _manaseconden[(int) (5)];
 };
 };
if (mostCurrent._main._manalevels[(int) (_mspinnerindex7)][(int) (0)]!=0) { 
if (_manasecondenminimum>_manaseconden[(int) (6)]) { 
_manasecondenminimum = _manaseconden[(int) (6)];
 };
 };
// Same formula as the gold target, but the rates come from _main._mana rows 1 to 7. For example, a
// target of 50000, a current 20000 and stores summing 6000 at rates summing 12000 per hour give
// 24000/12000*3600 = 7200 s. A target already passed gives a negative value, and rates summing to
// zero give a non-finite quotient.
_manatargetminimum = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._targetmanavar-(mostCurrent._main._currentmanavar+_mstore1+_mstore2+_mstore3+_mstore4+_mstore5+_mstore6+_mstore7))/(double)(mostCurrent._main._mana[(int) (1)][(int) (0)]+mostCurrent._main._mana[(int) (2)][(int) (0)]+mostCurrent._main._mana[(int) (3)][(int) (0)]+mostCurrent._main._mana[(int) (4)][(int) (0)]+mostCurrent._main._mana[(int) (5)][(int) (0)]+mostCurrent._main._mana[(int) (6)][(int) (0)]+mostCurrent._main._mana[(int) (7)][(int) (0)])*3600);
// Dark mana repeats the steps again with _main._darkmanalevels, its empty times and
// _dmspinnerindex1 to 7.
_dmstore1 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex1)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (0)])/(double)1000)));
_dmstore2 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex2)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (1)])/(double)1000)));
_dmstore3 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex3)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (2)])/(double)1000)));
_dmstore4 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex4)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (3)])/(double)1000)));
_dmstore5 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex5)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (4)])/(double)1000)));
_dmstore6 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex6)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (5)])/(double)1000)));
_dmstore7 = anywheresoftware.b4a.keywords.Common.Round((double) (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex7)][(int) (0)]/(double)3600*((mostCurrent._main._tijdnu-mostCurrent._main._darkmanaemptymilltime[(int) (6)])/(double)1000)));
_darkmanaseconden[(int) (0)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex1)][(int) (1)]-_dmstore1)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex1)][(int) (0)]*3600);
_darkmanaseconden[(int) (1)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex2)][(int) (1)]-_dmstore2)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex2)][(int) (0)]*3600);
_darkmanaseconden[(int) (2)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex3)][(int) (1)]-_dmstore3)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex3)][(int) (0)]*3600);
_darkmanaseconden[(int) (3)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex4)][(int) (1)]-_dmstore4)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex4)][(int) (0)]*3600);
_darkmanaseconden[(int) (4)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex5)][(int) (1)]-_dmstore5)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex5)][(int) (0)]*3600);
_darkmanaseconden[(int) (5)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex6)][(int) (1)]-_dmstore6)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex6)][(int) (0)]*3600);
_darkmanaseconden[(int) (6)] = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex7)][(int) (1)]-_dmstore7)/(double)mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex7)][(int) (0)]*3600);
// First-wins minimum over dark mana storages with a nonzero rate, starting from the same 99999999
// sentinel.
_darkmanasecondenminimum = (long) (99999999);
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex1)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (0)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (0)];
 };
 };
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex2)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (1)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (1)];
 };
 };
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex3)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (2)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (2)];
 };
 };
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex4)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (3)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (3)];
 };
 };
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex5)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (4)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (4)];
 };
 };
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex6)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (5)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (5)];
 };
 };
if (mostCurrent._main._darkmanalevels[(int) (_dmspinnerindex7)][(int) (0)]!=0) { 
if (_darkmanasecondenminimum>_darkmanaseconden[(int) (6)]) { 
_darkmanasecondenminimum = _darkmanaseconden[(int) (6)];
 };
 };
// The dark mana target draws its rates from _main._darkmana rows 1 to 7.
_darkmanatargetminimum = anywheresoftware.b4a.keywords.Common.Round((mostCurrent._main._targetdarkmanavar-(mostCurrent._main._currentdarkmanavar+_dmstore1+_dmstore2+_dmstore3+_dmstore4+_dmstore5+_dmstore6+_dmstore7))/(double)(mostCurrent._main._darkmana[(int) (1)][(int) (0)]+mostCurrent._main._darkmana[(int) (2)][(int) (0)]+mostCurrent._main._darkmana[(int) (3)][(int) (0)]+mostCurrent._main._darkmana[(int) (4)][(int) (0)]+mostCurrent._main._darkmana[(int) (5)][(int) (0)]+mostCurrent._main._darkmana[(int) (6)][(int) (0)]+mostCurrent._main._darkmana[(int) (7)][(int) (0)])*3600);
 // disabled alarms and guards never win the minimum
if (_goldguardset==anywheresoftware.b4a.keywords.Common.False) { 
// 999999999 lies above the 99999999 no-production sentinel, so in the comparisons below a
// switched-off guard time loses even to a resource whose mines all produce nothing.
_goldsecondenminimum = (long) (999999999);
 };
if (_managuardset==anywheresoftware.b4a.keywords.Common.False) { 
_manasecondenminimum = (long) (999999999);
 };
if (_darkmanaguardset==anywheresoftware.b4a.keywords.Common.False) { 
_darkmanasecondenminimum = (long) (999999999);
 };
// Switched-off alarms replace target times the same way. A resource with both switches off keeps
// these sentinels, but it is never scheduled because its flag stays false.
if (_goldalarmset==anywheresoftware.b4a.keywords.Common.False) { 
_goldtargetminimum = (long) (999999999);
 };
if (_manaalarmset==anywheresoftware.b4a.keywords.Common.False) { 
_manatargetminimum = (long) (999999999);
 };
if (_darkmanaalarmset==anywheresoftware.b4a.keywords.Common.False) { 
_darkmanatargetminimum = (long) (999999999);
 };
// Cleared on every call, so a resource switched off since the last call drops out of scheduling.
_manaflag = anywheresoftware.b4a.keywords.Common.False;
_darkmanaflag = anywheresoftware.b4a.keywords.Common.False;
_goldflag = anywheresoftware.b4a.keywords.Common.False;
// Both switches on: the sooner of the full-storage time and the target time is kept, so 5000
// against 7200 keeps 5000. Alarm only: the target time replaces the minimum. Guard only: the
// full-storage minimum stays. In each of these cases the flag marks mana for scheduling.
if (_manaalarmset==anywheresoftware.b4a.keywords.Common.True && _managuardset==anywheresoftware.b4a.keywords.Common.True) { 
if (_manasecondenminimum>_manatargetminimum) { 
_manasecondenminimum = _manatargetminimum;
 };
_manaflag = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_manaalarmset==anywheresoftware.b4a.keywords.Common.True) { 
_manasecondenminimum = _manatargetminimum;
_manaflag = anywheresoftware.b4a.keywords.Common.True;
 };
if (_managuardset==anywheresoftware.b4a.keywords.Common.True) { 
_manasecondenminimum = _manasecondenminimum;
_manaflag = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Dark mana follows the same three cases as mana.
if (_darkmanaalarmset==anywheresoftware.b4a.keywords.Common.True && _darkmanaguardset==anywheresoftware.b4a.keywords.Common.True) { 
if (_darkmanasecondenminimum>_darkmanatargetminimum) { 
_darkmanasecondenminimum = _darkmanatargetminimum;
 };
_darkmanaflag = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_darkmanaalarmset==anywheresoftware.b4a.keywords.Common.True) { 
_darkmanasecondenminimum = _darkmanatargetminimum;
_darkmanaflag = anywheresoftware.b4a.keywords.Common.True;
 };
if (_darkmanaguardset==anywheresoftware.b4a.keywords.Common.True) { 
_darkmanasecondenminimum = _darkmanasecondenminimum;
_darkmanaflag = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Gold follows the same three cases; its flag is then weighed against mana below.
if (_goldalarmset==anywheresoftware.b4a.keywords.Common.True && _goldguardset==anywheresoftware.b4a.keywords.Common.True) { 
if (_goldsecondenminimum>_goldtargetminimum) { 
_goldsecondenminimum = _goldtargetminimum;
 };
_goldflag = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (_goldalarmset==anywheresoftware.b4a.keywords.Common.True) { 
_goldsecondenminimum = _goldtargetminimum;
_goldflag = anywheresoftware.b4a.keywords.Common.True;
 };
if (_goldguardset==anywheresoftware.b4a.keywords.Common.True) { 
_goldsecondenminimum = _goldsecondenminimum;
_goldflag = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// When both gold and mana are flagged, only the sooner of the two is scheduled. On a tie mana is used.
if (_goldflag==anywheresoftware.b4a.keywords.Common.True && _manaflag==anywheresoftware.b4a.keywords.Common.True) { 
if (_manasecondenminimum>_goldsecondenminimum) { 
// Times are in seconds here and are multiplied by 1000 because _settimealarm takes milliseconds.
_settimealarm(ba,_goldsecondenminimum*1000);
 }else {
_settimealarm(ba,_manasecondenminimum*1000);
 };
 }else {
// At most one of these two flags is true here, since the case with both true is handled above.
if (_goldflag==anywheresoftware.b4a.keywords.Common.True) { 
_settimealarm(ba,_goldsecondenminimum*1000);
 };
if (_manaflag==anywheresoftware.b4a.keywords.Common.True) { 
_settimealarm(ba,_manasecondenminimum*1000);
 };
 };
// Each call reschedules the same service and reposts notification 1, so dark mana is scheduled
// only when it is not later than the time scheduled above.
if (_darkmanaflag==anywheresoftware.b4a.keywords.Common.True && !(_goldflag==anywheresoftware.b4a.keywords.Common.True && _goldsecondenminimum<_darkmanasecondenminimum) && !(_manaflag==anywheresoftware.b4a.keywords.Common.True && _manasecondenminimum<_darkmanasecondenminimum)) { 
// With gold at 5000 s, mana at 9000 s and dark mana at 3000 s, gold is scheduled first and then
// replaced by dark mana at 3000 s. With dark mana at 6000 s this call is skipped because gold is
// sooner.
_settimealarm(ba,_darkmanasecondenminimum*1000);
 };
// Returns an empty string, like every routine here; the result carries nothing.
return "";
}
/**
 * Removes notification 1, stops the service and unschedules any pending start, so a new
 * StartServiceAt through _settimealarm is needed to re-arm it.
 */
public static String  _cancelalarm_click(anywheresoftware.b4a.BA ba) throws Exception{
_noti.Cancel((int) (1));
anywheresoftware.b4a.keywords.Common.StopService(ba,mostCurrent._alarmservice.getObject());
anywheresoftware.b4a.keywords.Common.CancelScheduledService(ba,mostCurrent._alarmservice.getObject());
return "";
}
public static String  _cancelmanaalarm_click(anywheresoftware.b4a.BA ba) throws Exception{
// Stops and unschedules the same service as _cancelalarm_click, so either cancel clears the
// pending alarm for all resources and notification 1 that shows it.
_noti.Cancel((int) (1));
anywheresoftware.b4a.keywords.Common.StopService(ba,mostCurrent._alarmservice.getObject());
anywheresoftware.b4a.keywords.Common.CancelScheduledService(ba,mostCurrent._alarmservice.getObject());
return "";
}
/**
 * Has nothing to set up and returns an empty string.
 */
public static String  _globals(anywheresoftware.b4a.BA ba) throws Exception{
return "";
}
/**
 * Resets every module variable and allocates the arrays: seven entries for each seconds array,
 * eight for each percentage array and eight rows of two for _gold. Must run before
 * _calculatealarmtime, which writes into these arrays and posts through _noti.
 */
public static String  _process_globals() throws Exception{
_noti = new anywheresoftware.b4a.objects.NotificationWrapper();
_goldaantal = 0L;
// Java allocates only the outer array here; the loop below gives each of the eight rows its two
// ints.
_gold = new int[(int) (8)][];
{
int length = _gold.length;
for (int i = 0;i < length;i++) {
_gold[i] = new int[(int) (2)];
}
}
;
_goldseconden = new long[(int) (7)];
_goldsecondenminimum = 0L;
_goldtargetminimum = 0L;
_manaseconden = new long[(int) (7)];
_manasecondenminimum = 0L;
_manatargetminimum = 0L;
_darkmanaseconden = new long[(int) (7)];
_darkmanasecondenminimum = 0L;
_darkmanatargetminimum = 0L;
_goldpercentage = new int[(int) (8)];
_manapercentage = new int[(int) (8)];
_darkmanapercentage = new int[(int) (8)];
_gstore1 = 0L;
_gstore2 = 0L;
_gstore3 = 0L;
_gstore4 = 0L;
_gstore5 = 0L;
_gstore6 = 0L;
_gstore7 = 0L;
_mstore1 = 0L;
_mstore2 = 0L;
_mstore3 = 0L;
_mstore4 = 0L;
_mstore5 = 0L;
_mstore6 = 0L;
_mstore7 = 0L;
_dmstore1 = 0L;
_dmstore2 = 0L;
_dmstore3 = 0L;
_dmstore4 = 0L;
_dmstore5 = 0L;
_dmstore6 = 0L;
_dmstore7 = 0L;
_spinnerindex1 = 0L;
_spinnerindex2 = 0L;
_spinnerindex3 = 0L;
_spinnerindex4 = 0L;
_spinnerindex5 = 0L;
_spinnerindex6 = 0L;
_spinnerindex7 = 0L;
_mspinnerindex1 = 0L;
_mspinnerindex2 = 0L;
_mspinnerindex3 = 0L;
_mspinnerindex4 = 0L;
_mspinnerindex5 = 0L;
_mspinnerindex6 = 0L;
_mspinnerindex7 = 0L;
_dmspinnerindex1 = 0L;
_dmspinnerindex2 = 0L;
_dmspinnerindex3 = 0L;
_dmspinnerindex4 = 0L;
_dmspinnerindex5 = 0L;
_dmspinnerindex6 = 0L;
_dmspinnerindex7 = 0L;
_isalarm = false;
_iconstring = "";
_goldalarmset = false;
_manaalarmset = false;
_darkmanaalarmset = false;
_goldguardset = false;
_managuardset = false;
_darkmanaguardset = false;
_manaflag = false;
_goldflag = false;
_darkmanaflag = false;
_alarmactive = false;
_mpvolume = 0f;
_mpsound = false;
return "";
}
/**
 * Takes the delay in milliseconds from now; the service start time and the displayed time each
 * read now separately.
 */
public static String  _settimealarm(anywheresoftware.b4a.BA ba,long _delay) throws Exception{
long _nextalarm = 0L;
_nextalarm = 0L;
// The displayed alarm time is now plus the delay, formatted as date and time text and parsed back,
// as at the top of _calculatealarmtime.
_nextalarm = anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_delay),anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_delay));
 // schedule the alarm service and show an ongoing notification with the alarm time
anywheresoftware.b4a.keywords.Common.StartServiceAt(ba,mostCurrent._alarmservice.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_delay,anywheresoftware.b4a.keywords.Common.True);
// Reinitializing on each call and posting under the same id 1 replaces the previous alarm
// notification instead of adding another, so only the most recently scheduled time is shown.
_noti.Initialize();
_noti.setLight(anywheresoftware.b4a.keywords.Common.True);
// Marked ongoing, so the user cannot swipe it away; the cancel methods remove it by id.
_noti.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_noti.setIcon(_iconstring);
// Uses the process-level BA when the given BA carries one, otherwise the given BA; the body shows
// the date and time of _nextalarm in the current formats.
_noti.SetInfo(ba.processBA != null ? ba.processBA : ba,"Clash of Clans Resource Calculator","Alarm set at "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_nextalarm)+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(_nextalarm),(Object)(""));
_noti.Notify((int) (1));
return "";
}
}
