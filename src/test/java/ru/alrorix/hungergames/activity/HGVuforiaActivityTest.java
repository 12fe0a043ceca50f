/*
 * Drives the launcher activity end to end under Robolectric. The helpers write entered codes into
 * shared preferences, null the model singleton by reflection and start the activity from the
 * package's launch intent. Tests then click views in the action bar's custom view, fill and
 * confirm the code dialog, and read back toasts, the code counter and the statistics dialog text.
 * Every test begins with launch, which stores codes before it forgets the model, so the first
 * model built afterwards sees the stored set.
 */
package ru.alrorix.hungergames.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.alrorix.hungergames.R;
import ru.alrorix.hungergames.model.Model;

@RunWith(RobolectricTestRunner.class)
public class HGVuforiaActivityTest {

	/** Stores these codes as entered, where the model keeps them. */
	public static void storeCodes(String... codes) {
		// commit writes synchronously, so a model built right after this call can read the set. A
		// HashSet drops duplicates and argument order, so the order of the codes passed here never
		// matters.
		RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putStringSet("codes", new HashSet<String>(Arrays.asList(codes))).commit();
	}

	/** Drops the model kept from an earlier test or launch, as a new process would. */
	public static void forgetModel() {
		try {
			// The field is static, so null is passed as the receiver in set.
			Field model = Model.class.getDeclaredField("model");
			model.setAccessible(true);
			model.set(null, null);
		} catch (ReflectiveOperationException e) {
			// A renamed or removed field fails the test as an assertion error, so callers need not
			// declare a checked exception.
			throw new AssertionError(e);
		}
	}

	/** Starts the manifest's launcher activity as Android does in a new process, after storing these codes. */
	public static ActivityController<HGVuforiaActivity> launch(String... storedCodes) {
		Context app = RuntimeEnvironment.getApplication();
		// With no codes nothing is written, so whatever an earlier launch in the same test saved
		// stays in storage.
		if (storedCodes.length > 0)
			storeCodes(storedCodes);
		// This comes after storing so that no model built before the write survives into the new
		// launch.
		forgetModel();
		// Resolving the manifest's launch intent and checking its class proves that the activity
		// under test is the one Android would start.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(HGVuforiaActivity.class.getName(), intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible, so the action bar and layout
		// exist when this returns.
		return Robolectric.buildActivity(HGVuforiaActivity.class, intent).setup();
	}

	private static TextView codeCount(HGVuforiaActivity activity) {
		return activity.getActionBar().getCustomView().findViewById(R.id.code_count);
	}

	/**
	 * Opens the code dialog from the enter_key view, checks that its field starts empty, types the
	 * code and confirms it. Idling the main looper runs posted work, so the toast and counter are
	 * up to date when the caller checks them.
	 */
	private static AlertDialog enterCode(HGVuforiaActivity activity, String code) {
		activity.getActionBar().getCustomView().findViewById(R.id.enter_key).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		EditText field = (EditText) shadowOf(dialog).getView();
		assertEquals("", field.getText().toString());
		field.setText(code);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * Clicking the counter opens the statistics dialog, and the text of its text_stat view is
	 * returned.
	 */
	private static String statistics(HGVuforiaActivity activity) {
		codeCount(activity).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Статистика кодов", shadowOf(dialog).getTitle().toString());
		return ((TextView) shadowOf(dialog).getView().findViewById(R.id.text_stat)).getText().toString();
	}

	@Test
	public void startShowsSplashOverArViewAndStoredCountInActionBar() {
		HGVuforiaActivity activity = launch("узник", "ветвь").get();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The AR view's frame comes first and the splash second, so the splash draws over it.
		assertEquals(2, content.getChildCount());
		assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
		ViewGroup splash = (ViewGroup) content.getChildAt(1);
		assertEquals(Color.BLACK, ((ColorDrawable) splash.getBackground()).getColor());
		assertEquals(R.drawable.hg, shadowOf(((ImageView) splash.getChildAt(0)).getDrawable()).getCreatedFromResId());

		ActionBar actionBar = activity.getActionBar();
		assertTrue(actionBar.isShowing());
		int shown = ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP;
		// Masking with the expected flags checks that these three are set and ignores any other
		// display options.
		assertEquals(shown, actionBar.getDisplayOptions() & shown);
		assertEquals("Ввести код", ((TextView) actionBar.getCustomView().findViewById(R.id.enter_key)).getText().toString());
		assertEquals("2", codeCount(activity).getText().toString());
	}

	@Test
	public void enteringCodeToastsModelMessageAndRefreshesCount() {
		HGVuforiaActivity activity = launch().get();

		// Mixed-case input is accepted and echoed back in lower case.
		AlertDialog dialog = enterCode(activity, "Узник");
		assertEquals("Введите код", shadowOf(dialog).getTitle().toString());
		assertEquals("Код \"узник\" принят!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", codeCount(activity).getText().toString());

		enterCode(activity, "гарем");
		// An out-of-order code is refused with a toast naming the code that must come first, and
		// the count stays at 1.
		assertEquals("Код не принят, сначала введите код №1", ShadowToast.getTextOfLatestToast());
		assertEquals("1", codeCount(activity).getText().toString());

		activity.getActionBar().getCustomView().findViewById(R.id.enter_key).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Cancelling closes the dialog without entering a code.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void enteredCodesAreKeptForTheNextLaunch() {
		ActivityController<HGVuforiaActivity> first = launch();
		enterCode(first.get(), "ущерб");
		// The first activity is torn down, and the second launch passes no codes. Storage
		// therefore keeps what the first activity saved while the model is forgotten, so the count
		// of 1 can only come from storage.
		first.pause().stop().destroy();

		HGVuforiaActivity second = launch().get();
		assertEquals("1", codeCount(second).getText().toString());
		assertTrue(statistics(second).contains("Дистрикт 7:\nущерб\n"));
	}

	@Test
	public void statisticsListEachDistrictsEnteredCodes() {
		HGVuforiaActivity activity = launch("узник", "бобик", "десна", "косяк").get();

		// Districts come in a fixed order, each followed by a separator except the last. A
		// district with no entered codes still gets its header. Within a district the codes follow
		// the model's order, because the stored set keeps none.
		assertEquals("Дистрикт 3:\nузник\nбобик\n==========\n\n"
				+ "Дистрикт 7:\n==========\n\n"
				+ "Дистрикт 8:\nдесна\n==========\n\n"
				+ "Дистрикт 10:\n==========\n\n"
				+ "Дистрикт 12:\nкосяк\n==========", statistics(activity));
	}
}
