package ru.alrorix.hungergames.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

	private static Model modelWithStored(String... codes) {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putStringSet("codes", new HashSet<String>(Arrays.asList(codes))).commit();
		return Model.getInstance(app);
	}

	@Test
	public void repeatedUnknownAndEmptyCodesAreNotCounted() {
		Model model = modelWithStored("ущерб");

		assertEquals("Код \"варка\" принят!", model.enterCode("варка"));
		assertEquals("Код \"варка\" уже был введен", model.enterCode("ВАРКА"));
		assertEquals("Код \"ущерб\" уже был введен", model.enterCode("ущерб"));
		assertEquals("Код \"нет такого\" не принят", model.enterCode("Нет такого"));
		assertEquals("Код \"\" не принят", model.enterCode(""));
		assertEquals(2, model.countCodes());
	}

	@Test
	public void whatToShowCountsTheEnteredCodesOfEachMarkersGroup() {
		Model model = modelWithStored("узник", "ущерб", "варка", "десна", "штрек", "фасон", "косяк");

		assertEquals(1, model.whatToShow(0));
		assertEquals(2, model.whatToShow(1));
		assertEquals(3, model.whatToShow(2));
		assertEquals(0, model.whatToShow(3));
		assertEquals(1, model.whatToShow(4));
		assertEquals(0, model.whatToShow(5));
	}
}
