/*
 * Turns an edit text into a row of digit boxes. The constructor reads the length from the layout
 * attributes, caps input to it and hides the usual edit-text look, and onDraw paints one square
 * per allowed digit with any typed digit centred in it. A text watcher and an editor-action
 * listener pass changes, completion and the enter key to the one registered listener; until
 * setPasswordListener is called, those events go nowhere.
 */
package com.lorrabex.base.widget.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Numeric code entry drawn as a row of boxes, one digit each. The number of boxes is the layout's
 * android:maxLength (6 when not given). The listener hears passwordComplete() right before the
 * passwordChange() that fills the last box.
 */
public class IPasswordView extends AppCompatEditText {

    public interface PasswordListener {

        void passwordChange(String changeText);

        void passwordComplete();

        void keyEnterPress(String password, boolean isComplete);
    }

    private final int length;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private PasswordListener listener;

    public IPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the raw XML attribute, so attrs must not be null, as it is when the view is
        // inflated from a layout.
        length = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        // Replaces any earlier filters, so the length limit is the only input filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                // Only an exact match counts, and the LengthFilter keeps the text from growing
                // past it.
                if (s.length() == length) listener.passwordComplete();
                listener.passwordChange(s.toString());
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            if (listener != null) listener.keyEnterPress(getPassword(), getPassword().length() == length);
            return false;
        });
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return getText().toString();
    }

    /**
     * Appends on the UI thread, so it may be called from any thread.
     */
    public void appendText(String text) {
        post(() -> append(text));
    }

    public void clear() {
        setText("");
    }

    /**
     * super.onDraw is never called, so the edit text's own text and cursor are not painted; the
     * boxes take their place.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float space = 8 * getResources().getDisplayMetrics().density;
        // Box side is the smaller of the height and each box's share of the width after the gaps:
        // width 360, density 1, length 6 gives (360 - 40) / 6 ≈ 53.3, so a 100 px tall view gets
        // 53.3 px boxes.
        float size = Math.min(getHeight(), (getWidth() - space * (length - 1)) / length);
        // Centres the row horizontally: with the numbers above, (360 - 320 - 40) / 2 = 0, so the
        // row fills the width exactly.
        float left = (getWidth() - size * length - space * (length - 1)) / 2;
        float top = (getHeight() - size) / 2;
        // A copy of the edit text's paint keeps its size and typeface without changing the paint
        // the base class uses.
        Paint textPaint = new Paint(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        String password = getPassword();
        for (int i = 0; i < length; i++) {
            float x = left + i * (size + space);
            // The box at the next empty slot takes the text color to mark where the next digit
            // goes, and the others take the hint color; once every box is filled, none is marked.
            boxPaint.setColor(i == password.length() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRoundRect(new RectF(x, top, x + size, top + size), size / 8, size / 8, boxPaint);
            if (i < password.length()) {
                // Moving the baseline down by half of ascent plus descent centres the glyph
                // vertically in its box.
                canvas.drawText(password.substring(i, i + 1), x + size / 2, top + size / 2 - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }
}
