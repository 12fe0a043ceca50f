/*
 * Places 3D models on tracked frame markers in an augmented-reality view, with Rajawali rendering
 * and Vuforia tracking. initScene loads one light and every model once, and adds them all to the
 * scene. Each frame, onRenderFrame first hides every model and then hands off to the base
 * renderer. foundFrameMarker then makes visible the models for each detected marker and moves them
 * to that marker's pose. Which overlay appears on a marker is chosen from the shared Model through
 * whatToShow, with the marker number as its argument.
 */
package ru.alrorix.hungergames.renderer;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.Object3D;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.loader.LoaderOBJ;
import org.rajawali3d.loader.ParsingException;
import org.rajawali3d.math.Quaternion;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.util.RajLog;
import org.rajawali3d.vuforia.RajawaliVuforiaRenderer;

import ru.alrorix.hungergames.R;
import ru.alrorix.hungergames.activity.HGVuforiaActivity;
import ru.alrorix.hungergames.model.Model;

/**
 * Markers 0 to 5 are the only ones that show anything; the image-target, offset and touch
 * callbacks below are left empty.
 */
public class HGVuforiaRenderer extends RajawaliVuforiaRenderer{

    /**
     * Set from the constructor's context cast; no other use of it appears here.
     */
    private HGVuforiaActivity activity;
    /**
     * Supplied by the caller and consulted once per detected marker per frame, so a change in the
     * model shows up on the next frame the marker is seen.
     */
    private Model model = null;
    /**
     * Created and added to the scene in initScene, then kept in a field.
     */
    private DirectionalLight mLight;

    /**
     * The context must be an HGVuforiaActivity, because it is cast below.
     */
    public HGVuforiaRenderer(Context context, Model aModel) {
        super(context);
        model = aModel;
        // Throws ClassCastException for any other Context type, so this renderer can only be built
        // from that activity.
        activity = (HGVuforiaActivity) context;
    }

    /**
     * Each group has one base object with a bare name (klub, bol, berez, kor11, kor12, kor21,
     * kor22) and numbered variants. foundFrameMarker draws the base plus at most one variant at
     * the same marker pose. statue stands alone on marker 5.
     */
    private Object3D klub, klub_1, klub_2, klub_3, klub_4, klub_5, klub_6, klub_7, bol, bol_9, bol_10, bol_11, bol_12, bol_13, bol_14, bol_15,
            berez, berez_17, berez_18, berez_19, berez_20, berez_21, berez_22, berez_23, kor11, kor11_25, kor11_26, kor11_27,
            kor11_28, kor12, kor12_29, kor12_30, kor12_31, kor21, kor21_33, kor21_34, kor21_35, kor21_36, kor22, kor22_37,
            kor22_38, kor22_39, kor22_40, statue;

    @Override
    protected void initScene()
    {
        // The light points mostly along negative Z with a slight X tilt, and its color is a warm
        // near-white (red 1.0, green 1.0, blue 0.8).
        mLight = new DirectionalLight(0.1f, 0f, -1.0f);
        mLight.setColor(1.0f, 1.0f, 0.8f);
        mLight.setPower(1);
        getCurrentScene().addLight(mLight);
        // The load order is klub, bol, berez, kor1, kor2 and then statue. Any exception stops the
        // remaining loads, and the fields that were not yet reached stay null.
        try {
            initKlub();
            initBol();
            initBerez();
            initKor1();
            initKor2();

            // The statue is loaded inline rather than through a helper, because it has no
            // variants.
            LoaderOBJ objParser = new LoaderOBJ(this, R.raw.statue_obj);
            objParser.parse();
            statue = objParser.getParsedObject();
            // The statue uses scale 60 while the other models use 0.1 (bol_13 uses 0.12), so its
            // OBJ data is on a much smaller unit scale than the rest.
            statue.setScale(60.0f);
            statue.setTransparent(false);
            getCurrentScene().addChild(statue);
        }
        catch (Exception e)
        {
            // The exception is only printed; initScene returns normally and rendering continues
            // with whatever was loaded before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Loads the two marker-1 bases, kor21 and kor22, followed by their eight variants: four for
     * kor21 (33 to 36) and four for kor22 (37 to 40). Each one is parsed, scaled to 0.1, marked
     * opaque and added to the scene. foundFrameMarker depends on every one of these fields being
     * assigned.
     */
    private void initKor2() throws ParsingException {
        LoaderOBJ objParser = new LoaderOBJ(this, R.raw.kor_2_1et_obj);
        objParser.parse();
        kor21 = objParser.getParsedObject();
        // Every model starts in the scene and visible by default; onRenderFrame hides it again
        // before each frame.
        kor21.setScale(0.1);
        kor21.setTransparent(false);
        getCurrentScene().addChild(kor21);

        LoaderOBJ objParser1 = new LoaderOBJ(this, R.raw.kor_2_2et_obj);
        objParser1.parse();
        kor22 = objParser1.getParsedObject();
        kor22.setScale(0.1);
        kor22.setTransparent(false);
        getCurrentScene().addChild(kor22);

        LoaderOBJ objParser2 = new LoaderOBJ(this, R.raw.kor_2_1_33_obj);
        objParser2.parse();
        kor21_33 = objParser2.getParsedObject();
        kor21_33.setScale(0.1);
        kor21_33.setTransparent(false);
        getCurrentScene().addChild(kor21_33);

        LoaderOBJ objParser3 = new LoaderOBJ(this, R.raw.kor_2_1_34_obj);
        objParser3.parse();
        kor21_34 = objParser3.getParsedObject();
        kor21_34.setScale(0.1);
        kor21_34.setTransparent(false);
        getCurrentScene().addChild(kor21_34);

        LoaderOBJ objParser4 = new LoaderOBJ(this, R.raw.kor_2_1_35_obj);
        objParser4.parse();
        kor21_35 = objParser4.getParsedObject();
        kor21_35.setScale(0.1);
        kor21_35.setTransparent(false);
        getCurrentScene().addChild(kor21_35);

        LoaderOBJ objParser5 = new LoaderOBJ(this, R.raw.kor_2_1_36_obj);
        objParser5.parse();
        kor21_36 = objParser5.getParsedObject();
        kor21_36.setScale(0.1);
        kor21_36.setTransparent(false);
        getCurrentScene().addChild(kor21_36);

        LoaderOBJ objParser6 = new LoaderOBJ(this, R.raw.kor_2_2_37_obj);
        objParser6.parse();
        kor22_37 = objParser6.getParsedObject();
        kor22_37.setScale(0.1);
        kor22_37.setTransparent(false);
        getCurrentScene().addChild(kor22_37);

        LoaderOBJ objParser7 = new LoaderOBJ(this, R.raw.kor_2_2_38_obj);
        objParser7.parse();
        kor22_38 = objParser7.getParsedObject();
        kor22_38.setScale(0.1);
        kor22_38.setTransparent(false);
        getCurrentScene().addChild(kor22_38);

        LoaderOBJ objParser8 = new LoaderOBJ(this, R.raw.kor_2_2_39_obj);
        objParser8.parse();
        kor22_39 = objParser8.getParsedObject();
        kor22_39.setScale(0.1);
        kor22_39.setTransparent(false);
        getCurrentScene().addChild(kor22_39);

        LoaderOBJ objParser9 = new LoaderOBJ(this, R.raw.kor_2_2_40_obj);
        objParser9.parse();
        kor22_40 = objParser9.getParsedObject();
        kor22_40.setScale(0.1);
        kor22_40.setTransparent(false);
        getCurrentScene().addChild(kor22_40);
    }

    /**
     * Loads the marker-0 bases, kor11 and kor12, and their variants. kor11 gets four variants (25
     * to 28) and kor12 gets three (29 to 31), seven in all to match whatToShow values 0 to 6 on
     * marker 0. Each model follows the same parse, scale 0.1, opaque and add sequence.
     */
    private void initKor1() throws ParsingException {
        LoaderOBJ objParser = new LoaderOBJ(this, R.raw.kor_1_1et_obj);
        objParser.parse();
        kor11 = objParser.getParsedObject();
        kor11.setScale(0.1);
        kor11.setTransparent(false);
        getCurrentScene().addChild(kor11);

        LoaderOBJ objParser1 = new LoaderOBJ(this, R.raw.kor_1_2et_obj);
        objParser1.parse();
        kor12 = objParser1.getParsedObject();
        kor12.setScale(0.1);
        kor12.setTransparent(false);
        getCurrentScene().addChild(kor12);

        LoaderOBJ objParser2 = new LoaderOBJ(this, R.raw.kor_1_1_25_obj);
        objParser2.parse();
        kor11_25 = objParser2.getParsedObject();
        kor11_25.setScale(0.1);
        kor11_25.setTransparent(false);
        getCurrentScene().addChild(kor11_25);

        LoaderOBJ objParser3 = new LoaderOBJ(this, R.raw.kor_1_1_26_obj);
        objParser3.parse();
        kor11_26 = objParser3.getParsedObject();
        kor11_26.setScale(0.1);
        kor11_26.setTransparent(false);
        getCurrentScene().addChild(kor11_26);

        LoaderOBJ objParser4 = new LoaderOBJ(this, R.raw.kor_1_1_27_obj);
        objParser4.parse();
        kor11_27 = objParser4.getParsedObject();
        kor11_27.setScale(0.1);
        kor11_27.setTransparent(false);
        getCurrentScene().addChild(kor11_27);

        LoaderOBJ objParser5 = new LoaderOBJ(this, R.raw.kor_1_1_28_obj);
        objParser5.parse();
        kor11_28 = objParser5.getParsedObject();
        kor11_28.setScale(0.1);
        kor11_28.setTransparent(false);
        getCurrentScene().addChild(kor11_28);

        LoaderOBJ objParser6 = new LoaderOBJ(this, R.raw.kor_1_2_29_obj);
        objParser6.parse();
        kor12_29 = objParser6.getParsedObject();
        kor12_29.setScale(0.1);
        kor12_29.setTransparent(false);
        getCurrentScene().addChild(kor12_29);

        LoaderOBJ objParser7 = new LoaderOBJ(this, R.raw.kor_1_2_30_obj);
        objParser7.parse();
        kor12_30 = objParser7.getParsedObject();
        kor12_30.setScale(0.1);
        kor12_30.setTransparent(false);
        getCurrentScene().addChild(kor12_30);

        LoaderOBJ objParser8 = new LoaderOBJ(this, R.raw.kor_1_2_31_obj);
        objParser8.parse();
        kor12_31 = objParser8.getParsedObject();
        kor12_31.setScale(0.1);
        kor12_31.setTransparent(false);
        getCurrentScene().addChild(kor12_31);
    }

    /**
     * Loads the marker-3 base berez and seven variants, berez_17 to berez_23, which map to
     * whatToShow values 0 to 6. A ParsingException from any of them propagates to initScene and
     * stops later groups from loading.
     */
    private void initBerez() throws ParsingException {
        LoaderOBJ objParser = new LoaderOBJ(this, R.raw.berez_obj);
        objParser.parse();
        berez = objParser.getParsedObject();
        berez.setScale(0.1);
        berez.setTransparent(false);
        getCurrentScene().addChild(berez);

        LoaderOBJ objParser1 = new LoaderOBJ(this, R.raw.berez_17_obj);
        objParser1.parse();
        berez_17 = objParser1.getParsedObject();
        berez_17.setScale(0.1);
        berez_17.setTransparent(false);
        getCurrentScene().addChild(berez_17);

        LoaderOBJ objParser2 = new LoaderOBJ(this, R.raw.berez_18_obj);
        objParser2.parse();
        berez_18 = objParser2.getParsedObject();
        berez_18.setScale(0.1);
        berez_18.setTransparent(false);
        getCurrentScene().addChild(berez_18);

        LoaderOBJ objParser3 = new LoaderOBJ(this, R.raw.berez_19_obj);
        objParser3.parse();
        berez_19 = objParser3.getParsedObject();
        berez_19.setScale(0.1);
        berez_19.setTransparent(false);
        getCurrentScene().addChild(berez_19);

        LoaderOBJ objParser4 = new LoaderOBJ(this, R.raw.berez_20_obj);
        objParser4.parse();
        berez_20 = objParser4.getParsedObject();
        berez_20.setScale(0.1);
        berez_20.setTransparent(false);
        getCurrentScene().addChild(berez_20);

        LoaderOBJ objParser5 = new LoaderOBJ(this, R.raw.berez_21_obj);
        objParser5.parse();
        berez_21 = objParser5.getParsedObject();
        berez_21.setScale(0.1);
        berez_21.setTransparent(false);
        getCurrentScene().addChild(berez_21);

        LoaderOBJ objParser6 = new LoaderOBJ(this, R.raw.berez_22_obj);
        objParser6.parse();
        berez_22 = objParser6.getParsedObject();
        berez_22.setScale(0.1);
        berez_22.setTransparent(false);
        getCurrentScene().addChild(berez_22);

        LoaderOBJ objParser7 = new LoaderOBJ(this, R.raw.berez_23_obj);
        objParser7.parse();
        berez_23 = objParser7.getParsedObject();
        berez_23.setScale(0.1);
        berez_23.setTransparent(false);
        getCurrentScene().addChild(berez_23);
    }

    /**
     * Loads the marker-2 base bol and seven variants, bol_9 to bol_15, which map to whatToShow
     * values 0 to 6.
     */
    private void initBol() throws ParsingException{
        LoaderOBJ objParser = new LoaderOBJ(this, R.raw.bol_obj);
        objParser.parse();
        bol = objParser.getParsedObject();
        bol.setScale(0.1);
        bol.setTransparent(false);
        getCurrentScene().addChild(bol);

        LoaderOBJ objParser1 = new LoaderOBJ(this, R.raw.bol_9_obj);
        objParser1.parse();
        bol_9 = objParser1.getParsedObject();
        bol_9.setScale(0.1);
        bol_9.setTransparent(false);
        getCurrentScene().addChild(bol_9);

        LoaderOBJ objParser2 = new LoaderOBJ(this, R.raw.bol_10_obj);
        objParser2.parse();
        bol_10 = objParser2.getParsedObject();
        bol_10.setScale(0.1);
        bol_10.setTransparent(false);
        getCurrentScene().addChild(bol_10);

        LoaderOBJ objParser3 = new LoaderOBJ(this, R.raw.bol_11_obj);
        objParser3.parse();
        bol_11 = objParser3.getParsedObject();
        bol_11.setScale(0.1);
        bol_11.setTransparent(false);
        getCurrentScene().addChild(bol_11);

        LoaderOBJ objParser4 = new LoaderOBJ(this, R.raw.bol_12_obj);
        objParser4.parse();
        bol_12 = objParser4.getParsedObject();
        bol_12.setScale(0.1);
        bol_12.setTransparent(false);
        getCurrentScene().addChild(bol_12);

        LoaderOBJ objParser5 = new LoaderOBJ(this, R.raw.bol_13_obj);
        objParser5.parse();
        bol_13 = objParser5.getParsedObject();
        // bol_13 alone is scaled to 0.12 instead of 0.1, so it renders 20 percent larger than its
        // siblings.
        bol_13.setScale(0.12);
        bol_13.setTransparent(false);
        getCurrentScene().addChild(bol_13);

        LoaderOBJ objParser6 = new LoaderOBJ(this, R.raw.bol_14_obj);
        objParser6.parse();
        bol_14 = objParser6.getParsedObject();
        bol_14.setScale(0.1);
        bol_14.setTransparent(false);
        getCurrentScene().addChild(bol_14);

        LoaderOBJ objParser7 = new LoaderOBJ(this, R.raw.bol_15_obj);
        objParser7.parse();
        bol_15 = objParser7.getParsedObject();
        bol_15.setScale(0.1);
        bol_15.setTransparent(false);
        getCurrentScene().addChild(bol_15);
    }

    /**
     * Loads the marker-4 group: the base klub and klub_1..klub_7 for whatToShow values 0-6.
     */
    private void initKlub() throws ParsingException{
        LoaderOBJ objParser = new LoaderOBJ(this, R.raw.klub_obj);
        objParser.parse();
        klub = objParser.getParsedObject();
        klub.setScale(0.1);
        klub.setTransparent(false);
        getCurrentScene().addChild(klub);

        LoaderOBJ objParser1 = new LoaderOBJ(this, R.raw.klub_1_obj);
        objParser1.parse();
        klub_1 = objParser1.getParsedObject();
        klub_1.setScale(0.1);
        klub_1.setTransparent(false);
        getCurrentScene().addChild(klub_1);

        LoaderOBJ objParser2 = new LoaderOBJ(this, R.raw.klub_2_obj);
        objParser2.parse();
        klub_2 = objParser2.getParsedObject();
        klub_2.setScale(0.1);
        klub_2.setTransparent(false);
        getCurrentScene().addChild(klub_2);

        LoaderOBJ objParser3 = new LoaderOBJ(this, R.raw.klub_3_obj);
        objParser3.parse();
        klub_3 = objParser3.getParsedObject();
        klub_3.setScale(0.1);
        klub_3.setTransparent(false);
        getCurrentScene().addChild(klub_3);

        LoaderOBJ objParser4 = new LoaderOBJ(this, R.raw.klub_4_obj);
        objParser4.parse();
        klub_4 = objParser4.getParsedObject();
        klub_4.setScale(0.1);
        klub_4.setTransparent(false);
        getCurrentScene().addChild(klub_4);

        LoaderOBJ objParser5 = new LoaderOBJ(this, R.raw.klub_5_obj);
        objParser5.parse();
        klub_5 = objParser5.getParsedObject();
        klub_5.setScale(0.1);
        klub_5.setTransparent(false);
        getCurrentScene().addChild(klub_5);

        LoaderOBJ objParser6 = new LoaderOBJ(this, R.raw.klub_6_obj);
        objParser6.parse();
        klub_6 = objParser6.getParsedObject();
        klub_6.setScale(0.1);
        klub_6.setTransparent(false);
        getCurrentScene().addChild(klub_6);

        LoaderOBJ objParser7 = new LoaderOBJ(this, R.raw.klub_7_obj);
        objParser7.parse();
        klub_7 = objParser7.getParsedObject();
        klub_7.setScale(0.1);
        klub_7.setTransparent(false);
        getCurrentScene().addChild(klub_7);
    }

    /**
     * Called per detected frame marker with that marker's pose. For markers 0 to 4 it shows the
     * group's base and picks one variant from whatToShow(markerNumber); marker 5 shows only the
     * statue. The base and the chosen variant both receive the same position and orientation, so
     * they stay aligned. Marker numbers outside 0 to 5 change nothing, and the objects stay hidden
     * from the start of the frame.
     */
    @Override
    protected void foundFrameMarker(int markerNumber, Vector3 position,
                                    Quaternion orientation) {
        // Stays null when the index matches no branch, so only the base is shown in that case.
        Object3D point = null;
        if (markerNumber == 0) {
            // The index selects both the base and the variant. On marker 0, values 0 to 3 use
            // kor11 with kor11_25 to kor11_28, and 4 to 6 use kor12 with kor12_29 to kor12_31. For
            // example, i = 5 shows kor12 plus kor12_30.
            int i = model.whatToShow(0);
            // A negative index also takes this branch and shows kor11 with no variant. An index of
            // 7 or more shows kor12 with no variant.
            if (i < 4){
                kor11.setVisible(true);
                kor11.setPosition(position);
                kor11.setOrientation(orientation);
            }else{
                kor12.setVisible(true);
                kor12.setPosition(position);
                kor12.setOrientation(orientation);
            }
            if (i == 0){
                point = kor11_25;
            }
            else if (i == 1){
                point = kor11_26;
            }
            else if (i == 2){
                point = kor11_27;
            }
            else if (i == 3){
                point = kor11_28;
            }
            else if (i == 4){
                point = kor12_29;
            }
            else if (i == 5){
                point = kor12_30;
            }
            else if (i == 6){
                point = kor12_31;
            }
        }
        else if (markerNumber == 1) {
            // Marker 1 accepts one more value than marker 0, so 0 to 7 map to eight variants. For
            // example, i = 5 fails the i < 4 test, so kor22 is shown with kor22_38.
            int i = model.whatToShow(1);
            // The split at 4 matches the variant ranges: kor21 owns variants 33 to 36, which are
            // indices 0 to 3.
            if (i < 4){
                kor21.setVisible(true);
                kor21.setPosition(position);
                kor21.setOrientation(orientation);
            }
            else{
                kor22.setVisible(true);
                kor22.setPosition(position);
                kor22.setOrientation(orientation);
            }
            if (i == 0){
                point = kor21_33;
            }
            else if (i == 1){
                point = kor21_34;
            }
            else if (i == 2){
                point = kor21_35;
            }
            else if (i == 3){
                point = kor21_36;
            }
            else if (i == 4){
                point = kor22_37;
            }
            else if (i == 5){
                point = kor22_38;
            }
            else if (i == 6){
                point = kor22_39;
            }
            else if (i == 7){
                // Index 7 exists only on marker 1; on every other marker it leaves point null.
                point = kor22_40;
            }
        }
        else if (markerNumber == 2) {
            // Markers 2 to 4 have a single base, so the base is shown whatever the index is, and
            // only the variant depends on it.
            int i = model.whatToShow(2);
            bol.setVisible(true);
            bol.setPosition(position);
            bol.setOrientation(orientation);
            if (i == 0){
                point = bol_9;
            }
            else if (i == 1){
                point = bol_10;
            }
            else if (i == 2){
                point = bol_11;
            }
            else if (i == 3){
                point = bol_12;
            }
            else if (i == 4){
                point = bol_13;
            }
            else if (i == 5){
                point = bol_14;
            }
            else if (i == 6){
                point = bol_15;
            }
        } else if (markerNumber == 3) {
            // Index i maps to berez_(17 + i), so i = 2 gives berez_19.
            int i = model.whatToShow(3);
            berez.setVisible(true);
            berez.setPosition(position);
            berez.setOrientation(orientation);
            if (i == 0){
                point = berez_17;
            }
            else if (i == 1){
                point = berez_18;
            }
            else if (i == 2){
                point = berez_19;
            }
            else if (i == 3){
                point = berez_20;
            }
            else if (i == 4){
                point = berez_21;
            }
            else if (i == 5){
                point = berez_22;
            }
            else if (i == 6){
                point = berez_23;
            }
        } else if (markerNumber == 4) {
            // Index i maps to klub_(i + 1), so i = 3 gives klub_4.
            int i = model.whatToShow(4);
            klub.setVisible(true);
            klub.setPosition(position);
            klub.setOrientation(orientation);
            // Indices are shifted by one here: 0 selects klub_1 and 6 selects klub_7, because klub
            // itself is the base.
            if (i == 0){
                point = klub_1;
            }
            else if (i == 1){
                point = klub_2;
            }
            else if (i == 2){
                point = klub_3;
            }
            else if (i == 3){
                point = klub_4;
            }
            else if (i == 4){
                point = klub_5;
            }
            else if (i == 5){
                point = klub_6;
            }
            else if (i == 6){
                point = klub_7;
            }
        }else if (markerNumber == 5){
            // Marker 5 does not consult the model at all; the statue is always shown when this
            // marker is found.
            point = statue;
        }
        // The pose is applied to the variant after the base, using the same position and
        // orientation objects.
        if(point!=null) {
            point.setVisible(true);
            point.setPosition(position);
            point.setOrientation(orientation);
        }
    }

    /**
     * Image-target detections are ignored; only frame markers place objects in this renderer.
     */
    @Override
    protected void foundImageMarker(String trackableName, Vector3 position, Quaternion orientation) {

    }

    /**
     * No work is needed when nothing is detected, because onRenderFrame has already hidden every
     * object for the frame.
     */
    @Override
    public void noFrameMarkersFound() {

    }

    /**
     * Each field is dereferenced unconditionally here, so this assumes initScene assigned all 44
     * objects.
     */
    @Override
    public void onRenderFrame(GL10 glUnused) {
        // Hide everything; markers found in this frame make their objects visible again
        klub.setVisible(false);
        // Variants must be hidden as well as bases. Otherwise a variant picked in an earlier frame
        // would stay on screen after whatToShow changes or the marker is lost.
        klub_1.setVisible(false);
        klub_2.setVisible(false);
        klub_3.setVisible(false);
        klub_4.setVisible(false);
        klub_5.setVisible(false);
        klub_6.setVisible(false);
        klub_7.setVisible(false);
        bol.setVisible(false);
        bol_9.setVisible(false);
        bol_10.setVisible(false);
        bol_11.setVisible(false);
        bol_12.setVisible(false);
        bol_13.setVisible(false);
        bol_14.setVisible(false);
        bol_15.setVisible(false);
        berez.setVisible(false);
        berez_17.setVisible(false);
        berez_18.setVisible(false);
        berez_19.setVisible(false);
        berez_20.setVisible(false);
        berez_21.setVisible(false);
        berez_22.setVisible(false);
        berez_23.setVisible(false);
        kor11.setVisible(false);
        kor11_25.setVisible(false);
        kor11_26.setVisible(false);
        kor11_27.setVisible(false);
        kor11_28.setVisible(false);
        kor12.setVisible(false);
        kor12_29.setVisible(false);
        kor12_30.setVisible(false);
        kor12_31.setVisible(false);
        kor21.setVisible(false);
        kor21_33.setVisible(false);
        kor21_34.setVisible(false);
        kor21_35.setVisible(false);
        kor21_36.setVisible(false);
        kor22.setVisible(false);
        kor22_37.setVisible(false);
        kor22_38.setVisible(false);
        kor22_39.setVisible(false);
        kor22_40.setVisible(false);
        statue.setVisible(false);

        // Hiding has to come before this call, because the visibility set by marker callbacks must
        // not be cleared before the frame is drawn.
        super.onRenderFrame(glUnused);
    }

    /**
     * Wallpaper offset changes are ignored.
     */
    @Override
    public void onOffsetsChanged(float xOffset, float yOffset,
                                 float xOffsetStep, float yOffsetStep, int xPixelOffset,
                                 int yPixelOffset) {

    }

    /**
     * Touch input has no effect on the scene.
     */
    @Override
    public void onTouchEvent(MotionEvent event) {

    }

    @Override
    public void onRenderSurfaceSizeChanged(GL10 gl, int width, int height) {
        // The hash code in the log line tells renderer instances apart when the surface is
        // recreated.
        RajLog.i("boo onRenderSurfaceSizeChanged " + hashCode());
        super.onRenderSurfaceSizeChanged(gl, width, height);
    }
}
