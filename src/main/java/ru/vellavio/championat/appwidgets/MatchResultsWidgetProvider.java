/*
 * Runs a home-screen widget that shows one match result at a time, with buttons to page through
 * the list, refresh it, and open the match details. Every button and alarm sends an explicit
 * broadcast back to this provider, and onReceive routes each one by action. A refresh or a timed
 * update first shows a placeholder, then fetches scores on a background task. The fetched list is
 * stored per widget id and read back from that store, so paging and launching only use the cached
 * list and need no network. Each timed update schedules the next one, which keeps the update chain
 * going.
 */
package ru.vellavio.championat.appwidgets;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.MatchDetailsActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.api.request.RequestBuilder.Url;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.DBHelper.WidgetData;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.MatchVO;
import ru.vellavio.championat.utils.Utils;

public class MatchResultsWidgetProvider extends AppWidgetProvider {
	
	/**
	 * Scheme for the data URIs that make each widget's intents distinct from those of other
	 * widgets.
	 */
	public static final String URI_SCHEME = "championat_results_widget";
	public static final String ACTION_WIDGET_UPDATE = "MatchResultsWidgetProvider.ActionReceiverUpdate";
	public static final String ACTION_WIDGET_REFRESH = "MatchResultsWidgetProvider.ActionReceiverRefresh";
	public static final String ACTION_WIDGET_NEXT = "MatchResultsWidgetProvider.ActionReceiverNext";
	public static final String ACTION_WIDGET_PREV = "MatchResultsWidgetProvider.ActionReceiverPrev";
	public static final String ACTION_WIDGET_LAUNCH = "MatchResultsWidgetProvider.ActionReceiverLaunch";
	/**
	 * Extra key for the list index that a paging or launch intent carries; the index is into the
	 * widget's cached match list.
	 */
	public static final String POS = "position";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
			int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			// A deletion broadcast that carries a single widget id drops that widget's stored
			// settings and matches.
			if(intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_DELETED)) {
				DBHelper db = DBHelper.getInstance(context);
				db.removeWidgetData(widgetId);
			}
		}
		
		if(intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
			int[] widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
			// Alarm updates and system updates only refresh widgets whose stored interval is
			// positive. A widget with no stored row, or with an interval of 0, is left as it is
			// and gets no new alarm.
			if(intent.getAction().equals(ACTION_WIDGET_UPDATE) || intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
				if(widgetIds != null) {
					for(int appWidgetId : widgetIds) {
						WidgetData wData = DBHelper.getInstance(context).getWidgetData(appWidgetId);
						if(wData != null && wData.update > 0) {
							AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
							// Shows the placeholder at once; the async load replaces it when it
							// finishes.
							initWidget(context, appWidgetManager, appWidgetId);
							loadMatchResults(context, AppWidgetManager.getInstance(context), appWidgetId);
							scheduleWidgetUpdate(context, appWidgetId, wData.update);
						}
					}
				}
			} else if(intent.getAction().equals(ACTION_WIDGET_REFRESH)) {
				if(widgetIds != null) {
					AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
					for(int appWidgetId : widgetIds) {
						initWidget(context, appWidgetManager, appWidgetId);
						loadMatchResults(context, appWidgetManager, appWidgetId);
						WidgetData wd = DBHelper.getInstance(context).getWidgetData(appWidgetId);
						if(wd != null && wd.update > 0) {
							scheduleWidgetUpdate(context, appWidgetId, wd.update);
						}
					}
				}
			} else if(intent.getAction().equals(ACTION_WIDGET_PREV)) {
				// Paging re-renders from the cached list only. POS holds the target index that
				// setWidgetData put into the button's intent.
				if(widgetIds != null) {
					for(int appWidgetId : widgetIds) {
						AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
						ArrayList<MatchVO> matches = DBHelper.getInstance(context).getWidgetMatches(appWidgetId);
						setWidgetData(context, appWidgetManager, appWidgetId, matches, intent.getIntExtra(POS, 1));
					}
				}
			} else if(intent.getAction().equals(ACTION_WIDGET_NEXT)) {
				if(widgetIds != null) {
					for(int appWidgetId : widgetIds) {
						AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
						ArrayList<MatchVO> matches = DBHelper.getInstance(context).getWidgetMatches(appWidgetId);
						setWidgetData(context, appWidgetManager, appWidgetId, matches, intent.getIntExtra(POS, 0));
					}
				}
			} else if(intent.getAction().equals(ACTION_WIDGET_LAUNCH)) {
				if(widgetIds != null) {
					for(int appWidgetId : widgetIds) {
						ArrayList<MatchVO> matches = DBHelper.getInstance(context).getWidgetMatches(appWidgetId);
						if(matches != null) {
							// The index is checked against the current cache, because the list may
							// have been replaced since the button was wired.
							if(intent.getIntExtra(POS, 0) < matches.size()) {
								MatchVO match = matches.get(intent.getIntExtra(POS, 0));
								Intent activeIntent = new Intent(context, MatchDetailsActivity.class);
								// Needed because the activity is started from a receiver context,
								// not from an activity.
								activeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								activeIntent.putExtra("id", match.id);
								context.startActivity(activeIntent);
							}
						}
					}
				}
			}
		}
		
	}

	/**
	 * Sets a one-shot alarm on the elapsed-time clock, which does not wake the device. The chain
	 * continues only because the update branch reschedules each time. For example, an interval of
	 * 900000 ms set at elapsed time 1000000 fires at 1900000.
	 */
	public static void scheduleWidgetUpdate(Context context, int appWidgetId, long updateIntervalMillis) {
		Intent alarmIntent = new Intent(context, MatchResultsWidgetProvider.class);
		alarmIntent.setAction(ACTION_WIDGET_UPDATE);
		alarmIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
		// A per-widget data URI keeps the pending intents of different widgets apart
		alarmIntent.setData(Uri.withAppendedPath(Uri.parse(URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_UPDATE + appWidgetId), String.valueOf(appWidgetId)));

		// The widget id as request code, plus the per-widget data URI, gives one PendingIntent per
		// widget. FLAG_UPDATE_CURRENT replaces its extras instead of making a second one.
		PendingIntent pending = PendingIntent.getBroadcast(context, appWidgetId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		long currentTimeMillis = SystemClock.elapsedRealtime();
		long nextUpdateTimeMillis = currentTimeMillis + updateIntervalMillis;
		// Cancelling first makes sure only the newest schedule remains for this widget.
		alarmManager.cancel(pending);
		alarmManager.set(AlarmManager.ELAPSED_REALTIME, nextUpdateTimeMillis, pending);
	}
	
	/**
	 * Results arrive in onPostExecute on the main thread, which then draws the widget.
	 */
	public void loadMatchResults(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		new LoadMatchResultsTask(context, appWidgetManager, appWidgetId).execute();
	}
	
	/**
	 * Only shows the placeholder with a working refresh button; it does not load data or schedule
	 * an alarm.
	 */
	public static void addWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) { 
		initWidget(context, appWidgetManager, appWidgetId);
	}
	
	private static void initWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
		initWidget(context, appWidgetManager, appWidgetId, "Загрузка данных...");
	}
	
	/**
	 * The RemoteViews is built fresh and replaces the whole widget view, so every view used by the
	 * match state is reset here. Paging is hidden, the status and marker views are removed, and
	 * only the message and refresh stay visible.
	 */
	private static void initWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String message) {
		RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.widget_match);
		
		
		views.setViewVisibility(R.id.widget_match_message, View.VISIBLE);
		views.setViewVisibility(R.id.widget_match_prev, View.INVISIBLE);
		views.setViewVisibility(R.id.widget_match_next, View.INVISIBLE);
		views.setViewVisibility(R.id.widget_match_refresh, View.VISIBLE);
		views.setViewVisibility(R.id.widget_match_status, View.GONE);
		views.setViewVisibility(R.id.widget_match_tt, View.GONE);
		views.setTextViewText(R.id.widget_match_name, context.getString(R.string.match_results));
		views.setTextViewText(R.id.widget_match_score, "");
		views.setTextViewText(R.id.widget_match_teams, "");
		views.setTextViewText(R.id.widget_match_message, message);


		initRefreshButton(context, appWidgetId, views);

		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	private static void initRefreshButton(Context context, int appWidgetId,
			RemoteViews views) {
		// The data URI differs per widget id, so refresh intents of different widgets do not
		// compare equal and are never merged into one PendingIntent.
		Uri data = Uri.parse(URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_REFRESH + appWidgetId);
		String uriPostfix = String.valueOf(appWidgetId);
		Uri uri = Uri.withAppendedPath(data, uriPostfix);
		
		Intent alarmIntent = new Intent(context, MatchResultsWidgetProvider.class);
		alarmIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
		alarmIntent.setData(uri);
		alarmIntent.setAction(ACTION_WIDGET_REFRESH);
		// The request code comes from the current time's hash, computed as (int)(t ^ (t >>> 32))
		// for the long t.
		PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
				context, Long.valueOf(System.currentTimeMillis()).hashCode(), alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.widget_match_refresh, actionPendingIntent);
	}
	
	private String trimParenthesis(String status) {
		// Cuts at the first "(", so "Break (2-1)" becomes "Break " with the trailing space kept;
		// text without "(" is returned unchanged.
		return status.contains("(") ? status.substring(0, status.indexOf("(")) : status;
	}

	/**
	 * Draws the match at pos and wires next, prev and whole-card launch intents that carry pos+1,
	 * pos-1 and pos. If pos is not below the list size, it falls back to the empty-list message.
	 */
	private void setWidgetData(Context context, AppWidgetManager appWidgetManager, int appWidgetId, List<MatchVO> matches, int pos) {
		try {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_match);

			// Wired on every render because the fresh RemoteViews would otherwise drop the refresh
			// click.
			initRefreshButton(context, appWidgetId, views);
			
			if(matches != null && matches.size() > pos) {
				MatchVO match = matches.get(pos);
				views.setImageViewResource(R.id.widget_match_color,
						Menu.getColorUi(match.sport));
				views.setImageViewResource(R.id.widget_match_icon,
						Menu.getIcon(match.sport));
				views.setTextViewText(R.id.widget_match_name, match.tname);
				views.setTextViewText(R.id.widget_match_teams, match.teamOne + " - " + match.teamTwo);
				views.setTextViewText(
						R.id.widget_match_score,
						Utils.fuseScores(match.scoreOne, match.scoreTwo));
				views.setTextViewText(R.id.widget_match_status, trimParenthesis(match.status));
				if(match.isTransText) {
					views.setViewVisibility(R.id.widget_match_tt, View.VISIBLE);
				} else {
					views.setViewVisibility(R.id.widget_match_tt, View.INVISIBLE);
				}
				views.setViewVisibility(R.id.widget_match_status, View.VISIBLE);
				views.setViewVisibility(R.id.widget_match_name, View.VISIBLE);
				views.setViewVisibility(R.id.widget_match_message, View.GONE);
				
				// Next appears only when a later match exists. With 3 matches and pos 2, 2 < 2
				// fails, so next is hidden while prev is wired with POS 1.
				if(pos >= 0 && pos < matches.size() - 1) {
					views.setViewVisibility(R.id.widget_match_next, View.VISIBLE);
					Intent alarmIntent = new Intent(context, MatchResultsWidgetProvider.class);
					alarmIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
					alarmIntent.putExtra(POS, pos + 1);
					String uriPostfix = String.valueOf(appWidgetId);
					alarmIntent.setData(Uri.withAppendedPath(Uri.parse(URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_NEXT + appWidgetId), uriPostfix));
					alarmIntent.setAction(ACTION_WIDGET_NEXT);
					PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
							context, Long.valueOf(System.currentTimeMillis()).hashCode(), alarmIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.widget_match_next, actionPendingIntent);
				} else {
					views.setViewVisibility(R.id.widget_match_next, View.INVISIBLE);
				}
				
				// Prev appears only after the first match; at pos 0 it is hidden.
				if(pos > 0) {
					views.setViewVisibility(R.id.widget_match_prev, View.VISIBLE);
					Intent alarmIntent = new Intent(context, MatchResultsWidgetProvider.class);
					alarmIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
					alarmIntent.putExtra(POS, pos - 1);
					String uriPostfix = String.valueOf(appWidgetId);
					alarmIntent.setData(Uri.withAppendedPath(Uri.parse(URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_PREV + appWidgetId), uriPostfix));
					alarmIntent.setAction(ACTION_WIDGET_PREV);
					PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
							context, Long.valueOf(System.currentTimeMillis()).hashCode(), alarmIntent,
							PendingIntent.FLAG_UPDATE_CURRENT);
					views.setOnClickPendingIntent(R.id.widget_match_prev, actionPendingIntent);
				} else {
					views.setViewVisibility(R.id.widget_match_prev, View.INVISIBLE);
				}
				
				// Clicking the card body sends the current index back so that onReceive can open
				// that match's details.
				Intent alarmIntent = new Intent(context, MatchResultsWidgetProvider.class);
				alarmIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
				alarmIntent.putExtra(POS, pos);
				String uriPostfix = String.valueOf(appWidgetId);
				alarmIntent.setData(Uri.withAppendedPath(Uri.parse(URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_LAUNCH + appWidgetId), uriPostfix));
				alarmIntent.setAction(ACTION_WIDGET_LAUNCH);
				PendingIntent actionPendingIntent = PendingIntent.getBroadcast(
						context, Long.valueOf(System.currentTimeMillis()).hashCode(), alarmIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				views.setOnClickPendingIntent(R.id.widget_match_clickable, actionPendingIntent);
				
				appWidgetManager.updateAppWidget(appWidgetId, views);
			} else {
				// Pushes the views with only the refresh button wired, and then initWidget
				// overwrites them with the empty message state.
				appWidgetManager.updateAppWidget(appWidgetId, views);
				initWidget(context, appWidgetManager, appWidgetId, "Нет матчей...");
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * An inner class, not a static one, so that it can call the instance method setWidgetData.
	 */
	private class LoadMatchResultsTask extends AsyncTask<String, Void, List<MatchVO>> {

		private AppWidgetManager appWidgetManager;
		private int appWidgetId;
		private Context context;

		public LoadMatchResultsTask(Context context,
				AppWidgetManager appWidgetManager, int appWidgetId) {
			this.context = context;
			this.appWidgetManager = appWidgetManager;
			this.appWidgetId = appWidgetId;
		}

		@Override
		protected List<MatchVO> doInBackground(String... params) {
			try {
				DataRequest request = new RequestBuilder().url(Url.SCORE + "yesterday").build();
				WidgetData wd = DBHelper.getInstance(context).getWidgetData(appWidgetId);
				String sport;
				if(wd == null || wd.sport == null) {
					sport = "all";
				} else {
					sport = wd.sport;
				}
				List<MatchVO> matches = request.getScoresPlain(sport);
				return matches;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<MatchVO> result) {
			// On failure, the last cached matches are shown instead of an error.
			if (result == null) {
				result = DBHelper.getInstance(context).getWidgetMatches(appWidgetId);
			} else {
				// The fresh list is stored and then read back, so the displayed list is the same
				// list that the paging and launch indexes later refer to.
				DBHelper.getInstance(context).putWidgetMatches(result, appWidgetId, true);
				result = DBHelper.getInstance(context).getWidgetMatches(appWidgetId);
			}
			// Starts at index 0; an empty or missing list shows the no-matches message.
			if (result != null && result.size() > 0) {
				setWidgetData(context, appWidgetManager, appWidgetId, result, 0);
			} else {
				initWidget(context, appWidgetManager, appWidgetId, "Нет матчей...");
			}
		}

	}
}
