/*
 * Builds the input screen in code and, on Set alarm, copies what it shows into shared statics
 * before handing off to procedures._calculatealarmtime. The level tables, emptied times, amounts
 * and rate tables are process-wide statics made once per process by initializeProcessGlobals,
 * which both this activity and alarmservice call. Each view gets a string tag such as goldlevel3,
 * manaemptied1 or setalarm, by which the tests find it. The Emptied buttons write their times at
 * once; the rate tables and procedures' level and tick fields change only when Set alarm reads the
 * views.
 */
package sytania.com.crc;

import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

/**
 * The launcher activity. It runs the process globals of the modules once per process and shows the
 * input screen: per resource the level and "emptied" button of each of the 7 mines, the current and
 * target amounts and the alarm and guard ticks; then the Set alarm and cancel buttons.
 */
public class main extends android.app.Activity {
/**
 * Guards the one run per process; tests set it back to false to act as a new process.
 */
public static boolean processGlobalsRun = false;
/**
 * Shared across launches in the process; onCreate makes it only when it is still null.
 */
public static BA processBA;
public BA activityBA;
public static long _tijdnu = 0L;
/**
 * Level tables, row = level: [0] is the amount per hour, [1] is the capacity. Row 0 is "no mine".
 */
public static int[][] _goldlevels = null;
/**
 * Not a copy: _manalevels and _goldlevels are one array, so a change to a row shows in both.
 */
public static int[][] _manalevels = null;
/**
 * Seven rows, levels 0 to 6, so dark mana spinners offer fewer levels than gold and mana, which
 * have 12.
 */
public static int[][] _darkmanalevels = null;
/**
 * When each of the 7 mines was last emptied, in ticks. Index 0 is mine 1.
 */
public static long[] _goldemptyminetime = null;
public static long[] _manaemptymilltime = null;
public static long[] _darkmanaemptymilltime = null;
public static long _currentgoldvar = 0L;
public static long _targetgoldvar = 0L;
public static long _currentmanavar = 0L;
public static long _targetmanavar = 0L;
public static long _currentdarkmanavar = 0L;
public static long _targetdarkmanavar = 0L;
/**
 * Rate tables like procedures._gold: rows 1 to 7 hold mines 1 to 7 at their chosen level.
 */
public static int[][] _mana = null;
public static int[][] _darkmana = null;
private static final String[] _resourcenames = {"gold", "mana", "darkmana"};
private static final String[] _resourcetitles = {"Gold", "Mana", "Dark mana"};
/**
 * Indexed [resource][mine - 1], resources in the order of _resourcenames: 0 gold, 1 mana, 2 dark
 * mana.
 */
private final Spinner[][] _levelspinners = new Spinner[3][7];
private final EditText[] _currentfields = new EditText[3];
private final EditText[] _targetfields = new EditText[3];
private final CheckBox[] _alarmboxes = new CheckBox[3];
private final CheckBox[] _guardboxes = new CheckBox[3];

/** A click sub, as the views call it. */
private interface Sub {
String run() throws Exception;
}

public static void initializeProcessGlobals() {
// A second launch in the same process returns here, so amounts, ticks and levels already set
// survive it.
if (processGlobalsRun) {
return;
}
processGlobalsRun = true;
try {
main._process_globals();
procedures._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
// procedures leaves the notification icon to be set here: the app icon's drawable.
procedures._iconstring = "icon";
}

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
if (processBA == null) {
processBA = new BA(getApplicationContext(), null);
}
initializeProcessGlobals();
// Links this activity to the process BA; the click subs in procedures receive this BA.
activityBA = new BA(this, processBA);
_activity_create();
}

public static String _process_globals() throws Exception {
_tijdnu = 0L;
// Gold level 2, for example, is the row {400, 1000}: 400 per hour and a capacity of 1000.
_goldlevels = new int[][] {{0, 0}, {200, 500}, {400, 1000}, {600, 1500}, {800, 2500}, {1000, 10000},
        {1300, 20000}, {1600, 30000}, {1900, 50000}, {2200, 75000}, {2500, 100000}, {3000, 150000}};
// Mana collectors have the levels of the gold mines.
_manalevels = _goldlevels;
_darkmanalevels = new int[][] {{0, 0}, {20, 120}, {30, 240}, {45, 450}, {60, 720}, {80, 1120}, {100, 1600}};
_goldemptyminetime = new long[(int) (7)];
_manaemptymilltime = new long[(int) (7)];
_darkmanaemptymilltime = new long[(int) (7)];
_currentgoldvar = 0L;
_targetgoldvar = 0L;
_currentmanavar = 0L;
_targetmanavar = 0L;
_currentdarkmanavar = 0L;
_targetdarkmanavar = 0L;
// Eight rows so mines 1 to 7 index rows 1 to 7 directly; _level never fills row 0.
_mana = new int[(int) (8)][(int) (2)];
_darkmana = new int[(int) (8)][(int) (2)];
return "";
}

/**
 * A new outer array each call, holding the same table references, so reads and row writes through
 * it reach the globals.
 */
private static int[][][] _leveltables() {
return new int[][][] {_goldlevels, _manalevels, _darkmanalevels};
}

public String _activity_create() {
LinearLayout screen = new LinearLayout(this);
screen.setOrientation(LinearLayout.VERTICAL);
long[][] emptytimes = {_goldemptyminetime, _manaemptymilltime, _darkmanaemptymilltime};
for (int r = 0; r < 3; r++) {
String name = _resourcenames[r];
screen.addView(_label(_resourcetitles[r]));
// One entry per table row, so a spinner's position is the level: 12 entries for gold and mana, 7
// for dark mana.
String[] levels = new String[_leveltables()[r].length];
for (int level = 0; level < levels.length; level++) {
levels[level] = "Level " + level;
}
for (int m = 0; m < 7; m++) {
LinearLayout row = new LinearLayout(this);
row.addView(_label("Mine " + (m + 1)));
_levelspinners[r][m] = new Spinner(this);
_levelspinners[r][m].setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, levels));
_levelspinners[r][m].setTag(name + "level" + (m + 1));
row.addView(_levelspinners[r][m]);
// The lambda captures this array and a 0-based index and writes into the global array itself, so
// mine 1's press lands in times[0].
long[] times = emptytimes[r];
int mine = m;
row.addView(_button("Emptied", name + "emptied" + (m + 1), () -> {
times[mine] = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
return "";
}));
screen.addView(row);
}
LinearLayout row = new LinearLayout(this);
_currentfields[r] = _amountfield("Current", name + "current");
_targetfields[r] = _amountfield("Target", name + "target");
_alarmboxes[r] = _checkbox("Alarm", name + "alarm");
_guardboxes[r] = _checkbox("Guard", name + "guard");
row.addView(_currentfields[r]);
row.addView(_targetfields[r]);
row.addView(_alarmboxes[r]);
row.addView(_guardboxes[r]);
screen.addView(row);
}
screen.addView(_button("Set alarm", "setalarm", this::_setalarm_click));
screen.addView(_button("Cancel alarm", "cancelalarm", () -> procedures._cancelalarm_click(activityBA)));
screen.addView(_button("Cancel mana alarm", "cancelmanaalarm", () -> procedures._cancelmanaalarm_click(activityBA)));
// The ScrollView lets the 21 mine rows, the amount rows and the buttons run past the screen's
// height.
ScrollView scroll = new ScrollView(this);
scroll.addView(screen);
setContentView(scroll);
return "";
}

private TextView _label(String text) {
TextView label = new TextView(this);
label.setText(text);
return label;
}

private Button _button(String text, String tag, Sub click) {
Button button = new Button(this);
button.setText(text);
button.setTag(tag);
// Click subs declare Exception, so any failure is rethrown unchecked from the click handler.
button.setOnClickListener(v -> {
try {
click.run();
} catch (Exception e) {
throw new RuntimeException(e);
}
});
return button;
}

private EditText _amountfield(String hint, String tag) {
EditText field = new EditText(this);
field.setHint(hint);
field.setTag(tag);
field.setInputType(InputType.TYPE_CLASS_NUMBER);
return field;
}

private CheckBox _checkbox(String text, String tag) {
CheckBox box = new CheckBox(this);
box.setText(text);
box.setTag(tag);
return box;
}

/** An empty field counts as 0. */
private static long _amount(EditText field) {
String text = field.getText().toString();
// Number input keeps out letters, but a value past Long.MAX_VALUE still makes parseLong throw,
// which ends the Set alarm click.
return text.isEmpty() ? 0L : Long.parseLong(text);
}

/** The level chosen for a mine (1 to 7); it also puts that level's row in the resource's rate table. */
private long _level(int resource, int mine) {
// The position equals the level, since the entries run from Level 0 upward in table order.
int level = _levelspinners[resource][mine - 1].getSelectedItemPosition();
int[][][] ratetables = {procedures._gold, _mana, _darkmana};
// Copies the level's {rate, capacity} row into row mine, so the level table itself is not shared;
// gold mine 2 at level 5, for example, gets {1000, 10000}.
ratetables[resource][mine] = _leveltables()[resource][level].clone();
return level;
}

public String _setalarm_click() throws Exception {
// Every level, amount and tick is copied from the views before _calculatealarmtime runs at the
// end.
procedures._spinnerindex1 = _level(0, 1);
procedures._spinnerindex2 = _level(0, 2);
procedures._spinnerindex3 = _level(0, 3);
procedures._spinnerindex4 = _level(0, 4);
procedures._spinnerindex5 = _level(0, 5);
procedures._spinnerindex6 = _level(0, 6);
procedures._spinnerindex7 = _level(0, 7);
procedures._mspinnerindex1 = _level(1, 1);
procedures._mspinnerindex2 = _level(1, 2);
procedures._mspinnerindex3 = _level(1, 3);
procedures._mspinnerindex4 = _level(1, 4);
procedures._mspinnerindex5 = _level(1, 5);
procedures._mspinnerindex6 = _level(1, 6);
procedures._mspinnerindex7 = _level(1, 7);
procedures._dmspinnerindex1 = _level(2, 1);
procedures._dmspinnerindex2 = _level(2, 2);
procedures._dmspinnerindex3 = _level(2, 3);
procedures._dmspinnerindex4 = _level(2, 4);
procedures._dmspinnerindex5 = _level(2, 5);
procedures._dmspinnerindex6 = _level(2, 6);
procedures._dmspinnerindex7 = _level(2, 7);
_currentgoldvar = _amount(_currentfields[0]);
_targetgoldvar = _amount(_targetfields[0]);
_currentmanavar = _amount(_currentfields[1]);
_targetmanavar = _amount(_targetfields[1]);
_currentdarkmanavar = _amount(_currentfields[2]);
_targetdarkmanavar = _amount(_targetfields[2]);
// Each box's state is copied whether ticked or not, so unticking a box clears an earlier setting.
procedures._goldalarmset = _alarmboxes[0].isChecked();
procedures._goldguardset = _guardboxes[0].isChecked();
procedures._manaalarmset = _alarmboxes[1].isChecked();
procedures._managuardset = _guardboxes[1].isChecked();
procedures._darkmanaalarmset = _alarmboxes[2].isChecked();
procedures._darkmanaguardset = _guardboxes[2].isChecked();
procedures._calculatealarmtime(activityBA);
return "";
}
}
