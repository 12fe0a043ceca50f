/*
 * Tests the renderer through the launched activity. launch seeds codes and takes the renderer from
 * the activity's mRenderer field. frame sets what the camera sees, runs one frame and collects the
 * visible scene children. Expected sets come from the renderer's private Object3D fields by name,
 * so the asserts compare the very objects, not how they look.
 */
package ru.alrorix.hungergames.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.Object3D;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.alrorix.hungergames.activity.HGVuforiaActivity;
import ru.alrorix.hungergames.activity.HGVuforiaActivityTest;

@RunWith(RobolectricTestRunner.class)
public class HGVuforiaRendererTest {
	/**
	 * Every marker put in view gets this pose, and the shown models must take it on.
	 */
	private static final Vector3 POSITION = new Vector3(10, -20, 300);
	private static final Quaternion ORIENTATION = new Quaternion(0.5, 0.5, 0.5, 0.5);

	private HGVuforiaActivity activity;
	private HGVuforiaRenderer renderer;

	private void launch(String... storedCodes) {
		activity = HGVuforiaActivityTest.launch(storedCodes).get();
		renderer = ReflectionHelpers.getField(activity, "mRenderer");
	}

	private Set<Object3D> objects(String... fields) {
		Set<Object3D> objects = new HashSet<Object3D>();
		for (String field : fields)
			objects.add(ReflectionHelpers.<Object3D>getField(renderer, field));
		return objects;
	}

	/** Runs one AR frame with only this marker id in view (none for null) and returns what is visible. */
	private Set<Object3D> frame(Integer markerId) {
		// Clearing first keeps a marker from the previous call out of this frame.
		activity.clearView();
		if (markerId != null)
			activity.putMarkerInView(markerId, POSITION, ORIENTATION);
		activity.runFrame();
		Set<Object3D> visible = new HashSet<Object3D>();
		// Hidden models stay in the scene, so only visible children are counted.
		for (Object3D child : renderer.getCurrentScene().getChildrenCopy())
			if (child.isVisible())
				visible.add(child);
		return visible;
	}

	@Test
	public void trackersKnowTheSixFrameMarkersInCreationOrder() {
		launch();

		// Markers 23, 25, 27, 28 and 29 each show a base and one extra with no codes entered, and
		// marker 30 shows the statue alone; ids absent from this list never report.
		assertEquals(objects("kor11", "kor11_25"), frame(23));
		assertEquals(objects("kor21", "kor21_33"), frame(25));
		assertEquals(objects("bol", "bol_9"), frame(27));
		assertEquals(objects("berez", "berez_17"), frame(28));
		assertEquals(objects("klub", "klub_1"), frame(29));
		assertEquals(objects("statue"), frame(30));
	}

	@Test
	public void surfaceLoadsLightAndAllModelsWithTheirScales() {
		launch();
		// One frame after setup brings the surface up, so the light and models are in the scene.
		activity.runFrame();

		assertEquals(1, renderer.getCurrentScene().getNumLights());
		assertTrue(renderer.getCurrentScene().getLights().get(0) instanceof DirectionalLight);
		assertEquals(44, renderer.getCurrentScene().getNumChildren());
		for (Object3D child : renderer.getCurrentScene().getChildrenCopy())
			assertTrue(child.getMaterial() != null);
		// Scales differ per model: 0.1, 0.12 and 60 here.
		assertEquals(0.1, objects("kor22_40").iterator().next().getScaleX(), 1e-9);
		assertEquals(0.12, objects("bol_13").iterator().next().getScaleX(), 1e-9);
		assertEquals(60, objects("statue").iterator().next().getScaleX(), 1e-9);
	}

	@Test
	public void markerShowsBaseAndExtraForEnteredCodesAtItsPose() {
		launch("ущерб", "варка");

		// With these two codes entered, marker 23 shows kor11_27 as its extra instead of kor11_25.
		assertEquals(objects("kor11", "kor11_27"), frame(23));
		for (Object3D shown : objects("kor11", "kor11_27")) {
			assertTrue(shown.getPosition().equals(POSITION));
			assertTrue(shown.getOrientation().equals(ORIENTATION, 1e-9));
		}
		// No marker, or marker 24, which is never created, leaves everything hidden.
		assertEquals(objects(), frame(null));
		assertEquals(objects(), frame(24));
	}

	@Test
	public void basesSwitchAtFourCodesAndShowAloneOnceExtrasRunOut() {
		launch("узник", "бобик", "гарем", "петин", "ущерб", "варка", "хайфа", "почта",
				"десна", "штрек", "фасон", "актау", "былье", "полоз", "веник");

		// With fifteen codes entered, markers 23 and 25 switch to other bases and extras, and
		// marker 27 shows its base with no extra.
		assertEquals(objects("kor12", "kor12_29"), frame(23));
		assertEquals(objects("kor22", "kor22_37"), frame(25));
		assertEquals(objects("bol"), frame(27));
		assertEquals(objects(), frame(null));
	}
}
