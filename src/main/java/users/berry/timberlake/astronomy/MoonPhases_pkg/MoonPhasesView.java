/*
 * Builds and drives the EJS user interface for a Moon-phase simulation. It has an orbit window
 * with a drawing panel, a display-options menu, angle and time sliders and play and step buttons,
 * plus a separate Moon view window. The constructor links itself to the model and registers the
 * simulation and model as named targets. It then creates the elements on the Swing event thread
 * and adds a listener for each of 30 named variables. Values move both ways through one shared
 * flag array: read copies a view variable into its model field and sets that variable's flag,
 * blockVariable clears a flag, and propagateValues writes back only the model fields whose flag is
 * set. reset restores the literal element properties, sets every flag again and then hands over to
 * the superclass.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlPolygon2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.ElementPolygon;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * This class is the view for MoonPhases.
 *
 * It contains a hidden frame:
 * _TOP_SECRET_ (ControlFrame)
 *
 * Also, the view has the following structure:
 * orbitFrame (ControlFrame)
 *  - orbitDrawingPanel (ControlDrawingPanel)
 *    - orbitCircle (ControlShape2D)
 *    - brightMoon (ControlPolygon2D)
 *    - darkMoon (ControlPolygon2D)
 *    - earthMoonLine (ControlSegment2D)
 *    - brightEarth (ControlPolygon2D)
 *    - darkEarth (ControlPolygon2D)
 *    - sunBeam1 (ControlArrow2D)
 *    - sunBeam2 (ControlArrow2D)
 *    - sunBeam3 (ControlArrow2D)
 *    - sunBeam4 (ControlArrow2D)
 *    - sunBeam5 (ControlArrow2D)
 *    - sunlightLabel (ControlText2D)
 *    - observerSpot (ControlShape2D)
 *    - lightCone (ControlPolygon2D)
 *  - orbitMenuBar (ControlMenuBar)
 *    - optionsMenu (ControlMenu)
 *      - showMoon (ControlCheckBoxMenuItem)
 *      - showObserver (ControlCheckBoxMenuItem)
 *      - showOrbit (ControlCheckBoxMenuItem)
 *      - showCone (ControlCheckBoxMenuItem)
 *  - controlPanel (ControlPanel)
 *    - sliderPanel (ControlPanel)
 *      - angleControl (ControlPanel)
 *        - angleLabel (ControlLabel)
 *        - angleSlider (ControlSlider)
 *        - angleValue (ControlParsedNumberField)
 *      - timeControl (ControlPanel)
 *        - timeLabel (ControlLabel)
 *        - timeSlider (ControlSlider)
 *        - timeValue (ControlParsedNumberField)
 *    - buttonPanel (ControlPanel)
 *      - playButton (ControlTwoStateButton)
 *      - stepButton (ControlButton)
 * moonViewFrame (ControlFrame)
 *  - moonViewDrawingPanel (ControlDrawingPanel)
 *    - moonPicture (ControlImage2D)
 *    - darknessPolygon (ControlPolygon2D)
 */
@SuppressWarnings("serial")
class MoonPhasesView extends EjsControl implements View {
  /**
   * Set once in the constructor and never reassigned; propagateValues asks it for the play and
   * pause state that it publishes as _isPlaying and _isPaused.
   */
  private MoonPhasesSimulation _simulation;
  /**
   * The simulation's model cast to MoonPhases; read writes into its public fields, propagateValues
   * reads them, and the constructor stores this view in the model's _view field.
   */
  private MoonPhases _model;

// --------------------------------------------------------
// Public variables
// --------------------------------------------------------

  public Component orbitFrame;
  /**
   * Each public element field is assigned in createControl from the object that the matching
   * control's getObject returns, so all of them stay null until createControl has run; the two
   * frames are kept only as plain Component.
   */
  public DrawingPanel2D orbitDrawingPanel;
  /**
   * Width and height come from two model methods through %...% expressions, and visibility follows
   * ShowMO.
   */
  public ElementShape orbitCircle;
  /**
   * Vertex data bound to pl; darkMoon below takes pd, brightEarth el and darkEarth ed.
   */
  public ElementPolygon brightMoon;
  public ElementPolygon darkMoon;
  /**
   * Hidden by a literal visible false both when created and in reset.
   */
  public ElementSegment earthMoonLine;
  public ElementPolygon brightEarth;
  public ElementPolygon darkEarth;
  /**
   * The five sun beams differ only in their y position; all start at x=17 with a length of -4 in
   * x.
   */
  public ElementArrow sunBeam1;
  public ElementArrow sunBeam2;
  public ElementArrow sunBeam3;
  public ElementArrow sunBeam4;
  public ElementArrow sunBeam5;
  public ElementText sunlightLabel;
  /**
   * Positioned by xobs and yobs, sized by dspot and shown only while observer is true.
   */
  public ElementShape observerSpot;
  /**
   * Vertices from cone, visibility from ShowLC.
   */
  public ElementPolygon lightCone;
  public JMenuBar orbitMenuBar;
  public JMenu optionsMenu;
  /**
   * The four check box items each edit one boolean variable: showMoon edits ShowMoon, showObserver
   * edits observer, showOrbit edits ShowMO and showCone edits ShowLC.
   */
  public JCheckBoxMenuItem showMoon;
  public JCheckBoxMenuItem showObserver;
  public JCheckBoxMenuItem showOrbit;
  public JCheckBoxMenuItem showCone;
  public JPanel controlPanel;
  public JPanel sliderPanel;
  public JPanel angleControl;
  public JLabel angleLabel;
  /**
   * Bound to ang, while angleValue below is bound to angle, so these two widgets edit different
   * variables.
   */
  public JSliderDouble angleSlider;
  public JTextField angleValue;
  public JPanel timeControl;
  public JLabel timeLabel;
  /**
   * Bound to time, the same variable as timeValue, so the slider and the text field edit one
   * value.
   */
  public JSliderDouble timeSlider;
  public JTextField timeValue;
  public JPanel buttonPanel;
  /**
   * Two-state button bound to _isPaused, which propagateValues refreshes from the simulation on
   * every call.
   */
  public JButton playButton;
  public JButton stepButton;
  /**
   * Shown or hidden through the ShowMoon variable rather than a fixed value.
   */
  public Component moonViewFrame;
  public DrawingPanel2D moonViewDrawingPanel;
  public ElementImage moonPicture;
  /**
   * Fill colour comes from the color variable, and vertices come from pv.
   */
  public ElementPolygon darknessPolygon;
// --------------------------------------------------------
// Constructor and initializer
// --------------------------------------------------------


  /**
   * Constructor MoonPhasesView
   * @param _theSimulation Simulation
   * @param _name String
   * @param _frame Frame
   */
	public MoonPhasesView(MoonPhasesSimulation _theSimulation, String _name, Frame _frame) {
    // Java runs the instance initializer, which allocates and fills _canChange, only after this
    // call returns and before the next statement, so every flag already exists and is true when
    // read or propagateValues can first run from this constructor.
    super(_theSimulation,_name,_frame);
    _simulation = _theSimulation;
    // The cast requires getModel to return a MoonPhases; any other model type throws
    // ClassCastException here and the view is not built.
    _model = (MoonPhases) _theSimulation.getModel();
    // The back reference is set before _resetModel, initialize and createControl run, so the model
    // already has this view during each of those steps.
    _model._view = this;
    // The _model name is the prefix used by the action strings set in createControl, such as
    // _model._onExit() and _model._method_for_stepButton_action(). Registering the model under
    // that name lets those strings refer to it.
    this.addTarget("_simulation",_simulation);
    this.addTarget("_model",_model);
    // Puts the model into its starting state before any element exists, so the first update works
    // from reset values.
    _model._resetModel();
    initialize();
    // Simulation updates are turned off for the whole build. They are turned back on only after
    // createControl, addElementsMenuEntries and the second update() have finished.
    this.setUpdateSimulation(false);

		// System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then
		// throws MalformedURLException. The empty catch swallows it and leaves the user codebase
		// unset; any other failure in this line is ignored the same way.
		try {
			this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception ex) {}
    // The first of two update() calls, made before createControl; the second follows once every
    // element has been added.
    update();

    // Swing components must be built on the event dispatch thread. When the constructor already
    // runs there, createControl is called directly, because SwingUtilities.invokeAndWait throws an
    // Error if called from that thread.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        // invokeAndWait blocks the constructing thread until createControl returns on the event
        // thread, so the steps after this block find the element fields assigned.
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createControl();
          }
        });
      } catch (InvocationTargetException e) {
        // An exception thrown inside createControl arrives wrapped in InvocationTargetException;
        // its trace is printed and the constructor goes on with the remaining steps.
        e.printStackTrace();
      } catch (InterruptedException e) {
        // If the waiting thread is interrupted, the trace is printed and the constructor goes on
        // without waiting any longer.
        e.printStackTrace();
      }
    }
    // Called only after createControl has returned, whichever thread built the elements.
    addElementsMenuEntries();
    // The second update() runs with every element in place while simulation updates are still off.
    update();
    // Turns simulation updates back on, reversing the call made just before the build started.
    this.setUpdateSimulation(true);
    // One listener per variable, 30 in all, in the same order as the _canChange indices used by
    // read, blockVariable and propagateValues. Each call pairs a variable name with the action
    // text apply("name") for that same name.
    this.addListener("ang","apply(\"ang\")");
    this.addListener("theta","apply(\"theta\")");
    this.addListener("x","apply(\"x\")");
    this.addListener("y","apply(\"y\")");
    this.addListener("d","apply(\"d\")");
    this.addListener("rE","apply(\"rE\")");
    this.addListener("rM","apply(\"rM\")");
    this.addListener("angle","apply(\"angle\")");
    this.addListener("time","apply(\"time\")");
    this.addListener("tang","apply(\"tang\")");
    this.addListener("xobs","apply(\"xobs\")");
    this.addListener("yobs","apply(\"yobs\")");
    this.addListener("dspot","apply(\"dspot\")");
    this.addListener("np","apply(\"np\")");
    this.addListener("pl","apply(\"pl\")");
    this.addListener("pd","apply(\"pd\")");
    this.addListener("el","apply(\"el\")");
    this.addListener("ed","apply(\"ed\")");
    this.addListener("cone","apply(\"cone\")");
    this.addListener("h1x","apply(\"h1x\")");
    this.addListener("h1y","apply(\"h1y\")");
    this.addListener("lhx","apply(\"lhx\")");
    this.addListener("lhy","apply(\"lhy\")");
    this.addListener("pv","apply(\"pv\")");
    this.addListener("ShowMoon","apply(\"ShowMoon\")");
    this.addListener("transp","apply(\"transp\")");
    this.addListener("color","apply(\"color\")");
    this.addListener("observer","apply(\"observer\")");
    this.addListener("ShowMO","apply(\"ShowMO\")");
    this.addListener("ShowLC","apply(\"ShowLC\")");

	}

  /**
   * The no-argument form does nothing; variables are copied into the model one at a time through
   * read(String).
   */
  public void read() {}

  /*
   * Called by Simulation
   * @param _variable String
   */
  public void read(String _variable) {
    // Each test is a separate if, not an else-if chain, so all 30 names are compared on every
    // call. A name that matches none of them changes nothing. A match copies the view value into
    // the model field and sets that variable's flag to true, so propagateValues writes it again.
    if ("ang".equals(_variable)) {
      _model.ang = getDouble("ang");
      // Flag indices follow the order of the tests here, from 0 for ang to 29 for ShowLC;
      // propagateValues and blockVariable use the same numbering.
      _canChange[0] = true;
    }
    if ("theta".equals(_variable)) {
      _model.theta = getDouble("theta");
      _canChange[1] = true;
    }
    if ("x".equals(_variable)) {
      // x and y are also the size of earthMoonLine, which starts at the origin, so that segment
      // ends at the point (x, y).
      _model.x = getDouble("x");
      _canChange[2] = true;
    }
    if ("y".equals(_variable)) {
      _model.y = getDouble("y");
      _canChange[3] = true;
    }
    if ("d".equals(_variable)) {
      _model.d = getDouble("d");
      _canChange[4] = true;
    }
    if ("rE".equals(_variable)) {
      _model.rE = getDouble("rE");
      _canChange[5] = true;
    }
    if ("rM".equals(_variable)) {
      _model.rM = getDouble("rM");
      _canChange[6] = true;
    }
    if ("angle".equals(_variable)) {
      // angle is the variable that angleValue edits, separate from ang, which angleSlider edits.
      _model.angle = getDouble("angle");
      _canChange[7] = true;
    }
    if ("time".equals(_variable)) {
      // time is edited by both timeSlider and timeValue, so a change from either one arrives here
      // under the same name.
      _model.time = getDouble("time");
      _canChange[8] = true;
    }
    if ("tang".equals(_variable)) {
      _model.tang = getDouble("tang");
      _canChange[9] = true;
    }
    if ("xobs".equals(_variable)) {
      // xobs and yobs place observerSpot in the orbit panel.
      _model.xobs = getDouble("xobs");
      _canChange[10] = true;
    }
    if ("yobs".equals(_variable)) {
      _model.yobs = getDouble("yobs");
      _canChange[11] = true;
    }
    if ("dspot".equals(_variable)) {
      // dspot gives observerSpot both its width and its height.
      _model.dspot = getDouble("dspot");
      _canChange[12] = true;
    }
    if ("np".equals(_variable)) {
      // Read with getInt rather than getDouble, as transp is further down.
      _model.np = getInt("np");
      _canChange[13] = true;
    }
    if ("pl".equals(_variable)) {
      // The cast expects the view value to be a double[][]. Its numbers are copied element by
      // element into the model's existing pl array, so the model keeps its own array object.
      double[][] newArray = (double[][]) getValue("pl").getObject();
      int size0 = newArray.length;
      // The row count is clipped to the shorter array. With 5 rows in the view and 3 in the model,
      // rows 0 to 2 are copied and the extra view rows are dropped; with only 2 view rows, model
      // row 2 keeps its earlier values.
      if (size0>_model.pl.length) size0 = _model.pl.length;
			for (int i0 = 0; i0<size0; i0++) {
				int size1 = newArray[i0].length;
				// Each row is clipped the same way by the shorter row length; a 3-element view row
				// copied into a 2-element model row writes only indices 0 and 1.
				if (size1>_model.pl[i0].length) size1 = _model.pl[i0].length;
				for (int i1 = 0; i1<size1; i1++) {
					_model.pl[i0][i1] = newArray[i0][i1];
				}
			}
      _canChange[14] = true;
    }
    if ("pd".equals(_variable)) {
      // Same clipped copy into the model's own pd array, the vertex data of darkMoon.
      double[][] newArray = (double[][]) getValue("pd").getObject();
      int size0 = newArray.length;
      if (size0>_model.pd.length) size0 = _model.pd.length;
			for (int i0 = 0; i0<size0; i0++) {
				int size1 = newArray[i0].length;
				if (size1>_model.pd[i0].length) size1 = _model.pd[i0].length;
				for (int i1 = 0; i1<size1; i1++) {
					_model.pd[i0][i1] = newArray[i0][i1];
				}
			}
      _canChange[15] = true;
    }
    if ("el".equals(_variable)) {
      // Same clipped copy into el, the vertex data of brightEarth.
      double[][] newArray = (double[][]) getValue("el").getObject();
      int size0 = newArray.length;
      if (size0>_model.el.length) size0 = _model.el.length;
			for (int i0 = 0; i0<size0; i0++) {
				int size1 = newArray[i0].length;
				if (size1>_model.el[i0].length) size1 = _model.el[i0].length;
				for (int i1 = 0; i1<size1; i1++) {
					_model.el[i0][i1] = newArray[i0][i1];
				}
			}
      _canChange[16] = true;
    }
    if ("ed".equals(_variable)) {
      // Same clipped copy into ed, the vertex data of darkEarth.
      double[][] newArray = (double[][]) getValue("ed").getObject();
      int size0 = newArray.length;
      if (size0>_model.ed.length) size0 = _model.ed.length;
			for (int i0 = 0; i0<size0; i0++) {
				int size1 = newArray[i0].length;
				if (size1>_model.ed[i0].length) size1 = _model.ed[i0].length;
				for (int i1 = 0; i1<size1; i1++) {
					_model.ed[i0][i1] = newArray[i0][i1];
				}
			}
      _canChange[17] = true;
    }
    if ("cone".equals(_variable)) {
      // Same clipped copy into cone, the vertex data of lightCone.
      double[][] newArray = (double[][]) getValue("cone").getObject();
      int size0 = newArray.length;
      if (size0>_model.cone.length) size0 = _model.cone.length;
			for (int i0 = 0; i0<size0; i0++) {
				int size1 = newArray[i0].length;
				if (size1>_model.cone[i0].length) size1 = _model.cone[i0].length;
				for (int i1 = 0; i1<size1; i1++) {
					_model.cone[i0][i1] = newArray[i0][i1];
				}
			}
      _canChange[18] = true;
    }
    if ("h1x".equals(_variable)) {
      _model.h1x = getDouble("h1x");
      _canChange[19] = true;
    }
    if ("h1y".equals(_variable)) {
      _model.h1y = getDouble("h1y");
      _canChange[20] = true;
    }
    if ("lhx".equals(_variable)) {
      _model.lhx = getDouble("lhx");
      _canChange[21] = true;
    }
    if ("lhy".equals(_variable)) {
      _model.lhy = getDouble("lhy");
      _canChange[22] = true;
    }
    if ("pv".equals(_variable)) {
      // Same clipped copy into pv, the vertex data of darknessPolygon in the Moon view panel.
      double[][] newArray = (double[][]) getValue("pv").getObject();
      int size0 = newArray.length;
      if (size0>_model.pv.length) size0 = _model.pv.length;
			for (int i0 = 0; i0<size0; i0++) {
				int size1 = newArray[i0].length;
				if (size1>_model.pv[i0].length) size1 = _model.pv[i0].length;
				for (int i1 = 0; i1<size1; i1++) {
					_model.pv[i0][i1] = newArray[i0][i1];
				}
			}
      _canChange[23] = true;
    }
    if ("ShowMoon".equals(_variable)) {
      // ShowMoon is the visible property of moonViewFrame and is toggled by the showMoon menu
      // item.
      _model.ShowMoon = getBoolean("ShowMoon");
      _canChange[24] = true;
    }
    if ("transp".equals(_variable)) {
      // Read as an int like np; the shown elements do not bind transp to any property.
      _model.transp = getInt("transp");
      _canChange[25] = true;
    }
    if ("color".equals(_variable)) {
      // The cast expects a java.awt.Color; this is the value that darknessPolygon names as its
      // fill colour.
      _model.color = (Color) getObject("color");
      _canChange[26] = true;
    }
    if ("observer".equals(_variable)) {
      // observer drives the visibility of both observerSpot and the whole timeControl group.
      _model.observer = getBoolean("observer");
      _canChange[27] = true;
    }
    if ("ShowMO".equals(_variable)) {
      // ShowMO decides whether orbitCircle is visible.
      _model.ShowMO = getBoolean("ShowMO");
      _canChange[28] = true;
    }
    if ("ShowLC".equals(_variable)) {
      // ShowLC decides whether lightCone is visible.
      _model.ShowLC = getBoolean("ShowLC");
      _canChange[29] = true;
    }

	}

  /*
   * Propagates the current values of the variables (variable=value)
   */
  public void propagateValues() {
    // _isPlaying and _isPaused are written on every call with no flag check, because they come
    // from the simulation rather than the model; playButton reads _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // A model field reaches the view only while its flag is true. For example, after
    // blockVariable("time") index 8 is false, and time is skipped here until read("time") or reset
    // sets the flag again.
    if (_canChange[0]) setValue("ang",_model.ang);
    if (_canChange[1]) setValue("theta",_model.theta);
    if (_canChange[2]) setValue("x",_model.x);
    if (_canChange[3]) setValue("y",_model.y);
    if (_canChange[4]) setValue("d",_model.d);
    if (_canChange[5]) setValue("rE",_model.rE);
    if (_canChange[6]) setValue("rM",_model.rM);
    if (_canChange[7]) setValue("angle",_model.angle);
    if (_canChange[8]) setValue("time",_model.time);
    if (_canChange[9]) setValue("tang",_model.tang);
    if (_canChange[10]) setValue("xobs",_model.xobs);
    if (_canChange[11]) setValue("yobs",_model.yobs);
    if (_canChange[12]) setValue("dspot",_model.dspot);
    if (_canChange[13]) setValue("np",_model.np);
    // The two-dimensional arrays pl, pd, el, ed, cone and pv are passed to setValue whole, while
    // read copies incoming values back into the model's arrays element by element.
    if (_canChange[14]) setValue("pl",_model.pl);
    if (_canChange[15]) setValue("pd",_model.pd);
    if (_canChange[16]) setValue("el",_model.el);
    if (_canChange[17]) setValue("ed",_model.ed);
    if (_canChange[18]) setValue("cone",_model.cone);
    if (_canChange[19]) setValue("h1x",_model.h1x);
    if (_canChange[20]) setValue("h1y",_model.h1y);
    if (_canChange[21]) setValue("lhx",_model.lhx);
    if (_canChange[22]) setValue("lhy",_model.lhy);
    if (_canChange[23]) setValue("pv",_model.pv);
    if (_canChange[24]) setValue("ShowMoon",_model.ShowMoon);
    if (_canChange[25]) setValue("transp",_model.transp);
    if (_canChange[26]) setValue("color",_model.color);
    if (_canChange[27]) setValue("observer",_model.observer);
    if (_canChange[28]) setValue("ShowMO",_model.ShowMO);
    if (_canChange[29]) setValue("ShowLC",_model.ShowLC);
  }

  /*
   * Blocks the propagation of the variables that have changed
   * @param _variable String
   */
  public void blockVariable(String _variable) {
    // Only clears flags, leaving the model fields unchanged. Like read, it tests all 30 names with
    // separate ifs and ignores a name that matches none of them. A cleared flag stays false until
    // read of the same name or reset sets it again.
    if ("ang".equals(_variable)) {
      _canChange[0] = false;
    }
    if ("theta".equals(_variable)) {
      _canChange[1] = false;
    }
    if ("x".equals(_variable)) {
      _canChange[2] = false;
    }
    if ("y".equals(_variable)) {
      _canChange[3] = false;
    }
    if ("d".equals(_variable)) {
      _canChange[4] = false;
    }
    if ("rE".equals(_variable)) {
      _canChange[5] = false;
    }
    if ("rM".equals(_variable)) {
      _canChange[6] = false;
    }
    if ("angle".equals(_variable)) {
      _canChange[7] = false;
    }
    if ("time".equals(_variable)) {
      _canChange[8] = false;
    }
    if ("tang".equals(_variable)) {
      _canChange[9] = false;
    }
    if ("xobs".equals(_variable)) {
      _canChange[10] = false;
    }
    if ("yobs".equals(_variable)) {
      _canChange[11] = false;
    }
    if ("dspot".equals(_variable)) {
      _canChange[12] = false;
    }
    if ("np".equals(_variable)) {
      _canChange[13] = false;
    }
    if ("pl".equals(_variable)) {
      _canChange[14] = false;
    }
    if ("pd".equals(_variable)) {
      _canChange[15] = false;
    }
    if ("el".equals(_variable)) {
      _canChange[16] = false;
    }
    if ("ed".equals(_variable)) {
      _canChange[17] = false;
    }
    if ("cone".equals(_variable)) {
      _canChange[18] = false;
    }
    if ("h1x".equals(_variable)) {
      _canChange[19] = false;
    }
    if ("h1y".equals(_variable)) {
      _canChange[20] = false;
    }
    if ("lhx".equals(_variable)) {
      _canChange[21] = false;
    }
    if ("lhy".equals(_variable)) {
      _canChange[22] = false;
    }
    if ("pv".equals(_variable)) {
      _canChange[23] = false;
    }
    if ("ShowMoon".equals(_variable)) {
      _canChange[24] = false;
    }
    if ("transp".equals(_variable)) {
      _canChange[25] = false;
    }
    if ("color".equals(_variable)) {
      _canChange[26] = false;
    }
    if ("observer".equals(_variable)) {
      _canChange[27] = false;
    }
    if ("ShowMO".equals(_variable)) {
      _canChange[28] = false;
    }
    if ("ShowLC".equals(_variable)) {
      _canChange[29] = false;
    }
  }

  /**
   * Creates every element in parent-before-child order: each control is added, configured through
   * chained setProperty calls, and its parent property names an element added earlier. A property
   * value is a literal, the name of a view variable such as ShowMO or pl, or a %...% expression
   * calling a model method. Every element except the invisible 100 by 100 frame added first also
   * gets _ejs_SecondAction_ set to updateAfterModelAction().
   */
  private void createControl() {

    // Controls
    addElement(new ControlFrame(),"_TOP_SECRET_")
    																	.setProperty("waitForReset","true")
                                      .setProperty("visible","false")
                                      .setProperty("background","green")
                                      .setProperty("size","100,100");
    // Main window, 653 by 602 at screen position 4,22, with its children stacked vertically. exit
    // is set to true, and closing it runs _model._onExit() through the _model target registered in
    // the constructor.
    orbitFrame = (Component) addElement(new ControlFrame(),"orbitFrame")
                            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                            .setProperty("exit","true")
                            .setProperty("onExit","_model._onExit()")
                            .setProperty("waitForReset","true")
                            .setProperty("title","Orbit Frame")
                            .setProperty("layout","VBOX")
                            .setProperty("visible","true")
                            .setProperty("location","4,22")
                            .setProperty("size","653,602")
                            .getObject();

             // World coordinates run from -11 to 17.5 in x and from -11 to 11 in y, with
             // autoscaling off so the range stays fixed. square keeps one unit equally long on
             // both axes; the extra 6.5 units to the right of 11 make room for the sun beams
             // between x=13 and x=17.
             orbitDrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"orbitDrawingPanel")
                                           .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                           .setProperty("position","center")
                                           .setProperty("parent","orbitFrame")
                                           .setProperty("autoscaleX","false")
                                           .setProperty("autoscaleY","false")
                                           .setProperty("minimumX","-11")
                                           .setProperty("maximumX","17.5")
                                           .setProperty("minimumY","-11")
                                           .setProperty("maximumY","11")
                                           .setProperty("square","true")
                                           .setProperty("size","600,600")
                                           .setProperty("background","black")
                                           .getObject();
                            // Centred on the origin. Its width and height are the results of two
                            // model methods written as %...% expressions, so they come from the
                            // model instead of fixed numbers; it is shown only while ShowMO is
                            // true.
                            orbitCircle = (ElementShape) addElement(new ControlShape2D(),"orbitCircle")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","0")
                                                      .setProperty("y","0")
                                                      .setProperty("sizeX","%_model._method_for_orbitCircle_sizeX()%")
                                                      .setProperty("sizeY","%_model._method_for_orbitCircle_sizeY()%")
                                                      .setProperty("visible","ShowMO")
                                                      .setProperty("lineColor","white")
                                                      .setProperty("fillColor","none")
                                                      .getObject();
                            // The polygon follows the model array pl, which read copies back
                            // element by element; darkMoon, added next, follows pd in the same
                            // way.
                            brightMoon = (ElementPolygon) addElement(new ControlPolygon2D(),"brightMoon")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("parent","orbitDrawingPanel")
                                      .setProperty("data","pl")
                                      .setProperty("lineColor","LIGHTGRAY")
                                      .setProperty("fillColor","LIGHTGRAY")
                                      .getObject();
                            darkMoon = (ElementPolygon) addElement(new ControlPolygon2D(),"darkMoon")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("parent","orbitDrawingPanel")
                                      .setProperty("data","pd")
                                      .setProperty("lineColor","darkgray")
                                      .setProperty("fillColor","darkgray")
                                      .getObject();
                            // Starts at the origin with size (x, y), so its far end is the model
                            // point (x, y); with x=6 and y=8 it would reach (6, 8). It is set
                            // hidden here and again in reset.
                            earthMoonLine = (ElementSegment) addElement(new ControlSegment2D(),"earthMoonLine")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","0")
                                                      .setProperty("y","0")
                                                      .setProperty("sizeX","x")
                                                      .setProperty("sizeY","y")
                                                      .setProperty("visible","false")
                                                      .setProperty("lineColor","black")
                                                      .getObject();
                            // Earth polygons: brightEarth follows el, and darkEarth, added next,
                            // follows ed.
                            brightEarth = (ElementPolygon) addElement(new ControlPolygon2D(),"brightEarth")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("parent","orbitDrawingPanel")
                                      .setProperty("data","el")
                                      .setProperty("lineColor","blue")
                                      .setProperty("fillColor","blue")
                                      .getObject();
                            darkEarth = (ElementPolygon) addElement(new ControlPolygon2D(),"darkEarth")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("parent","orbitDrawingPanel")
                                      .setProperty("data","ed")
                                      .setProperty("lineColor","DARKGRAY")
                                      .setProperty("fillColor","DARKGRAY")
                                      .getObject();
                            // Each beam starts at x=17 and has a length of -4 in x, so it points
                            // left and ends at x=13. The five beams sit at y = 5, 10, 0, -5 and
                            // -10, and reset restores exactly these numbers.
                            sunBeam1 = (ElementArrow) addElement(new ControlArrow2D(),"sunBeam1")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","17")
                                                      .setProperty("y","5")
                                                      .setProperty("sizeX","-4")
                                                      .setProperty("sizeY","0")
                                                      .setProperty("lineColor","orange")
                                                      .setProperty("fillColor","orange")
                                                      .getObject();
                            sunBeam2 = (ElementArrow) addElement(new ControlArrow2D(),"sunBeam2")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","17")
                                                      .setProperty("y","10")
                                                      .setProperty("sizeX","-4")
                                                      .setProperty("sizeY","0")
                                                      .setProperty("lineColor","orange")
                                                      .setProperty("fillColor","orange")
                                                      .getObject();
                            sunBeam3 = (ElementArrow) addElement(new ControlArrow2D(),"sunBeam3")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","17")
                                                      .setProperty("y","0")
                                                      .setProperty("sizeX","-4")
                                                      .setProperty("sizeY","0")
                                                      .setProperty("lineColor","orange")
                                                      .setProperty("fillColor","orange")
                                                      .getObject();
                            sunBeam4 = (ElementArrow) addElement(new ControlArrow2D(),"sunBeam4")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","17")
                                                      .setProperty("y","-5")
                                                      .setProperty("sizeX","-4")
                                                      .setProperty("sizeY","0")
                                                      .setProperty("lineColor","orange")
                                                      .setProperty("fillColor","orange")
                                                      .getObject();
                            sunBeam5 = (ElementArrow) addElement(new ControlArrow2D(),"sunBeam5")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","17")
                                                      .setProperty("y","-10")
                                                      .setProperty("sizeX","-4")
                                                      .setProperty("sizeY","0")
                                                      .setProperty("lineColor","orange")
                                                      .setProperty("fillColor","orange")
                                                      .getObject();
                            // Placed at x=15, y=2.5 with size 3 by 1.5; on the y axis that lies
                            // between the beams at y=0 and y=5.
                            sunlightLabel = (ElementText) addElement(new ControlText2D(),"sunlightLabel")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","15")
                                                      .setProperty("y","2.5")
                                                      .setProperty("sizeX","3")
                                                      .setProperty("sizeY","1.5")
                                                      .setProperty("text","Sunlight")
                                                      .setProperty("lineColor","orange")
                                                      .setProperty("fillColor","orange")
                                                      .getObject();
                            // Ellipse at the model point (xobs, yobs), dspot wide and dspot high,
                            // visible only while observer is true; the same variable also shows or
                            // hides timeControl.
                            observerSpot = (ElementShape) addElement(new ControlShape2D(),"observerSpot")
                                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                                      .setProperty("parent","orbitDrawingPanel")
                                                      .setProperty("x","xobs")
                                                      .setProperty("y","yobs")
                                                      .setProperty("sizeX","dspot")
                                                      .setProperty("sizeY","dspot")
                                                      .setProperty("visible","observer")
                                                      .setProperty("style","ELLIPSE")
                                                      .setProperty("lineColor","green")
                                                      .setProperty("fillColor","green")
                                                      .getObject();
                            // Filled with white at alpha 50 out of 255 and drawn without an
                            // outline, so it is strongly translucent. Vertices come from cone, and
                            // visibility comes from ShowLC.
                            lightCone = (ElementPolygon) addElement(new ControlPolygon2D(),"lightCone")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("parent","orbitDrawingPanel")
                                      .setProperty("data","cone")
                                      .setProperty("visible","ShowLC")
                                      .setProperty("lineColor","none")
                                      .setProperty("fillColor","255,255,255,50")
                                      .getObject();
              // Menu bar attached to orbitFrame; its single menu holds the four display check
              // boxes.
              orbitMenuBar = (JMenuBar) addElement(new ControlMenuBar(),"orbitMenuBar")
                                     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                     .setProperty("parent","orbitFrame")
                                     .getObject();
                optionsMenu = (JMenu) addElement(new ControlMenu(),"optionsMenu")
                            .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                            .setProperty("parent","orbitMenuBar")
                            .setProperty("text","Display Options")
                            .getObject();
                  // Checking or unchecking the item writes ShowMoon, the variable that
                  // moonViewFrame's visible property names; the next three items work the same way
                  // with observer, ShowMO and ShowLC.
                  showMoon = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"showMoon")
                              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                              .setProperty("parent","optionsMenu")
                              .setProperty("variable","ShowMoon")
                              .setProperty("text","Show Moon View")
                              .getObject();
                  showObserver = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"showObserver")
                              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                              .setProperty("parent","optionsMenu")
                              .setProperty("variable","observer")
                              .setProperty("text","Show Observer on Earth")
                              .getObject();
                  showOrbit = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"showOrbit")
                              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                              .setProperty("parent","optionsMenu")
                              .setProperty("variable","ShowMO")
                              .setProperty("text","Show Moon's Orbit")
                              .getObject();
                  showCone = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"showCone")
                              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                              .setProperty("parent","optionsMenu")
                              .setProperty("variable","ShowLC")
                              .setProperty("text","Show Light Cone")
                              .getObject();
                // Placed on the east side of orbitFrame with a border layout; it holds sliderPanel
                // in the centre and buttonPanel on the west.
                controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
                                     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                     .setProperty("position","east")
                                     .setProperty("parent","orbitFrame")
                                     .setProperty("layout","BORDER:0,0")
                                     .setProperty("borderType","LOWERED_ETCHED")
                                     .getObject();
                  // Lays out the angle group and the time group side by side.
                  sliderPanel = (JPanel) addElement(new ControlPanel(),"sliderPanel")
                                       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                       .setProperty("position","center")
                                       .setProperty("parent","controlPanel")
                                       .setProperty("layout","HBOX")
                                       .getObject();
                    angleControl = (JPanel) addElement(new ControlPanel(),"angleControl")
                                          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                          .setProperty("parent","sliderPanel")
                                          .setProperty("layout","BORDER:0,0")
                                          .getObject();
                      angleLabel = (JLabel) addElement(new ControlLabel(),"angleLabel")
                                          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                          .setProperty("position","west")
                                          .setProperty("parent","angleControl")
                                          .setProperty("text"," Orbit Angle: ")
                                          .setProperty("alignment","RIGHT")
                                          .setProperty("tooltip","Sun-Earth-Moon Angle (degrees) ")
                                          .getObject();
                      // Bound to ang, while angleValue beside it is bound to angle, so the slider
                      // and the field write different variables. The lower limit is 0, and the
                      // upper limit is the result of a model method.
                      angleSlider = (JSliderDouble) addElement(new ControlSlider(),"angleSlider")
                                              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                              .setProperty("position","center")
                                              .setProperty("parent","angleControl")
                                              .setProperty("variable","ang")
                                              .setProperty("value","0")
                                              .setProperty("minimum","0.0")
                                              .setProperty("maximum","%_model._method_for_angleSlider_maximum()%")
                                              .setProperty("tooltip","Sun-Earth-Moon Angle (degrees) ")
                                              .getObject();
                      // Displays and edits angle with one decimal place in a field three columns
                      // wide.
                      angleValue = (JTextField) addElement(new ControlParsedNumberField(),"angleValue")
                                          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                          .setProperty("position","east")
                                          .setProperty("parent","angleControl")
                                          .setProperty("variable","angle")
                                          .setProperty("format","0.0")
                                          .setProperty("columns","3")
                                          .setProperty("tooltip","Sun-Earth-Moon Angle (degrees) ")
                                          .getObject();
                    // The whole time group is shown only while observer is true, the same variable
                    // that shows observerSpot.
                    timeControl = (JPanel) addElement(new ControlPanel(),"timeControl")
                                          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                          .setProperty("parent","sliderPanel")
                                          .setProperty("layout","border")
                                          .setProperty("visible","observer")
                                          .getObject();
                      timeLabel = (JLabel) addElement(new ControlLabel(),"timeLabel")
                                          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                          .setProperty("position","west")
                                          .setProperty("parent","timeControl")
                                          .setProperty("text"," Local Time: ")
                                          .setProperty("alignment","RIGHT")
                                          .setProperty("tooltip","Local Mean Solar Time for Observer (0-24 h)")
                                          .getObject();
                      // Shares time with timeValue, so dragging the slider and typing a number
                      // change the same variable; the slider is limited to 0 through 24.
                      timeSlider = (JSliderDouble) addElement(new ControlSlider(),"timeSlider")
                                              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                              .setProperty("position","center")
                                              .setProperty("parent","timeControl")
                                              .setProperty("variable","time")
                                              .setProperty("value","0.0")
                                              .setProperty("minimum","0.0")
                                              .setProperty("maximum","24")
                                              .setProperty("tooltip","Local Mean Solar Time for Observer (0-24 h)")
                                              .getObject();
                      timeValue = (JTextField) addElement(new ControlParsedNumberField(),"timeValue")
                                          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                          .setProperty("position","east")
                                          .setProperty("parent","timeControl")
                                          .setProperty("variable","time")
                                          .setProperty("format","0.0")
                                          .setProperty("columns","3")
                                          .setProperty("tooltip","Local Mean Solar Time for Observer (0-24 h)")
                                          .getObject();
                  // A grid of one row and two columns, 80 by 23, so playButton and stepButton
                  // share the width side by side.
                  buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("position","west")
                                      .setProperty("parent","controlPanel")
                                      .setProperty("layout","GRID:1,2,0,0")
                                      .setProperty("size","80,23")
                                      .getObject();
                    // The On state shows the play image and runs _method_for_playButton_actionOn;
                    // the Off state shows the pause image and runs
                    // _method_for_playButton_actionOff. Which state is shown follows _isPaused,
                    // which propagateValues refreshes from the simulation.
                    playButton = (JButton) addElement(new ControlTwoStateButton(),"playButton")
                                        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                        .setProperty("position","west")
                                        .setProperty("parent","buttonPanel")
                                        .setProperty("variable","_isPaused")
                                        .setProperty("tooltip","Starts and stops the similation.")
                                        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
                                        .setProperty("actionOn","_model._method_for_playButton_actionOn()")
                                        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
                                        .setProperty("actionOff","_model._method_for_playButton_actionOff()")
                                        .getObject();
                    // A single-action button that runs _method_for_stepButton_action on the model.
                    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
                                        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                        .setProperty("parent","buttonPanel")
                                        .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
                                        .setProperty("action","_model._method_for_stepButton_action()")
                                        .setProperty("tooltip","Single steps the simulation.")
                                        .getObject();
      // Second top-level window, 395 by 412 at screen position 685,26. That is just right of the
      // orbit window, which spans x = 4 to 657, and this window is shown only while ShowMoon is
      // true.
      moonViewFrame = (Component) addElement(new ControlFrame(),"moonViewFrame")
                                     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                     .setProperty("waitForReset","true")
                                     .setProperty("title","Moon View Frame")
                                     .setProperty("layout","VBOX")
                                     .setProperty("visible","ShowMoon")
                                     .setProperty("location","685,26")
                                     .setProperty("size","395,412")
                                     .getObject();

         // Fixed range of -1.2 to 1.2 on both axes with square scaling. The 2.25-unit image below
         // spans about -1.125 to 1.125, leaving a margin of roughly 0.075 on each side.
         moonViewDrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"moonViewDrawingPanel")
                                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                    .setProperty("position","north")
                                    .setProperty("parent","moonViewFrame")
                                    .setProperty("autoscaleX","false")
                                    .setProperty("autoscaleY","false")
                                    .setProperty("minimumX","-1.2")
                                    .setProperty("maximumX","1.2")
                                    .setProperty("minimumY","-1.2")
                                    .setProperty("maximumY","1.2")
                                    .setProperty("square","true")
                                    .setProperty("background","black")
                                    .getObject();
                            // The image comes from the relative path ./MoonPhases/FullMoon.jpg, is
                            // placed CENTERED at (-0.003, 0.02) and is 2.25 units in both
                            // directions.
                            moonPicture = (ElementImage) addElement(new ControlImage2D(),"moonPicture")
                                             .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                             .setProperty("parent","moonViewDrawingPanel")
                                             .setProperty("x","-0.003")
                                             .setProperty("y","0.02")
                                             .setProperty("sizeX","2.25")
                                             .setProperty("sizeY","2.25")
                                             .setProperty("visible","true")
                                             .setProperty("imageFile","./MoonPhases/FullMoon.jpg")
                                             .setProperty("elementposition","CENTERED")
                                             .getObject();
                            // Added after moonPicture in the same panel. Its vertices come from pv
                            // and its fill colour from the color variable, which read casts to
                            // Color, and it has no outline.
                            darknessPolygon = (ElementPolygon) addElement(new ControlPolygon2D(),"darknessPolygon")
                                      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                                      .setProperty("parent","moonViewDrawingPanel")
                                      .setProperty("data","pv")
                                      .setProperty("lineColor","none")
                                      .setProperty("fillColor","color")
                                      .getObject();

  }

  /*
   * Resets the view to its initial state
   *
   */
  public void reset() {
		// Reapplies only literal property values. Properties bound to variables or to %...%
		// expressions are not set here, such as every data property, observerSpot's position and
		// size, the visible properties naming ShowMO, ShowLC, observer and ShowMoon, and
		// angleSlider's maximum. Nor are orbitFrame's exit, onExit, layout, location or size.
		getElement("orbitFrame")
            .setProperty("title","Orbit Frame")
			.setProperty("visible","true");
		getElement("orbitDrawingPanel")
            .setProperty("autoscaleX","false")
            .setProperty("autoscaleY","false")
            .setProperty("minimumX","-11")
            .setProperty("maximumX","17.5")
            .setProperty("minimumY","-11")
            .setProperty("maximumY","11")
            .setProperty("square","true")
            .setProperty("size","600,600")
            .setProperty("background","black");
		// Only the centre and colours are restored; the size stays bound to the model methods.
		getElement("orbitCircle")
            .setProperty("x","0")
            .setProperty("y","0")
            .setProperty("lineColor","white")
            .setProperty("fillColor","none");
		getElement("brightMoon")
            .setProperty("lineColor","LIGHTGRAY")
            .setProperty("fillColor","LIGHTGRAY");
		getElement("darkMoon")
            .setProperty("lineColor","darkgray")
            .setProperty("fillColor","darkgray");
		// visible is restored to false together with the origin and colour; sizeX and sizeY stay
		// bound to x and y.
		getElement("earthMoonLine")
            .setProperty("x","0")
            .setProperty("y","0")
            .setProperty("visible","false")
            .setProperty("lineColor","black");
		getElement("brightEarth")
            .setProperty("lineColor","blue")
            .setProperty("fillColor","blue");
		getElement("darkEarth")
            .setProperty("lineColor","DARKGRAY")
            .setProperty("fillColor","DARKGRAY");
		getElement("sunBeam1")
            .setProperty("x","17")
            .setProperty("y","5")
            .setProperty("sizeX","-4")
            .setProperty("sizeY","0")
            .setProperty("lineColor","orange")
            .setProperty("fillColor","orange");
		getElement("sunBeam2")
            .setProperty("x","17")
            .setProperty("y","10")
            .setProperty("sizeX","-4")
            .setProperty("sizeY","0")
            .setProperty("lineColor","orange")
            .setProperty("fillColor","orange");
		getElement("sunBeam3")
            .setProperty("x","17")
            .setProperty("y","0")
            .setProperty("sizeX","-4")
            .setProperty("sizeY","0")
            .setProperty("lineColor","orange")
            .setProperty("fillColor","orange");
		getElement("sunBeam4")
            .setProperty("x","17")
            .setProperty("y","-5")
            .setProperty("sizeX","-4")
            .setProperty("sizeY","0")
            .setProperty("lineColor","orange")
            .setProperty("fillColor","orange");
		getElement("sunBeam5")
            .setProperty("x","17")
            .setProperty("y","-10")
            .setProperty("sizeX","-4")
            .setProperty("sizeY","0")
            .setProperty("lineColor","orange")
            .setProperty("fillColor","orange");
		getElement("sunlightLabel")
            .setProperty("x","15")
            .setProperty("y","2.5")
            .setProperty("sizeX","3")
            .setProperty("sizeY","1.5")
            .setProperty("text","Sunlight")
            .setProperty("lineColor","orange")
            .setProperty("fillColor","orange");
		// Style and colours only; position, size and visibility stay bound to xobs, yobs, dspot
		// and observer.
		getElement("observerSpot")
            .setProperty("style","ELLIPSE")
            .setProperty("lineColor","green")
            .setProperty("fillColor","green");
		getElement("lightCone")
            .setProperty("lineColor","none")
            .setProperty("fillColor","255,255,255,50");
		// A getElement call with no setProperty after it sets nothing; sliderPanel, angleControl
		// and timeControl below are handled the same way.
		getElement("orbitMenuBar");
		getElement("optionsMenu")
            .setProperty("text","Display Options");
		getElement("showMoon")
            .setProperty("text","Show Moon View");
		getElement("showObserver")
            .setProperty("text","Show Observer on Earth");
		getElement("showOrbit")
            .setProperty("text","Show Moon's Orbit");
		getElement("showCone")
            .setProperty("text","Show Light Cone");
		getElement("controlPanel")
            .setProperty("borderType","LOWERED_ETCHED");
		getElement("sliderPanel");
		getElement("angleControl");
		getElement("angleLabel")
            .setProperty("text"," Orbit Angle: ")
            .setProperty("alignment","RIGHT")
            .setProperty("tooltip","Sun-Earth-Moon Angle (degrees) ");
		// value goes back to 0 and minimum to 0.0; maximum is left bound to its model method.
		getElement("angleSlider")
            .setProperty("value","0")
            .setProperty("minimum","0.0")
            .setProperty("tooltip","Sun-Earth-Moon Angle (degrees) ");
		getElement("angleValue")
            .setProperty("format","0.0")
            .setProperty("columns","3")
            .setProperty("tooltip","Sun-Earth-Moon Angle (degrees) ");
		getElement("timeControl");
		getElement("timeLabel")
            .setProperty("text"," Local Time: ")
            .setProperty("alignment","RIGHT")
            .setProperty("tooltip","Local Mean Solar Time for Observer (0-24 h)");
		// Unlike angleSlider, the maximum here is a literal, so reset restores 24 along with the
		// value and the minimum.
		getElement("timeSlider")
            .setProperty("value","0.0")
            .setProperty("minimum","0.0")
            .setProperty("maximum","24")
            .setProperty("tooltip","Local Mean Solar Time for Observer (0-24 h)");
		getElement("timeValue")
            .setProperty("format","0.0")
            .setProperty("columns","3")
            .setProperty("tooltip","Local Mean Solar Time for Observer (0-24 h)");
		// Only the 80 by 23 size is restored; the grid layout and position are not set again.
		getElement("buttonPanel")
            .setProperty("size","80,23");
		getElement("playButton")
            .setProperty("tooltip","Starts and stops the similation.")
            .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
            .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("stepButton")
            .setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif")
            .setProperty("tooltip","Single steps the simulation.");
		// Only the title is restored; location, size and visibility bound to ShowMoon are left as
		// they are.
		getElement("moonViewFrame")
            .setProperty("title","Moon View Frame");
		getElement("moonViewDrawingPanel")
            .setProperty("autoscaleX","false")
            .setProperty("autoscaleY","false")
            .setProperty("minimumX","-1.2")
            .setProperty("maximumX","1.2")
            .setProperty("minimumY","-1.2")
            .setProperty("maximumY","1.2")
            .setProperty("square","true")
            .setProperty("background","black");
		getElement("moonPicture")
            .setProperty("x","-0.003")
            .setProperty("y","0.02")
            .setProperty("sizeX","2.25")
            .setProperty("sizeY","2.25")
            .setProperty("visible","true")
            .setProperty("imageFile","./MoonPhases/FullMoon.jpg")
            .setProperty("elementposition","CENTERED");
		getElement("darknessPolygon")
            .setProperty("lineColor","none");

                  // Sets all 30 flags to true, including any that blockVariable cleared, so the
                  // next propagateValues writes every model variable again; this runs before
                  // super.reset().
                  for (int i = 0; i < _canChange.length; i++)
                    _canChange[i] = true;

                  // Hands the rest of the reset to EjsControl after this class's element
                  // properties and flags have been restored.
                  super.reset();
  }

// --------------------------------------------------------
// Variables
// --------------------------------------------------------

// private variables
  private boolean _canChange[] = new boolean[30];
  // every variable may propagate until it is blocked
  {
    // Instance initializer for the 30-slot _canChange array declared just above. Index i belongs
    // to the i-th variable tested in read, from ang at 0 to ShowLC at 29, and true means
    // propagateValues may write that variable to the view. Java runs it after super(...) returns
    // and before the rest of the constructor body, so every flag starts as true.
    java.util.Arrays.fill(_canChange, true);
  }
} // end of MoonPhasesView class
