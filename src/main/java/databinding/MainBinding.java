/*
 * Holds typed references to the views of the main layout used by the converter screen,
 * Main1Activity, each looked up once by id from the root view in the constructor. Each of the
 * three calendars has a title, day, month and year input fields and a details text, and a single
 * weekday text serves all three. ConverterTest types into one calendar's inputs and reads the
 * other fields back.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renbelix.ethiopiancal.R;

/**
 * The views of layout main (Main1Activity).
 */
public final class MainBinding extends ViewDataBinding {

	public final TextView ethiopianTitle;
	/**
	 * Editable fields; when a date is typed into one calendar's three fields and focus leaves
	 * them, the other calendars' fields are rewritten with the same day.
	 */
	public final EditText ethiopianDay;
	public final EditText ethiopianMonth;
	public final EditText ethiopianYear;
	public final TextView ethiopianDetails;
	public final TextView hijriTitle;
	public final EditText hijriDay;
	public final EditText hijriMonth;
	public final EditText hijriYear;
	public final TextView hijriDetails;
	public final TextView gregorianTitle;
	public final EditText gregorianDay;
	public final EditText gregorianMonth;
	public final EditText gregorianYear;
	public final TextView gregorianDetails;
	/**
	 * One weekday name for the day that all three calendars show.
	 */
	public final TextView weekday;

	public MainBinding(View root) {
		super(root);
		ethiopianTitle = root.findViewById(R.id.ethiopianTitle);
		ethiopianDay = root.findViewById(R.id.ethiopianDay);
		ethiopianMonth = root.findViewById(R.id.ethiopianMonth);
		ethiopianYear = root.findViewById(R.id.ethiopianYear);
		ethiopianDetails = root.findViewById(R.id.ethiopianDetails);
		hijriTitle = root.findViewById(R.id.hijriTitle);
		hijriDay = root.findViewById(R.id.hijriDay);
		hijriMonth = root.findViewById(R.id.hijriMonth);
		hijriYear = root.findViewById(R.id.hijriYear);
		hijriDetails = root.findViewById(R.id.hijriDetails);
		gregorianTitle = root.findViewById(R.id.gregorianTitle);
		gregorianDay = root.findViewById(R.id.gregorianDay);
		gregorianMonth = root.findViewById(R.id.gregorianMonth);
		gregorianYear = root.findViewById(R.id.gregorianYear);
		gregorianDetails = root.findViewById(R.id.gregorianDetails);
		weekday = root.findViewById(R.id.weekday);
	}
}
