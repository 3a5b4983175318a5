/*
 * Static helpers share one process-wide state: a SQLite database, server settings, a device id
 * file and a rolling log file. _process_globals must run first, because it creates _database,
 * _permissions and _logbuffer, which every other method uses. _opendatabase then opens picbox.db
 * and hands off to _updatedatabase. That method compares the stored schema version with the app's
 * version name and rebuilds all tables when they differ. The event, linking and sequence insert
 * helpers then fill the tables, checking _localmediadirectory for existing media files.
 * _querytolist reads rows back as String arrays, and every query it runs is written to the log
 * through _logmessage.
 */
package picbox.medivision;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;

public class common {
private static common mostCurrent = new common();
public static RuntimePermissions _permissions = null;
/**
 * Line buffer behind log.txt; _logmessage initialises it on its first call.
 */
public static stack _logbuffer = null;
public static boolean _zerocount = false;
/**
 * The single connection used by all helpers; it is created in _process_globals and opened in
 * _opendatabase.
 */
public static SQL _database = null;
public static String _serverurl = "";
/**
 * Parsed from the app's version name; together with _dbsubversion it is compared against the
 * settings row to decide on a rebuild.
 */
public static double _dbversion = 0;
public static int _dbsubversion = 0;
public static boolean _live = false;
public static boolean _booterlive = false;
public static boolean _wifi = false;
public static boolean _move = false;
public static int _dayctr = 0;
public static int _revision = 0;
/**
 * Directory the insert helpers search for media files; set it before inserting, or the downloaded
 * flag is computed against the wrong place.
 */
public static String _localmediadirectory = "";
public static String _textholder = "";
/**
 * When 1, _generatedeviceid writes the fixed id, and _getdeviceid keeps a stored fixed id.
 */
public static int _mo = 0;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public booter _booter = null;
public tvactivity _tvactivity = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * IF NOT EXISTS keeps existing tables and data on repeated calls. Column order matters: the insert
 * helpers use positional VALUES lists of 12 (events), 9 (linking), 13 (sequence) and 3 (messages).
 */
public static String  _createtables(BA _ba) throws Exception{
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS settings (Version FLOAT DEFAULT 0, url TEXT, Wait INTEGER DEFAULT 7, SubVersion INTEGER)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS defaults (display INTEGER DEFAULT 2, voice INTEGER DEFAULT 0, active INTEGER DEFAULT 0, notify INTEGER DEFAULT 1, api TEXT, weather TEXT, volume FLOAT DEFAULT 7, notivol FLOAT DEFAULT 10, online INTEGER DEFAULT 1, currentday INTEGER DEFAULT 0, messfont INTEGER DEFAULT 80, playstore INTEGER DEFAULT 1)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS sequence (mediaid INTEGER, directory TEXT, media TEXT, length INTEGER, downloaded INTEGER, linkingid INTEGER, audio INTEGER, revision INTEGER DEFAULT 0, mediatype TEXT, url TEXT, radio_url TEXT, news_url TEXT, news_text TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS linking (mediaid INTEGER, directory TEXT, media TEXT, length INTEGER, downloaded INTEGER, audio INTEGER, revision INTEGER DEFAULT 0, mediatype TEXT, url TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS events (mediaid INTEGER, directory TEXT, media TEXT, length INTEGER, downloaded INTEGER, category INTEGER, frequency INTEGER, audio INTEGER, revision INTEGER DEFAULT 0, mediatype TEXT, url TEXT, linkingid INTEGER)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS messages (messageid INTEGER, message TEXT, duration TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS stats (mediaid INTEGER, date DATE, shown INTEGER)");
return "";
}
/**
 * Removes all seven tables and their data; _updatedatabase calls it before recreating the schema.
 */
public static String  _droptables(BA _ba) throws Exception{
_database.ExecNonQuery("DROP TABLE IF EXISTS settings");
_database.ExecNonQuery("DROP TABLE IF EXISTS defaults");
_database.ExecNonQuery("DROP TABLE IF EXISTS sequence");
_database.ExecNonQuery("DROP TABLE IF EXISTS linking");
_database.ExecNonQuery("DROP TABLE IF EXISTS events");
_database.ExecNonQuery("DROP TABLE IF EXISTS messages");
_database.ExecNonQuery("DROP TABLE IF EXISTS stats");
return "";
}
/**
 * Returns one String[] per row, each sized to the cursor's column count. _maxrows caps the rows:
 * with 5 and a 3-row result, 3 rows are read, and 0 or less reads all rows. An empty
 * result gives an empty list. A null _values runs the query without parameters.
 */
public static List  _querytolist(BA _ba,SQL _iodb,String _query,String[] _values,int _maxrows) throws Exception{
SQL.CursorWrapper _cur = null;
List _resultsfields = null;
int _maxvals = 0;
int _index = 0;
String[] _row = null;
int _columnindex = 0;
_cur = new SQL.CursorWrapper();
// ExecQuery2 binds _values to the ? placeholders in order.
if (_values!= null) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _iodb.ExecQuery2(_query,_values));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _iodb.ExecQuery(_query));
 };
_logmessage(_ba,"ExecuteMemoryTable: "+_query);
_resultsfields = new List();
_resultsfields.Initialize();
// a positive limit caps the number of rows read
_maxvals = 0;
if (_maxrows>0) { 
_maxvals = (int) (Common.Min(_maxrows,_cur.getRowCount()));
 }else {
_maxvals = _cur.getRowCount();
 };
{
// With no rows the limit is -1, so the loop body never runs.
final int _rowlimit = (int) (_maxvals-1);
_index = (int) (0) ;
for (;_index <= _rowlimit ;_index = _index + 1 ) {
_cur.setPosition(_index);
_row = new String[_cur.getColumnCount()];
// Every slot is then overwritten by the column loop.
Arrays.fill(_row,"");
{
final int _columnlimit = (int) (_cur.getColumnCount()-1);
_columnindex = (int) (0) ;
for (;_columnindex <= _columnlimit ;_columnindex = _columnindex + 1 ) {
_row[_columnindex] = _cur.GetString2(_columnindex);
 }
};
// Stored as Object, so callers cast each element back to String[].
_resultsfields.Add((Object)(_row));
 }
};
// All values have been copied out by this point, so the returned list no longer depends on the
// cursor.
_cur.Close();
return _resultsfields;
}
public static String  _process_globals() throws Exception{
_permissions = new RuntimePermissions();
_logbuffer = new stack();
_zerocount = false;
_database = new SQL();
_serverurl = "";
_dbversion = 0;
_dbsubversion = 0;
_live = false;
_booterlive = false;
_wifi = false;
_move = false;
_dayctr = 0;
_revision = 0;
_localmediadirectory = "";
_textholder = "";
_mo = 0;
return "";
}
/**
 * Returns false if initialisation throws; in that case the version check is skipped and the
 * failure is only logged.
 */
public static boolean  _opendatabase(BA _ba) throws Exception{
boolean _result = false;
try {
// The final true creates picbox.db in the app's safe external directory if it is missing.
_database.Initialize(_permissions.GetSafeDirDefaultExternal(""),"picbox.db",true);
_result = true;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("14784134","db deleted",0);
 };
if (_result) { 
_updatedatabase(_ba);};
return _result;
}
public static String  _showtoast(BA _ba,String _s,boolean _l) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence(_s),_l);
return "";
}
/**
 * Rebuilds the schema whenever the stored Version/SubVersion differ from the current ones.
 * Example: app version "2.5" and stored 2.4 gives a drop, recreate and reseed. A version name that
 * is not a plain number, such as "1.2.3", makes parseDouble throw out of this method.
 */
public static String  _updatedatabase(BA _ba) throws Exception{
boolean _cleardb = false;
double _olddbversion = 0;
int _olddbsubversion = 0;
_dbversion = (double)(Double.parseDouble(_getappversion(_ba)));
_database.BeginTransaction();
try {
_database.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_cleardb = true;
_database.TransactionSuccessful();
 };
_database.EndTransaction();
_database.BeginTransaction();
try {
// A missing table or row makes the query fail or return null, and parseDouble then throws. Both
// old values fall to 0, so a fresh install always differs from any nonzero app version.
_olddbversion = (double)(Double.parseDouble(_database.ExecQuerySingleResult("SELECT Version FROM settings")));
_olddbsubversion = (int)(Double.parseDouble(_database.ExecQuerySingleResult("SELECT SubVersion FROM settings")));
_database.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_database.TransactionSuccessful();
_olddbversion = 0;
_olddbsubversion = 0;
 };
_database.EndTransaction();
if (_dbversion!=_olddbversion || _dbsubversion!=_olddbsubversion) { 
_showtoast(_ba,"Clearing Database",true);
_droptables(_ba);
_cleardb = true;
 };
if (_cleardb) { 
_createtables(_ba);
_database.ExecNonQuery("DELETE FROM settings");
// Seeds the single settings row with the current versions, so the next start finds a match and
// keeps its data.
_database.ExecNonQuery("INSERT INTO settings (Version, SubVersion) VALUES ('"+BA.NumberToString(_dbversion)+"', "+BA.NumberToString(_dbsubversion)+")");
_database.ExecNonQuery("DELETE FROM defaults");
// A single defaults row is created; columns not listed take their DEFAULT values.
_database.ExecNonQuery("INSERT INTO defaults (active) VALUES (0)");
 };
_serverurl = "https://media.example";
// a flag file switches to the test server
if (File.Exists(_permissions.GetSafeDirDefaultExternal(""),"development.flg")) { 
_serverurl = "https://test.media.example";
 };
// Runs on every start, not only after a rebuild; without a WHERE clause it updates the single
// settings row.
_database.ExecNonQuery("UPDATE settings SET url = '"+_serverurl+"'");
return "";
}
/**
 * Reads the id saved in .dimp, or generates one if the file is absent. A stored id other than the
 * fixed one while _mo is 1 resets _mo to 0 and is kept. A stored fixed id while _mo is 0 is
 * replaced by a newly generated id.
 */
public static String  _getdeviceid(BA _ba) throws Exception{
String _fileid = "";
if (File.Exists(_permissions.GetSafeDirDefaultExternal(""),".dimp")==false) { return _generatedeviceid(_ba);}
else {
_fileid = File.ReadString(_permissions.GetSafeDirDefaultExternal(""),".dimp");
// "1A2B3C4D5E6F" is the fixed id used while _mo == 1
if ((_fileid).equals("1A2B3C4D5E6F") == false && _mo==1) { 
_mo = 0;
 };
if ((_fileid).equals("1A2B3C4D5E6F") && _mo==0) { 
_fileid = _generatedeviceid(_ba);
 };
return _fileid;
 }
}
public static String  _generatedeviceid(BA _ba) throws Exception{
String _deviceid = "";
long _timestamp = 0;
if (_mo==1) { 
_deviceid = "1A2B3C4D5E6F";
 }else {
_timestamp = DateTime.getNow();
// The millisecond clock is truncated to int before hex conversion. For example, the value
// 0x1A2B3C4D gives "1a2b3c4d", and substring(6) keeps "4D". A hex string shorter than 7 characters
// makes substring return little or throw.
_deviceid = Bit.ToHexString((int) (_timestamp)).substring((int) (6)).toUpperCase(Common.stringLocale);
_deviceid = _deviceid+Bit.ToHexString((int) (_timestamp*7)).substring((int) (6)).toUpperCase(Common.stringLocale);
// The full hex of timestamp*49 adds up to 8 characters, so the id is at most 12 characters long.
_deviceid = _deviceid+Bit.ToHexString((int) (_timestamp*49)).toUpperCase(Common.stringLocale);
 };
// Persisted so that later _getdeviceid calls return the same id.
File.WriteString(_permissions.GetSafeDirDefaultExternal(""),".dimp",_deviceid);
return _deviceid;
}
public static String  _getappversion(BA _ba) throws Exception{
PackageManagerWrapper _pm = null;
_pm = new PackageManagerWrapper();
// The version name of this package doubles as the database schema version in _updatedatabase.
return _pm.GetVersionName("picbox.medivision");
}
/**
 * Always appends a row, even if one with the same mediaid exists; the revision lookup only takes
 * the first matching row. The downloaded column becomes 2 only when the stored revision equals
 * _rev and the media file exists locally, otherwise 0.
 */
public static String  _insertevent(BA _ba,String _mid,String _dir,String _med,String _len,String _cats,String _freq,String _aud,String _rev,String _mtype,String _url,String _linkingid) throws Exception{
String _storedrevision = "";
int _dld = 0;
_storedrevision = _database.ExecQuerySingleResult2("SELECT revision FROM events WHERE mediaid = ?",new String[]{_mid});
// A media id not yet stored counts as the current revision, so a file already on disk is reused.
if ((_storedrevision)== null) { 
_storedrevision = _rev;};
// 2 marks media of the current revision that is already stored locally
_dld = 0;
if ((_storedrevision).equals(_rev)) { 
if (File.Exists(_localmediadirectory,_med)) { 
_dld = 2;}
else {
_dld = 0;};
 }else {
_dld = 0;
 };
// Values follow the events column order; _dld fills downloaded in fifth place.
_database.ExecNonQuery2("INSERT INTO events VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_mid,_dir,_med,_len,BA.NumberToString(_dld),_cats,_freq,_aud,_rev,String.valueOf(_mtype),_url,_linkingid}));
return "";
}
/**
 * Uses the same revision and file rule as _insertevent for the nine linking columns.
 */
public static String  _insertlinking(BA _ba,String _mid,String _dir,String _med,String _len,String _aud,String _rev,String _mtype,String _url) throws Exception{
String _storedrevision = "";
int _dld = 0;
_storedrevision = _database.ExecQuerySingleResult2("SELECT revision FROM linking WHERE mediaid = ?",new String[]{_mid});
if ((_storedrevision)== null) { 
_storedrevision = _rev;};
// 2 marks media of the current revision that is already stored locally
_dld = 0;
if ((_storedrevision).equals(_rev)) { 
if (File.Exists(_localmediadirectory,_med)) { 
_dld = 2;}
else {
_dld = 0;};
 }else {
_dld = 0;
 };
_database.ExecNonQuery2("INSERT INTO linking VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_mid,_dir,_med,_len,BA.NumberToString(_dld),_aud,_rev,String.valueOf(_mtype),_url}));
return "";
}
/**
 * Appends without checking for an existing messageid.
 */
public static String  _insertmessage(BA _ba,String _mid,String _mess,String _dur) throws Exception{
_database.ExecNonQuery2("INSERT INTO messages VALUES(?, ?, ?)",Common.ArrayToList(new Object[]{_mid,_mess,_dur}));
return "";
}
/**
 * Uses the same revision and file rule; _iurl, _nurl and _ntext fill radio_url, news_url and
 * news_text respectively.
 */
public static String  _insertsequence(BA _ba,String _mid,String _dir,String _med,String _len,String _linkingid,String _aud,String _rev,String _mtype,String _url,String _iurl,String _nurl,String _ntext) throws Exception{
String _storedrevision = "";
int _dld = 0;
_storedrevision = _database.ExecQuerySingleResult2("SELECT revision FROM sequence WHERE mediaid = ?",new String[]{_mid});
if ((_storedrevision)== null) { 
_storedrevision = _rev;};
// 2 marks media of the current revision that is already stored locally
_dld = 0;
if ((_storedrevision).equals(_rev)) { 
if (File.Exists(_localmediadirectory,_med)) { 
_dld = 2;}
else {
_dld = 0;};
 }else {
_dld = 0;
 };
_database.ExecNonQuery2("INSERT INTO sequence VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_mid,_dir,_med,_len,BA.NumberToString(_dld),_linkingid,_aud,_rev,String.valueOf(_mtype),_url,_iurl,_nurl,_ntext}));
return "";
}
/**
 * Each message is stamped with the date and time. Past 1000 lines the buffer is trimmed, and the
 * whole buffer is rewritten to log.txt on every call.
 */
public static String  _logmessage(BA _ba,String _msg) throws Exception{
if (!_logbuffer.IsInitialized()) { 
_logbuffer._initialize(_ba.processBA == null ? _ba : _ba.processBA);
// keep the previous run's log
if (File.Exists(_permissions.GetSafeDirDefaultExternal(""),"log.txt")) { 
// Copied before the first write of this run overwrites log.txt.
File.Copy(_permissions.GetSafeDirDefaultExternal(""),"log.txt",_permissions.GetSafeDirDefaultExternal(""),"loglast.txt");};
 };
// The date format is global DateTime state, so it also changes later DateTime.Date output
// elsewhere.
DateTime.setDateFormat("dd-MM-yyyy");
_logbuffer._addline(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())+" "+_msg);
if (_logbuffer._getlinecount()>1000) { 
_logbuffer._trimlines();
 };
_logbuffer._writetofile(_permissions.GetSafeDirDefaultExternal(""),"log.txt");
// Also sends the bare message to the system log.
Common.LogImpl("15046285",_msg,0);
return "";
}
/**
 * A code module has only static members, so there is no instance to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
