/*
 * Stand-in for the AR library's activity. The library, the Vuforia SDK under it and the camera are
 * served by no registry and need a device; this plain version brings up trackers, keeps the frame
 * markers that are created, and plays the camera: a caller says which markers are in view and runs
 * AR frames. Only the members that the app calls or overrides, plus that camera.
 */
package org.rajawali3d.vuforia;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RajawaliVuforiaActivity extends Activity {
	public static final int TRACKER_TYPE_IMAGE = 0;
	public static final int TRACKER_TYPE_MARKER = 1;

	private final List<Integer> mTrackers = new ArrayList<Integer>();
	private boolean mTrackingMarkers = false;
	// Frame marker ids in creation order: a marker's number for the renderer is its place here.
	private final List<Integer> mFrameMarkers = new ArrayList<Integer>();
	private final Map<Integer, Vector3> mPositionsInView = new LinkedHashMap<Integer, Vector3>();
	private final Map<Integer, Quaternion> mOrientationsInView = new LinkedHashMap<Integer, Quaternion>();

	private RajawaliVuforiaRenderer mRenderer;
	private FrameLayout mLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content that initRajawali later fills with the AR view.
		mLayout = new FrameLayout(this);
		setContentView(mLayout);
	}

	protected void setScreenOrientation(int orientation) {
		setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** What the library does once the AR SDK is up. */
	protected void startVuforia() {
		setupTracker();
		initApplicationAR();
		initRajawali();
	}

	/** Brings up a tracker; 1 on success. */
	protected int initTracker(int trackerType) {
		mTrackers.add(trackerType);
		return 1;
	}

	/** Starts tracking with the trackers brought up so far. */
	protected void setupTracker() {
		mTrackingMarkers = mTrackers.contains(TRACKER_TYPE_MARKER);
	}

	protected void initApplicationAR() {
	}

	protected void createFrameMarker(int markerId, String markerName, float width, float height) {
		mFrameMarkers.add(markerId);
	}

	protected void setRenderer(RajawaliVuforiaRenderer renderer) {
		mRenderer = renderer;
	}

	/** Puts the AR view under the splash; its surface comes up once the view has a size. */
	protected void initRajawali() {
		View arView = new View(this) {
			@Override
			protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
				mRenderer.onRenderSurfaceSizeChanged(null, width, height);
			}
		};
		mLayout.addView(arView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/** Camera: the marker with this id is in view at this pose from the next frame on. */
	public void putMarkerInView(int markerId, Vector3 position, Quaternion orientation) {
		mPositionsInView.put(markerId, position);
		mOrientationsInView.put(markerId, orientation);
	}

	/** Camera: nothing is in view from the next frame on. */
	public void clearView() {
		mPositionsInView.clear();
		mOrientationsInView.clear();
	}

	/** Camera: one AR frame, as the GL thread runs it. */
	public void runFrame() {
		mRenderer.onRenderFrame(null);
	}

	/** Reports each tracked frame marker in view to the renderer; false when there is none. */
	boolean reportFrameMarkers(RajawaliVuforiaRenderer renderer) {
		boolean found = false;
		for (Map.Entry<Integer, Vector3> marker : mPositionsInView.entrySet()) {
			int number = mFrameMarkers.indexOf(marker.getKey());
			if (mTrackingMarkers && number >= 0) {
				renderer.foundFrameMarker(number, marker.getValue(), mOrientationsInView.get(marker.getKey()));
				found = true;
			}
		}
		return found;
	}
}
