/*
 * Checks Model on its own: each test stores codes, forgets the singleton through the activity
 * test's helpers, and gets a fresh instance that starts from those codes.
 */
package ru.alrorix.hungergames.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.alrorix.hungergames.activity.HGVuforiaActivityTest;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

	private static Model modelWithStored(String... codes) {
		HGVuforiaActivityTest.storeCodes(codes);
		HGVuforiaActivityTest.forgetModel();
		return Model.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void repeatedUnknownAndEmptyCodesAreNotCounted() {
		Model model = modelWithStored("ущерб");

		assertEquals("Код \"варка\" принят!", model.enterCode("варка"));
		// Codes are lower-cased before comparing, so "ВАРКА" repeats "варка".
		assertEquals("Код \"варка\" уже был введен", model.enterCode("ВАРКА"));
		assertEquals("Код \"ущерб\" уже был введен", model.enterCode("ущерб"));
		assertEquals("Код \"нет такого\" не принят", model.enterCode("Нет такого"));
		assertEquals("Код \"\" не принят", model.enterCode(""));
		// Only "варка" was new and valid, so the count is the stored code plus that one: 1 + 1 =
		// 2.
		assertEquals(2, model.countCodes());
	}

	@Test
	public void whatToShowCountsTheEnteredCodesOfEachMarkersGroup() {
		Model model = modelWithStored("узник", "ущерб", "варка", "десна", "штрек", "фасон", "косяк");

		// For each group index from 0 to 5, whatToShow returns how many of that group's codes are
		// entered.
		assertEquals(2, model.whatToShow(0));
		assertEquals(1, model.whatToShow(1));
		assertEquals(3, model.whatToShow(2));
		assertEquals(0, model.whatToShow(3));
		assertEquals(1, model.whatToShow(4));
		assertEquals(0, model.whatToShow(5));
	}
}
