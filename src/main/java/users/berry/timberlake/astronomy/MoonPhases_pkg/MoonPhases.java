/*
 * Simulates the Moon circling the Earth and computes the shapes a view draws: the lit and dark
 * halves of both bodies, the lit face of the Moon as seen from Earth, a four-corner cone between
 * them, an observer on the turning Earth with a horizon line, and a translucent black overlay. The
 * Model base class drives the work. _resetModel sets the defaults and allocates the arrays.
 * _initialization1 fills the fixed Earth halves. Each step advances ang and time through
 * _evolution1, and _constraints1 then rebuilds every derived shape from those two values.
 */
package users.berry.timberlake.astronomy.MoonPhases_pkg;

import static java.lang.Math.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class MoonPhases extends Model {

	public MoonPhasesSimulation _simulation = null;
	public MoonPhasesView _view = null;
	public MoonPhases _model = this;

	
	public static String _getEjsModel () { return "/users/berry/timberlake/astronomy/MoonPhases.xml"; }
	public static String _getModelDirectory () { return "users/berry/timberlake/astronomy/"; }
	public static Dimension _getEjsAppletDimension () { return new Dimension(653,624); }

	/**
	 * Lists the page and images that are bundled with the model so they can be found as resources.
	 */
	public static Set<String> _getEjsResources () {
		Set<String> _EjsR = new HashSet<String>();
		_EjsR.add("/users/berry/timberlake/astronomy/MoonPhases/MoonPhases.html"); 
		_EjsR.add("/users/berry/timberlake/astronomy/MoonPhases/FullMoon.jpg"); 
		_EjsR.add("/users/berry/timberlake/astronomy/MoonPhases/MoonPhases.jpg"); 
		_EjsR.add("/users/berry/timberlake/astronomy/MoonPhases/MoonView.jpg"); 
		return _EjsR;
	}

	/**
	 * Reads launch options: -_lookAndFeel takes the next argument as its value, and the two window
	 * flags set whether windows are decorated.
	 */
	public static boolean _common_initialization (String[] _theArgs) {
		String _theLookAndFeel = null;boolean _decorateWindows = true;
		if (_theArgs!=null) for (int i=0; i<_theArgs.length; i++) {
			if (_theArgs[i].equals("-_lookAndFeel")) _theLookAndFeel = _theArgs[++i];
			else if (_theArgs[i].equals("-_decorateWindows")) _decorateWindows = true;
			else if (_theArgs[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
		}
		if (_theLookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_theLookAndFeel);
		ResourceLoader.addSearchPath ("users/berry/timberlake/astronomy/");
		boolean _alternatePathProvided = false; boolean _isJarApplication = false;
		try {
			// When the osp_ejs property is present, the library path is set here and flagged, so
			// the fallback below does not set it again.
			if (System.getProperty("osp_ejs")!=null)  { _isJarApplication=true;Simulation.setPathToLibrary ("/Users/sampleuser/Developer/EJS_4.2.7/bin/config/"); _alternatePathProvided = true; }
		} catch (Exception _exc) { _alternatePathProvided = false; }
		try {
			// A missing or non-numeric screen property throws, and the empty catch keeps the
			// default screen.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception _exc) { }
 		if (!_alternatePathProvided) Simulation.setPathToLibrary ("/Users/sampleuser/Developer/EJS_4.2.7/bin/config/");
		return true;
	}

	public static void main (String[] _theArgs) {
		if (!_common_initialization(_theArgs)) { if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
		new MoonPhases( _theArgs);
	}

	/**
	 * Builds a model whose main frame is named orbitFrame and returns that component so the caller
	 * can embed it. Returns null if the common initialization reports failure.
	 */
	public static JComponent getModelPane (String[] _args, JFrame _container) {
		if (!_common_initialization(_args)) return null;
		return (JComponent) new MoonPhases("orbitFrame", _container, null, null, _args, true)._getView().getComponent("orbitFrame");
 	 }

	public MoonPhases() { this(null, null, null, null, null, false); }

	public MoonPhases(String[] _theArgs) { this(null, null, null, null, _theArgs, true); }

	public MoonPhases(String _name, Frame _frame, URL _codebase, LauncherApplet _launcherApplet, String[] _args, boolean _isStandAlone) {
		__theArguments = _args; __theApplet = _launcherApplet;
		NumberFormat _theNumberFormat = NumberFormat.getInstance();
		// A locale whose decimal separator is not '.', for example one that uses ',', switches
		// number formatting to US so the values shown use a dot.
		if (_theNumberFormat instanceof DecimalFormat && ((DecimalFormat)_theNumberFormat).getDecimalFormatSymbols().getDecimalSeparator()!='.') Locale.setDefault(Locale.Category.FORMAT, Locale.US);
		// The simulation is created first because the view comes from it, and the arguments are
		// processed only once both exist.
		_simulation = new MoonPhasesSimulation(this,_name,_frame,_codebase,_isStandAlone);
		_view = (MoonPhasesView) _simulation.getView();
		_simulation.processArguments(_args);
 	}

	public View _getView () { return _view; }
	public Simulation _getSimulation () { return _simulation; }
	public int _getPreferredStepsPerDisplay () { return 1; }

	/**
	 * Re-enables all three pages and restores the defaults. The arrays are reallocated at size np,
	 * and pv gets 2*np rows to hold two half-outlines.
	 */
	public void _resetModel () { _isEnabled_initialization1=true;_isEnabled_evolution1=true;_isEnabled_constraints1=true; 
		ang = 0;
		d = (10);
		rE = (0.8);
		rM = (0.4);
		time = (0);
		// With the default rE of 0.8, dspot is 0.2.
		dspot = (rE / 4);
		np = (100);
		pl = new double[np] [ 2 ];
		pd = new double[np] [ 2 ];
		el = new double[np] [ 2 ];
		ed = new double[np] [ 2 ];
		cone = new double[4] [ 2 ];
		pv = new double[2 * np] [ 2 ];
		ShowMoon = (true);
		observer = (true);
		ShowMO = (true);
		ShowLC = (true);
	}
	public void _initializeSolvers () { }
	public void _initializeModel () { 
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers ();
	}
	public void _resetSolvers () { _external.resetIC(); }

	public void _stepModel () { 
		if (_isEnabled_evolution1) _evolution1();
	}
	public void _updateModel () { 
		if (_isEnabled_constraints1) _constraints1();
	}
	/**
	 * Drops every array, so _resetModel must run again before the model is initialized or updated.
	 */
	public void _freeMemory () { pl=null;pd=null;el=null;ed=null;cone=null;pv=null;System.gc(); }
	public String _externalInitCommand (String _app) { return null; }
	public void _externalSetValues (boolean _enable, ExternalApp _app) { }
	public void _externalGetValues (boolean _enable, ExternalApp _app) { }

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	public double ang = 0;
	public double theta;
	public double x;
	public double y;
	public double d = 10;
	public double rE = 0.8;
	public double rM = 0.4;
	public double angle;
	public double time = 0;
	public double tang;
	public double xobs;
	public double yobs;
	public double dspot = rE / 4;
	public int np = 100;
	public double[][] pl;
	public double[][] pd;
	public double[][] el;
	public double[][] ed;
	public double[][] cone;
	public double h1x;
	public double h1y;
	public double lhx;
	public double lhy;
	public double[][] pv;
	public boolean ShowMoon = true;
	public int transp;
	public Color color;
	public boolean observer = true;
	public boolean ShowMO = true;
	public boolean ShowLC = true;
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	/**
	 * Maps the three page titles onto their enable flags. An unknown title only prints a warning
	 * and leaves all flags unchanged.
	 */
	public void _setPageEnabled (String _pageTitle, boolean _enable) {
		boolean _found = false;
		if ("Moon Mountain Init".equals(_pageTitle)) { _found = true;_isEnabled_initialization1 = _enable; }
		if ("MoonPhaseEvol".equals(_pageTitle)) { _found = true;_isEnabled_evolution1 = _enable; }
		if ("MoonMountainRelations".equals(_pageTitle)) { _found = true;_isEnabled_constraints1 = _enable; }
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageTitle);
	}

	/**
	 * The orbit circle spans the full diameter of the Moon's path: 20 for d = 10.
	 */
	public double _method_for_orbitCircle_sizeX () {
		return 2 * d;
	}

	public double _method_for_orbitCircle_sizeY () {
		return 2 * d;
	}

	public double _method_for_angleSlider_maximum () {
		return 2 * PI;
	}

	public void _method_for_playButton_actionOn() {
		_play();
	}

	public void _method_for_playButton_actionOff() {
		_pause();
	}

	public void _method_for_stepButton_action() {
		_step();
	}

	public void _initialization1 () {
	// Earth's lit and dark half-circles
	for (int i = 0; i < np; i++) {
	// theta runs from -PI/2 at i = 0 to PI/2 at i = np-1, which traces the right half-circle
	// (facing +x). Adding PI gives the left half. The division needs np to be at least 2.
	theta = i * PI / (np - 1) - PI / 2;
	el[i][0] = (rE * cos(theta));
	el[i][1] = (rE * sin(theta));
	ed[i][0] = (rE * cos(theta + PI));
	ed[i][1] = (rE * sin(theta + PI));
	}
	}

	public void _evolution1 () {
	// Moon's orbital angle advances each hour; time is the hour of day
	ang += .008874555518615235;
	if (ang > 2 * PI) ang -= 2 * PI;
	time++;
	// After the first step, time stays between 1 and 24. For example, 24 becomes 25 and wraps to
	// 1.
	if (time > 24) time -= 24;
	}

	public void _constraints1 () {
	// The Moon's centre lies on a circle of radius d around the Earth at the origin.
	x = (d * cos(ang));
	y = (d * sin(ang));
	for (int i = 0; i < np; i++) {
	theta = i * PI / (np - 1) - PI / 2;
	// The Moon's halves reuse the Earth's theta sweep, shifted to the Moon's centre and scaled by
	// rM.
	pl[i][0] = (x + rM * cos(theta));
	pl[i][1] = (y + rM * sin(theta));
	pd[i][0] = (x + rM * cos(theta + PI));
	pd[i][1] = (y + rM * sin(theta + PI));
	}
	// outline of the lit part of the Moon as seen from Earth
	if (y > 0) {
	for (int i = 0; i < np; i++) {
	theta = i * PI / (np - 1) - PI / 2;
	pv[i][0] = (cos(ang) * cos(theta));
	pv[i][1] = (sin(theta));
	}
	        // The second half continues from index np, running top to bottom, so the two halves
	        // join into one closed outline.
	        for (int i = np; i < 2 * np; i++) {
	theta = PI / 2 - (i - np) * PI / (np - 1);
	pv[i][0] = (-cos(theta));
	pv[i][1] = (sin(theta));
	}
	}
	else {
	// For y <= 0 the lit limb is the right semicircle, from top to bottom, and the terminator
	// closes the outline from bottom to top.
	for (int i = 0; i < np; i++) {
	theta = i * PI / (np - 1) + PI / 2;
	pv[i][0] = (-cos(theta));
	pv[i][1] = (sin(theta));
	}
	        for (int i = np; i < 2 * np; i++) {
	theta = 3 * PI / 2 - (i - np) * PI / (np - 1);
	pv[i][0] = (cos(ang) * cos(theta));
	pv[i][1] = (sin(theta));
	}
	}
	// The corners lie on the line perpendicular to the Earth–Moon direction. Their order is Earth
	// edge, Moon edge, the other Moon edge, the other Earth edge, which keeps the polygon from
	// crossing itself.
	cone[0][0] = (rE * cos(ang - PI / 2));
	cone[0][1] = (rE * sin(ang - PI / 2));
	cone[1][0] = (x + rM * cos(ang - PI / 2));
	cone[1][1] = (y + rM * sin(ang - PI / 2));
	cone[2][0] = (x - rM * cos(ang - PI / 2));
	cone[2][1] = (y - rM * sin(ang - PI / 2));
	cone[3][0] = (-rE * cos(ang - PI / 2));
	cone[3][1] = (-rE * sin(ang - PI / 2));
	angle = 180 * ang / PI;
	// Hour 12 gives tang = 0, placing the observer at +x. Hour 24 gives tang = PI, at -x.
	tang = ((time - 12) * PI / 12);
	xobs = (rE * cos(tang));
	yobs = (rE * sin(tang));
	// h1 starts 12 units back along the tangent at the observer, and lh spans 24 units along that
	// tangent, so the horizon line is centred close to the origin.
	h1x = (+xobs / 60 - 12 * cos(tang + PI / 2));
	h1y = (+yobs / 60 - 12 * sin(tang + PI / 2));
	lhx = (24 * cos(tang + PI / 2));
	lhy = (24 * sin(tang + PI / 2));
	// The alpha value ranges from 210 at ang = 0 to 250 at ang = PI.
	transp = (230-(int) (20*cos(ang)));
	color = new Color(0,0,0,transp);
	}

	

}
