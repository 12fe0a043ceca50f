/*
 * Stand-in for the AR library's renderer, on the real Rajawali renderer. Each frame it reports the
 * frame markers that its activity's camera stand-in tracks, then lets Rajawali render.
 */
package org.rajawali3d.vuforia;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.renderer.RajawaliRenderer;

public abstract class RajawaliVuforiaRenderer extends RajawaliRenderer {

	public RajawaliVuforiaRenderer(Context context) {
		// Registers with Rajawali's material and texture managers, as a device's surface would.
		super(context, true);
	}

	protected abstract void foundFrameMarker(int markerId, Vector3 position, Quaternion orientation);

	protected abstract void foundImageMarker(String trackableName, Vector3 position, Quaternion orientation);

	public abstract void noFrameMarkersFound();

	@Override
	public void onRenderFrame(GL10 glUnused) {
		if (!((RajawaliVuforiaActivity) getContext()).reportFrameMarkers(this))
			noFrameMarkersFound();
		super.onRenderFrame(glUnused);
	}
}
