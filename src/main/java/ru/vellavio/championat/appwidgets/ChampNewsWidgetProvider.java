/*
 * Runs a home-screen widget that shows one news item at a time, with previous, next, refresh and
 * open controls. All work arrives as broadcasts to onReceive that carry widget ids. Update
 * broadcasts, from the system or from this class's own alarm, draw a loading placeholder, start
 * LoadLastLentaTask and re-arm the alarm. Refresh does the same without needing a stored period.
 * Previous and next redraw from the list cached in DBHelper at the position given in the extra,
 * and launch opens ArticleActivity. The background task fetches the stream, drops brand items and
 * caches the result per widget, or falls back to the cache on failure, then shows item 0.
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
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Iterator;
import java.util.List;

import ru.vellavio.championat.ArticleActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.LentaVO;

public class ChampNewsWidgetProvider extends AppWidgetProvider
{
    /**
     * Custom actions set on the broadcasts this class sends to itself and matched in onReceive.
     */
    public static final String ACTION_WIDGET_REFRESH = "ChampNewsWidgetProvider.ActionReceiverRefresh";
    public static final String ACTION_WIDGET_UPDATE = "ChampNewsWidgetProvider.ActionReceiverUpdate";
    public static final String ACTION_WIDGET_PREV = "ChampNewsWidgetProvider.ActionReceiverPrev";
    public static final String ACTION_WIDGET_NEXT = "ChampNewsWidgetProvider.ActionReceiverNext";
    public static final String ACTION_WIDGET_LAUNCH = "ChampNewsWidgetProvider.ActionReceiverLaunch";
    /**
     * Scheme for the data URIs that embed the action and the widget id. Intent equality compares
     * data but not extras, so each action and widget gets its own PendingIntent instead of a
     * shared one whose extras FLAG_UPDATE_CURRENT would overwrite.
     */
    public static final String URI_SCHEME = "championat_news_widget";
    /**
     * Extra key holding the index into the widget's cached news list.
     */
    public static final String POS = "position";

    /**
     * super.onReceive is not called, so AppWidgetProvider's onUpdate and onDeleted callbacks are
     * never dispatched and every action is handled here.
     */
    @Override
    public void onReceive( Context context, Intent intent )
    {
        if ( intent.hasExtra( AppWidgetManager.EXTRA_APPWIDGET_ID ) )
        {
            int widgetId = intent.getIntExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, -1 );
            if ( intent.getAction().equals( AppWidgetManager.ACTION_APPWIDGET_DELETED ) )
            {
                // Deletion carries a single id, and the stored settings for that widget are
                // removed.
                DBHelper.getInstance( context ).removeWidgetData( widgetId );
            }
        }
        if ( intent.hasExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS ) )
        {
            int[] widgetIds = intent.getIntArrayExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS );

            // The widget's own alarm and the system's periodic update share this branch. A widget
            // with no stored row, such as one whose setup was not confirmed, or with a period of
            // zero is skipped.
            if ( ( intent.getAction().equals( ACTION_WIDGET_UPDATE ) || intent.getAction().equals( AppWidgetManager.ACTION_APPWIDGET_UPDATE ) ) && widgetIds != null )
            {
                for ( int widgetId : widgetIds )
                {
                    DBHelper.WidgetData wd = DBHelper.getInstance( context ).getWidgetData( widgetId );
                    if ( wd != null && wd.update > 0 )
                    {
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );
                        // The placeholder is pushed at once; the async load replaces it later on
                        // the main thread.
                        initWidget( context, appWidgetManager, widgetId );
                        appWidgetManager = AppWidgetManager.getInstance( context );
                        loadActualNews( context, appWidgetManager, widgetId );

                        // The alarm is one-shot, so each update schedules the next one a full
                        // period later, forming a chain.
                        scheduleWidgetUpdate( context, widgetId, wd.update );
                    }
                }
            } else if ( intent.getAction().equals( ACTION_WIDGET_REFRESH ) && widgetIds != null )
            {
                // Refresh works even without a stored period. It then re-arms the timer, so the
                // next automatic update counts from this moment.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );
                for ( int widgetId : widgetIds )
                {
                    initWidget( context, appWidgetManager, widgetId );
                    loadActualNews( context, appWidgetManager, widgetId );

                    DBHelper.WidgetData wd = DBHelper.getInstance( context ).getWidgetData( widgetId );
                    if ( wd != null && wd.update > 0 )
                    {
                        scheduleWidgetUpdate( context, widgetId, wd.update );
                    }
                }
            } else if ( intent.getAction().equals( ACTION_WIDGET_PREV ) && widgetIds != null )
            {
                for ( int widgetId : widgetIds )
                {
                    // Redraws from the cached list with no network call. A missing position extra
                    // defaults to 1 here and to 0 for next.
                    setWidgetData( context, AppWidgetManager.getInstance( context ), widgetId, DBHelper.getInstance( context ).getWidgetLenta( widgetId ), intent.getIntExtra( POS, 1 ) );

                }
            } else if ( intent.getAction().equals( ACTION_WIDGET_NEXT ) && widgetIds != null )
            {
                for ( int widgetId : widgetIds )
                {
                    setWidgetData( context, AppWidgetManager.getInstance( context ), widgetId, DBHelper.getInstance( context ).getWidgetLenta( widgetId ), intent.getIntExtra( POS, 0 ) );

                }
            } else if ( intent.getAction().equals( ACTION_WIDGET_LAUNCH ) && widgetIds != null )
            {
                for ( int widgetId : widgetIds )
                {
                    List<LentaVO> lentaVOList = DBHelper.getInstance( context ).getWidgetLenta( widgetId );
                    // The requested position is checked against the cached list size before the
                    // item is read.
                    if ( lentaVOList != null && intent.getIntExtra( POS, 0 ) < lentaVOList.size() )
                    {
                        LentaVO news = lentaVOList.get( intent.getIntExtra( POS, 0 ) );
                        Intent activity = new Intent( context, ArticleActivity.class );
                        // NEW_TASK is required because the activity is started from a receiver
                        // context rather than from an activity.
                        activity.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                        activity.putExtra( "id", news.id );
                        context.startActivity(  activity );
                    }
                }

            }
        }
    }

    /**
     * Arms a one-shot alarm that sends ACTION_WIDGET_UPDATE for one widget. Using the widget id as
     * the request code plus a per-widget data URI makes the PendingIntent the same on every call,
     * so cancel drops any earlier alarm before the new one is set. For example, a period of 0
     * fires immediately and 3600000 fires an hour later. ELAPSED_REALTIME does not wake the
     * device; the alarm is delivered when it is next awake.
     */
    public static void scheduleWidgetUpdate( Context context, int widgetId, long mPeriod )
    {
        Intent updaterIntent = new Intent( context, ChampNewsWidgetProvider.class );
        updaterIntent.setAction( ACTION_WIDGET_UPDATE );
        updaterIntent.putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ widgetId } );
        updaterIntent.setData( Uri.withAppendedPath( Uri.parse( URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_UPDATE + widgetId ), String.valueOf( widgetId ) ) );
        PendingIntent pendingIntent = PendingIntent.getBroadcast( context, widgetId, updaterIntent, PendingIntent.FLAG_UPDATE_CURRENT );
        AlarmManager alarmManager = (AlarmManager)context.getSystemService( Context.ALARM_SERVICE );
        long scheduleTime = SystemClock.elapsedRealtime() + mPeriod;
        alarmManager.cancel( pendingIntent );
        alarmManager.set( AlarmManager.ELAPSED_REALTIME, scheduleTime, pendingIntent );
    }

    /**
     * The fetch runs on an AsyncTask so network work stays off the receiver's thread. Its
     * onPostExecute draws the result.
     */
    public void loadActualNews( Context context, AppWidgetManager appWidgetManager, int appWidgetId )
    {
        new LoadLastLentaTask( context, appWidgetManager, appWidgetId ).execute();
    }

    /**
     * Draws only the loading placeholder; no news is fetched here.
     */
    public static void addWidget( Context context, AppWidgetManager appWidgetManager, int appWidgetId )
    {
        initWidget( context, appWidgetManager, appWidgetId );
    }


    private static void initWidget( Context context, AppWidgetManager appWidgetManager, int appWidgetId )
    {
        initWidget( context, appWidgetManager, appWidgetId, "Загрузка данных..." );
    }

    /**
     * Builds a complete new RemoteViews with both arrows hidden, refresh visible, an empty header
     * and the given message, then replaces the widget's whole view set.
     */
    private static void initWidget( Context context, AppWidgetManager appWidgetManager, int appWidgetId, String message )
    {
        RemoteViews views = new RemoteViews( context.getPackageName(), R.layout.widget_news );
        views.setViewVisibility( R.id.widget_news_prev, View.INVISIBLE );
        views.setViewVisibility( R.id.widget_news_next, View.INVISIBLE );
        views.setViewVisibility( R.id.widget_news_refresh, View.VISIBLE );


        views.setTextViewText( R.id.widget_news_name, "" );
        views.setTextViewText( R.id.widget_news_text, message );
        initRefreshButton( context, appWidgetId, views );
        appWidgetManager.updateAppWidget( appWidgetId, views );
    }

    /**
     * The request code is the hash of the current time, so it usually differs on each call. The
     * per-widget data URI is what keeps refresh intents for different widgets apart.
     */
    private static void initRefreshButton( Context context, int appWidgetId, RemoteViews views )
    {
        Uri data = Uri.parse( URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_REFRESH + appWidgetId );
        String string = String.valueOf( appWidgetId );
        data = Uri.withAppendedPath( data, string );
        Intent refresh = new Intent( context, ChampNewsWidgetProvider.class );
        refresh.putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ appWidgetId } );
        refresh.setData( data );
        refresh.setAction( ACTION_WIDGET_REFRESH );
        PendingIntent actionPendingIntent = PendingIntent.getBroadcast( context, Long.valueOf( System.currentTimeMillis() ).hashCode(), refresh, PendingIntent.FLAG_UPDATE_CURRENT );
        views.setOnClickPendingIntent( R.id.widget_news_refresh, actionPendingIntent );
    }

    private void setWidgetData( Context context, AppWidgetManager appWidgetManager, int appWidgetId, List<LentaVO> news, int position )
    {

        RemoteViews views = new RemoteViews( context.getPackageName(), R.layout.widget_news );
        // Refresh is bound before branching, so both the item view and the no-news view keep a
        // working refresh button.
        initRefreshButton( context, appWidgetId, views );

        // Renders the item only when the position lies inside the list; otherwise it falls through
        // to the no-news message.
        if ( news != null && news.size() > position )
        {
            LentaVO lentaVO = news.get( position );
            // Removes one leading run of four &nbsp; entities. The list element itself is
            // modified, not just the displayed text.
            if ( lentaVO.title.startsWith( "&nbsp;&nbsp;&nbsp;&nbsp;" ) )
            {
                lentaVO.title = lentaVO.title.substring( "&nbsp;&nbsp;&nbsp;&nbsp;".length() );
            }
            views.setImageViewResource( R.id.widget_news_color, Menu.getColorUi( lentaVO.sport ) );
            views.setImageViewResource( R.id.widget_news_icon, lentaVO.sportIcon );
            views.setTextViewText( R.id.widget_news_name, lentaVO.timeStr + ", " + lentaVO.dateStr );
            // Html.fromHtml turns entities and tags in the title into styled text.
            views.setTextViewText( R.id.widget_news_text, Html.fromHtml( lentaVO.title ) );
            views.setViewVisibility( R.id.widget_news_name, View.VISIBLE );
            views.setViewVisibility( R.id.widget_news_text, View.VISIBLE );


            // Next appears only when a later item exists. With 5 items at position 3, next carries
            // position 4; at position 4 it is hidden.
            if ( position >= 0 && position < news.size() - 1 )
            {
                views.setViewVisibility( R.id.widget_news_next, View.VISIBLE );
                Intent nextButton = new Intent( context, ChampNewsWidgetProvider.class );
                nextButton.putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ appWidgetId } );
                nextButton.putExtra( POS, position + 1 );
                nextButton.setData( Uri.withAppendedPath( Uri.parse( URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_NEXT + appWidgetId ), String.valueOf( appWidgetId ) ) );
                nextButton.setAction( ACTION_WIDGET_NEXT );
                PendingIntent actionPendingIntent = PendingIntent.getBroadcast( context, Long.valueOf( System.currentTimeMillis() ).hashCode(), nextButton, PendingIntent.FLAG_UPDATE_CURRENT );
                views.setOnClickPendingIntent( R.id.widget_news_next, actionPendingIntent );
            } else
            {
                views.setViewVisibility( R.id.widget_news_next, View.INVISIBLE );
            }
            // Previous appears from position 1 onward and carries position - 1.
            if ( position > 0 )
            {
                views.setViewVisibility( R.id.widget_news_prev, View.VISIBLE );
                Intent prevButton = new Intent( context, ChampNewsWidgetProvider.class );
                prevButton.putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ appWidgetId } );
                prevButton.putExtra( POS, position - 1 );
                prevButton.setData( Uri.withAppendedPath( Uri.parse( URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_PREV + appWidgetId ), String.valueOf( appWidgetId ) ) );
                prevButton.setAction( ACTION_WIDGET_PREV );
                PendingIntent actionPendingIntent = PendingIntent.getBroadcast( context, Long.valueOf( System.currentTimeMillis() ).hashCode(), prevButton, PendingIntent.FLAG_UPDATE_CURRENT );
                views.setOnClickPendingIntent( R.id.widget_news_prev, actionPendingIntent );

            } else
            {
                views.setViewVisibility( R.id.widget_news_prev, View.INVISIBLE );
            }

            // Tapping the news text sends ACTION_WIDGET_LAUNCH with the current position, which
            // onReceive turns into an ArticleActivity start.
            Intent launchButton = new Intent( context, ChampNewsWidgetProvider.class );
            launchButton.putExtra( POS, position );
            launchButton.putExtra( AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{ appWidgetId } );
            launchButton.setData( Uri.withAppendedPath( Uri.parse( URI_SCHEME + "://widget/id/#" + ACTION_WIDGET_LAUNCH + appWidgetId ), String.valueOf( appWidgetId ) ) );
            launchButton.setAction( ACTION_WIDGET_LAUNCH );
            PendingIntent actionPendingIntent = PendingIntent.getBroadcast( context, Long.valueOf( System.currentTimeMillis() ).hashCode(), launchButton, PendingIntent.FLAG_UPDATE_CURRENT );
            views.setOnClickPendingIntent( R.id.widget_news_text, actionPendingIntent );


            appWidgetManager.updateAppWidget( appWidgetId, views );
        } else
        {
            // The partial views are pushed first and then immediately replaced by initWidget's
            // placeholder with the no-news message.
            appWidgetManager.updateAppWidget( appWidgetId, views );
            initWidget( context, appWidgetManager, appWidgetId, "Нет новостей..." );


        }
    }

    /**
     * A non-static inner class, so onPostExecute can call the instance method setWidgetData. It
     * keeps the context, manager and widget id for use after the background step.
     */
    private class LoadLastLentaTask extends AsyncTask<String,Void,List<LentaVO>>
    {

        private Context context;
        private int appWidgetId;
        private AppWidgetManager appWidgetManager;

        public LoadLastLentaTask( Context context, AppWidgetManager appWidgetManager, int appWidgetId )
        {
            this.context = context;
            this.appWidgetManager = appWidgetManager;
            this.appWidgetId = appWidgetId;

        }

        @Override
        protected List<LentaVO> doInBackground( String... params )

        {
            List<LentaVO> lentaVOList = null;
            DataRequest request = null;
            try
            {

                DBHelper.WidgetData wd = DBHelper.getInstance( context ).getWidgetData( appWidgetId );
                // A sport filter is added only when the stored sport is set and is not "all";
                // otherwise the request covers every sport.
                boolean isSport = wd != null && ( wd.sport != null && !wd.sport.equals( "all" ) );
                request = new RequestBuilder().url( RequestBuilder.Url.STREAM + "?type=news_article" ).sport( isSport ? wd.sport : null ).build();
                    lentaVOList = request.getLenta( context, false, null );
                //remove brand items
                for ( Iterator<LentaVO> it = lentaVOList.iterator(); it.hasNext(); )
                {
                    if ( it.next().isBrand )
                    {
                        it.remove();
                    }
                }


            } catch ( Exception e )
            {
                e.printStackTrace();
                lentaVOList = null;
            }
            return lentaVOList;
        }

        @Override
        protected void onPostExecute( List<LentaVO> result )
        {
            // A failed fetch falls back to the cached list. A successful fetch, even an empty one,
            // replaces the cache for this widget.
            if ( result == null )
            {
                result = DBHelper.getInstance( context ).getWidgetLenta( appWidgetId );
            } else
            {
                DBHelper.getInstance( context ).putWidgetLenta( result, appWidgetId );
            }
            // A non-empty list always opens at item 0; an empty or missing one shows the no-news
            // message.
            if ( result != null && result.size() > 0 )
            {
                setWidgetData( context, appWidgetManager, appWidgetId, result, 0 );
            } else
            {
                ChampNewsWidgetProvider.initWidget( context, appWidgetManager, appWidgetId, "Нет новостей..." );

            }

        }

    }

}
