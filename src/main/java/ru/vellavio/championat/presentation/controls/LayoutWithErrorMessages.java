/*
 * Vertical panel, initially invisible, that shows a message and a button inflated from
 * no_connection_comments_layout. Callers attach a click handler and toggle the panel with show()
 * and hide(). The two texts come from XML attributes when present, with string-resource defaults,
 * and are read before init() puts them into the views.
 */
package ru.vellavio.championat.presentation.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;

public class LayoutWithErrorMessages extends LinearLayout {

    private String titleText;
    private String buttonText;
    private Button button;

    public LayoutWithErrorMessages(Context context) {
        super(context);
        // This constructor does not read attributes, so titleText and buttonText stay null and the
        // resource defaults are never applied.
        init();
    }

    public LayoutWithErrorMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractTypedString(context, attrs);
        init();
    }

    public LayoutWithErrorMessages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractTypedString(context, attrs);
        init();
    }

    private void extractTypedString(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutWithErrorMessages);
        // Indexes 0 and 1 follow the attribute order in the LayoutWithErrorMessages styleable. A
        // missing attribute gives null, which selects the default below.
        titleText = typedArray.getString(0);
        buttonText = typedArray.getString(1);
        if (titleText == null)
            titleText = getResources().getString(R.string.no_active_connection_message);
        if (buttonText == null)
            buttonText = getResources().getString(R.string.reload_comments_string);
        // Recycling returns the TypedArray to the system pool, so it must not be read after this.
        typedArray.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LayoutWithErrorMessages(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only this constructor centers the content, and it skips extractTypedString, so its texts
        // also stay null.
        setGravity(Gravity.CENTER);
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // INVISIBLE keeps the panel's space in the layout, while hide() uses GONE, which removes
        // that space.
        setVisibility(View.INVISIBLE);
        setOrientation(LinearLayout.VERTICAL);
        int padding = (int) getResources().getDimension(R.dimen.double_padding);
        setPadding(padding, padding, padding, padding);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated views are added to this layout, so the findViewById
        // calls below search inside it.
        inflater.inflate(R.layout.no_connection_comments_layout, this, true);
        TextView title = (TextView) findViewById(R.id.text);
        button = (Button) findViewById(R.id.reload_button);
        title.setText(titleText);
        button.setText(buttonText);
    }

    /**
     * button is assigned in init(), which every constructor calls, so it is non-null here.
     */
    public void setClickLIstener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
