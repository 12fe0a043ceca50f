/*
 * Runs an augmented-reality screen on top of the Rajawali Vuforia base activity, showing a black
 * splash with a logo while Vuforia starts. A custom action bar offers a code-entry dialog and a
 * counter that opens a statistics dialog; both read the same shared Model, and the counter is
 * refreshed after each entry attempt. The overridden hooks setupTracker, initApplicationAR and
 * initRajawali set up the trackers, register frame markers and install a renderer that is handed
 * the same Model.
 */
package ru.alrorix.hungergames.activity;

import android.app.ActionBar;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.rajawali3d.util.RajLog;
import org.rajawali3d.vuforia.RajawaliVuforiaActivity;

import ru.alrorix.hungergames.R;
import ru.alrorix.hungergames.model.Model;
import ru.alrorix.hungergames.renderer.HGVuforiaRenderer;

public class HGVuforiaActivity extends RajawaliVuforiaActivity {
	private HGVuforiaRenderer mRenderer;

	private Model model = null;

	private Builder builder = null;
	private Builder statBuilder = null;

	private TextView codeCount = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

		// Splash
		LinearLayout lLayout = new LinearLayout(this);
		lLayout.setOrientation(LinearLayout.VERTICAL);
		lLayout.setGravity(Gravity.CENTER);
		lLayout.setBackgroundColor(Color.BLACK);
		ImageView logoView = new ImageView(this);
		logoView.setImageResource(R.drawable.hg);
		logoView.setBackgroundColor(Color.BLACK);
		lLayout.addView(logoView);
		// The splash is added with addContentView rather than setContentView, so it is layered
		// over the existing content with full width and height instead of replacing it.
		addContentView(lLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		// End Splash

		model = Model.getInstance(this);
		startVuforia();

		// setupActionBar reads model.countCodes(), so the Model has to be fetched before this call
		// or the counter would fail on a null model.
		setupActionBar();
	}

	protected void setupActionBar() {
		final ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setIcon(R.drawable.ic_launcher);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the view is attached only when it becomes the action bar's
		// custom view at the end of this method.
		View v = inflater.inflate(R.layout.actionbar, null);
		
		View enterKey = v.findViewById(R.id.enter_key);
		enterKey.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showEnterCodeDialog();
			}
		});
		
		// Kept in a field so the positive-button handler of the entry dialog can update the count
		// after a code is entered.
		codeCount = v.findViewById(R.id.code_count);
		codeCount.setText(String.format("%d", model.countCodes()));
		codeCount.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showStatDialog();
			}
		});
		actionBar.setCustomView(v);
	}

	private void showEnterCodeDialog() {
		// The builder is recreated on every click, so each dialog gets a new empty EditText rather
		// than reusing one that is already attached to an earlier dialog.
		initDialogBuilder();
		builder.show();
	}
	
	private void showStatDialog() {
		// Rebuilt on each click so the report reflects the codes entered so far.
		initStatDialogBuilder();
		statBuilder.show();
	}
	
	private void initDialogBuilder() {
		builder = new Builder(this);
		builder.setTitle(R.string.title_enter);
		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		builder.setView(input);
		builder.setPositiveButton(
			R.string.try_enter,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The toast text is whatever message the Model returns, covering accepted,
					// rejected, duplicate and out-of-order codes alike.
					Toast.makeText(HGVuforiaActivity.this, model.enterCode(input.getText().toString()), Toast.LENGTH_LONG).show();
					// Refreshed after every attempt, even a rejected one, so the counter always
					// matches model.countCodes().
					codeCount.setText(String.format("%d", model.countCodes()));
				}
			}
		);
		builder.setNegativeButton(
			R.string.back_from_enter,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}
		);
	}
	
	private void initStatDialogBuilder() {
		statBuilder = new Builder(this);
		statBuilder.setTitle(R.string.title_enter);
		statBuilder.setTitle("Статистика кодов");
		View v = LayoutInflater.from(this).inflate(R.layout.scroll_view, null);
		statBuilder.setView(v);
		TextView view = v.findViewById(R.id.text_stat);
		// The report is built once, when the builder is created, and is not updated while the
		// dialog stays open.
		view.setText(model.makeReport());
	}

	@Override
	protected void setupTracker() {
		// Both trackers must report 1 before the base tracker setup runs; if either fails, only an
		// error is logged and super.setupTracker() is skipped.
		int result = initTracker(TRACKER_TYPE_MARKER);
		if (result == 1) {
			if (initTracker(TRACKER_TYPE_IMAGE) == 1)
				super.setupTracker();
			else
				RajLog.e("Couldn't initialize image tracker.");
		} else {
			RajLog.e("Couldn't initialize marker tracker.");
		}
	}

	protected void initApplicationAR() {
		super.initApplicationAR();

		// Six frame markers are registered, with ids 23, 25 and 27 through 30, each passed the
		// same two sizes.
		createFrameMarker(23, "Marker23", 50, 50);
		createFrameMarker(25, "Marker25", 50, 50);
		createFrameMarker(27, "Marker27", 50, 50);
		createFrameMarker(28, "Marker28", 50, 50);
		createFrameMarker(29, "Marker29", 50, 50);
		createFrameMarker(30, "Marker30", 50, 50);
	}

	protected void initRajawali() {
		// The renderer is created with the Model and set before super.initRajawali() runs, so the
		// base setup receives this renderer.
		mRenderer = new HGVuforiaRenderer(this, model);
		setRenderer(mRenderer);
		super.initRajawali();
	}

}
