/*
 * Keeps the app's offline cache in one SQLite file: feed entries, full article, photo and video
 * items, tournament lists and statistics, widget content and settings, favourites, read marks and
 * a single main-page snapshot. Each object is stored as a blob from Utils.serializeObject next to
 * a few key columns used for lookup and ordering, and is read back with Utils.deserializeObject
 * and a cast. One shared instance from getInstance opens the file, applies the version step and
 * then creates any missing tables. closeDB trims the cache through smartClean and drops the
 * instance, so the next getInstance reopens everything. Most methods catch database errors
 * themselves, so callers get an empty list, null or no change rather than an exception.
 */
package ru.vellavio.championat.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.vellavio.championat.CompleteService;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.vo.ArticleVO;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.data.vo.MainVO;
import ru.vellavio.championat.data.vo.MatchVO;
import ru.vellavio.championat.data.vo.PhotoVO;
import ru.vellavio.championat.data.vo.StatMatchVO;
import ru.vellavio.championat.data.vo.StatPlayersVO;
import ru.vellavio.championat.data.vo.StatTableVO;
import ru.vellavio.championat.data.vo.TourVO;
import ru.vellavio.championat.data.vo.VideoVO;
import ru.vellavio.championat.utils.Utils;

public class DBHelper {
	public final static String WT_NEWS = "news";
	public final static String WT_RESULTS = "results";

	/**
	 * The statement ends in "not in ", so a parenthesised list must be appended before it runs;
	 * smartClean appends the main-page ids, so an article row survives if it is a favourite, in
	 * the feed or on the main page.
	 */
	private static final String DATABASE_CLEAR_ARTICLE = "delete from article_v3 where id not in (select id from favorites_v3) and id not in (select id from lenta_v3) and id not in ";
	private static final String DATABASE_CREATE_LENTA = "create table if not exists lenta_v3 (id TEXT primary key, date long, data BLOB, tag_id TEXT)";
	/**
	 * The composite key lets one item id be stored once per widget; the same table holds feed
	 * items or match items, both read back from the data column.
	 */
	private static final String DATABASE_CREATE_WIDGET_LENTA = "create table if not exists widget_lenta_v3 (id long, wid long, date long, data BLOB, PRIMARY KEY(id, wid))";
	private static final String DATABASE_CREATE_WIDGET_DATA = "create table if not exists widget_data_v3 (wid long primary key, type text, sport text, upd long)";
	private static final String DATABASE_DROP_WIDGET_LENTA = "drop table if exists widget_lenta_v3";
	/**
	 * The %s receives already quoted, comma-separated SQL literals, as built in smartClean.
	 */
	private static final String DATABASE_CLEAR_LENTA_IN = "delete from lenta_v3 where id in (%s)";
	private static final String DATABASE_CREATE_ARTICLE = "create table if not exists article_v3 (id TEXT primary key, date long, data BLOB)";
	private static final String DATABASE_CREATE_STAT_LIST = "create table if not exists stat_list_v3 (id TEXT primary key, type TEXT, sport TEXT, data BLOB)";
	/**
	 * One row per tournament id carries two independent blobs, cal and tourn, written separately
	 * by putCalendar and putStatTable.
	 */
	private static final String DATABASE_CREATE_STAT_DATA = "create table if not exists stat_data_v3 (id TEXT primary key, time long, cal BLOB, tourn BLOB)";
	private static final String DATABASE_CREATE_STAT_PLAYERS = "create table if not exists stat_players_v3 (id TEXT, type TEXT, time long, data BLOB, primary key (id, type))";
	/**
	 * This table has no key, so the same id can be stored more than once.
	 */
	private static final String DATABASE_CREATE_FAVORITES = "CREATE TABLE IF NOT EXISTS favorites_v3 (id TEXT)";
	private static final String DATABASE_CREATE_MAIN = "CREATE TABLE IF NOT EXISTS main_v3 (data BLOB)";
	private static final String DATABASE_CREATE_READ = "CREATE TABLE IF NOT EXISTS read_v3 (id TEXT primary key)";
	private static final String DATABASE_CLEAR_MAIN = "delete from main_v3 where 1";
	/**
	 * Keeps the 500 greatest ids in text order and deletes the rest; because id is TEXT, "9" sorts
	 * above "10".
	 */
	private static final String DATABASE_CLEAR_READ = "delete from read_v3 where id not in (select id from read_v3 order by id desc limit 500)";

	private static final String DATABASE_NAME = "cache.sqlite";

	private static final String TABLE_ARTICLE = "article_v3";
	private static final String TABLE_LENTA = "lenta_v3";
	private static final String TABLE_WIDGET_LENTA = "widget_lenta_v3";
	private static final String TABLE_WIDGET_DATA = "widget_data_v3";
	private static final String TABLE_STAT_LIST = "stat_list_v3";
	private static final String TABLE_STAT_DATA = "stat_data_v3";
	private static final String TABLE_STAT_PLAYERS = "stat_players_v3";
	private static final String TABLE_FAVORITES = "favorites_v3";
	private static final String TABLE_MAIN = "main_v3";
	private static final String TABLE_READ = "read_v3";

	private static final String COLUMN_ID = "id";
	private static final String COLUMN_TIME = "time";
	private static final String COLUMN_DATA = "data";
	private static final String COLUMN_TYPE = "type";
	/**
	 * Compared in checkUpgrade with the version stored through PrefHelper.
	 */
	private static final int DB_VERSION = 2;
	private static DBHelper instance;
	/**
	 * Static, so the cached read set is shared by every instance and outlives closeDB until
	 * smartClean sets it back to null.
	 */
	private static Set<String> readIds = null;

	public Context context;
	private SQLiteDatabase database = null;
	/**
	 * Held only in memory and starts at 0, so it is lost whenever a new instance is made.
	 */
	private long mainSetTime = 0;

	public static class WidgetData {
		public long wid;
		public String type;
		public String sport;
		public long update;

		public WidgetData(int wid, String type, String sport, long update) {
			super();
			this.wid = wid;
			this.type = type;
			this.sport = sport;
			// A zero or negative interval falls back to 1000 * 60 * 30 = 1,800,000 ms, that is 30
			// minutes.
			if (update <= 0){
				this.update = 1000 * 60 * 30;
			} else {
				this.update = update;
			}
		}

	}

	private DBHelper(Context ctx) {
		super();
		context = ctx;
		openOrCreateDB();
		init();
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance; ctx is used only by the
	 * call that creates it.
	 */
	public static synchronized DBHelper getInstance(Context ctx) {
		if (instance == null) {
			instance = new DBHelper(ctx);
		}
		return instance;
	}

	private void init() {
		// The upgrade step runs first because it may drop the widget feed table, which
		// createTables then recreates with the current schema.
		checkUpgrade();
		createTables();
	}
	
	@Deprecated
	public synchronized void check(Context cont) {
		// Keeps an existing context and only reopens the file; it does not rerun the upgrade or
		// table creation.
		if (context == null) {
			context = cont;
		}
		if ((database == null) || (!database.isOpen())) {
			openOrCreateDB();
		}
	}

	private void openOrCreateDB() {
		try {
			String rootDir;
			File internalFilesDir = context.getFilesDir();
			// The database lives in a "db" subfolder of internal files, falling back to the cache
			// directory when getFilesDir returns null.
			if (internalFilesDir != null) {
				rootDir = internalFilesDir.getAbsolutePath() + "/db";
			} else {
				File internalCacheDir = context.getCacheDir();// Получаем
				// каталог кэша на
				// внутрен.памяти
				if (internalCacheDir != null) {
					rootDir = internalCacheDir.getAbsolutePath();
				} else {
					// With neither directory the database field stays null, and later queries fail
					// inside their own catch blocks.
					return;
				}
			}
			if (rootDir != null) {
				File dbpath = new File(rootDir);
				dbpath.mkdirs();
				database = SQLiteDatabase.openOrCreateDatabase(new File(
						rootDir + "/" + DATABASE_NAME), null);
			}
		} catch (Exception e) {
		}
	}

	private void checkUpgrade() {
		try {
			int version = PrefHelper.getDBVersion(context);
			if (version != DB_VERSION) {
				// Only a stored version of 1 needs work, dropping the old widget feed table; any
				// other mismatch just records the new version.
				if (version == 1){
					database.execSQL(DATABASE_DROP_WIDGET_LENTA);
				}
				PrefHelper.setDBVersion(context, DB_VERSION);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createTables() {
		try {
			database.execSQL(DATABASE_CREATE_LENTA);
			database.execSQL(DATABASE_CREATE_WIDGET_LENTA);
			database.execSQL(DATABASE_CREATE_WIDGET_DATA);
			database.execSQL(DATABASE_CREATE_ARTICLE);
			database.execSQL(DATABASE_CREATE_STAT_LIST);
			database.execSQL(DATABASE_CREATE_STAT_DATA);
			database.execSQL(DATABASE_CREATE_STAT_PLAYERS);
			database.execSQL(DATABASE_CREATE_FAVORITES);
			database.execSQL(DATABASE_CREATE_MAIN);
			database.execSQL(DATABASE_CREATE_READ);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void closeDB() {
		// The cache is trimmed while the database is still open, then closed.
		smartClean();
		if ((database != null) && (database.isOpen())) {
			database.close();
		}
		// Clearing the singleton makes the next getInstance open a fresh connection and rerun
		// init.
		instance = null;
	}

	public void smartClean() {

		// Per label, only the 20 newest feed entries are kept; newer ones come first because
		// getLenta sorts by date descending.
		int limit = 20;
		StringBuilder ids = new StringBuilder();
		List<String> favs = getFavoriteIds();
		List<LentaVO> lentas;
		for (String sport : Menu.getLabels()) {
			lentas = getLenta(sport, null);
			if (lentas != null && lentas.size() > limit) {
				LentaVO l;
				// With 25 entries for a label, indices 20 to 24, the five oldest, are candidates;
				// any of them that is a favourite is skipped.
				for (int i = limit; i < lentas.size(); i++) {
					l = lentas.get(i);
					if (!favs.contains(l.id)) {
						if (ids.length() > 0) {
							ids.append(", ");
						}
						// Single quotes inside an id are doubled so that the id stays one SQL
						// string literal.
						ids.append("'").append(l.id.replace("'", "''")).append("'");
					}
				}
			}
		}
		// Feed rows are removed before the article cleanup so that articles used only by the
		// removed entries also become deletable; with no candidates the ids string is empty and
		// nothing is removed.
		removeLentaIn(ids.toString());
		try {
			database.execSQL(DATABASE_CLEAR_ARTICLE + getMainIds());
		} catch (Exception e) {
		}
		// Starts CompleteService only when auto-loading is allowed in the preferences.
		if (PrefHelper.isAutoLoadAllowed(context)) {
			context.startService(new Intent(context, CompleteService.class));
		}
		try {
			database.execSQL(DATABASE_CLEAR_READ);
		} catch (Exception e) {
		}
		// Dropping the in-memory set makes the next isRead or setRead reload it from the trimmed
		// table.
		readIds = null;
	}

	public void putFavorite(String id) {
		if (id == null || id.length() == 0) {
			return;
		}
		try {
			ContentValues insertions = new ContentValues();
			insertions.put(COLUMN_ID, id);
			// There is no unique key, so adding an id twice stores two rows; removeFavorite
			// deletes every matching row.
			database.insertOrThrow(TABLE_FAVORITES, null, insertions);
		} catch (Exception e) {
		}
	}
	
	public void removeFavorite(String id) {
		if (id == null || id.length() == 0) {
			return;
		}
		try {
			database.delete(TABLE_FAVORITES, COLUMN_ID + "=?", new String[] { id });
		} catch (Exception e) {
		}
	}

	public boolean isFavorite(String id) {
		if (id == null || id.length() == 0) {
			return false;
		}
		Cursor cur = null;
		try {
			boolean res = false;
			cur = database.query(TABLE_FAVORITES, null, COLUMN_ID + "=?",
					new String[] { id }, null, null, null);

			// Any matching row counts; a failed query reports false.
			if (cur.getCount() > 0) {
				res = true;
			}
			return res;
		} catch (Exception e) {
			return false;
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
	}
	
	private List<String> getFavoriteIds(){
		List<String> favIds = new ArrayList<String>();
		Cursor cur = null;
		try {
			cur = database.query(TABLE_FAVORITES, null, null, null, null, null, null);
			if (cur.getCount() > 0) {
				while (cur.moveToNext()) {
					favIds.add(cur.getString(0));
				}
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return favIds;
	}

	public List<LentaVO> getFavorites() {
		StringBuilder builder = new StringBuilder();
		List<String> favIds = getFavoriteIds();
		for (String s: favIds){
			if (builder.length() > 0){
				builder.append(", ");
			}
			builder.append("'").append(s.replace("'", "''")).append("'");
		}
		// With no favourites the list is empty, and getLentaIn then returns an empty list whether
		// the query finds nothing or fails.
		return getLentaIn(builder.toString());
	}

	public void putLenta(List<LentaVO> inp, String tagId) {
		for (LentaVO item : inp) {
			// Entries flagged isBrand are never cached.
			if (!item.isBrand) {
				putLentaItem(item, tagId);
			}
		}
	}

	private void putLentaItem(LentaVO item, String tagId) {
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put(COLUMN_ID, item.id);
			insertValues.put("date", item.date);
			insertValues.put(COLUMN_DATA, Utils.serializeObject(item));
			// A null tag is stored as an empty string, so getLenta(sport, "") finds entries stored
			// without a tag.
			insertValues.put("tag_id", tagId == null ? "" : tagId);
			// insertOrThrow fails on an existing id and the error is swallowed, so the first
			// stored copy of an entry is kept.
			database.insertOrThrow(TABLE_LENTA, null, insertValues);
		} catch (Exception e) {
		}
	}
	
	public ArrayList<LentaVO> getLenta(String sport, String tagId) { // отсортированная выдача
		ArrayList<LentaVO> result = new ArrayList<>();
		Cursor cur;
		try {
			String where = null;
			String[] whereArgs = null;
			// A null tagId reads every tag; otherwise only rows with exactly that tag are read.
			if (tagId != null) {
				where = "tag_id=?";
				whereArgs = new String[] { tagId };
			}
			cur = database.query(TABLE_LENTA, null, where, whereArgs,
					null, null, "date desc");
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					LentaVO item;
					while (cur.moveToNext()) {
						// Column 2 is data, after id and date; rows that deserialise to null are
						// skipped.
						item = (LentaVO) Utils.deserializeObject(cur.getBlob(2));
						if (item != null) {
							// The sport filter runs in Java after the query; sport must not be
							// null, and an empty string accepts every sport.
							if ((sport.length() == 0 || (sport.equals(item.sport)))) {
								result.add(item);
							}
						}
					}
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	public void putArticle(ArticleVO item) {
		if (item != null) {
			try {
				ContentValues insertValues = new ContentValues();
				insertValues.put(COLUMN_ID, item.id);
				insertValues.put("date", item.date);
				insertValues.put(COLUMN_DATA, Utils.serializeObject(item));
				// Unlike feed entries, articles replace any row that has the same id.
				database.insertWithOnConflict(TABLE_ARTICLE, null, insertValues,
						SQLiteDatabase.CONFLICT_REPLACE);
			} catch (Exception e) {
			}
		}
	}

	public ArticleVO getArticle(String id) {
		Cursor cur;
		ArticleVO result = null;
		try {
			cur = database.query(TABLE_ARTICLE, null, COLUMN_ID + "=?",
					new String[] { id }, null, null, null);
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					cur.moveToFirst();
					result = (ArticleVO) Utils.deserializeObject(cur.getBlob(2));
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
			// Any exception, including a failed cast of the stored blob to ArticleVO, deletes that
			// row so the article can be fetched again.
			if(result == null){
				removeArticle(id);
			}
		}
		return result;
	}

	private boolean removeArticle(String id) {
		boolean res = false;
		try {
			if (database.delete(TABLE_ARTICLE, COLUMN_ID + "=?",
					new String[] { id }) > 0) {
				res = true;
			}
		} catch (Exception e) {
		}
		return res;
	}

	public void removeLentaIn(String ids) {
		try {
			database.execSQL(String.format(DATABASE_CLEAR_LENTA_IN, ids));
		} catch (Exception e) {
		}
	}
	
	public List<LentaVO> getLentaIn(String ids) {
		List<LentaVO> result = new ArrayList<>();
		Cursor cur = null;
		try {
			// Reads the article table, not the feed table, with ids given as pre-quoted SQL
			// literals; results come in descending text order of id and are reduced with
			// simplifyToLenta.
			cur = database.query(TABLE_ARTICLE, null, COLUMN_ID + " in (" + ids + ")", null, null, null, " " + COLUMN_ID + " desc");
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					ArticleVO a;
					while (cur.moveToNext()) {
						a = (ArticleVO) Utils.deserializeObject(cur.getBlob(2));
						if (a != null){
							result.add(a.simplifyToLenta());
						}
					}
				}
			}
		} catch (Exception e) {
		} finally{
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		return result;
	}

	public PhotoVO getPhotos(String id) {
		Cursor cur;
		PhotoVO result = null;
		try {
			cur = database.query(TABLE_ARTICLE, null, COLUMN_ID + "=?",
					new String[] { id }, null, null, null);
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					cur.moveToFirst();
					// Photo items share the article table and are told apart only by the cast of
					// the blob.
					result = (PhotoVO) Utils.deserializeObject(cur.getBlob(2));
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	public void putPhotos(PhotoVO item) {
		if (item != null) {
			try {
				ContentValues insertValues = new ContentValues();
				insertValues.put(COLUMN_ID, item.id);
				insertValues.put("date", System.currentTimeMillis());
				insertValues.put(COLUMN_DATA, Utils.serializeObject(item));
				// insertOrThrow keeps an existing row with the same id; the date is the time of
				// saving.
				database.insertOrThrow(TABLE_ARTICLE, null, insertValues);
			} catch (Exception e) {
			}
		}
	}

	public VideoVO getVideos(String id) {
		Cursor cur;
		VideoVO result = null;
		try {
			cur = database.query(TABLE_ARTICLE, null, COLUMN_ID + "=?",
					new String[] { id }, null, null, null);
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					cur.moveToFirst();
					result = (VideoVO) Utils.deserializeObject(cur.getBlob(2));
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	public void putVideos(VideoVO item) {
		if (item != null) {
			try {
				ContentValues insertValues = new ContentValues();
				insertValues.put(COLUMN_ID, item.id);
				insertValues.put("date", System.currentTimeMillis());
				insertValues.put(COLUMN_DATA, Utils.serializeObject(item));
				database.insertOrThrow(TABLE_ARTICLE, null, insertValues);
			} catch (Exception e) {
			}
		}
	}

	public void putTours(List<TourVO> tours, String type, String sport) {
		if (tours != null) {
			for (TourVO t : tours) {
				putTour(type, sport, t);
			}
		}
	}

	private void putTour(String type, String sport, TourVO tour) {

		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put(COLUMN_ID, tour.id);
			insertValues.put(COLUMN_TYPE, type);
			insertValues.put("sport", sport);
			insertValues.put(COLUMN_DATA, Utils.serializeObject(tour));
			// Only id is the key, so a tour with the same id under another type or sport
			// overwrites the earlier row.
			database
					.insertWithOnConflict(TABLE_STAT_LIST, null, insertValues,
							SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
		}
	}

	public List<TourVO> getTours(String type, String sport) {
		List<TourVO> tours = new ArrayList<TourVO>();
		Cursor cur = null;

		try {
			cur = database.query(TABLE_STAT_LIST, null, COLUMN_TYPE
					+ "=? AND sport=?", new String[] { type, sport }, null, null,
					null);
			while (cur.moveToNext()) {
				// Column 3 is data, after id, type and sport.
				tours.add((TourVO) Utils.deserializeObject(cur.getBlob(3)));
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return tours;
	}

	public void putCalendar(String id, List<StatMatchVO> calendar) {
		if (calendar == null || calendar.size() == 0 || id == null) {
			return;
		}
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put(COLUMN_ID, id);
			insertValues.put(COLUMN_TIME, System.currentTimeMillis());
			insertValues.put("cal", Utils.serializeObject(calendar));
			// An update changes only the columns given, which keeps the tourn blob; a REPLACE
			// insert over an existing row would wipe it. The time column is refreshed either way.
			if (isStatDataExists(id)) {
				database.updateWithOnConflict(TABLE_STAT_DATA, insertValues,
						COLUMN_ID + "=?", new String[] { id },
						SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				database.insertWithOnConflict(TABLE_STAT_DATA, null,
						insertValues, SQLiteDatabase.CONFLICT_REPLACE);
			}
		} catch (Exception e) {
		}
	}

	public List<StatMatchVO> getCalendar(String id) {
		List<StatMatchVO> tours = new ArrayList<StatMatchVO>();
		Cursor cur = null;
		try {
			cur = database.query(TABLE_STAT_DATA, null, COLUMN_ID + "=?",
					new String[] { id }, null, null, null);
			while (cur.moveToNext()) {
				// Column 2 is cal; since id is the key there is at most one row, and with none the
				// empty list is returned.
				tours = (List<StatMatchVO>) Utils.deserializeObject(cur.getBlob(2));
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return tours;
	}

	public void putStatTable(String id, StatTableVO statTable) {
		if (statTable == null || id == null) {
			return;
		}
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put("id", id);
			insertValues.put("time", System.currentTimeMillis());
			insertValues.put("tourn", Utils.serializeObject(statTable));
			if (isStatDataExists(id)) {
				database.updateWithOnConflict(TABLE_STAT_DATA, insertValues,
						"id=?", new String[] { id },
						SQLiteDatabase.CONFLICT_REPLACE);
			} else {
				database.insertWithOnConflict(TABLE_STAT_DATA, null,
						insertValues, SQLiteDatabase.CONFLICT_REPLACE);
			}
		} catch (Exception e) {
		}
	}

	public StatTableVO getStatTable(String id) {
		Cursor cur = null;
		StatTableVO table = null;
		try {
			cur = database.query(TABLE_STAT_DATA, null, "id=?", new String[] { id },
					null, null, null);
			while (cur.moveToNext()) {
				// Column 3 is tourn, filled by putStatTable; null when no row exists.
				table = (StatTableVO) Utils.deserializeObject(cur.getBlob(3));
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return table;
	}

	private boolean isStatDataExists(String id) {
		boolean res = false;
		Cursor cur = null;
		try {
			cur = database
					.query(TABLE_STAT_DATA, null, "id=?", new String[] { id }, null, null, null);
			if (cur.getCount() > 0) {
				res = true;
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return res;
	}

	public void putStatPlayers(String id, String type,
			List<StatPlayersVO> players) {
		if (players == null || id == null || type == null) {
			return;
		}
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put("id", id);
			insertValues.put("type", type);
			insertValues.put("time", System.currentTimeMillis());
			insertValues.put("data", Utils.serializeObject(players));
			database.insertWithOnConflict(TABLE_STAT_PLAYERS, null,
					insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
		}
	}

	public List<StatPlayersVO> getStatPlayers(String id, String type) {
		// Returns null, not an empty list, when no arguments, no row or an error.
		List<StatPlayersVO> players = null;
		if (id == null || type == null) {
			return players;
		}
		Cursor cur = null;
		try {
			cur = database.query(TABLE_STAT_PLAYERS, null, "id=? and type=?",
					new String[] { id, type }, null, null, null);
			// The blob column is found by name rather than by position.
			int index = cur.getColumnIndexOrThrow(COLUMN_DATA);
			if (cur.moveToNext()) {
				players = (List<StatPlayersVO>) Utils.deserializeObject(cur
						.getBlob(index));
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return players;
	}

	public List<TourVO> getCachedTours() {
		List<TourVO> tours = new ArrayList<TourVO>();
		Cursor cur = null;
		try {
			// For each listed tour the inner MAX takes the larger of a players time and a data
			// time, and the outer MAX aggregates over the joined rows. For example, players times
			// 100 and 300 with a data time of 200 give maxTime 300. Tours with no cached
			// statistics get 0 and are dropped by HAVING, and the newest come first.
			String sql = String
					.format("SELECT li.id, li.data, MAX(MAX(IFNULL(pl.time, 0), IFNULL(da.time, 0))) as maxTime FROM %s as li LEFT JOIN %s as pl ON li.id=pl.id LEFT JOIN %s as da ON li.id=da.id GROUP BY li.id HAVING maxTime > 0 ORDER BY maxTime DESC",
							TABLE_STAT_LIST, TABLE_STAT_PLAYERS,
							TABLE_STAT_DATA);
			cur = database.rawQuery(sql, null);
			// At most 10 tours are returned; column 1 is li.data.
			while (cur.moveToNext() && tours.size() < 10) {
				tours.add((TourVO) Utils.deserializeObject(cur.getBlob(1)));
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return tours;
	}

	public void putWidgetLenta(List<LentaVO> inp, long wid) {
		for (LentaVO item : inp) {
			putWidgetLentaItem(item, wid);
		}
	}

	private void putWidgetLentaItem(LentaVO item, long wid) {
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put(COLUMN_ID, item.id);
			insertValues.put("wid", wid);
			insertValues.put("date", item.date);
			insertValues.put(COLUMN_DATA, Utils.serializeObject(item));
			// REPLACE on the (id, wid) key keeps one copy of an item per widget, refreshed with
			// the latest data.
			database.insertWithOnConflict(TABLE_WIDGET_LENTA, null,
					insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
		}
	}
	
	public ArrayList<LentaVO> getWidgetLenta(long wid) {
		ArrayList<LentaVO> result = new ArrayList<>();
		Cursor cur;
		try {
			// The widget id is put into the WHERE text as a quoted literal rather than as a bound
			// argument.
			String where = "wid='" + wid + "'";
			cur = database.query(TABLE_WIDGET_LENTA, null, where, null,
					null, null, "date desc");
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					LentaVO item;
					while (cur.moveToNext()) {
						// Column 3 is data, after id, wid and date; entries are not null-checked
						// here.
						item = (LentaVO) Utils.deserializeObject(cur.getBlob(3));
						result.add(item);
					}
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	synchronized public void putWidgetData(long wid, String type, String sport, long update) {
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put("wid", wid);
			insertValues.put("type", type);
			insertValues.put("sport", sport);
			insertValues.put("upd", update);
			database.insertWithOnConflict(TABLE_WIDGET_DATA, null,
					insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
		}
	}
	
	synchronized public WidgetData getWidgetData(long wid) {
		Cursor cur;
		WidgetData data = null;
		try {
			String where = "wid='" + wid + "'";
			cur = database.query(TABLE_WIDGET_DATA, null, where, null,
					null, null, null);
			if (cur == null) {
				data = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					cur.moveToFirst();
					// Columns are wid, type, sport and upd; wid is narrowed to int for the
					// constructor, and an upd of zero or less becomes the 30-minute default.
					data = new WidgetData((int) cur.getLong(0), cur.getString(1), cur.getString(2), cur.getLong(3));
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
		}
		return data;
	}
	
	synchronized public void removeWidgetData(long wid) {
		try {
			database.delete(TABLE_WIDGET_DATA, "wid='" + wid + "'", null);
		} catch (Exception e) {
		}
		// The widget's stored items are removed together with its settings.
		clearWidgetLenta(wid);
	}
	
	private void clearWidgetLenta(long wid) {
		try {
			database.delete(TABLE_WIDGET_LENTA, "wid='" + wid + "'", null);
		} catch (Exception e) {
		}
	}

	public void putWidgetMatches(List<MatchVO> result, int appWidgetId,
			boolean needClean) {
		// Clearing first drops any earlier feed or match rows of this widget, so only the new
		// matches remain.
		if (needClean) {
			clearWidgetLenta(appWidgetId);
		}
		putWidgetMatches(result, appWidgetId);
	}
	
	public void putWidgetMatches(List<MatchVO> inp, long wid) {
		for (MatchVO item : inp) {
			putWidgetMatchItem(item, wid);
		}
	}
	
	private void putWidgetMatchItem(MatchVO item, long wid) {
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put(COLUMN_ID, item.id);
			insertValues.put("wid", wid);
			// Matches use their time as the sort date, so getWidgetMatches lists the latest first.
			insertValues.put("date", item.time);
			insertValues.put(COLUMN_DATA, Utils.serializeObject(item));
			database.insertWithOnConflict(TABLE_WIDGET_LENTA, null,
					insertValues, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
		}
	}
	
	public ArrayList<MatchVO> getWidgetMatches(int wid) {
		ArrayList<MatchVO> result = new ArrayList<>();
		Cursor cur;
		try {
			String where = "wid='" + wid + "'";
			cur = database.query(TABLE_WIDGET_LENTA, null, where, null,
					null, null, "date desc");
			if (cur == null) {
				result = null;
			} else {
				int ret = cur.getCount();
				if (ret <= 0) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				} else {
					MatchVO item;
					while (cur.moveToNext()) {
						// Assumes every row of this widget holds a MatchVO; feed rows for the same
						// wid would fail the cast and end the read.
						item = (MatchVO) Utils.deserializeObject(cur.getBlob(3));
						result.add(item);
					}
					cur.close();
					cur = null;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	public void putMain(MainVO data, long time) {
		if (data != null) {
			// The time is recorded before writing, even if the write later fails.
			mainSetTime = time;
			try {
				// Clearing first keeps at most one main row.
				database.execSQL(DATABASE_CLEAR_MAIN);
			} catch (Exception e) {
			}
			try {
				ContentValues insertions = new ContentValues();
				insertions.put(COLUMN_DATA, Utils.serializeObject(data));
				database.insertOrThrow(TABLE_MAIN, null, insertions);
			} catch (Exception e) {
			}
		}
	}

	public MainVO getMain(long time) {
		// Returns null when more than 10,000 ms separate the given time from the last putMain
		// time; stored at 1000 and asked at 12000 gives 11000, so null. After a new instance
		// mainSetTime is 0, so any real clock value returns null.
		if (time - mainSetTime > 10000) {
			return null;
		}
		return getMain();
	}

	public MainVO getMain() {
		Cursor cur = null;
		MainVO main = null;
		try {
			cur = database.query(TABLE_MAIN, null, null, null, null, null, null);
			// Only the first row is used; column 0 is data.
			if (cur.moveToFirst()) {
				main = (MainVO) Utils.deserializeObject(cur.getBlob(0));
			}
		} catch (Exception e) {
		} finally{
			if(cur != null && !cur.isClosed()){
				cur.close();
			}
		}
		return main;
	}

	public boolean isRead(String id) {
		ensureReadSet();
		// The set is loaded from the table on first use and then answered from memory.
		return readIds.contains(id);
	}
	
	public void setRead(String id) {
		ensureReadSet();
		// The memory set is updated first; the table ignores an id it already has.
		readIds.add(id);
		try {
			ContentValues insertValues = new ContentValues();
			insertValues.put(COLUMN_ID, id);
			database.insertWithOnConflict(TABLE_READ, null,
					insertValues, SQLiteDatabase.CONFLICT_IGNORE);
		} catch (Exception e) {
		}
	}
	
	private void ensureReadSet() {
		// Loaded once per reset; later changes go through setRead.
		if (readIds == null){
			readIds = new HashSet<String>();
			Cursor cur = null;
			try {
				cur = database.query(TABLE_READ, null, null, null, null, null, null);
				while (cur.moveToNext()){
					readIds.add(cur.getString(0));
				}
			} catch (Exception e) {
			} finally {
				if(cur != null && !cur.isClosed()){
					cur.close();
				}
			}
		}
	}
	
	/**
	 * Collects feed entries whose id has no row in the article table, followed by main-page
	 * articles and news that also lack a row. The two sources are not merged, so an id present in
	 * both appears twice.
	 */
	public List<LentaVO> gatherIncomplete() {
		Cursor cur = null;
		List<LentaVO> res = new ArrayList<LentaVO>();
		Set<String> articleIds = new HashSet<String>();
		try {
			cur = database.query(TABLE_ARTICLE, null, null, null, null, null, null);
			while (cur.moveToNext()) {
				articleIds.add(cur.getString(0));
			}
		} catch(Exception e) {
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		try {
			String selection = null;
			if (articleIds.size() > 0) {
				// With no stored articles the selection stays null and every feed row is returned.
				selection = COLUMN_ID + " not in " + joinForIn(articleIds);
			}
			cur = database.query(TABLE_LENTA, null, selection, null, null, null, null);
			while (cur.moveToNext()) {
				Object o = Utils.deserializeObject(cur.getBlob(2));
				// The instanceof check skips rows that do not deserialise to a LentaVO.
				if (o instanceof LentaVO) {
					res.add((LentaVO) o);
				}
			}
		} catch(Exception e) {
		} finally {
			if (cur != null && !cur.isClosed()) {
				cur.close();
			}
		}
		try {
			MainVO main = getMain();
			if (main != null) {
				if (main.articles != null) {
					for (LentaVO l: main.articles) {
						if (!articleIds.contains(l.id)) {
							res.add(l);
						}
					}
				}
				if (main.news != null) {
					for (LentaVO l: main.news) {
						if (!articleIds.contains(l.id)) {
							res.add(l);
						}
					}
				}
			}
		} catch(Exception e) {}
		return res;
	}
	
	private String joinForIn(Set<String> idSet) {
		if (idSet == null) {
			// A null set gives an empty list "()".
			return "()";
		}
		StringBuilder ids = new StringBuilder("(");
		for (String s: idSet) {
			// The builder already holds "(", so a comma is added only after the first id.
			if (ids.length() > 1) {
				ids.append(", ");
			}
			// кавычки внутри id удваиваются для SQL-литерала
			ids.append("'").append(s == null ? null : s.replace("'", "''")).append("'");
		}
		ids.append(")");
		return ids.toString();
	}

	/**
	 * Ids of every article and news item of the stored main page, as an SQL list; "()" when there
	 * is none.
	 */
	private String getMainIds() {
		Set<String> mainIds = new HashSet<String>();
		MainVO main = getMain();
		if (main != null) {
			if (main.articles != null) {
				for (LentaVO l:main.articles) {
					mainIds.add(l.id);
				}
			}
			if (main.news != null) {
				for (LentaVO l:main.news) {
					mainIds.add(l.id);
				}
			}
		}
		return joinForIn(mainIds);
	}
}
