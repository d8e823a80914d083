/*
 * Vertical panel with a title, a description, an optional image and a button, used as an
 * information block that stays invisible until show is called. Constructors with attributes run
 * readAttributes before initView, because initView copies the title, button text, description,
 * image and button flag into the inflated views. The later setters change the views directly and
 * leave the stored fields untouched.
 */
package ru.vellavio.championat.presentation.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.pushwoosh.R;

public class LayoutWithInformation extends LinearLayout {
    /**
     * Stays null with the single-argument constructor, which skips readAttributes.
     */
    public String title;
    public String buttonText;
    public String description = "";
    public Drawable image;
    public View imageView;

    public Button button;
    public TextView descriptionView;
    public TextView titleView;

    public LayoutWithInformation(Context context) {
        super(context);
        initView();
    }

    public LayoutWithInformation(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initView();
    }

    public LayoutWithInformation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
        initView();
    }

    /**
     * Field initializers run after super() returns and before readAttributes, so this default of
     * true is overwritten whenever the attribute is read.
     */
    public boolean showButton = true;

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutWithInformation);

        // Indices follow the R.styleable.LayoutWithInformation array order.
        title = typedArray.getString(4);
        buttonText = typedArray.getString(1);
        description = typedArray.getString(2);
        image = typedArray.getDrawable(3);
        showButton = typedArray.getBoolean(0, true);

        // A missing title or button text falls back to a string resource; a missing description
        // stays null.
        if (title == null) {
            title = getResources().getString(R.string.information_title);
        }
        if (buttonText == null) {
            buttonText = getResources().getString(R.string.information_button);
        }

        typedArray.recycle();
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public final void initView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // INVISIBLE keeps the block's space in the layout, while hide uses GONE and gives that
        // space up.
        setVisibility(View.INVISIBLE);
        setOrientation(LinearLayout.VERTICAL);
        int margin = (int) getResources().getDimension(R.dimen.information_padding);
        setPadding(margin, margin, margin, margin);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_with_information, this, true);

        titleView = findViewById(R.id.text);
        button = findViewById(R.id.button);
        descriptionView = findViewById(R.id.description);
        imageView = findViewById(ru.rambler.id.R.id.image);

        titleView.setText(title);
        button.setText(buttonText);
        button.setVisibility(showButton ? VISIBLE : GONE);
        descriptionView.setText(description);
        setImage(image);
    }

    /**
     * Показать блок с информацией
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Makes the button visible even when the attribute turned it off.
     */
    public void setClickListener(OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }

    public void setDescription(String description) {
        this.descriptionView.setText(description);
    }

    public void setImage(Drawable image) {
        // A null image leaves whatever background the image view already has.
        if (image != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                imageView.setBackgroundDrawable(image);
            } else {
                imageView.setBackground(image);
            }
        }
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setTitleVisibility(boolean show) {
        this.titleView.setVisibility(show ? VISIBLE : GONE);
    }
}
