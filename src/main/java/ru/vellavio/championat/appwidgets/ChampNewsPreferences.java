/*
 * Runs the setup screen for a news widget. It loads the preference XML under an OK/Cancel bar,
 * resets both lists to fixed defaults, reads the widget id from the launching intent and sets a
 * canceled result in advance. On OK it parses the chosen interval and stores the widget id, the
 * kind "news", the sport and the interval through DBHelper. If the id is valid, it has
 * ChampNewsWidgetProvider draw the widget and schedule its first update, then returns RESULT_OK.
 * The change listener keeps each list's summary in step with its selection.
 */
package ru.vellavio.championat.appwidgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.DBHelper;

public class ChampNewsPreferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
    private int appWidgetId;
    private ListPreference sportType;
    private ListPreference updateTime;
    private static final String SPORT_TYPE = "SPORT_TYPE";
    private static final String UPDATE_TIME = "UPDATE_TIME";

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        final Context context = getApplicationContext();
        addPreferencesFromResource( R.xml.preference_news );
        setContentView( R.layout.ok_cancel_bar );


        // Registered before the defaults below are written, so a value they change also reaches
        // onSharedPreferenceChanged.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener( this );
        updateTime = (ListPreference)getPreferenceScreen().findPreference( UPDATE_TIME );
        // Every time the screen opens, the interval list is reset to its third entry (index 2) and
        // its summary is set directly, whatever was stored before. The entries array must hold at
        // least three items.
        updateTime.setSummary( updateTime.getEntries()[2] );
        updateTime.setValueIndex( 2 );

        sportType = (ListPreference)getPreferenceScreen().findPreference( SPORT_TYPE );
        // The sport list likewise starts at its first entry.
        sportType.setSummary( sportType.getEntries()[0] );
        sportType.setValueIndex( 0 );

        Button ok = (Button) findViewById(R.id.ok_cancel_bar_ok);
        Button cancel = (Button) findViewById(R.id.ok_cancel_bar_cancel);

        final Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Falls back to INVALID_APPWIDGET_ID when the launching intent carries no widget id.
        appWidgetId = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID );


        // A canceled result that carries the id is preset, so leaving with Back instead of OK
        // tells the widget host that setup was abandoned.
        Intent resultValue = new Intent( );
        resultValue.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId );
        setResult( RESULT_CANCELED, resultValue );

        ok.setOnClickListener( new View.OnClickListener()
        {

            @Override
            public void onClick( View v )
            {
                // The chosen list value must be a decimal number, or this throws
                // NumberFormatException. It becomes the alarm period in milliseconds, because
                // scheduleWidgetUpdate adds it to elapsedRealtime.
                long mPeriod = Long.parseLong( updateTime.getValue() );
                String sportType1 = ChampNewsPreferences.this.sportType.getValue();

                // The row is written before the id is checked. The provider reads it on every
                // update broadcast and skips any widget whose stored period is not above zero.
                DBHelper.getInstance( context ).putWidgetData( appWidgetId, "news", sportType1, mPeriod );

                if ( appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID )
                {
                    // Draws the loading placeholder first. The zero delay passed below makes the
                    // first update alarm fire at once, and that update loads news and re-arms the
                    // alarm with the stored period.
                    ChampNewsWidgetProvider.addWidget( context, AppWidgetManager.getInstance( context ), appWidgetId );
                    Intent resultValue = new Intent( );
                    resultValue.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId );
                    setResult( RESULT_OK, resultValue );
                    ChampNewsWidgetProvider.scheduleWidgetUpdate( context, appWidgetId, 0 );
                }


                finish();
            }
        } );

        cancel.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // Unlike the preset result, this one carries no widget id extra.
                setResult( RESULT_CANCELED );
                finish();
            }
        } );

    }

    @Override
    public void onSharedPreferenceChanged( SharedPreferences sharedPreferences, String key )
    {
        // Shows the label of the newly chosen entry as the summary.
        if ( UPDATE_TIME.equals( key ) )
        {
            updateTime.setSummary( updateTime.getEntry() );
        } else if ( SPORT_TYPE.equals( key ) )
        {
            sportType.setSummary( sportType.getEntry() );
        }
    }
}
