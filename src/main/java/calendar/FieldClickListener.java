package calendar;

import android.view.View;
import android.widget.EditText;

import com.renbelix.ethiopiancal.Main1Activity;

/**
 * A field of the converter screen, named by its code: a tap puts the cursor at the end of its
 * text.
 */
public final class FieldClickListener implements View.OnClickListener {

	public FieldClickListener(Main1Activity activity, int code) {
	}

	@Override
	public void onClick(View view) {
		EditText field = (EditText) view;
		field.setSelection(field.length());
	}
}
